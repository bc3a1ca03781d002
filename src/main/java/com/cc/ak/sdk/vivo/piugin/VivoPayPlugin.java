/*
 * Adapts the host pay plugin interface to VivoSDK. Each pay call goes straight to the singleton,
 * and the stored activity is never read.
 */
package com.cc.ak.sdk.vivo.piugin;

import android.app.Activity;

import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.plugin.IPayPlugin;

import com.cc.ak.sdk.vivo.VivoSDK;

public class VivoPayPlugin implements IPayPlugin {
	private Activity mActivity;

	public VivoPayPlugin(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void pay(AkPayParam param) {
		VivoSDK.getInstance().pay(param);
	}
}
