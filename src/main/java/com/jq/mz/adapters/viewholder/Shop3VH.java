/*
 * Binds the product menu. bind pushes the selection state for the default, new, up/down and
 * classification options into ShopMenuView and forwards each menu callback to the given
 * ShopListener. mShopMenuView is set by Shop3VH_ after it inflates R.layout.adapter_shop_3.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.ShopListener;
import com.jq.mz.views.widget.ShopMenuView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 商品菜单项
 */
@EViewGroup(R.layout.adapter_shop_3)
public class Shop3VH extends LinearLayout {

    @ViewById(R.id.mShopMenuView)
    ShopMenuView mShopMenuView;

    public Shop3VH(Context context) {
        super(context);
    }

    public Shop3VH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * resertIcon runs after the default/new updates but before the up/down icons, so with
     * defaultgoodsSelect and upseq both true the up icon is still applied. If upseq and downseq
     * are both true, setUpIcon runs and then setDownIcon.
     */
    public void bind(ShopListener shopListener, boolean defaultgoodsSelect, boolean newgoodsSelect, boolean upseq, boolean downseq, String classificationName) {
        if (defaultgoodsSelect) {
            mShopMenuView.setSelectDefualt();
        } else {
            mShopMenuView.resertDefualt();
        }
        if (newgoodsSelect) {
            mShopMenuView.setSelectNew();
        } else {
            mShopMenuView.resertNew();
        }

        if (defaultgoodsSelect || newgoodsSelect) {
            mShopMenuView.resertIcon();
        }

        if (upseq) {
            mShopMenuView.setUpIcon();
        }
        if (downseq) {
            mShopMenuView.setDownIcon();
        }
        // A null or empty name skips the update, so the view keeps any classification text from an
        // earlier bind.
        if (!TextUtils.isEmpty(classificationName)) {
            mShopMenuView.setClassificationTextAndColor(classificationName);
        }
        // Each callback is passed straight to the shopListener given in this bind; a null listener
        // fails only when a menu action fires.
        mShopMenuView.setMenuPriceListener(new ShopMenuView.ShopMenuListener() {

            @Override
            public void menuListener(boolean pullUp) {
                shopListener.menuListener(pullUp);
            }

            @Override
            public void defaultgoodsSelectListener(boolean pullUp) {
                shopListener.defaultgoodsSelectListener(pullUp);
            }

            @Override
            public void newgoodsSelectListener(boolean pullUp) {
                shopListener.newgoodsSelectListener(pullUp);
            }

            @Override
            public void classificationSelectListener() {
                shopListener.classificationSelectListener();
            }
        });
    }

}
