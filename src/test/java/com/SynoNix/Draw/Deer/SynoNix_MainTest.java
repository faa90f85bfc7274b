/*
 * Robolectric tests of the catalog activity SynoNix_Main, of Model.GetbyId, and of closing the
 * viewer the catalog opens.
 */
package com.SynoNix.Draw.Deer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SynoNix_MainTest {
	/**
	 * Checks that the list shows all ten Model names in order, then taps a row and builds
	 * SynoNix_Detail from the intent the catalog started, so the viewer gets the catalog's extras.
	 * The folder name is the position plus one: position 2 expects Draw03.
	 */
	SynoNix_Detail openFromCatalog(int position) {
		SynoNix_Main main = Robolectric.buildActivity(SynoNix_Main.class).setup().get();
		ListView list = main.getListView();
		assertEquals(10, list.getCount());
		for (int i = 0; i < 10; i++) {
			assertEquals(Model.Items.get(i).Name, list.getItemAtPosition(i));
		}
		list.performItemClick(null, position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SynoNix_Detail.class.getName(), intent.getComponent().getClassName());
		assertEquals("Draw0" + (position + 1), intent.getStringExtra("Folder"));
		return Robolectric.buildActivity(SynoNix_Detail.class, intent).setup().get();
	}

	@Test
	public void catalogListsTheDrawingsAndOpensTheTappedOnesSteps() {
		SynoNix_Detail detail = openFromCatalog(2);
		assertEquals(3, detail.mViewPager.getAdapter().getCount());
		assertEquals("Step:1/3", detail.txtstep.getText().toString());
	}

	@Test
	public void getbyIdFindsTheItemWithThatIdOrNull() {
		Model.LoadModel();
		assertEquals("Christmas Deer", Model.GetbyId(3).Name);
		// An id with no matching item yields null.
		assertNull(Model.GetbyId(11));
	}

	@Test
	public void backClosesTheViewer() {
		SynoNix_Detail detail = openFromCatalog(0);
		// Back is expected to finish the activity.
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}
}
