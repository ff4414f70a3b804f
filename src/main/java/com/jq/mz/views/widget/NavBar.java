/*
 * Title bar inflated and injected by AndroidAnnotations. The constructor reads the XML attributes
 * into resource ids, and init, the AfterViews hook, applies them once the child views exist.
 * Clicks on the three icons go to one OnMenuClickListener, whose methods do nothing by default.
 * The icon setters skip the -1 "not set" value and make an icon visible when they are given an id.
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

/**
 * Title bar with a left button, two right icons and a centred title.
 */
@EViewGroup(R.layout.view_nav_bar)
public class NavBar extends Toolbar {
    @ViewById
    ImageView ivMenuLeft;
    @ViewById
    ImageView ivMenuRight;
    @ViewById
    ImageView ivMenuRightSecond;
    @ViewById
    View root;
    @ViewById(R.id.tv_title)
    TextView mTitleTextView;

    /**
     * -1 marks an attribute that was not given; these fields hold the XML values until init
     * applies them.
     */
    private int menuLeftIconRes = -1;
    private int menuRightIconRes = -1;
    private int menuRightSecondIconRes = -1;
    private int titleRes = -1;
    private OnMenuClickListener mOnMenuClickListener;

    public NavBar(Context context) {
        super(context);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavBar);
        // Read by position in the NavBar styleable array, so indexes 0 to 3 must follow the order
        // in which its attributes are declared; a missing attribute yields -1.
        menuLeftIconRes = a.getResourceId(0, -1);
        menuRightIconRes = a.getResourceId(1, -1);
        menuRightSecondIconRes = a.getResourceId(2, -1);
        titleRes = a.getResourceId(3, -1);
        // Returns the TypedArray to the shared pool; it must not be read after this.
        a.recycle();
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * Each click handler forwards only when a listener is set; with none, the click is ignored.
     */
    @Click(R.id.ivMenuLeft)
    void onLeftMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onLeftMenuClick(view);
        }
    }

    @Click(R.id.ivMenuRight)
    void onRightMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onRightMenuClick(view);
        }
    }

    @Click(R.id.ivMenuRightSecond)
    void onRightSecondMenuCLick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onRightMenuSecondClick(view);
        }
    }

    /**
     * Runs after inflation and field injection, which happen after the constructors, so the stored
     * ids can only be applied here.
     */
    @AfterViews
    void init() {
        setLeftMenuIcon(menuLeftIconRes);
        setRightMenuIcon(menuRightIconRes);
        // The second right icon has no setter of its own, so it is applied here directly; the null
        // check lets a layout without that view pass.
        if (menuRightSecondIconRes != -1 && ivMenuRightSecond != null) {
            ivMenuRightSecond.setImageResource(menuRightSecondIconRes);
            ivMenuRightSecond.setVisibility(VISIBLE);
        }
        // A titleRes of -1 keeps the layout's own title text, because setTitle ignores ids that
        // are not positive.
        setTitle(titleRes);
    }

    /** -1 keeps the current icon. */
    public void setLeftMenuIcon(@DrawableRes int resId) {
        // A null view also makes this a no-op, whether the layout lacks it or injection has not
        // run yet.
        if (resId == -1 || ivMenuLeft == null) {
            return;
        }
        ivMenuLeft.setImageResource(resId);
        ivMenuLeft.setVisibility(VISIBLE);
    }

    /** -1 keeps the current icon; any other id also shows the right button. */
    public void setRightMenuIcon(@DrawableRes int resId) {
        if (resId == -1 || ivMenuRight == null) {
            return;
        }
        ivMenuRight.setImageResource(resId);
        setRightMenuEnabled(true);
    }

    public void setRightMenuEnabled(boolean enabled) {
        // Unlike the setters above, there is no null check here, so ivMenuRight must already be
        // injected.
        ivMenuRight.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** The right icon, e.g. as the anchor of a popup. */
    public ImageView getImageview() {
        return ivMenuRight;
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // Ids of 0 or below, including -1, are ignored and keep the current text.
        if (resId > 0) {
            mTitleTextView.setText(resId);
        }
    }

    public void setMiddleTitle(CharSequence title) {
        mTitleTextView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleTextView.setTextColor(color);
    }

    /** color is a color resource id. */
    public void setTopBackGround(int color) {
        // The argument is looked up with getColor as a resource id; a raw colour value is not a
        // valid id for this lookup.
        root.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * An abstract class rather than an interface, so callers override only the clicks they care
     * about and the rest stay empty.
     */
    public static abstract class OnMenuClickListener {
        public void onLeftMenuClick(View view) {
        }

        public void onRightMenuClick(View view) {
        }

        public void onRightMenuSecondClick(View view) {
        }
    }
}
