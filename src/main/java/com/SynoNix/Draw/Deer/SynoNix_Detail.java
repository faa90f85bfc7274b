/*
 * Shows the step images of one drawing as a swipeable pager. onCreate reads the start page and an
 * asset folder name from the launching Intent, lists that folder's files into a static array, and
 * attaches TouchImageAdapter, which decodes each file into a SynoNix_Touch view when its page is
 * built. A label shows the 1-based page out of the file count and is refreshed on every page
 * change. The back and next buttons move the pager by one page, and a banner ad is requested at
 * start.
 */
package com.SynoNix.Draw.Deer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SynoNix_Detail extends Activity {
	int pos;
	Button btnback, btnnext;
	StringBuilder sb;
	SynoNix_Touch img;
	Dialog d;
	private AdView adView;
	private AdRequest adRequest;
	private static String[] arrImagesStrings;
	SynoNix_View mViewPager;
	private static int TOTAL_IMAGES;
	private int currentPosition = 0;
	TextView txtstep, tv;
	String Foldername;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		adView = findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString());
		sb.append(File.separator);
		sb.append(getString(R.string.app_name));
		mViewPager = findViewById(R.id.view_pager);
		btnback = findViewById(R.id.prev_image);
		btnnext = findViewById(R.id.next_image);
		txtstep = findViewById(R.id.textView_stepsize);
		Intent i = getIntent();
		// Falls back to page 0 when the Intent carries no position extra.
		pos = i.getIntExtra("position", 0);
		Foldername = i.getStringExtra("Folder");
		// arrImagesStrings is static, so every instance of this activity shares it with the
		// adapter's getCount and instantiateItem.
		arrImagesStrings = listAssetFiles(Foldername);
		mViewPager.setAdapter(new TouchImageAdapter());
		// The adapter is attached first, so ViewPager can clamp a start position that is past the
		// last page.
		mViewPager.setCurrentItem(pos);
		// Read later by the page listener and the next button to label and bound the pages.
		TOTAL_IMAGES = arrImagesStrings.length;
		Picasso.with(getApplicationContext()).load(
				Uri.parse("file:///android_asset/" + Foldername + "/" + mViewPager));
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
			public void onPageSelected(int position) {
				// Labels are 1-based: page index 2 of five files shows Step:3/5.
				txtstep.setText("Step:" + String.valueOf(position + 1) + "/"

						+ TOTAL_IMAGES);
			}
			public void onPageScrollStateChanged(int arg0) {
            }
		});
		txtstep.setText("Step:" + String.valueOf(pos + 1) + "/" + TOTAL_IMAGES);
		btnback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View b) {
				currentPosition = mViewPager.getCurrentItem();
				int nextItem = currentPosition;
				// On page 0 the decrement yields -1, so the index is reset and the pager stays on
				// page 0.
				if(--nextItem < 0) {
					nextItem = currentPosition;
				}
				mViewPager.setCurrentItem(nextItem);
			}
		});
		btnnext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View b) {
				currentPosition = mViewPager.getCurrentItem();
				int nextItem = currentPosition;
				// From the last page, ViewPager clamps the larger index, so the pager stays where
				// it is.
				nextItem++;
				if(currentPosition == TOTAL_IMAGES) {
					nextItem = TOTAL_IMAGES ;
				}
				mViewPager.setCurrentItem(nextItem);
			}
		});
	}

	/**
	 * Returns the entry names in the given asset folder. It returns null when the folder lists
	 * nothing or the listing throws IOException; for a non-empty list it prints the count to
	 * standard output.
	 */
	private String[] listAssetFiles(String path) {
		String[] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {
		}
		return null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public class TouchImageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return arrImagesStrings.length;
		}
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			Drawable d;
			img = new SynoNix_Touch(container.getContext());
			InputStream ims = null;
			try {
				ims = getAssets().open(
						Foldername + "/" + arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			d = Drawable.createFromStream(ims, null);
			if (ims != null) {
				try {
					ims.close();
				} catch (IOException e) {
				}
			}
			img.setImageDrawable(d);
			container.addView(img, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			return img;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Works because instantiateItem returns the view itself as the page key.
			container.removeView((View) object);
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
