/*
 * Page indicator that shows nothing: initView removes any child views, and setCurrent ignores the
 * position.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jude.rollviewpager.HintView;

public class EmptyShapHintView extends LinearLayout implements HintView {
	
	public EmptyShapHintView(Context context) {
		super(context);
	}
	
	public EmptyShapHintView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void initView(int length, int gravity) {
		removeAllViews();
		setCurrent(-1);
	}
	
	@Override
	public void setCurrent(int current) {
	
	}
}
