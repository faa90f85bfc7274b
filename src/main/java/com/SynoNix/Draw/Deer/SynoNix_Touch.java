/*
 * Image view that zooms with a pinch and pans with a one-finger drag by editing its own image
 * matrix. onSizeChanged, and any pinch that ends at scale 1, call fitImage, which centres the
 * drawable and resets saveScale. While the image is zoomed, canScrollHorizontally tells an
 * enclosing pager to leave drags to onTouchEvent, which pans.
 */
package com.SynoNix.Draw.Deer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class SynoNix_Touch extends ImageView {
	Matrix matrix = new Matrix();
	PointF last = new PointF();
	float saveScale = 1f;
	float maxScale = 3f;
	ScaleGestureDetector mScaleDetector;

	public SynoNix_Touch(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Zooms between the fitted size (1) and maxScale.
				float scale = Math.max(1f, Math.min(maxScale, saveScale * detector.getScaleFactor()));
				if (scale == 1f) {
					fitImage();
					return true;
				}
				// postScale multiplies onto the current matrix, so the ratio to saveScale is
				// applied, not the target: at saveScale 2 with a factor of 2, the target 4 is
				// clamped to 3 and the matrix scales by 1.5 around the fingers' midpoint.
				matrix.postScale(scale / saveScale, scale / saveScale, detector.getFocusX(), detector.getFocusY());
				saveScale = scale;
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	void fitImage() {
		matrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		saveScale = 1f;
		setImageMatrix(matrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			// A pinch belongs to the image, not to the pager.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && saveScale > 1f && !mScaleDetector.isInProgress()) {
			matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
			setImageMatrix(matrix);
		}
		// Updating on every event, including DOWN, makes the next MOVE translate by the distance
		// since the previous event rather than jumping.
		last.set(event.getX(), event.getY());
		return true;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		// While zoomed, horizontal drags pan the image instead of turning the page.
		return saveScale > 1f;
	}
}
