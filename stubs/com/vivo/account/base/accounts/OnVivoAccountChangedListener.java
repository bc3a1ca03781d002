// Stand-in for Vivo's account listener.
package com.vivo.account.base.accounts;

public interface OnVivoAccountChangedListener {
	void onAccountLogin(String userName, String openId, String authToken);
	void onAccountRemove(boolean isChangeAccount);
	void onAccountLoginCancled();
}
