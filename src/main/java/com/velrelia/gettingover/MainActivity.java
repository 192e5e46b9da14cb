/*
 * Hosts the Unity player and connects it to the ad and analytics code. onCreate starts Ads with
 * this activity, and each lifecycle callback is forwarded to Ads; pause and resume are also
 * reported to MobclickAgent.
 */
package com.velrelia.gettingover;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Ads.init(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
		Ads.onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Ads.onStop(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Ads.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Ads.onResume(this);
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onDestroy () {
		// Ads is torn down before super.onDestroy, while the activity it holds is still alive.
		Ads.onDestroy(this);
		super.onDestroy();
	}
}
