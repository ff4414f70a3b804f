/*
 * A title bar that inflates R.layout.common_widget_title_bar into itself, keeps references to its
 * left, right and title parts, and applies EaseTitleBar attributes from XML. The attributes only
 * fill in the initial content. Afterwards the setters change the text, icons, colours, visibility
 * and click handling of the inflated views. A left drawable set in XML also makes the left area
 * finish the hosting Activity on click.
 */
package com.jq.mz.views.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;

/**
 * 公共头部的view
 */
public class EaseCommonTitleBar extends RelativeLayout {
    protected ImageView leftImage, rightImage;
    protected TextView titleView, rightText;
    protected RelativeLayout leftLayout, rightLayout;
    protected LinearLayout titleLayout;
    protected LinearLayout root;
    protected View viewTop;


    /**
     * defStyle is not used; this delegates to the two-argument constructor.
     */
    public EaseCommonTitleBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public EaseCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EaseCommonTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * The views must be looked up before parseStyle, which writes into them. titleLayout and root
     * both refer to the view with id root.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.common_widget_title_bar, this);
        leftLayout = findViewById(R.id.left_layout);
        leftImage = findViewById(R.id.left_image);
        rightLayout = findViewById(R.id.right_layout);
        rightImage = findViewById(R.id.right_image);
        rightText = findViewById(R.id.right_text);
        titleView = findViewById(R.id.title);
        titleLayout = findViewById(R.id.root);
        viewTop = findViewById(R.id.view_top);
        root = findViewById(R.id.root);
        parseStyle(context, attrs);
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by index into R.styleable.EaseTitleBar: 0 background, 1 left
            // drawable, 2 right drawable, 3 right text, 4 title, and 5 title colour, which
            // defaults to colorTextWhite.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);
            String titleString = ta.getString(4);
            int titleColor = ta.getColor(5, getResources().getColor(R.color.colorTextWhite));
            titleView.setText(titleString);
            titleView.setTextColor(titleColor);
            Drawable drawableLeft = ta.getDrawable(1);
            if (drawableLeft != null) {
                leftImage.setImageDrawable(drawableLeft);

                // The back action is installed only when a left drawable is given. The first
                // matching Activity type is finished, and nothing happens if the context is not
                // one of them.
                leftLayout.setOnClickListener((v) -> {
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).finish();
                    } else if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    } else if (getContext() instanceof AppCompatActivity) {
                        ((AppCompatActivity) getContext()).finish();
                    }

                });
            }
            String rightTextContent = ta.getString(3);
            // An empty or missing right text leaves the layout's own text in place.
            if (!TextUtils.isEmpty(rightTextContent)) {
                rightText.setText(rightTextContent);
            }
            Drawable drawableRight = ta.getDrawable(2);
            if (drawableRight != null) {
                rightImage.setImageDrawable(drawableRight);
            }
            Drawable drawableBackground = ta.getDrawable(0);
            if (drawableBackground != null) {
                titleLayout.setBackground(drawableBackground);
            }
            // The TypedArray is recycled only when attrs were given, which is the only case in
            // which one is obtained.
            ta.recycle();
        }
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setRightTextContent(String text) {
        rightText.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setRightTextColor(@ColorRes int colorId) {
        rightText.setTextColor(getResources().getColor(colorId));
    }

    public void setRightTextSize(int sp) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Hides only the icon, so the left area stays clickable; setLeftLayoutVisibility hides the
     * whole area.
     */
    public void setLeftImageVisable(int visibility) {
        leftImage.setVisibility(visibility);
    }

    /**
     * Has the same effect as setRightLayoutVisibility.
     */
    public void setRightViewVisable(int visable) {
        rightLayout.setVisibility(visable);
    }

    /**
     * Replaces the back action that was installed from XML.
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Expects a colour resource id, which is resolved through the resources.
     */
    public void setTitleColor(int colorId) {
        titleView.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Colours the inflated root layout instead of this view itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        titleLayout.setBackgroundColor(color);
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * This and the view setters below only replace the stored reference. The inflated views stay
     * in the layout, and later calls act on the new object.
     */
    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightText(TextView rightText) {
        this.rightText = rightText;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public void setRightImage(ImageView rightImage) {
        this.rightImage = rightImage;
    }

    public View getViewTop() {
        return viewTop;
    }

    public void setViewTop(View viewTop) {
        this.viewTop = viewTop;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public void setRoot(LinearLayout root) {
        this.root = root;
    }
}
