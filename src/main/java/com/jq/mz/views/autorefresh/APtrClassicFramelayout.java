/*
 * Pull-to-refresh frame layout whose constructor builds a MyPtrHeader and an AptrAutoLoadFooter,
 * installs them and registers both as PTR UI handlers. After that, its public setters pass
 * settings through to the header or the footer. It also records the most recent disallow-intercept
 * request from a child and uses it to pick between two dispatch paths until the finger lifts.
 */
package com.jq.mz.views.autorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jq.mz.R;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.pullview.MyPtrframeLayout;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class APtrClassicFramelayout extends MyPtrframeLayout {

	/**
	 * Holds the context because setUltraCustomerHeader runs during construction and needs it to
	 * build the header and footer.
	 */
	private Context mContex;
	private PtrClassicDefaultHeader mPtrClassicHeader;
	private int defautHeaderColor;

	/**
	 * setUltraCustomerHeader reads this while it is still 0, so the first background set is colour
	 * 0; setBackgourndColor only stores a new value and does not repaint.
	 */
	private int backgroundColor;

	/** * 自动加载更多Footer */
	private AptrAutoLoadFooter autoLoadFooter;

	/**
	 * Mirrors the last value passed to requestDisallowInterceptTouchEvent, by a child or by this
	 * class.
	 */
	private boolean disallowInterceptTouchEvent = false;

	public APtrClassicFramelayout(Context context) {
		super(context);
		mContex = context;
		initViews();
	}

	public APtrClassicFramelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContex = context;
		initViews();
	}

	private void initViews() {
		setUltraCustomerHeader();
	}

	public int getDefautHeaderColor() {
		return defautHeaderColor;
	}

	/**
	 * 是否加载全部
	 *
	 * @param isLoadAll
	 */
	public void setIsLoadAll(boolean isLoadAll) {
		// The footer is created in the constructor, so it is never null when this runs.
		autoLoadFooter.setIsLoadAll(isLoadAll);
	}

	/**
	 * 设置加载到最底部的显示文字
	 *
	 * @param nomoreText
	 */
	public void setNomoreText(String nomoreText) {
		autoLoadFooter.setNomoreText(nomoreText);
	}

	public void setToastLoadAll(String toastLoadAllStr) {
		autoLoadFooter.setToastLoadAll(toastLoadAllStr);
	}

	public boolean isLoadAll() {
		return autoLoadFooter.isLoadAll();
	}

	public void setDefautHeaderColor(int defautHeaderColor) {
		this.defautHeaderColor = defautHeaderColor;
	}

	public PtrClassicDefaultHeader getHeader() {
		return mPtrClassicHeader;
	}

	/**
	 * 设置上次刷新时间的Header
	 *
	 * @param lastUpdateTimeKey
	 */
	public void setLastUpdateTimeHeaderKey(String lastUpdateTimeKey) {
		if (mPtrClassicHeader != null) {
			mPtrClassicHeader.setLastUpdateTimeKey(lastUpdateTimeKey);
		}
	}

	public void setLastUpdateTimeHeaderRelateObject(Object object) {
		if (mPtrClassicHeader != null) {
			mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
		}
	}

	@Override
	public void requestDisallowInterceptTouchEvent(
			boolean disallowInterceptTouchEvent) {
		this.disallowInterceptTouchEvent = disallowInterceptTouchEvent;
		super.requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the finger lifts, the flag is cleared and horizontal-move disabling is switched
		// back on, so the next gesture starts with the frame able to intercept again.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			requestDisallowInterceptTouchEvent(false);
			disableWhenHorizontalMove(true);
		}

		if (disallowInterceptTouchEvent) {
			// While a child holds the disallow request, the event goes through
			// dispatchTouchEventSupper rather than the normal dispatch.
			return super.dispatchTouchEventSupper(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Ends the header refresh and also clears the loading state through setLoading(false).
	 */
	public void refreshCompleted() {
		refreshComplete();
		setLoading(false);
	}

	private void setUltraCustomerHeader() {
		defautHeaderColor = getResources().getColor(R.color.colorPrimary);

		// header
		setResistance(2f);
		setRatioOfHeaderHeightToRefresh(0.2f);
		setDurationToCloseHeader(1000);
		setDurationToClose(0);
		setPullToRefresh(false);
		disableWhenHorizontalMove(true);
		setKeepHeaderWhenRefresh(true);
		mPtrClassicHeader = new MyPtrHeader(mContex);
		ViewGroup.LayoutParams params = mPtrClassicHeader.getLayoutParams();
		// New layout params are made only when the header has none: MATCH_PARENT by WRAP_CONTENT,
		// with the width then replaced by the screen width in pixels.
		if (null == params) {
			params = new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.width = Tool.getScreenWidth(mContex);
			mPtrClassicHeader.setLayoutParams(params);
		}
		// Adds 20dp of padding above and below the header content.
		mPtrClassicHeader.setPadding(0, LocalDisplay.dp2px(20), 0,
				LocalDisplay.dp2px(20));
		setHeaderView(mPtrClassicHeader);
		addPtrUIHandler(mPtrClassicHeader);
		// Uses the backgroundColor field, which is still 0 at this point in construction.
		setBackgroundColor(getBackgroundColor());
		// footer
		autoLoadFooter = new AptrAutoLoadFooter(mContex);
		setFooterView(autoLoadFooter);
		addPtrUIHandler(autoLoadFooter);
	}
	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgourndColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setHideFootView(boolean isHideFootView) {
		autoLoadFooter.setHideFootView(isHideFootView);
	}
}
