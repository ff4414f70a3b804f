package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

/**
 * ShopMallSelectMenu that lays itself out (menu_trailer_selsect) when inflated from XML, and
 * also reports to a ShopMenuView listener.
 */
public class TrailerSelectMenu extends ShopMallSelectMenu {

    public TrailerSelectMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.menu_trailer_selsect, this);
        textView65 = findViewById(R.id.textView65);
        imageView23 = findViewById(R.id.imageView23);
    }

    /** Reports the direction before this click, then shows the arrow for it. */
    public void setShopMenuIcon(final ShopMenuView.ShopMenuListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toup = isToup();
                listener.menuListener(toup);
                if (toup) {
                    setupIcon();
                } else {
                    setDownIcon();
                }
            }
        });
    }
}
