package com.jq.mz.views.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;
import com.jq.mz.interfaces.LivePushstreamStyleListener;
import com.jq.mz.views.widget.ToastUtil;

public class LivePushsteamStyleDialog extends AlertDialog {

    private Context mContext;

    private RadioGroup mRadioGroup;
    private RadioButton rbOther, rbSelf;

    private TextView tvSubmit, tvRtmpUrl, tv_code, tv_copy_address, tv_copy_code;

    private RelativeLayout rl_address, rl_code;

    private LivePushstreamStyleListener styleListener;

    /**
     * Starts at 0 to match the first radio child, which initView checks.
     */
    private int checkStyle = 0;  //0选中另一种方式，1当前方式

    private String rtmpUrl;
    private String pushCode;
    private String streamingAddress;

    public LivePushsteamStyleDialog(Context context, String address, String code, String streamingAddress, LivePushstreamStyleListener listener) {
        super(context, R.style.CommonMyDialogTheme);
        mContext = context;
        this.rtmpUrl = address;
        this.pushCode = code;
        this.streamingAddress = streamingAddress;
        styleListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_dialog_pushstream_style);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        mRadioGroup = (RadioGroup) findViewById(R.id.rg_stype);
        rbOther = (RadioButton) findViewById(R.id.rb_other);
        rbSelf = (RadioButton) findViewById(R.id.rb_self);
        tvRtmpUrl = (TextView) findViewById(R.id.tv_rtmpaddress);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tv_copy_address = (TextView) findViewById(R.id.tv_copy_address);
        tv_copy_code = (TextView) findViewById(R.id.tv_copy_code);
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        rl_code = (RelativeLayout) findViewById(R.id.rl_code);

        tvRtmpUrl.setText(rtmpUrl);
        tv_code.setText(pushCode);

        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
        radioButton.setChecked(true);

        // Any id that is neither button, such as -1 when the group is cleared, falls back to the
        // same state as choosing the other method.
        mRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            if (checkedId == rbOther.getId()) {
                checkStyle = 0;
                tvSubmit.setText("关闭");
                rl_address.setVisibility(View.VISIBLE);
                rl_code.setVisibility(View.VISIBLE);

                tvSubmit.setTextColor(Color.BLACK);
                tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_radio22_grey));
            } else if (checkedId == rbSelf.getId()) {
                checkStyle = 1;
                tvSubmit.setText("开启直播");
                // INVISIBLE rather than GONE keeps the space of the rows, so the dialog does not
                // change height when the choice flips.
                rl_address.setVisibility(View.INVISIBLE);
                rl_code.setVisibility(View.INVISIBLE);

                tvSubmit.setTextColor(Color.WHITE);
                tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_radio22_red));
            } else {
                checkStyle = 0;
                tvSubmit.setText("关闭");
                rl_address.setVisibility(View.VISIBLE);
                rl_code.setVisibility(View.VISIBLE);

                tvSubmit.setTextColor(Color.BLACK);
                tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.live_shape_radio22_grey));
            }
        });

        tv_copy_address.setOnClickListener(v -> {
            toCopy(rtmpUrl);
        });

        tv_copy_code.setOnClickListener(v -> {
            toCopy(pushCode);
        });

        tvSubmit.setOnClickListener(v -> {
            if (styleListener != null) {
                if (checkStyle == 0)
                    styleListener.pushStreamUserOther();
                else
                    styleListener.pushStreamUserSefl();
            }
            dismiss();
        });
    }

    /**
     * The clip gets the label "copyContent" and holds the text as plain text, replacing whatever
     * was on the clipboard.
     */
    private void toCopy(String text) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("copyContent", text);
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast("复制成功");
    }
}
