/*
 * Names the product list tabs, each with a fixed numeric code.
 */
package de.rendavia.mticket.buyticket.productlist;

public enum ProductListTab {
	PRODUCTS(0),
	FAVORITES(1);

	private final int code;

	ProductListTab(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
