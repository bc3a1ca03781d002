// Stand-in for Vivo's account SDK; signIn plays the player on the sign-in screen.
package com.vivo.account.base.accounts;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashSet;

public class VivoAccountManager {

	private static VivoAccountManager sInstance;
	public static boolean sAssistViewShown;
	private final LinkedHashSet<OnVivoAccountChangedListener> mListeners = new LinkedHashSet<>();

	public static VivoAccountManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new VivoAccountManager();
		}
		return sInstance;
	}

	public void registeListener(OnVivoAccountChangedListener listener) {
		mListeners.add(listener);
	}

	public void unRegistListener(OnVivoAccountChangedListener listener) {
		mListeners.remove(listener);
	}

	public void removeAccount() {
	}

	public void signIn(String userName) {
		for (OnVivoAccountChangedListener listener : mListeners) {
			if (TextUtils.isEmpty(userName)) {
				listener.onAccountLoginCancled();
			} else {
				listener.onAccountLogin(userName, "" + userName.hashCode(), "token_" + userName);
			}
		}
	}

	public static void vivoAccountStartAssistView(Activity activity) {
		sAssistViewShown = true;
	}

	public static void vivoAccountStopAssistView(Activity activity) {
		sAssistViewShown = false;
	}

	public static void vivoAccountonDestroy(Activity activity) {
		sAssistViewShown = false;
	}
}
