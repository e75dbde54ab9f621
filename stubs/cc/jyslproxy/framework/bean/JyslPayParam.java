// Stand-in for the framework's pay parameter: the item the game asks to pay for and its order id.
package cc.jyslproxy.framework.bean;

public class JyslPayParam {

	private final String productName;
	private final int price;
	private String orderID;

	public JyslPayParam(String productName, int price) {
		this.productName = productName;
		this.price = price;
	}

	public String getProductName() {
		return productName;
	}

	public int getPrice() {
		return price;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
}
