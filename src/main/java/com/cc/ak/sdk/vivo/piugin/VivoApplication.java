/*
 * An Application whose proxy callbacks call the base Application's onCreate, attachBaseContext and
 * onConfigurationChanged, so the host can drive these lifecycle steps through
 * IApplicationListener.
 */
package com.cc.ak.sdk.vivo.piugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import cc.ak.sdk.listener.IApplicationListener;

public class VivoApplication extends Application implements IApplicationListener {
	
	@Override
	public void onProxyCreate() {
		super.onCreate();
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
