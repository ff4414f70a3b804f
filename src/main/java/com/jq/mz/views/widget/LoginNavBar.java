/*
 * Toolbar-based navigation bar whose layout, view fields and click wiring come through
 * AndroidAnnotations, with a subclass doing the inflation. The two-argument constructor reads icon
 * and title resources from XML attributes, and init applies them once the views are bound. Clicks
 * on the left icon and on the right text go to an optional OnMenuClickListener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_navbar_login)
public class LoginNavBar extends Toolbar {
    @ViewById
    ImageView ivMenuLeft;
    @ViewById(R.id.tv_title)
    TextView mTitleTextView;
    @ViewById(R.id.tvMenuRightTxt)
    TextView tvMenuRightTxt;

    private OnMenuClickListener mOnMenuClickListener;

    @DrawableRes
    private int menuLeftIconRes;
    @DrawableRes
    private int menuRightIconRes;
    @StringRes
    private int titleRes;

    public LoginNavBar(Context context) {
        super(context);
    }

    public LoginNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    /**
     * Reads indexes 0, 1 and 3 of the NavBar styleable. A value of -1 marks an attribute that was
     * not set, and setLeftMenuIcon and setTitle both skip it. The TypedArray is recycled once the
     * ids are copied.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavBar);
        menuLeftIconRes = a.getResourceId(0, -1);
        menuRightIconRes = a.getResourceId(1, -1);
        titleRes = a.getResourceId(3, -1);
        a.recycle();
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * Without a registered listener the click is ignored.
     */
    @Click(R.id.ivMenuLeft)
    void onLeftMenuClick(View v) {
        if (mOnMenuClickListener != null)
            mOnMenuClickListener.onLeftMenuClick(v);
    }

    @Click(R.id.tvMenuRightTxt)
    void onRightMenuClick(View v) {
        if (mOnMenuClickListener != null)
            mOnMenuClickListener.onRightMenuClick(v);
    }

    /**
     * Runs once the view fields are bound, which is why the XML resources are applied here rather
     * than in the constructor.
     */
    @AfterViews
    void init() {
        setLeftMenuIcon(menuLeftIconRes);
        setTitle(titleRes);
    }

    /**
     * An abstract class with empty bodies rather than an interface, so a caller overrides only the
     * click it needs.
     */
    public static abstract class OnMenuClickListener {
        public void onLeftMenuClick(View v) {
        }

        public void onRightMenuClick(View v) {
        }
    }

    /**
     * An id of -1 leaves the icon and its visibility unchanged. Any other id also makes the left
     * icon visible.
     */
    public void setLeftMenuIcon(@DrawableRes int resId) {
        if (resId == -1) {
            return;
        }

        ivMenuLeft.setImageResource(resId);
        setDisplayLeftMenu(true);
    }

    public void setRightTxt(String text) {
        tvMenuRightTxt.setText(text);
    }

    public void setDisplayLeftMenu(boolean visible) {
        ivMenuLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleEnabled(boolean eTitleEnabled) {
        mTitleTextView.setVisibility(eTitleEnabled ? VISIBLE : GONE);
    }

    public void setLeftMenuEnabled(boolean b) {
        ivMenuLeft.setVisibility(b ? VISIBLE : GONE);
    }

    /**
     * Ids of 0 or less, including the -1 default, leave the current title text in place.
     */
    @Override
    public void setTitle(@StringRes int resId) {
        if (resId <= 0) {
            return;
        }
        mTitleTextView.setText(resId);
    }

    public void setMiddleTitle(CharSequence middleTitle) {
        mTitleTextView.setText(middleTitle);
    }
}
