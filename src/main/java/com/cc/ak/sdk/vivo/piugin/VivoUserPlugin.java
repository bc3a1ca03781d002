/*
 * Forwards login, logout and role calls to the VivoSDK singleton. Because the constructor runs
 * init, this plugin must be created before any login or pay call, and each new instance repeats
 * init.
 */
package com.cc.ak.sdk.vivo.piugin;

import android.app.Activity;

import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.plugin.IUserPlugin;

import com.cc.ak.sdk.vivo.VivoSDK;

public class VivoUserPlugin implements IUserPlugin {
	
	private Activity mActivity;
	
	public VivoUserPlugin(Activity activity) {
		mActivity = activity;
		VivoSDK.getInstance().init();
	}

	@Override
	public void login() {
		VivoSDK.getInstance().login();
	}

	@Override
	public void logout() {
		VivoSDK.getInstance().logout();
	}

	@Override
	public void createRole(AkRoleParam param) {
		VivoSDK.getInstance().createRole(param);
	}

	@Override
	public void enterGame(AkRoleParam param) {
		VivoSDK.getInstance().enterGame(param);
	}
}
