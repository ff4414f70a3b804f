/*
 * A seckill toolbar with a left icon button, a right text button and an ImageView bound as
 * mTitleTextView, laid out from view_navbar_seckill. The two-argument constructor reads icon and
 * title resource ids from the NavBar styleable. init applies them once the views are bound, and
 * the NavBarSeckill_ subclass binds them after inflation. Clicks on the left icon and the right
 * text go to an optional OnMenuClickListener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_navbar_seckill)
public class NavBarSeckill extends Toolbar {

    @ViewById
    TextView ivMenuRightTxt;
    @ViewById
    ImageView ivMenuLeft;
    @ViewById
    View root;
    @ViewById(R.id.tv_title)
    ImageView mTitleTextView;

    private OnMenuClickListener mOnMenuClickListener;

    public NavBarSeckill(Context context) {
        super(context);
    }

    public NavBarSeckill(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    /**
     * These are filled by initAttr only in the two-argument constructor. With the one-argument
     * constructor they keep the int default of 0.
     */
    private int menuLeftIconRes;
    private int menuRightIconRes;
    private int titleRes;

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavBar);
        // Reads styleable indexes 0, 1 and 3, with -1 as the fallback when an attribute is absent.
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        menuLeftIconRes = typedArray.getResourceId(0, -1);
        menuRightIconRes = typedArray.getResourceId(1, -1);
        titleRes = typedArray.getResourceId(3, -1);
        typedArray.recycle();
    }

    public void setOnMenuClickListener(OnMenuClickListener mOnMenuClickListener) {
        this.mOnMenuClickListener = mOnMenuClickListener;
    }

    @Click(R.id.ivMenuLeft)
    void onLeftMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onLeftMenuClick(view);
        }
    }

    @Click(R.id.ivMenuRightTxt)
    void onRightMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onRightMenuClick(view);
        }
    }

    /**
     * Takes a raw View visibility constant and passes it through unchecked.
     */
    public void setRightMenuVisible(int visible) {
        ivMenuRightTxt.setVisibility(visible);
    }


    @AfterViews
    void init() {
        // Runs only after the views are bound, because both calls need them. setLeftMenuIcon skips
        // a -1 id. titleRes goes to Toolbar's own setTitle, since this class does not override it.
        setLeftMenuIcon(menuLeftIconRes);
        setTitle(titleRes);
    }


    /**
     * 设置左按钮图标
     */
    public void setLeftMenuIcon(@DrawableRes int iconRes) {
        if (iconRes == -1) return;
        ivMenuLeft.setImageResource(iconRes);
        setDisplayLeftMenu(true);
    }

    public void setRightTxt(String tx) {
        ivMenuRightTxt.setText(tx);
    }

    public void setDisplayLeftMenu(boolean visible) {
        // Uses GONE here, unlike the INVISIBLE in NavBarProductDetail, so a hidden left button
        // frees its space.
        ivMenuLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftMenuEnabled(boolean visible) {
        ivMenuLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 点击事件监听器
     */
    public static abstract class OnMenuClickListener {

        public void onLeftMenuClick(View view) {

        }

        public void onRightMenuClick(View view) {

        }
    }
}
