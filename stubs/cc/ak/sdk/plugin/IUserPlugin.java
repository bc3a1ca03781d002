// Stand-in for the host SDK's account plug-in type.
package cc.ak.sdk.plugin;

import cc.ak.sdk.bean.AkRoleParam;

public interface IUserPlugin {
	void login();
	void logout();
	void createRole(AkRoleParam param);
	void enterGame(AkRoleParam param);
}
