/*
 * A named menu holding its pages and the players viewing it, each stored as a Viewer with a
 * current page number. Items fill pages in order through addItem. openMenu shows page 0 and
 * registers the viewer, and nextPage and lastPage move the viewer one page. They keep the page
 * number in step with what the scheduled page tasks check.
 */
package me.meldemex.scrollmenuapi;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class ScrollMenu {
	private String name;
	private ArrayList<MenuPage> pages = new ArrayList<MenuPage>();
	private ArrayList<Viewer> viewers = new ArrayList<Viewer>();
	public ScrollMenu(String name) {
		this.name = name;
	}

	private void addViewer(Player player) {
		Viewer viewer = new Viewer(player.getName(), this);
		viewers.add(viewer);
	}
	private void removeViewer(Player player) {
		for(int i=0;i<viewers.size();i++) {
			if(viewers.get(i).getName().equals(player.getName())) {
				viewers.remove(i);
			}
		}
		
	}
	public void nextPage(Player player) {
		// Stepping past the first or last page makes pages.get throw, and the early return leaves
		// the page number unchanged.
		try {
			pages.get(getViewer(player).getPageNumber()+1).openPage(player);
		} catch (Exception e) {
			return;
		}
		// Updated right after openPage and before its delayed tasks run, so those tasks see the
		// new page number and place their items.
		getViewer(player).setPageNumber(getViewer(player).getPageNumber()+1);
	}
	
	public void lastPage(Player player) {
		try {
			pages.get(getViewer(player).getPageNumber()-1).openPage(player);
		} catch (Exception e) {
			return;
		}
		getViewer(player).setPageNumber(getViewer(player).getPageNumber()-1);
	}
	public void openMenu(Player player) {
		// The viewer is added after the page opens, and its items are placed 20 ticks later, by
		// which time the viewer exists on page 0.
		pages.get(0).openPage(player);
		addViewer(player);		
	}
	public void closeMenu(Player player) {
		player.getInventory().clear();
		removeViewer(player);	
	}
	public String getMenuName() {
		return name;
	}
	/**
	 * Example: when page 0 already holds nine items, the tenth is refused there, so page 1 is
	 * created and 1 is returned.
	 */
	protected int addItem(MenuItem item) {
		if(pages.isEmpty()) {
			MenuPage page = new MenuPage(0);
			page.addItem(item);
			pages.add(page);
			return 0;
		} else if(pages.get(pages.size()-1).addItem(item)) {
			return pages.size()-1;
		} else {
			MenuPage page = new MenuPage(pages.size());
			page.addItem(item);
			pages.add(page);
			return pages.size()-1;
		}
		
	}
	public ArrayList<Viewer> getViewers() {
		return viewers;
	}
	public ArrayList<MenuPage> getPages() {
		return pages;
	}

	public boolean isViewer(Player player) {
		for(int i=0;i<viewers.size();i++) {
			if(viewers.get(i).getName().equals(player.getName())) {
				return true;
			}
		}
		return false;
	}
	public MenuPage getPage(int i) {
		return pages.get(i);
	}
	public Viewer getViewer(Player player) {
		for(int i=0;i<viewers.size();i++) {
			if(viewers.get(i).getName().equals(player.getName())) {
				return viewers.get(i);
			}
		}
		return null;
	}
}
