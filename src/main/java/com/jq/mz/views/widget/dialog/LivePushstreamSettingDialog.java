/*
 * Shows a grid of streamer setting entries in a bottom sheet with a fixed height. Each entry, when
 * tapped, calls its own SettingListener method and closes the dialog. Five entries get their label
 * and icon here through bindView. The fan push and notice entries get no bindView call, so what
 * they show comes from their own setup in the layout. If no listener was given, taps do nothing
 * and the dialog stays open.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;
import com.jq.mz.interfaces.SettingListener;
import com.jq.mz.views.widget.LiveViewSettingItem;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class LivePushstreamSettingDialog extends AlertDialog {

    private Context mContext;
    private SettingListener settingListener;


    public LivePushstreamSettingDialog(Context context, SettingListener l) {
        super(context, R.style.CommonMyDialogTheme);
        settingListener = l;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_pushstream_setting);
        setViewLocation();
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        // The items are only referenced inside this method, so they stay local.
        LiveViewSettingItem mItemAddproduct = (LiveViewSettingItem) findViewById(R.id.mItemAddproduct);
        LiveViewSettingItem mItemFanpushmsg = (LiveViewSettingItem) findViewById(R.id.mItemFanpushmsg);
        LiveViewSettingItem mItemMechatcard = (LiveViewSettingItem) findViewById(R.id.mItemMechatcard);
        LiveViewSettingItem mItemAliverMessage = (LiveViewSettingItem) findViewById(R.id.mItemAliverMessage);
        LiveViewSettingItem mItemBanner = (LiveViewSettingItem) findViewById(R.id.mItemBanner);
        LiveViewSettingItem mItemAttation = (LiveViewSettingItem) findViewById(R.id.mItemAttation);
        LiveViewSettingItem mItemForbidden = (LiveViewSettingItem) findViewById(R.id.mItemForbidden);

        // Each bindView pairs a display label with that entry's icon drawable.
        mItemAddproduct.bindView("添加商品", R.drawable.live_icon_addproduct);
        mItemMechatcard.bindView("讲解商品", R.drawable.live_icon_mechtcard);
        mItemAliverMessage.bindView("主播信息", R.drawable.live_icon_livermsg);
        mItemBanner.bindView("轮播条", R.drawable.live_icon_banner);
        mItemForbidden.bindView("禁言设置", R.drawable.live_icon_forbidden);

        mItemAddproduct.setOnClickListener(v -> {
            // dismiss sits inside the null check, so with a null listener the sheet does not close
            // on a tap. The same pattern repeats for every entry below.
            if (settingListener != null) {
                settingListener.addProductListener();
                dismiss();
            }
        });

        mItemFanpushmsg.setOnClickListener(v -> {
            if (settingListener != null) {
                settingListener.fansPushListener();
                dismiss();
            }
        });

        mItemMechatcard.setOnClickListener(v -> {
            if (settingListener != null) {
                settingListener.mechtCardListener();
                dismiss();
            }
        });

        // This entry is mapped to LiverMessageListener.
        mItemAliverMessage.setOnClickListener(v -> {
            if (settingListener != null) {
                settingListener.LiverMessageListener();
                dismiss();
            }
        });

        mItemBanner.setOnClickListener(v -> {
            if (settingListener != null) {
                settingListener.BannerListener();
                dismiss();
            }
        });

        // The mItemAttation entry is mapped to NoticeListener.
        mItemAttation.setOnClickListener(v -> {
            if (settingListener != null) {
                settingListener.NoticeListener();
                dismiss();
            }
        });

        // This entry is mapped to ForbiddenListener.
        mItemForbidden.setOnClickListener(v -> {
            if (settingListener != null) {
                settingListener.ForbiddenListener();
                dismiss();
            }
        });

    }

    private void setViewLocation() {
        Window mWindow = this.getWindow();
        // A fixed 315 dp converted to pixels, so the sheet has the same physical height on any
        // screen density.
        int height = SmartUtil.dp2px(315);

        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = height;
        mWindow.setGravity(Gravity.BOTTOM);
        // Gravity is set on the window and the size on the attributes, and setAttributes applies
        // both.
        mWindow.setAttributes(attributes);

    }
}
