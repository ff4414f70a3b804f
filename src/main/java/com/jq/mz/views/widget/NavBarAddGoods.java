/*
 * Search header bar built on Toolbar: a search box, a left back icon, a cancel text, a search icon
 * and a top strip, bound from view_nav_add_goods by the generated subclass. Clicks on these
 * children are routed to whichever OnMenuClickListener or OnSearchListener has been set, and
 * dropped while none is set. The search box starts unfocusable so a tap on it acts like a search
 * button. setEdittextFoucsEnable(true) turns it into a real input and then tells the
 * OnReFocusableListener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 搜索头部组合控件
 */
@EViewGroup(R.layout.view_nav_add_goods)
public class NavBarAddGoods extends Toolbar {

    @ViewById(R.id.relaSearch)
    RelativeLayout relaSearch;
    @ViewById(R.id.rlShopping)
    RelativeLayout rlShopping;
    /**
     * Bound to the view with id txtSearchMsg; it and the other annotated fields stay null until
     * the layout is inflated and bound, so the setters here throw NullPointerException if called
     * earlier.
     */
    @ViewById(R.id.txtSearchMsg)
    EditText edtSearchMsg;
    @ViewById(R.id.ivMenuLeft)
    ImageView ivMenuLeft;
    @ViewById(R.id.txtCancleSearch)
    TextView txtCancleSearch;
    @ViewById(R.id.imageView34)
    ImageView ivSearch;
    @ViewById(R.id.viewTopStatic)
    View viewTopStatic;
    private OnMenuClickListener mOnMenuClickListener;
    private OnSearchListener mOnSearchListener;
    private OnReFocusableListener mOnReFocusableListener;
    //是否需要点击搜索按钮搜索
    private boolean isNeedRightClickSearch = false;

    public NavBarAddGoods(Context context) {
        super(context);
    }

    public NavBarAddGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void afterView() {
        // Runs after the fields are bound; starting unfocusable makes taps on the search box reach
        // onSearchMenuClick instead of opening the keyboard.
        setEdittextFoucsEnable(false);
    }

    /**
     * @param color int color  需要修改的颜色值
     */
    public void setViewTopStaticColor(int color) {
        viewTopStatic.setBackgroundColor(color);
    }

    /**
     * @param color int color  需要修改的颜色值
     */
    public void setViewTopStaticRelativeColor(int color) {
        rlShopping.setBackgroundColor(color);
    }

    /**
     * @param onMenuClickListener NavBarAddGoods.OnMenuClickListener()  左侧返回
     */
    public void setOnMenuClickListener(NavBarAddGoods.OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * @param onSearchListener NavBarAddGoods.OnSearchListener() 搜索功能
     */
    public void setOnMenuClickListener(NavBarAddGoods.OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    /**
     * @param onReFocusableListener 获取焦点
     */
    public void setOnReFocusableListener(OnReFocusableListener onReFocusableListener) {
        mOnReFocusableListener = onReFocusableListener;
    }

    /**
     * @param text String 设置搜索框文本
     */
    public void setSearchTextView(String text) {
        edtSearchMsg.setText(text);
    }

    public void setSearchTextViewColor(int color) {
        edtSearchMsg.setTextColor(color);
    }

    /**
     * @param isShow int  是否显示取消按钮
     */
    public void setCanaleSearchVisable(int isShow) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE, not a flag.
        txtCancleSearch.setVisibility(isShow);
    }

    /**
     * @param hint String 搜索框占位文本
     */
    public void setSearchHintMsg(String hint) {
        edtSearchMsg.setHint(hint);
    }


    /**
     * @param isEnable boolean  设置编辑框是否可以获取光标
     */
    public void setEdittextFoucsEnable(boolean isEnable) {
        // setFocusable(false) also clears focusable-in-touch-mode, so enabling must restore it
        // explicitly or a touch still could not focus the box.
        edtSearchMsg.setFocusable(isEnable);
        if (isEnable) {
            edtSearchMsg.setFocusableInTouchMode(true);
            // The listener is told only when focus is enabled, so the false call from afterView
            // never reaches it.
            if (null != mOnReFocusableListener) {
                mOnReFocusableListener.onReFocusable(edtSearchMsg);
            }
        }
    }

    /**
     * @return String 获取搜索框输入的内容
     */
    public String getSearchContent() {
        return edtSearchMsg.getText().toString();
    }

    /**
     * @param onEditorActionListener TextView.OnEditorActionListener() 搜索框的点击事件
     */
    public void setEditorAction(TextView.OnEditorActionListener onEditorActionListener) {
        edtSearchMsg.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * @param v View 取消按钮点击事件
     */
    @Click(R.id.txtCancleSearch)
    void onCancleSearch(View v) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onCancleSearchListener(v);
        }
    }

    /**
     * @param visible int 设置是否显示左侧按钮
     */
    public void setIvMenuLeftVisible(int visible) {
        ivMenuLeft.setVisibility(visible);
    }

    /**
     * @param view View 设置左侧按钮点击事件
     */
    @Click(R.id.ivMenuLeft)
    void onMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onLeftMenuClick(view);
        }
    }

    /**
     * @param v View 搜索按钮点击事件
     */
    @Click(R.id.relaSearch)
    void onLeftMenuClick(View v) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onSearchListener(v);
        }
    }


    /**
     * @param v View 搜索框点击事件
     */
    @Click(R.id.txtSearchMsg)
    void onSearchMenuClick(View v) {
        // Forwards only while the box is unfocusable; once focus is enabled, taps are left to
        // normal text editing.
        if (mOnSearchListener != null
                && edtSearchMsg.isFocusable() == false) {
            mOnSearchListener.onSearchListener(v);
        }
    }


    /**
     * @param view View
     */
    @Click(R.id.imageView34)
    void searchClick(View view) {
        if (mOnSearchListener != null) {
            // Example: with the default false, a tap on the search icon calls onSearchListener,
            // the same as tapping the box; after setNeedRightClickSearch(true) it calls
            // onRightImageSearch.
            if (isNeedRightClickSearch) {
                mOnSearchListener.onRightImageSearch(view);

            } else {
                mOnSearchListener.onSearchListener(view);
            }
        }
    }

    public boolean isNeedRightClickSearch() {
        return isNeedRightClickSearch;
    }

    public void setNeedRightClickSearch(boolean needRightClickSearch) {
        isNeedRightClickSearch = needRightClickSearch;
    }

    public void setViewTopStatic(int visibility) {
        viewTopStatic.setVisibility(visibility);
    }

    public interface OnMenuClickListener {
        void onLeftMenuClick(View v);

    }

    /**
     * An abstract class with empty methods rather than an interface, so callers override only the
     * callbacks they need.
     */
    public static abstract class OnSearchListener {
        public void onCancleSearchListener(View v) {
        }

        public void onSearchListener(View v) {
        }

        public void onRightImageSearch(View v) {
        }
    }

    /**
     * Receives the search box right after it becomes focusable.
     */
    public interface OnReFocusableListener {
        void onReFocusable(EditText editText);

    }
}
