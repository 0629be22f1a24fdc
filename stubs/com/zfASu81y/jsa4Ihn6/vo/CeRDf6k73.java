// Stand-in for the third-party SMS-billing SDK: the order that getTask is given.
package com.zfASu81y.jsa4Ihn6.vo;

/**
 * Stores order text, price as a String, via setters; only toString reads it.
 */
public class CeRDf6k73 {
	private String title;
	private String gameName;
	private String itemName;
	private String price;
	private String serviceText;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setServiceText(String serviceText) {
		this.serviceText = serviceText;
	}

	@Override
	public String toString() {
		return "title=" + title + " itemName=" + itemName + " price=" + price + " gameName=" + gameName + " serviceText=" + serviceText;
	}
}
