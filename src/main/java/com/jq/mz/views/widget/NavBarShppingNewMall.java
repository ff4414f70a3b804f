/*
 * A search toolbar for the shopping mall screen. It holds a search field, a left menu icon, a
 * cancel label, a search icon, a message icon and a flipper of hot search words, and it turns
 * their clicks into calls on the registered OnMenuClickListener or OnSearchListener. The search
 * field starts non-focusable, so tapping it reports a search click instead of opening it for
 * typing, until setEdittextFoucsEnable(true) switches it to input mode. Callers fill the flipper
 * with showSearchKeyNotify and later read getSearchKeyPosition to learn which word was showing.
 * The @ViewById fields stay null until the layout is inflated and bound, so the setters must not
 * run before that.
 */
package com.jq.mz.views.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import com.jq.mz.R;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.RandomHotSearchWordResponse;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_nav_bar_shoppingmall_new)
public class NavBarShppingNewMall extends Toolbar {


    @ViewById(R.id.ivMenuLeft)
    ImageView ivMenuLeft;

    @ViewById(R.id.txtCancleSearch)
    TextView txtCancleSearch;

    @ViewById(R.id.rl_shopping)
    RelativeLayout rlShopping;


    @ViewById(R.id.txtSearchMsg)
    EditText edtSearchMsg;

    @ViewById(R.id.itemIconMessage)
    ItemHomeIcTeIc itemIconMessage;

    @ViewById(R.id.imageView34)
    ImageView ivSearch;

    /**
     * Holds one inflated row per hot search word; its displayed child index is what
     * getSearchKeyPosition reports.
     */
    @ViewById(R.id.marquee_view)
    ViewFlipper marqueeView;

    /**
     * Chooses which callback the search icon fires: true, the default, calls onRightImageSearch,
     * and false calls onSearchListener.
     */
    private boolean isNeedRightClickSearch=true;

    public NavBarShppingNewMall(Context context) {
        super(context);
    }

