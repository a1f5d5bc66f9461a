package com.vallavel.mantapBecky;

/**
 * One menu entry: the title BalokMenuAdapter shows and the id BalokMenu.startIntent switches on.
 */
public class BaloklItem {
	private String title;
	private int id;

	public BaloklItem(String title, int id) {
		this.title = title;
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public int getId() {
		return id;
	}
}
