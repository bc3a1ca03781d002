// Stand-in for the host SDK: the game's activity, result callback and activity listener.
package cc.ak.sdk;

import android.app.Activity;

import cc.ak.sdk.listener.adapter.ActivityAdapter;

import org.json.JSONObject;

public class AkSDK {

	public interface ResultCallback {
		void onResult(int code, JSONObject data);
	}

	private static final AkSDK instance = new AkSDK();
	private Activity mActivity;
	private ResultCallback mResultCallback;
	private ActivityAdapter mActivityListener;

	public static AkSDK getInstance() {
		return instance;
	}

	public void init(Activity activity, ResultCallback callback) {
		mActivity = activity;
		mResultCallback = callback;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public ResultCallback getResultCallback() {
		return mResultCallback;
	}

	public ActivityAdapter getActivityListener() {
		return mActivityListener;
	}

	public void setActivityListener(ActivityAdapter listener) {
		mActivityListener = listener;
	}
}
