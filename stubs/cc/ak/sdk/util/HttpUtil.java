// Stand-in for the game's server: it answers on the calling thread, onSuccess only on success.
package cc.ak.sdk.util;

import android.app.Activity;
import android.text.TextUtils;

import cc.ak.sdk.AkSDKConfig;
import cc.ak.sdk.bean.AkPayParam;

import java.util.UUID;

import org.json.JSONObject;

public class HttpUtil {

	public interface SuccessCallback {
		void onSuccess(JSONObject data) throws Exception;
	}

	public static void init(Activity activity, SuccessCallback callback) {
		String appKey = AkSDKConfig.getInstance().getConfig("SERVER_APPKEY");
		if (appKey != null) {
			answer(callback, String.format("{appid:'%s', appkey:'%s'}", AkSDKConfig.getInstance().getConfig("SERVER_APPID"), appKey));
		}
	}

	public static void login(Activity activity, String token, SuccessCallback callback) {
		if (!TextUtils.isEmpty(token)) {
			answer(callback, String.format("{uid:'%d', account:'vivo_%s'}", token.hashCode(), token));
		}
	}

	public static void pay(Activity activity, String uid, AkPayParam param, SuccessCallback callback) {
		if (!TextUtils.isEmpty(uid)) {
			String orderId = UUID.randomUUID().toString();
			answer(callback, String.format("{orderid:'%s', accessKey:'%d'}", orderId, (orderId + param.getPrice()).hashCode()));
		}
	}

	private static void answer(SuccessCallback callback, String data) {
		try {
			callback.onSuccess(StringUtil.toJSON(data));
		} catch (Exception e) {
			System.out.println("HttpUtil: " + e);
		}
	}
}
