// Stand-in for the host SDK's role.
package cc.ak.sdk.bean;

public class AkRoleParam {
}
