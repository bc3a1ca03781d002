/*
 * Connects the host SDK to the Vivo account and payment SDKs. init stores the host activity, hooks
 * its lifecycle and requests the app id and key from the server; only after that request succeeds
 * is the account manager created and the login listener registered. login opens the Vivo login
 * screen. The listener then checks the token with the server, stores uid, account and token, and
 * reports code 1. pay needs that token: it creates a server order, then launches the payment
 * activity, whose result comes back through onActivityResult. mActivity is set only in init, so
 * init must run before login, logout or pay.
 */
package com.cc.ak.sdk.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cc.ak.sdk.AkSDK;
import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;
import cc.ak.sdk.bean.AkRoleParam;
import cc.ak.sdk.listener.adapter.ActivityAdapter;
import cc.ak.sdk.util.HttpUtil;
import cc.ak.sdk.util.HttpUtil.SuccessCallback;
import cc.ak.sdk.util.StringUtil;

import com.bbk.payment.PaymentActionDetailsInit;
import com.bbk.payment.PaymentActivity;
import com.vivo.account.base.accounts.OnVivoAccountChangedListener;
import com.vivo.account.base.accounts.VivoAccountManager;
import com.vivo.account.base.activity.LoginActivity;

import org.json.JSONObject;

/**
 * Singleton bridging the host SDK to the Vivo account and payment SDKs. The account manager exists
 * only after the config request in init succeeds.
 */
public class VivoSDK {

	/**
	 * Created on the first getInstance call and shared by both plugins.
	 */
	private static VivoSDK instance;
	/**
	 * Holds the Vivo openId first, then the uid returned by the server login.
	 */
	private String mUid;
	private String mAccount;
	/**
	 * Set only after the server accepts the login; pay treats an empty value as logged out.
	 */
	private String mAccessToken;
	private VivoAccountManager mVivoAccountManager;
	private Activity mActivity;

	private VivoSDK() {

	}

	public static VivoSDK getInstance() {
		if (instance == null) {
			instance = new VivoSDK();
		}
		return instance;
	}

