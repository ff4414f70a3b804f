/*
 * A Toolbar-based search bar with a left menu icon, a search box and hint, a clearable keyword row
 * and a cancel button, which forwards taps to two optional listeners. NarBarMechatSearchResult_
 * fills the @ViewById fields and routes clicks to the @Click methods here. Until that subclass has
 * bound the views the fields are null, so setters that touch them must be called afterwards. The
 * top background can be set from a color resource or from a locally stored picture.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 有左侧搜索按钮的包括两个按钮导航栏
 */
@EViewGroup(R.layout.view_nav_bar_mechat_search)
public class NarBarMechatSearchResult extends Toolbar {

    /**
     * The subclass binds these fields from the given ids. relaSearch has no field here; it is
     * wired only for clicks.
     */
    @ViewById(R.id.rl_shopping)
    RelativeLayout rlShopping;
    @ViewById(R.id.ivMenuLeft)
    ImageView ivMenuLeft;
    @ViewById(R.id.txtCancleSearch)
    TextView txtCancleSearch;
    @ViewById(R.id.imageView34)
    ImageView ivSearch;
    @ViewById(R.id.tv_message)
    TextView tvMessage;
    @ViewById(R.id.tv_search_hint)
    TextView tvSearchHint;
    @ViewById(R.id.img_cancle)
    ImageView imgCancle;
    @ViewById(R.id.rela_message)
    RelativeLayout relaMessage;
    private OnMenuClickListener mOnMenuClickListener;
    private OnSearchListener mOnSearchListener;
    /**
     * Decides which callback the search icon fires. It is true by default, which sends the tap to
     * onRightImageSearch.
     */
    private boolean isNeedRightClickSearch = true;

    public NarBarMechatSearchResult(Context context) {
        super(context);
    }

    public NarBarMechatSearchResult(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void afterView() {


    }


    /**
     * The two overloads share a name and the argument type picks the slot. Each slot holds one
     * listener, and a later call replaces it.
     */
    public void setOnMenuClickListener(OnMenuClickListener l) {
        mOnMenuClickListener = l;
    }

    public void setOnMenuClickListener(OnSearchListener l) {
        mOnSearchListener = l;
    }

    /**
     * 设置"取消"按钮的可见性
     */
    public void setCanaleSearchVisable(int type) {
        txtCancleSearch.setVisibility(type);
    }

    /**
     * 设置关键字相关整条view的可见性
     */
    public void setSearchWordVisable(int type) {
        relaMessage.setVisibility(type);
    }

    /**
     * 设置关键字内容
     */
    public void setSearchWord(String text) {
        // Null or empty text is ignored, so the previous keyword stays on screen; setSearchHint
        // below behaves the same way.
        if (!TextUtils.isEmpty(text)) {
            tvMessage.setText(text);
        }
    }

    /**
     * 设置搜索框文字
     */
    public void setSearchHint(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvSearchHint.setText(text);
        }
    }

    /**
     * 设置左侧按钮的可见性
     */
    public void setIvMenuLeftVisible(int visable) {
        ivMenuLeft.setVisibility(visable);
    }

    /**
     * Each click handler does nothing while its listener is unset.
     */
    @Click(R.id.img_cancle)
    void onSearchWordClear(View view) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onSearchWordClear(view);
        }
    }

    @Click(R.id.txtCancleSearch)
    void onCancleSearch(View view) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onCancleSearchListener(view);
        }
    }

    @Click(R.id.ivMenuLeft)
    void onMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onLeftMenuClick(view);
        }

    }

    /**
     * Taps on the relaSearch area are sent to onSearchListener.
     */
    @Click(R.id.relaSearch)
    void onLeftMenuClick(View view) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onSearchListener(view);
        }

    }

    @Click(R.id.imageView34)
    void searchClick(View view) {
        if (mOnSearchListener != null) {
            // With the flag off, the icon acts like a tap on the search area.
            if (isNeedRightClickSearch) {
                mOnSearchListener.onRightImageSearch(view);

            } else {
                mOnSearchListener.onSearchListener(view);
            }
        }

    }

    public interface OnMenuClickListener {

        void onLeftMenuClick(View view);

    }

    /**
     * This is an abstract class with empty bodies rather than an interface, so a caller overrides
     * only the callbacks it needs.
     */
    public static abstract class OnSearchListener {
        public void onRightImageSearch(View view) {

        }

        public void onCancleSearchListener(View view) {

        }

        public void onSearchWordClear(View view) {

        }

        public void onSearchListener(View view) {

        }

    }

    public boolean isNeedRightClickSearch() {
        return isNeedRightClickSearch;
    }

    public void setNeedRightClickSearch(boolean needRightClickSearch) {
        isNeedRightClickSearch = needRightClickSearch;
    }


    /**
     * 设置顶部背景颜色
     */
    public void setTopBackGround(int colorId) {
        // colorId is a color resource id that is resolved here, not a color value.
        rlShopping.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * 设置顶部背景图片
     */
    public void setTopBackGround(boolean colorId) {
        // The stored picture path is used only when it is non-empty and the file exists.
        // Otherwise, including when the file was deleted, colorPrimary is used; the same color is
        // also passed to the loader.
        String imgUrl = UserSpreManager.getInstance().getTopLocalPicture();
        if (TextUtils.isEmpty(imgUrl)) {
            rlShopping.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            if (FileUtil.isFileExists(imgUrl)) {
                ImageLoader.loadLocalImage(new File(imgUrl), rlShopping, getResources().getColor(R.color.colorPrimary));
            } else {
                rlShopping.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }
}
