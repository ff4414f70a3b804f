/*
 * Image view that makes its height equal to its width. onMeasure takes the width from the parent's
 * spec and passes it as an EXACTLY spec for both sides, so a 300px-wide slot gives a 300×300 view.
 * An UNSPECIFIED width spec resolves to 0 through getDefaultSize, which makes the view 0×0.
 */
package com.jq.mz.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		super.onMeasure(childWidthSpec, childWidthSpec);
	}
}
