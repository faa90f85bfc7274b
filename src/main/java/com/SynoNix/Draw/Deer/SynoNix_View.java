/*
 * A ViewPager with only the constructor used to inflate it from a layout.
 */
package com.SynoNix.Draw.Deer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SynoNix_View extends ViewPager {
	public SynoNix_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