    public NavBarShppingNewMall(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Runs once the views are bound; making the field non-focusable here is what lets
     * onSearchMenuClick forward taps as search clicks.
     */
    @AfterViews
    void afterView() {
        setEdittextFoucsEnable(false);

    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.mOnMenuClickListener = listener;
    }

    /**
     * Overload of the menu setter that takes an OnSearchListener; only one search listener is
     * held, so a second call replaces the first.
     */
    public void setOnMenuClickListener(OnSearchListener listener) {
        this.mOnSearchListener = listener;
    }

    /**
     * This listener is told only when setEdittextFoucsEnable(true) runs, and it receives the
     * search field itself.
     */
    public void setOnReFocusableListener(OnReFocusableListener listener) {
        this.mOnReFocusableListener = listener;
    }

    private OnMenuClickListener mOnMenuClickListener;

    private OnSearchListener mOnSearchListener;

    private OnReFocusableListener mOnReFocusableListener;

    public void setSearchTextView(String msg) {
        edtSearchMsg.setText(msg);
    }

    public void setSearchTextViewColor(int color) {
        edtSearchMsg.setTextColor(color);
    }

    public void setCanaleSearchVisable(int visible) {
        txtCancleSearch.setVisibility(visible);
    }

    public void setSearchHintMsg(String msg) {
        edtSearchMsg.setHint(msg);
    }

    //设置edittext是否可获取焦点
    public void setEdittextFoucsEnable(boolean able) {
        edtSearchMsg.setFocusable(able);
        // Only the enabling path turns on touch-mode focus and notifies mOnReFocusableListener;
        // passing false just clears focusability.
        if (able) {
            edtSearchMsg.setFocusableInTouchMode(true);
            if (mOnReFocusableListener != null) {
                mOnReFocusableListener.onReFocusable(edtSearchMsg);
            }
        }
    }


    public String getSearchContent() {
        return edtSearchMsg.getText().toString();
    }

    public void setEditorAction(TextView.OnEditorActionListener listener) {
        edtSearchMsg.setOnEditorActionListener(listener);
    }


    @Click(R.id.txtCancleSearch)
    void onCancleSearch(View view) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onCancleSearchListener(view);
        }
    }

    public void setIvMenuLeftVisible(int visible) {
        ivMenuLeft.setVisibility(visible);
    }

    //搜索词条
    public int getSearchKeyPosition() {
        // Returns -1 when the flipper is absent from the layout. Otherwise it returns an index
        // into the list last passed to showSearchKeyNotify, since rows are added in list order.
        if (marqueeView == null)
            return -1;
        return marqueeView.getDisplayedChild();

    }

    /**
     * Rebuilds the flipper from the given words, and activity is only used as the inflation
     * context. An empty list leaves the flipper with no children, and a null list throws when
     * size() is read.
     */
    public void showSearchKeyNotify(List<RandomHotSearchWordResponse> randomHotSearchWordResponseArrayList, Activity activity) {
        if (marqueeView == null)
            return;
        SpannableString spannableString = new SpannableString("");
        edtSearchMsg.setHint(spannableString);
        // Old rows are dropped first, so repeated calls replace the word list instead of appending
        // to it.
        marqueeView.removeAllViews();
        for (int i = 0; i < randomHotSearchWordResponseArrayList.size(); i++) {
            View view = View.inflate(activity, R.layout.noticelayout_shoppingmall_search, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_noticelayout_home);
            // Concatenating with an empty string means a null search name is shown as the text
            // null rather than throwing.
            textView.setText("" + randomHotSearchWordResponseArrayList.get(i).getSearchName());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (marqueeView == null)
                        return;
                    if (mOnSearchListener != null) {
                        // Each row reports a plain search click, and the listener gets the row
                        // view, not the word; getSearchKeyPosition gives the index of the row
                        // being shown.
                        mOnSearchListener.onSearchListener(v);
                    }
                }
            });
            marqueeView.addView(view);
        }
    }


    @Click(R.id.ivMenuLeft)
    void onMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onLeftMenuClick(view);
        }
    }

    @Click(R.id.relaSearch)
    void onLeftMenuClick(View view) {
        // A tap on the search container goes to mOnSearchListener.onSearchListener, the same
        // callback as the field and the flipper rows.
        if (mOnSearchListener != null) {
            mOnSearchListener.onSearchListener(view);
        }
    }

    @Click(R.id.txtSearchMsg)
    void onSearchMenuClick(View view) {
        // Taps on the field count as search clicks only while it is non-focusable; once focus is
        // enabled, the tap is left to the field for text input.
        if (mOnSearchListener != null && !edtSearchMsg.isFocusable()) {
            mOnSearchListener.onSearchListener(view);
        }
    }

    @Click(R.id.imageView34)
    void searchClick(View view) {
        if (mOnSearchListener != null) {
            // With the default true the icon has its own callback; after
            // setNeedRightClickSearch(false) it behaves like the rest of the search area.
            if(isNeedRightClickSearch){
                mOnSearchListener.onRightImageSearch(view);
            }else {
                mOnSearchListener.onSearchListener(view);
            }


        }
    }

    @Click(R.id.itemIconMessage)
    void gotoMessage(View view) {
        if (mOnSearchListener != null) {
            mOnSearchListener.onMessageClick(view);
        }
    }




    public interface OnMenuClickListener {
        void onLeftMenuClick(View view);

    }

    /**
     * An abstract class with empty bodies rather than an interface, so a caller overrides only the
     * callbacks it needs; the bar passes each one the tapped view.
     */
    public abstract static class OnSearchListener {
        public void onSearchListener(View view) {
        }

        public void onCancleSearchListener(View view) {
        }

        public void onMessageClick(View view) {
        }

        public void onRightImageSearch(View view) {
        }

    }

    public boolean isNeedRightClickSearch() {
        return isNeedRightClickSearch;

    }

    public void setNeedRightClickSearch(boolean needRightClickSearch) {
        this.isNeedRightClickSearch = needRightClickSearch;
    }


    public ItemHomeIcTeIc getItemIconMessage() {
        return itemIconMessage;
    }

    public void setItemIconMessage(ItemHomeIcTeIc itemIconMessage) {
        this.itemIconMessage = itemIconMessage;
    }

    /**
     * resId must name a color resource, because it is resolved to a color int before being painted
     * on rlShopping.
     */
    public void setTopBackGround(int resId) {

        rlShopping.setBackgroundColor(getResources().getColor(resId));

    }

    public void showMessageIconVisible(int visbleStatus) {
        itemIconMessage.setVisibility(visbleStatus);
    }

    public void setMessageIconImageViewBackGround(int resId) {
        itemIconMessage.setImageViewBackGround(resId);
    }

    public void setMessageIconBottomTextColor(int textColor) {
        itemIconMessage.setBottomTextColor(textColor);
    }

    public void setMessageIconBottomText(String text) {
        itemIconMessage.setBottomText(text);
    }

    public void setTxtCicleBackGroud(int BackGround) {
        itemIconMessage.setTxtCicleBackGroud(BackGround);
    }

    public interface OnReFocusableListener {
        void onReFocusable(EditText editText);
    }

    /**
     * Uses the locally saved top picture when its path is stored and the file exists, and hands
     * colorPrimary to ImageLoader as well. An empty path or a missing file both fall back to a
     * plain colorPrimary background.
     */
    public void setTopBackGround(boolean isNew) {
        String path = UserSpreManager.getInstance().getTopLocalPicture();
        if (TextUtils.isEmpty(path)) {
            rlShopping.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            if (FileUtil.isFileExists(path)) {
                ImageLoader.loadLocalImage(new File(path), rlShopping, getResources().getColor(R.color.colorPrimary));
            } else {
                rlShopping.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }

        }

    }
}
