/*
 * Keeps one static catalogue of ten deer drawing categories shared by the whole app, and looks
 * entries up by id. LoadModel must run before GetbyId, because Items stays null until then; each
 * call replaces the list with a fresh one.
 */
package com.SynoNix.Draw.Deer;

import java.util.ArrayList;

public class Model {
	public static ArrayList<CatItem> Items;

	public static void LoadModel() {
		Items = new ArrayList<CatItem>();
		// Ids run 1 to 10, and folder names follow them, so id 4 pairs with Draw04.
		Items.add(new CatItem(1, "img1.png", "Anime Deer", "n.png","Draw01"));
		Items.add(new CatItem(2, "img2.png", "Cartoon Deer", "n.png","Draw02"));
		Items.add(new CatItem(3, "img3.png", "Christmas Deer", "n.png","Draw03"));
		Items.add(new CatItem(4, "img4.png", "Deer with Apple Tree", "n.png","Draw04"));
		Items.add(new CatItem(5, "img5.png", "Deer Skull", "n.png","Draw05"));
		Items.add(new CatItem(6, "img6.png", "Fantastic Deer", "n.png","Draw06"));
		Items.add(new CatItem(7, "img7.png", "Deer", "n.png","Draw07"));
		Items.add(new CatItem(8, "img8.png", "Geometric Deer Tattoo", "n.png","Draw08"));
		Items.add(new CatItem(9, "img9.png", "Kawaii Deer", "n.png","Draw09"));
		Items.add(new CatItem(10, "img10.png", "Tribal Deer Tattoo", "n.png","Draw10"));

	}

	/**
	 * Linear scan that returns the first item whose Id matches, or null when none does, so
	 * GetbyId(11) gives null.
	 */
	public static CatItem GetbyId(int id) {
		for (CatItem item : Items) {
			if (item.Id == id) {
				return item;
			}
		}
		return null;
	}
}
