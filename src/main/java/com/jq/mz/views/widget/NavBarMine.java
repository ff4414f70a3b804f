/*
 * A Toolbar-based navigation bar that shows left and right icon buttons taken from XML attributes
 * and forwards clicks on its menu views to a registered OnMenuClickListener. The two-argument
 * constructor stores the resource ids. Once the views are bound, init() applies the left and right
 * icons, and each icon setter also makes its button visible. AndroidAnnotations annotations name
 * the layout, the views to bind and the click handlers. setTopBackGround paints the root with
 * either a locally stored picture or the primary colour.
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

@EViewGroup(R.layout.view_nav_bar_mine)
public class NavBarMine extends Toolbar {
    @ViewById(R.id.ivMenuLeft)
    ImageView ivMenuLeft;
    @ViewById(R.id.ivMenuRight)
    ImageView ivMenuRight;
    @ViewById(R.id.root)
    RelativeLayout root;
    @ViewById(R.id.txtUnreadMsg)
    TextView txtUnreadMsg;

    /**
     * Resource ids from XML, where -1 means the attribute was not set. The one-argument
     * constructor reads no attributes, so these stay at 0.
     */
    private int menuLeftIconRes;
    private int menuRightIconRes;
    private int menuRightSecondIconRes;
    private int titleRes;
    private OnMenuClickListener mOnMenuClickListener;
    private OnLoginRegistClickListener mLoginRegistClickListener;

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.mOnMenuClickListener = menuClickListener;
    }

    public void setOnLoginRegistClickListener(OnLoginRegistClickListener loginRegistClickListener) {
        this.mLoginRegistClickListener = loginRegistClickListener;
    }

    public NavBarMine(Context context) {
        super(context);
    }

    public NavBarMine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Reads the NavBar styleable by position: indices 0 to 3 go to the left icon, right icon,
        // second right icon and title, with -1 when absent. recycle() must come after the last
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavBar);

        menuLeftIconRes = a.getResourceId(0, -1);
        menuRightIconRes = a.getResourceId(1, -1);
        menuRightSecondIconRes = a.getResourceId(2, -1);
        titleRes = a.getResourceId(3, -1);

        a.recycle();
    }

    @Click(R.id.ivMenuLeft)
    void onLeftMenuClick(View view) {
        // A click is dropped while no listener is set. The same holds for the other two handlers.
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
     * Runs once the views are bound, so the icon setters can touch ivMenuLeft and ivMenuRight. The
     * second-right icon and title ids are stored but not applied here.
     */
    @AfterViews
    void init() {
        setLeftMenuIcon(menuLeftIconRes);
        setRightMenuIcon(menuRightIconRes);
    }

    public void setLeftMenuIcon(@DrawableRes final int iconRes) {
        // -1 is the unset marker from initAttr: the call returns and the button keeps its layout
        // visibility. Any other id replaces the image and forces the button visible. The views
        // must be bound first, or ivMenuLeft is null.
        if (iconRes == -1) {
            return;
        }

        ivMenuLeft.setImageResource(iconRes);
        setDisplayLeftMenu(true);
    }

    public void setRightMenuIcon(@DrawableRes final int iconRes) {
        // Same -1 rule as the left icon. For example, an absent right-icon attribute stores -1,
        // and init() then leaves ivMenuRight untouched.
        if (iconRes == -1) {
            return;
        }

        ivMenuRight.setImageResource(iconRes);
        setDisplayRightMenu(true);
    }

    public void setDisplayLeftMenu(final boolean isDisplayed) {
        ivMenuLeft.setVisibility(isDisplayed ? View.VISIBLE : View.GONE);
    }

    public void setDisplayRightMenu(final boolean isDisplayed) {
        ivMenuRight.setVisibility(isDisplayed ? View.VISIBLE : View.GONE);
    }

    public void setRightMenuEnabled(final boolean isEnabled) {
        ivMenuRight.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    public void setLeftMenuEnabled(final boolean isEnabled) {
        ivMenuLeft.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    public ImageView getImageview() {
        return ivMenuRight;
    }

    public void setTopBackGround() {
        // An empty or null path, or a path whose file no longer exists, gives the primary colour.
        // Only an existing file is loaded into root, and the primary colour is passed along to the
        // loader as well.
        String path = UserSpreManager.getInstance().getTopLocalPicture();
        if (TextUtils.isEmpty(path)) {
            root.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {

            if (FileUtil.isFileExists(path)) {
                ImageLoader.loadLocalImage(new File(path), root, getResources().getColor(R.color.colorPrimary));
            } else {
                root.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }

        }
    }

    /**
     * Abstract with empty bodies so that a caller overrides only the clicks it needs.
     * onRightMenuSecondClick serves the second right button.
     */
    public static abstract class OnMenuClickListener {
        public void onLeftMenuClick(View view) {
        }

        public void onRightMenuClick(View view) {
        }

        public void onRightMenuSecondClick(View view) {
        }
    }

    /**
     * Uses the same empty-default pattern, so a subclass implements only the callbacks it cares
     * about.
     */
    public static abstract class OnLoginRegistClickListener {
        public void onLoginClick(View view) {

        }

        public void onRegistClick(View view) {

        }

        public void onShowUserMsg(View view) {
        }

        public void onGradeClick(View view) {
        }
        public void onIniteCodeClick(View view) {

        }
        public void onSvipClick(View view) {

        }

        public void onMessageClick(View view) {

        }
    }


}
