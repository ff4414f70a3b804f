/*
 * A clickable toggle made of a title text and an arrow image, with its state kept in toup and
 * isSelect. Two click modes exist: setMenuIcon with a TrailerMenuListener and setShopMenuIcon with
 * a ShopMenuListener. Each installs the view's single click listener, so the later call wins.
 * setupIcon, setDownIcon and resertIcon also change the state from outside, and ShopMallMenuView
 * calls them to set or clear the toggle.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.menu_trailer_selsect)
public class ShopMallSelectMenu extends LinearLayout {

    @ViewById(R.id.textView65)
    TextView textView65;
    @ViewById(R.id.imageView23)
    ImageView imageView23;
    /**
     * In both click modes and in the setters, false goes with ic_sorting_on and true goes with
     * ic_sorting_under.
     */
    private boolean toup = true;
    /**
     * Set by any click and by setupIcon or setDownIcon; only resertIcon clears it. It drives the
     * text color and, in setShopMenuIcon, whether toup is forced to true.
     */
    private boolean isSelect = false;

    public ShopMallSelectMenu(Context context) {
        super(context);
    }

    public ShopMallSelectMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuTitle(String title) {
        textView65.setText(title);
    }

    /**
     * Flips toup first and then reports the new value, unlike setShopMenuIcon. On a fresh view
     * (toup true), the first click reports false and shows ic_sorting_on.
     */
    public void setMenuIcon(final TrailerMenuListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = true;
                textView65.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (toup) {
                    toup = false;
                    imageView23.setImageResource(R.drawable.ic_sorting_on);
                } else {
                    toup = true;
                    imageView23.setImageResource(R.drawable.ic_sorting_under);
                }
                listener.menuListener(toup);
            }
        });
    }

    /**
     * The listener gets toup before it flips, which is the state prior to this click; setupIcon
     * and setDownIcon then invert it. An unselected menu, fresh or reset, starts with true.
     */
    public void setShopMenuIcon(final ShopMallMenuView.ShopMenuListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSelect) toup = true;
                listener.menuListener(toup);
                // Trace from unselected: the first click reports true, then leaves toup false with
                // ic_sorting_on. The second click reports false, then leaves toup true with
                // ic_sorting_under.
                if (toup) {
                    setupIcon();
                } else {
                    setDownIcon();
                }
            }
        });
    }

    public void setupIcon() {
        isSelect = true;
        textView65.setTextColor(getResources().getColor(R.color.colorPrimary));
        toup = false;
        imageView23.setImageResource(R.drawable.ic_sorting_on);
    }

    public void setDownIcon() {
        isSelect = true;
        textView65.setTextColor(getResources().getColor(R.color.colorPrimary));
        toup = true;
        imageView23.setImageResource(R.drawable.ic_sorting_under);
    }

    /**
     * Resets toup to false, so the first click through setMenuIcon after a reset reports true and
     * shows the under arrow.
     */
    public void resertIcon() {
        isSelect = false;
        textView65.setTextColor(getResources().getColor(R.color.color_333333));
        toup = false;
        imageView23.setImageResource(R.drawable.ic_sorting);
    }

    public interface TrailerMenuListener {
        void menuListener(boolean toup);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isToup() {
        return toup;
    }
}
