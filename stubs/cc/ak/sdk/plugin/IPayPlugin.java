// Stand-in for the host SDK's payment plug-in type.
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkPayParam;

public interface IPayPlugin {
	void pay(AkPayParam param);
}
