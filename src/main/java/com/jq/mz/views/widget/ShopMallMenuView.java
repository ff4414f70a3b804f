/*
 * Builds a row of four menu entries: a default-goods text with an arrow image, a new-goods text, a
 * nested ShopMallSelectMenu toggle and a classification text. Selection is held in the
 * defaultgoods and newgoods flags and shown as colorPrimary versus color_333333 text. The nested
 * menu keeps its own state, which isThirdSelect and isPriceUp read back. setMenuPriceListener
 * routes clicks to one ShopMenuListener, and the nested menu's clicks reach it through
 * setShopMenuIcon. ShopMallMenuView_ fills the view fields during onFinishInflate, so every method
 * here needs the view inflated first.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.menu_shopmall)
public class ShopMallMenuView extends LinearLayout {
    @ViewById(R.id.tv_defaultgoods)
    TextView tv_defaultgoods;
    @ViewById(R.id.tv_newgoods)
    TextView tv_newgoods;
    @ViewById(R.id.mtrailerMenu2)
    ShopMallSelectMenu mtrailerMenu2;
    @ViewById(R.id.tv_classification)
    TextView tv_classification;
    @ViewById(R.id.img_defaultgoods)
    ImageView img_defaultgoods;
    /**
     * Besides the text color, this flag picks the select or unselect arrow in setDefaultImageView,
     * so it must be updated before that method runs.
     */
    private boolean defaultgoods = false;
    private boolean newgoods = false;

    public ShopMallMenuView(Context context) {
        super(context);
    }

    public ShopMallMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the click handlers of all four entries, since a view keeps only one
     * OnClickListener. The listener must not be null, because the handlers call it without a
     * check.
     */
    public void setMenuPriceListener(final ShopMenuListener listener) {
        mtrailerMenu2.setShopMenuIcon(listener);
        tv_defaultgoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the up arrow for the current defaultgoods and reports that same value.
                // This click neither changes the flag nor resets the nested menu.
                setDefaultImageView(true);
                listener.defaultgoodsSelectListener(defaultgoods);
            }
        });
        tv_newgoods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // defaultgoods is cleared and the nested menu reset before the callback, so a
                // listener that reads isDefaultgoods or isThirdSelect sees both as false. newgoods
                // is set rather than toggled, so repeated clicks keep reporting true.
                defaultgoods = false;
                resertIcon();
                newgoods = true;
                listener.newgoodsSelectListener(newgoods);
                setNewgoodView();
            }
        });
        tv_classification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.classificationSelectListener();
            }
        });
    }

    /**
     * Leaves tv_newgoods at color_333333 whatever newgoods holds.
     */
    public void setDefaultGoodView() {
        tv_defaultgoods.setTextColor(defaultgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
        tv_newgoods.setTextColor(getResources().getColor(R.color.color_333333));
    }

    public void setNewgoodView() {
        tv_newgoods.setTextColor(newgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
        tv_defaultgoods.setTextColor(defaultgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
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
     * id must name a drawable resource. The bounds are set to the minimum size because
     * setCompoundDrawables draws with the drawable's existing bounds. The text gets dp_4 of
     * padding before the icon, and any left, top or bottom drawable is cleared.
     */
    public void setClassificationRightIcon(int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_classification.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_4));
        tv_classification.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Selects without calling the listener or clearing newgoods. The flag is set before the arrow
     * is redrawn, so the arrow shows the down_select variant.
     */
    public void setSelectDefualt() {
        defaultgoods = true;
        setDefaultImageView(false);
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

    /**
     * isUp picks up or down, and defaultgoods picks select or unselect: defaultgoods true with
     * isUp false gives icon_shopmallmenuview_down_select.
     */
    public void setDefaultImageView(boolean isUp) {
        if (isUp) {
            img_defaultgoods.setImageResource(defaultgoods ? R.drawable.icon_shopmallmenuview_up_select : R.drawable.icon_shopmallmenuview_up_unselect);
        } else {
            img_defaultgoods.setImageResource(defaultgoods ? R.drawable.icon_shopmallmenuview_down_select : R.drawable.icon_shopmallmenuview_down_unselect);
        }

    }

    public void resertDefualt() {
        defaultgoods = false;
        setDefaultImageView(false);
        tv_defaultgoods.setTextColor(defaultgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
    }

    /**
     * Besides clearing newgoods, this redraws the default arrow as the down variant for the
     * current defaultgoods.
     */
    public void resertNew() {
        newgoods = false;
        setDefaultImageView(false);
        tv_newgoods.setTextColor(newgoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333333));
    }

    public interface ShopMenuListener {
        void defaultgoodsSelectListener(boolean isSelect);

        void newgoodsSelectListener(boolean isSelect);

        void menuListener(boolean toup);

        void classificationSelectListener();
    }

    public TextView getTv_defaultgoods() {
        return tv_defaultgoods;
    }

    public boolean isDefaultgoods() {
        return defaultgoods;
    }

    public boolean isNewgoods() {
        return newgoods;
    }

    public boolean isThirdSelect() {
        return mtrailerMenu2.isSelect();
    }

    /**
     * Returns the nested toup, which setupIcon leaves false and setDownIcon leaves true.
     */
    public boolean isPriceUp() {
        return mtrailerMenu2.isToup();
    }
}
