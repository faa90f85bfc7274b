/*
 * Plain data holder for one drawing category, pairing a numeric id with two icon file names, a
 * display name and a folder name, all public and mutable.
 */
package com.SynoNix.Draw.Deer;

public class CatItem {
	public int Id;
	public String IconFile;
	public String Name;
	public String IconStep;
	public String FolderName;

	public CatItem(int id, String iconfile, String name,String iconstep, String foldername) {
		this.Id = id;
		this.IconFile = iconfile;
		this.Name = name;
		this.IconStep = iconstep;
		this.FolderName = foldername;
	}
}
