/*
 * Variant of the pull-to-refresh frame layout that uses a StoreHouseHeader drawing "XG" in place
 * of the classic header. It has a different pull resistance, refresh ratio and close timing and
 * always uses a white background. It also installs an AptrAutoLoadFooter. mPtrClassicHeader is
 * never assigned, so getHeader returns null and both last-update-time setters do nothing. Touch
 * handling matches the other frame layout: a child's disallow request chooses the dispatch path
 * until ACTION_UP resets it.
 */
package com.jq.mz.views.autorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jq.mz.R;
import com.jq.mz.views.widget.pullview.MyPtrframeLayout;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class APtrClassicFramelayoutNoPull extends MyPtrframeLayout {

	/**
	 * Holds the context so the header and footer can be built during construction.
	 */
	private Context mContex;
	private PtrClassicDefaultHeader mPtrClassicHeader;
	private int defautHeaderColor;

	/** * 自动加载更多Footer */
	private AptrAutoLoadFooter autoLoadFooter;

	private boolean disallowInterceptTouchEvent = false;

	public APtrClassicFramelayoutNoPull(Context context) {
		super(context);
		mContex = context;
		initViews();
	}

	public APtrClassicFramelayoutNoPull(Context context, AttributeSet attrs) {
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
		// The footer is created in the constructor, so it is non-null here.
		autoLoadFooter.setIsLoadAll(isLoadAll);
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
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Lifting the finger clears the disallow flag and switches horizontal-move disabling
			// back on for the next gesture.
			requestDisallowInterceptTouchEvent(false);
			disableWhenHorizontalMove(true);
		}

		if (disallowInterceptTouchEvent) {
			// While a child holds the disallow request, the event goes through
			// dispatchTouchEventSupper instead of the normal dispatch.
			return super.dispatchTouchEventSupper(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Ends the header refresh and clears the loading state through setLoading(false).
	 */
	public void refreshCompleted() {
		refreshComplete();
		setLoading(false);
	}

	private void setUltraCustomerHeader() {
		defautHeaderColor = getResources().getColor(R.color.colorPrimary);

		// header
		setResistance(1.7f);
		setRatioOfHeaderHeightToRefresh(1.2f);
		setDurationToClose(1000);// 回弹时间
		setPullToRefresh(false);
		disableWhenHorizontalMove(true);
		setKeepHeaderWhenRefresh(true);

		final StoreHouseHeader header = new StoreHouseHeader(mContex);
		header.setPadding(0, LocalDisplay.dp2px(20), 0, LocalDisplay.dp2px(20));
		// Reads the colour assigned at the top of this method, colorPrimary; a later
		// setDefautHeaderColor does not recolour this header.
		header.setTextColor(getDefautHeaderColor());
		header.initWithString("XG");
		// The header close time is set to 1500ms, apart from the 1000ms general close time set
		// above.
		setDurationToCloseHeader(1500);
		setHeaderView(header);
		addPtrUIHandler(header);
		// A fixed white background, unlike the other frame layout, which reads a field.
		setBackgroundColor(getResources().getColor(R.color.white));
		// footer
		autoLoadFooter = new AptrAutoLoadFooter(mContex);
		setFooterView(autoLoadFooter);
		addPtrUIHandler(autoLoadFooter);
	}

}