	public void init() {
		mActivity = AkSDK.getInstance().getActivity();

		AkSDK.getInstance().setActivityListener(new ActivityAdapter() {
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				// The manager is null until the config request in init succeeds, so there may be
				// no listener to remove.
				if (mVivoAccountManager != null) {
					mVivoAccountManager.unRegistListener(mOnVivoAccountChangedListener);
				}
			}

			@Override
			public boolean onBackPressed() {
				// Tears down the Vivo account views before the default back handling runs.
				VivoAccountManager.vivoAccountonDestroy(mActivity);
				return super.onBackPressed();
			}
			
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);
				// Results without a pay_info bundle are ignored, whatever their request code.
				if (data == null) {
					return;
				}
				Bundle extras = data.getBundleExtra("pay_info");
				if (extras == null) {
					return;
				}
				String trans_no = extras.getString("transNo");
				String res_code = extras.getString("result_code");
				String pay_msg = extras.getString("pay_msg");
				disposePayResult(res_code, trans_no, pay_msg);
			}
		});
		
		HttpUtil.init(mActivity, new SuccessCallback() {
			
			@Override
			public void onSuccess(JSONObject data) throws Exception {
				// appid and appkey are required, so a missing key throws here and initChannel is
				// skipped.
				AkSDKConfig.getInstance().setConfig(
						"APPID", data.getString("appid"));
				AkSDKConfig.getInstance().setConfig(
						"APPKEY", data.getString("appkey"));
				initChannel();
			}
		});
	}

	// VIVO帐号管理
	private void initChannel() {
		mVivoAccountManager = VivoAccountManager.getInstance(mActivity);
		mVivoAccountManager.registeListener(mOnVivoAccountChangedListener);
	}

	public void login() {
		Intent loginIntent = new Intent(mActivity, LoginActivity.class);
		mActivity.startActivity(loginIntent);
	}

	public void logout() {
		if (mVivoAccountManager != null) {
			mVivoAccountManager.removeAccount();
		}
		// Runs even when the manager was never created.
		VivoAccountManager.vivoAccountStopAssistView(mActivity);

		// Code 7 carries the old uid and account, so it must be sent before the fields are cleared
		// below.
		AkSDK.getInstance()
				.getResultCallback()
				.onResult(7,
						StringUtil.toJSON(String.format("{uid:'%s', account:'%s'}", mUid, mAccount)));
		// Clearing the token makes the next pay call open login instead of paying.
		mUid = mAccount = mAccessToken = null;
	}

	public void pay(final AkPayParam param) {
		// The payment is not resumed after this login; the caller must call pay again.
		if (TextUtils.isEmpty(mAccessToken)) {
			login();
			return;
		}

		HttpUtil.pay(mActivity, mUid, param, new SuccessCallback() {
			@Override
			public void onSuccess(JSONObject data) throws Exception {
				// orderid is required, while optString yields an empty string when accessKey is
				// absent.
				String orderid = data.getString("orderid");
				String accessKey = data.optString("accessKey");
				param.setOrderID(orderid);
				vivoPay(param, accessKey);
			}
		});
	}

	private void vivoPay(AkPayParam param, String accesskey) {
		String appId = AkSDKConfig.getInstance().getConfig("APPID");
		// Only the exact string "true" turns on payment logging.
		boolean isDebug = "true".equals(AkSDKConfig.getInstance().getConfig("DEBUG"));
		
		// Built only for its side effect; the object itself is not kept.
		new PaymentActionDetailsInit(mActivity, appId);

		Bundle localBundle = new Bundle();
		localBundle.putString("transNo", param.getOrderID());
		localBundle.putString("accessKey", accesskey);
		localBundle.putString("productName", param.getProductName());
		localBundle.putString("productDes", param.getProductDesc());
		// A price of 6 is sent as 600.
		localBundle.putLong("price", param.getPrice() * 100);
		localBundle.putString("appId", appId);
		localBundle.putString("blance", ""); // 传递vb币余额
		localBundle.putString("vip", param.getVip()); // VIP标记 SVIP
		localBundle.putInt("level", param.getRoleLevel()); // 角色等级
		localBundle.putString("roleId", param.getRoleId());
		localBundle.putString("roleName", param.getRoleName());
		localBundle.putString("serverName", param.getServerName());
		localBundle.putString("extInfo", param.getExtension()); // 游戏自定义参数
		localBundle.putBoolean("logOnOff", isDebug);// 开关,传入true会打印一些日志，否则传入false
		Intent localIntent = new Intent(mActivity, PaymentActivity.class);
		localIntent.putExtra("payment_params", localBundle);
		// The outcome comes back through the onActivityResult handler set in init.
		mActivity.startActivityForResult(localIntent, 1);
	}

	// 登录监听
	OnVivoAccountChangedListener mOnVivoAccountChangedListener = new OnVivoAccountChangedListener() {
		// Stores the Vivo values first, then the server login replaces uid and account with its
		// own and also stores the token.
		@Override
		public void onAccountLogin(String userName, String openId, String authToken) {
			mUid = openId;
			mAccount = userName;

			VivoAccountManager.vivoAccountStartAssistView(mActivity);
			HttpUtil.login(mActivity, authToken, new SuccessCallback() {

				@Override
				public void onSuccess(JSONObject data) throws Exception {
					mUid = data.getString("uid");
					mAccount = data.getString("account");
					mAccessToken = authToken;
					// Also published on the shared AkSDKConfig statics.
					AkSDKConfig.sUid = mUid;
					AkSDKConfig.sAccount = mAccount;
					VivoAccountManager.vivoAccountStartAssistView(mActivity);
					AkSDK.getInstance()
							.getResultCallback()
							.onResult(1,
									StringUtil.toJSON(String.format("{uid:'%s', account:'%s'}", mUid, mAccount)));
				}
			});
		}

		@Override
		public void onAccountRemove(boolean isChangeAccount) {

		}

		@Override
		public void onAccountLoginCancled() {
			// Reports code 2 and leaves the stored user fields unchanged.
			AkSDK.getInstance()
					.getResultCallback()
					.onResult(2,
							StringUtil.toJSON("{msg:'取消登录'}"));
		}
	};

	/**
	 * Only a result code equal to 9000, ignoring case, is reported as success (code 9). Any other
	 * code, including null, is reported as code 11 with pay_msg.
	 */
	private void disposePayResult(String res_code, String trans_no, String pay_msg) {
		System.out.println("res_code = " + res_code);
		System.out.println("pay_msg = " + pay_msg);

		// =================支付结果回调===================
		if ("9000".equalsIgnoreCase(res_code)) {
			// 支付成功
			AkSDK.getInstance()
					.getResultCallback()
					.onResult(
							9,
							StringUtil.toJSON(String.format(
									"{uid:'%s',account:'%s', orderNo:'%s'}",
									mUid, mAccount, trans_no)));
		} else {
			AkSDK.getInstance()
					.getResultCallback()
					.onResult(11,
							StringUtil.toJSON(String.format("{msg:'%s'}", pay_msg)));
		}
	}

	/**
	 * Does nothing on this channel.
	 */
	public void createRole(AkRoleParam param) {

	}

	public void enterGame(AkRoleParam param) {

	}
}
