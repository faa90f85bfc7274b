/*
 * Lists the name of each Model item as a plain text row, and opens SynoNix_Detail for the tapped
 * row.
 */
package com.SynoNix.Draw.Deer;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class SynoNix_Main extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Model.LoadModel();
		ArrayList<String> names = new ArrayList<String>();
		for (CatItem item : Model.Items) {
			names.add(item.Name);
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(this, SynoNix_Detail.class);
		// Rows are added in Model.Items order, so the list position indexes Model.Items directly;
		// only the folder name goes to the viewer.
		i.putExtra("Folder", Model.Items.get(position).FolderName);
		startActivity(i);
	}
}
