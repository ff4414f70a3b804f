/*
 * Toolbar with a custom layout holding a left icon, a centred title, a right text button and a
 * right image button, plus a top strip and a root background. Icon and title resource ids come
 * from NavBar XML attributes in the two-argument constructor and are applied in init once the
 * generated subclass has bound the views. The three click handlers forward to an optional
 * OnMenuClickListener. The setters change visibility, text, icons and background of the bound
 * views, so they must not be called before binding.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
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

@EViewGroup(R.layout.view_nav_bar_fault_code2)
public class NavBarFaultCode2 extends Toolbar {
    private OnMenuClickListener mOnMenuClickListener;
    @ViewById
    ImageView ivMenuLeft;
    @ViewById
    ImageView imgMenuRight;
    @ViewById
    RelativeLayout top;
    @ViewById
    View root;
    @ViewById(R.id.tv_title)
    TextView mTitleTextView;
    @ViewById
    TextView ivMenuRightTxt;

    /**
     * Resource ids read from XML. They are -1 when the attribute is absent, and 0 when the
     * one-argument constructor is used, since it skips initAttr.
     */
    private int menuLeftIconRes;
    private int menuRightIconRes;


    private int titleRes;

    public NavBarFaultCode2(Context context) {
        super(context);
    }

    public NavBarFaultCode2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Styleable indices are read by position (0, 1 and 3), so they depend on the attribute
        // order in the NavBar styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavBar);

        menuLeftIconRes = a.getResourceId(0, -1);
        menuRightIconRes = a.getResourceId(1, -1);
        titleRes = a.getResourceId(3, -1);

        // Recycling returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }



    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    @Click(R.id.ivMenuLeft)
    void onLeftMenuClick(View view) {
        // With no listener set, clicks on any of the three controls are ignored.
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onLeftMenuClick(view);
        }
    }

    /**
     * The right-hand text view maps to onRightMenuClick, while the right image view maps to
     * onRightMenuIconClick below.
     */
    @Click(R.id.ivMenuRightTxt)
    void onRightMenuClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onRightMenuClick(view);
        }
    }

    @Click(R.id.imgMenuRight)
    void onRightClick(View view) {
        if (mOnMenuClickListener != null) {
            mOnMenuClickListener.onRightMenuIconClick(view);
        }
    }

    public void setRightMenuVisible(int value){
        ivMenuRightTxt.setVisibility(value);
    }

    public void setRightIcon(@DrawableRes int resId){
        // The icon view is made visible as well as set, so calling this alone shows it.
        imgMenuRight.setVisibility(VISIBLE);
        imgMenuRight.setImageResource(resId);
    }

    @AfterViews
    void init() {
        setLeftMenuIcon(menuLeftIconRes);
        setTitle(titleRes);
    }

    public void setLeftMenuIcon(@DrawableRes int menuLeftIconRes) {
        // -1 means no attribute was given, which leaves the icon and its visibility as the layout
        // set them. Any other id is applied and the icon is shown.
        if (menuLeftIconRes == -1) {
            return;
        }
        this.ivMenuLeft.setImageResource(menuLeftIconRes);
        setDisplayLeftMenu(true);
    }

    public void setRightTxt(String txt){
        ivMenuRightTxt.setText(txt);

    }

    public void setDisplayLeftMenu(boolean display) {
        this.ivMenuLeft.setVisibility(display ? VISIBLE : GONE);
    }
    /**
     * 是否可显示
     *
     * @param visible true 显示
     */
    public void setTopVisible(boolean visible) {
        this.top.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 是否可显示title
     *
     * @param display true 显示
     */
    public void setTitleEnabled(boolean display) {
        mTitleTextView.setVisibility(display ? VISIBLE : GONE);
    }
    /**
     * 是否可显示左侧按钮
     *
     * @param display true 显示
     */
    public void setLeftMenuEnabled(boolean display) {
        ivMenuLeft.setVisibility(display ? VISIBLE : GONE);
    }
    @Override
    public void setTitle(@StringRes int resId) {
        // Replaces Toolbar's own title handling with the custom TextView. Ids of 0 or below,
        // including the -1 default, leave the current text unchanged.
        if (resId <= 0) {
            return;
        }

        this.mTitleTextView.setText(resId);
    }

    public void setMiddleTitle(CharSequence title) {
        mTitleTextView.setText(title);
    }

    public void setTopBackGround(boolean isLive){
        String topPic = UserSpreManager.getInstance().getTopLocalPicture();
        // An empty stored path or a path whose file no longer exists both fall back to the primary
        // color. Only an existing file is loaded as an image into the root view, with the primary
        // color passed along.
        if (TextUtils.isEmpty(topPic))
            root.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        else {
            if (FileUtil.isFileExists(topPic)){
                ImageLoader.loadLocalImage(new File(topPic), root, getResources().getColor(R.color.colorPrimary));
            }else root.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void setTopBackGround(int color){
       // Takes a color resource id, not an ARGB value; getColor throws Resources.NotFoundException
       // for an id that is not a color resource.
       root.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public void setTitleTextColor(int color) {
        // Unlike setTopBackGround(int), this takes a resolved ARGB color.
        mTitleTextView.setTextColor(color);
    }

    /**
     * Empty default bodies let a subclass override only the callbacks it needs.
     */
    public static abstract class OnMenuClickListener {
        public void onLeftMenuClick(View view) {
        }

        public void onRightMenuClick(View view) {
        }

        public void onRightMenuIconClick(View view) {
        }
    }
}
