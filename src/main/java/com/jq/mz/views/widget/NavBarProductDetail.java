/*
 * A product-detail toolbar with a left button, two right buttons, a title and a subtitle, laid out
 * from view_nav_product_detail. Each button sends its click through a package-private handler to
 * one optional OnMenuClickListener. Every handler drops the click when no listener is set. The
 * public setters only change the bound views, so they need the view fields to be filled in first.
 * The NavBarProductDetail_ subclass fills them when it inflates the layout.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_nav_product_detail)
public class NavBarProductDetail extends Toolbar {

    @ViewById(R.id.tv_title)
    TextView mTitleTextView;

    @ViewById(R.id.textView17)
    TextView subTitle;

    @ViewById(R.id.ivMenuLeft)
    ImageView ivMenuLeft;

    @ViewById(R.id.imgRight)
    ImageView ivMenuRight;

    @ViewById(R.id.imgRightTwo)
    ImageView ivRightCollect;


    /**
     * One listener is shared by all three click handlers. It is null until setOnMenuClickListener
     * is called, and a later call replaces it.
     */
    private OnMenuClickListener mOnMenuClickListener;

    public NavBarProductDetail(Context context) {
        super(context);
    }

    public NavBarProductDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /**
     * The imgRightTwo view, held in ivRightCollect, reports through onRightTwoMenuClick, the
     * listener's third callback.
     */
    @Click(R.id.imgRightTwo)
    void onRightCollectClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onRightTwoMenuClick(view);
        }
    }

    /**
     * Only the drawable changes: true shows the red icon and false the gray one. Visibility is
     * untouched, so a view hidden by setDisplayRightCollectMenu(false) stays hidden.
     */
    public void setRightCollectBackGroud(boolean collected) {
        ivRightCollect.setImageResource(collected ? R.drawable.icon_product_detail_collect_red : R.drawable.icon_product_detail_collect_gray);
    }

    @Click(R.id.imgRight)
    void onRightMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onRightMenuClick(view);
        }
    }

    /**
     * 设置左按钮图标
     */
    public void setLeftMenuIcon(@DrawableRes int iconRes) {
        // An id of -1 means no icon, which is the same default NavBarSeckill uses when reading
        // attributes. The current icon and visibility are then kept. Any other id also makes the
        // button visible.
        if (iconRes == -1) return;
        ivMenuLeft.setImageResource(iconRes);
        setDisplayLeftMenu(true);
    }

    /**
     * 设置右按钮图标
     */
    public void setRightMenuIcon(@DrawableRes int iconRes) {
        if (iconRes == -1) return;
        ivMenuRight.setImageResource(iconRes);
        setDisplayRightMenu(true);
    }

    public void setDisplayLeftMenu(boolean visible) {
        // INVISIBLE keeps the button's space in the layout, so hiding it does not shift the title.
        // setLeftMenuEnabled(false) uses GONE instead and frees the space.
        ivMenuLeft.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setDisplayRightMenu(boolean visible) {
        ivMenuRight.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    public void setDisplayRightCollectMenu(boolean visible) {
        ivRightCollect.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitleEnabled(boolean visible) {
        mTitleTextView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRightMenuEnabled(boolean visible) {
        ivMenuRight.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Takes a raw View visibility constant (VISIBLE, INVISIBLE or GONE) and passes it on
     * unchecked.
     */
    public void setRightMenuEnabled(int viewType) {
        ivMenuRight.setVisibility(viewType);
    }

    public void setLeftMenuEnabled(boolean visible) {
        ivMenuLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public void setSubTitleEnable(boolean isShow) {
        subTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(@StringRes int titleRes) {
        // Ids of 0 or below are ignored, so setTitle(0) keeps the current text. Unlike Toolbar's
        // own setTitle, the text goes to the layout's tv_title view.
        if (titleRes <= 0) return;
        mTitleTextView.setText(titleRes);
    }

    public void setSubTitleName(CharSequence seq) {
        subTitle.setText(seq);
    }

    public void setTitleName(CharSequence seq) {
        mTitleTextView.setText(seq);
    }

    /**
     * 点击事件监听器
     */
    public static abstract class OnMenuClickListener {

        /**
         * Empty default bodies let a caller override only the clicks it cares about.
         */
        public void onLeftMenuClick(View view) {

        }

        public void onRightMenuClick(View view) {

        }

        public void onRightTwoMenuClick(View view) {

        }
    }
}
