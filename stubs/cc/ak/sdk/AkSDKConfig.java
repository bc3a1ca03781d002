// Stand-in for the host SDK's settings.
package cc.ak.sdk;

import java.util.HashMap;
import java.util.Map;

public class AkSDKConfig {

	public static String sUid;
	public static String sAccount;
	private static final AkSDKConfig instance = new AkSDKConfig();
	private final Map<String, String> mConfig = new HashMap<>();

	public static AkSDKConfig getInstance() {
		return instance;
	}

	public String getConfig(String key) {
		return mConfig.get(key);
	}

	public void setConfig(String key, String value) {
		mConfig.put(key, value);
	}
}
