/*
 * Initializes the Umeng common SDK once per process as a phone device, with null as the third
 * argument.
 */
package com.velrelia.gettingover;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		initUmeng();
	}

	private void initUmeng() {
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
	}
}
