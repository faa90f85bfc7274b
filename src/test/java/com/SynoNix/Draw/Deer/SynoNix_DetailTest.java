/*
 * Robolectric tests of SynoNix_Detail opened on folder Draw05, which has three steps: the start
 * page and step label, paging by swipe and buttons, and pinch zoom. Gestures are built as
 * MotionEvents and sent to the pager, so its interception decides whether the page or the image
 * gets them.
 */
package com.SynoNix.Draw.Deer;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SynoNix_DetailTest {
	static long time;
	static SynoNix_View pager;

	SynoNix_Detail open(Intent intent) {
		// Builds and resumes the activity with Folder Draw05 added to the caller's intent, which
		// may also carry a start position. The pager is kept in a static field for the touch
		// helpers.
		SynoNix_Detail detail = Robolectric.buildActivity(SynoNix_Detail.class, intent.putExtra("Folder", "Draw05")).setup().get();
		pager = detail.mViewPager;
		return detail;
	}

	static void assertShown(SynoNix_Detail detail, int page) {
		assertEquals(page, detail.mViewPager.getCurrentItem());
		assertEquals("Step:" + (page + 1) + "/3", detail.txtstep.getText().toString());
	}

	static void touch(int action, float... xy) {
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < coords.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Pairs of xy values become pointers with ids 0 and 1. Each event is stamped 100 ms after
		// the previous one, so the gesture detectors see time pass.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, time += 100, action, coords.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	static void swipeLeft() {
		touch(ACTION_DOWN, 250, 100);
		touch(ACTION_MOVE, 200, 100);
		// The drag totals 200 pixels to the left: 50, then 150.
		touch(ACTION_MOVE, 50, 100);
		touch(ACTION_UP, 50, 100);
	}

	static void pinch(float from, float to) {
		touch(ACTION_DOWN, 160 - from, 100);
		// The two fingers sit symmetrically about x 160 and move from 2*from apart to 2*to apart:
		// pinch(150, 100) narrows the span from 300 to 200, and pinch(100, 150) widens it from 200
		// to 300.
		touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 160 - from, 100, 160 + from, 100);
		touch(ACTION_MOVE, 160 - (from + to) / 2, 100, 160 + (from + to) / 2, 100);
		touch(ACTION_MOVE, 160 - to, 100, 160 + to, 100);
		touch(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 160 - to, 100, 160 + to, 100);
		touch(ACTION_UP, 160 - to, 100);
	}

	static float[] values(SynoNix_Touch image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void opensOnePagePerStepAtTheGivenPosition() {
		SynoNix_Detail detail = open(new Intent());
		assertEquals(3, pager.getAdapter().getCount());
		assertShown(detail, 0);
		assertShown(open(new Intent().putExtra("position", 1)), 1);
	}

	@Test
	public void swipeNextAndPrevMoveOnePageAndStopAtTheEnds() {
		SynoNix_Detail detail = open(new Intent());
		Object openAssets = getField(detail.getAssets(), "mNumRefs");
		swipeLeft();
		assertShown(detail, 1);
		detail.btnnext.performClick();
		assertShown(detail, 2);
		detail.btnnext.performClick();
		assertShown(detail, 2);
		detail.btnback.performClick();
		detail.btnback.performClick();
		assertShown(detail, 0);
		detail.btnback.performClick();
		assertShown(detail, 0);
		// Paging must leave the AssetManager's reference count where it started.
		assertEquals(openAssets, getField(detail.getAssets(), "mNumRefs"));
	}

	@Test
	public void aPinchZoomsTheStepAndThePagerLeavesDragsToIt() {
		SynoNix_Detail detail = open(new Intent());
		SynoNix_Touch image = (SynoNix_Touch) pager.getChildAt(0);
		float[] fitted = values(image);
		pinch(150, 100);
		// Narrowing the pinch clamps at scale 1, which refits, so the matrix is unchanged.
		assertArrayEquals(fitted, values(image), 0.01f);
		pinch(100, 150);
		float[] zoomed = values(image);
		assertTrue(zoomed[Matrix.MSCALE_X] > fitted[Matrix.MSCALE_X]);
		swipeLeft();
		// While zoomed, the swipe stays on page 0 and pans the image 200 pixels left instead.
		assertShown(detail, 0);
		assertEquals(zoomed[Matrix.MTRANS_X] - 200, values(image)[Matrix.MTRANS_X], 0.01);
	}
}
