/*
 * Tracks one player by name within a menu, along with the page they are on, starting at 0.
 */
package me.meldemex.scrollmenuapi;

public class Viewer {
	private String name;
	private ScrollMenu menu;
	private int page;
	public Viewer(String name, ScrollMenu menu) {
		this.name = name;
		this.menu = menu;
		this.page = 0;
	}
	public String getName() {
		return name;
	}
	public ScrollMenu getMenu() {
		return menu;
	}
	public int getPageNumber() {
		return page;
	}
	public void setPageNumber(int i) {
		page = i;
	}
}
