/*
 * A menu row shaped like ShopMallMenuView, but with a TrailerSelectMenu in the middle slot and no
 * arrow image. It has two toggling text entries whose state is kept in defaultgoods and newgoods,
 * the middle menu, and a classification entry. setMenuPriceListener wires the clicks to one
 * ShopMenuListener. That interface is separate from ShopMallMenuView.ShopMenuListener even though
 * it declares the same four methods. On click, the two text entries exclude each other: choosing
 * one clears the other and resets the middle menu before the listener is told.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.menu_shop)
public class ShopMenuView extends LinearLayout {
    @ViewById(R.id.tv_defaultgoods)
    TextView tv_defaultgoods;
    @ViewById(R.id.tv_newgoods)
    TextView tv_newgoods;
    @ViewById(R.id.mtrailerMenu2)
    TrailerSelectMenu mtrailerMenu2;
    @ViewById(R.id.tv_classification)
    TextView tv_classification;
    /**
     * Both flags start false and are toggled by their entry's click.
     */
    private boolean defaultgoods = false;
    private boolean newgoods = false;

    public ShopMenuView(Context context) {
        super(context);
    }

    public ShopMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuPriceListener(final ShopMenuListener listener) {
        mtrailerMenu2.setShopMenuIcon(listener);
        tv_defaultgoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag, so a second click on a selected entry deselects it. For
                // example, false becomes true (colorPrimary) on one click and false (color_333333)
                // on the next, and the listener receives each new value.
                if (defaultgoods) {
                    defaultgoods = false;
                } else {
                    defaultgoods = true;
                }
                newgoods = false;
                // The other flag and the middle menu are cleared before the callback, so the
                // listener runs with only this entry's new state in place.
                resertIcon();
                listener.defaultgoodsSelectListener(defaultgoods);
                tv_defaultgoods.setTextColor(defaultgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
                tv_newgoods.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
        tv_newgoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the first entry. Here defaultgoods is cleared, and both colors
                // are then recomputed from the flags.
                if (newgoods) {
                    newgoods = false;
                } else {
                    newgoods = true;
                }
                defaultgoods = false;
                resertIcon();
                listener.newgoodsSelectListener(newgoods);
                tv_newgoods.setTextColor(newgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
                tv_defaultgoods.setTextColor(defaultgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
            }
        });
        tv_classification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.classificationSelectListener();
            }
        });
    }

    public void setLeft2RightFristTex(String left2RightFristTex) {
        tv_defaultgoods.setText(left2RightFristTex);
    }

    public void setLeft2RightSecondTex(String left2RightSecondTex) {
        tv_newgoods.setText(left2RightSecondTex);
    }

    public void setLeft2RightFourTex(String left2RightFristTex) {
        tv_classification.setText(left2RightFristTex);
    }

    public void setClassificationTextAndColor(String text) {
        tv_classification.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_classification.setText(text);
    }

    public void setClassificationTextAndColor333333(String text) {
        tv_classification.setTextColor(getResources().getColor(R.color.color_333333));
        tv_classification.setText(text);
    }

    /**
     * Unlike the ShopMallMenuView version, this sets no drawable padding. The bounds are still
     * needed, because setCompoundDrawables draws with them as given.
     */
    public void setClassificationRightIcon(int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_classification.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Selects without notifying the listener or clearing newgoods, so calling both setSelect
     * methods leaves both entries colored as selected.
     */
    public void setSelectDefualt() {
        defaultgoods = true;
        tv_defaultgoods.setTextColor(defaultgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
    }

    public void setSelectNew() {
        newgoods = true;
        tv_newgoods.setTextColor(newgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
    }

    public void setUpIcon() {
        mtrailerMenu2.setupIcon();
    }

    public void setDownIcon() {
        mtrailerMenu2.setDownIcon();
    }

    public void resertIcon() {
        mtrailerMenu2.resertIcon();
    }

    public void resertDefualt() {
        defaultgoods = false;
        tv_defaultgoods.setTextColor(defaultgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
    }

    public void resertNew() {
        newgoods = false;
        tv_newgoods.setTextColor(newgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
    }

    /**
     * Declared apart from ShopMallMenuView.ShopMenuListener, so a class that serves both views
     * must implement both interfaces.
     */
    public interface ShopMenuListener {
        void defaultgoodsSelectListener(boolean isSelect);

        void newgoodsSelectListener(boolean isSelect);

        void menuListener(boolean toup);

        void classificationSelectListener();
    }
}
