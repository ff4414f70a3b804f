/*
 * A shopping-mall toolbar holding a search field, a search icon, a left menu button, search and
 * cancel texts, and a background area, laid out from view_nav_bar_shoppingmall. Clicks are split
 * between two optional listeners. OnMenuClickListener gets only the left button, and
 * OnSearchListener gets every search-related click. After binding, the search field starts
 * non-focusable, so tapping it acts as a search trigger. setEdittextFoucsEnable(true) makes the
 * field editable and hands it to an OnReFocusableListener. The header background comes either from
 * a color resource or from a local picture path stored in UserSpreManager.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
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

@EViewGroup(R.layout.view_nav_bar_shoppingmall)
public class NavBarShppingMall extends Toolbar {

    @ViewById(R.id.txtCancleSearch)
    TextView txtCancleSearch;

    @ViewById(R.id.txtSearchShop)
    TextView txtSearchShop;

    @ViewById(R.id.txtSearchMsg)
    EditText edtSearchMsg;

    @ViewById(R.id.ivMenuLeft)
    ImageView ivMenuLeft;

    @ViewById(R.id.imageView34)
    ImageView ivSearch;
    @ViewById(R.id.rl_shopping)
    RelativeLayout rlShopping;
    /**
     * Chooses which search callback the search icon fires. It is true by default.
     */
    private boolean isNeedRightClickSearch = true;

    public void setOnMenuClickListener(OnMenuClickListener mOnMenuClickListener) {
        this.mOnMenuClickListener = mOnMenuClickListener;
    }

    /**
     * Overloads the OnMenuClickListener setter. The argument type picks which of the two listeners
     * is stored, and each can be set on its own.
     */
    public void setOnMenuClickListener(OnSearchListener mOnSearchListener) {
        this.mOnSearchListener = mOnSearchListener;
    }

    private OnMenuClickListener mOnMenuClickListener;
    private OnSearchListener mOnSearchListener;
    private OnReFocusableListener mOnReFocusableListener;

    /**
     * 聚焦接口
     */
    public interface OnReFocusableListener {
        void onReFocusable(EditText view);
    }

    public void setOnReFocusableListener(OnReFocusableListener listener) {
        this.mOnReFocusableListener = listener;
    }

    public NavBarShppingMall(Context context) {
        super(context);
    }

    public NavBarShppingMall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchTextView(String val) {
        edtSearchMsg.setText(val);
    }

    public void setSearchTextViewColor(int color) {
        edtSearchMsg.setTextColor(color);
    }

    public void setCanaleSearchVisable(int visable) {
        txtCancleSearch.setVisibility(visable);
    }

    public void setSearchVisable(int visable) {
        txtSearchShop.setVisibility(visable);
    }

    public void setSearchHintMsg(String msg) {
        edtSearchMsg.setHint(msg);
    }


    public void setEdittextFoucsEnable(boolean visible) {
        // Making the field focusable alone does not let a touch focus it, so touch-mode focus is
        // enabled too. The listener then receives the now-editable field. Passing false only
        // clears focusable and does not call the listener.
        edtSearchMsg.setFocusable(visible);
        if (visible) {
            edtSearchMsg.setFocusableInTouchMode(true);
            if (mOnReFocusableListener != null) {
                mOnReFocusableListener.onReFocusable(edtSearchMsg);
            }
        }
    }

    public String getSearchContent() {
        // Returns an empty string instead of failing when called before the views are bound.
        if (edtSearchMsg == null) return "";
        return edtSearchMsg.getText().toString();
    }

    public void setEditorAction(TextView.OnEditorActionListener l) {
        edtSearchMsg.setOnEditorActionListener(l);
    }

    @Click(R.id.txtCancleSearch)
    void onCancleSearch(View v) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onCancleSearchListener(v);
        }
    }

    @Click(R.id.txtSearchShop)
    void onSearch(View v) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onSearchInShop(v);
        }
    }

    public void setIvMenuLeftVisible(int val) {
        ivMenuLeft.setVisibility(val);
    }

    @Click(R.id.ivMenuLeft)
    void onMenuClick(View v) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onLeftMenuClick(v);
        }
    }

    /**
     * A click on the relaSearch area reports onSearchListener, the same callback a tap on the
     * non-focusable field uses.
     */
    @Click(R.id.relaSearch)
    void onLeftMenuClick(View v) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onSearchListener(v);
        }
    }

    @Click(R.id.txtSearchMsg)
    void onSearchMenuClick(View v) {
        // Fires only while the field is not focusable. Once the field is editable, taps on it no
        // longer reach onSearchListener.
        if (mOnSearchListener != null && !edtSearchMsg.isFocusable()) {
            mOnSearchListener.onSearchListener(v);
        }
    }

    @Click(R.id.imageView34)
    void searchClick(View v) {
        if (mOnSearchListener != null) {
            // Example: with the default true, a tap on imageView34 calls onRightImageSearch. After
            // setNeedRightClickSearch(false) the same tap calls onSearchListener. Nothing happens
            // when no OnSearchListener is set.
            if (isNeedRightClickSearch) {
                mOnSearchListener.onRightImageSearch(v);
            } else {
                mOnSearchListener.onSearchListener(v);
            }
        }
    }

    public boolean isNeedRightClickSearch() {
        return isNeedRightClickSearch;
    }

    public void setNeedRightClickSearch(boolean needRightClickSearch) {
        isNeedRightClickSearch = needRightClickSearch;
    }

    public void setTopBackGround(int colorRes) {
        // colorRes must be a color resource id, since it is resolved here. A raw ARGB value would
        // be looked up as an id.
        rlShopping.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * 设置头部背景：有本地图片时加载该图片，否则使用主色
     */
    public void setTopBackGround(boolean isLocal) {
        // Uses colorPrimary when no path is stored or the stored file no longer exists. Otherwise
        // the file is loaded into rlShopping, with colorPrimary passed to the loader as well.
        String picturePath = UserSpreManager.getInstance().getTopLocalPicture();
        if (TextUtils.isEmpty(picturePath)) {
            rlShopping.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if (FileUtil.isFileExists(picturePath)) {
            ImageLoader.loadLocalImage(new File(picturePath), rlShopping, getResources().getColor(R.color.colorPrimary));
        } else {
            rlShopping.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @AfterViews
    void afterView() {
        // Runs once the views are bound and leaves the field non-focusable, so a tap on it goes to
        // onSearchListener.
        setEdittextFoucsEnable(false);
    }

    /**
     * Empty methods in an abstract class let a caller override only the search events it handles.
     */
    public static abstract class OnSearchListener {

        public void onSearchListener(View v) {
        }

        public void onSearchInShop(View v) {
        }

        public void onCancleSearchListener(View v) {
        }

        public void onRightImageSearch(View v) {

        }
    }

    /**
     * Has a single method, so unlike the abstract OnSearchListener it can be given as a lambda.
     */
    public interface OnMenuClickListener {
        void onLeftMenuClick(View v);
    }


}
