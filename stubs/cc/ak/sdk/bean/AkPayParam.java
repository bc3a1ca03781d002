// Stand-in for the host SDK's order.
package cc.ak.sdk.bean;

public class AkPayParam {

	private String orderID, productName, productDesc, vip, roleId, roleName, serverName, extension;
	private int price, roleLevel;

	public String getOrderID() { return orderID; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public String getProductName() { return productName; }
	public String getProductDesc() { return productDesc; }
	public int getPrice() { return price; }
	public void setPrice(int price) { this.price = price; }
	public String getVip() { return vip; }
	public int getRoleLevel() { return roleLevel; }
	public String getRoleId() { return roleId; }
	public String getRoleName() { return roleName; }
	public String getServerName() { return serverName; }
	public String getExtension() { return extension; }
}
