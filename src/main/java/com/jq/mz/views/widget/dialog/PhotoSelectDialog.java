/*
 * Offers a bottom sheet with a gallery option, a camera option and a cancel action, and forwards
 * the choice to ListListener. Each option calls its listener method and then dismisses, while
 * cancel dismisses first and then calls cancle. The two set methods narrow the sheet to a single
 * option.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

public class PhotoSelectDialog extends Dialog {
    private Context mContext;
    private TextView txtPhoto;
    private ListListener mListener;
    private TextView txtTakePhoto;

    public PhotoSelectDialog(Context context, ListListener mListener) {
        super(context, R.style.MyDialogTheme);
        this.mContext = context;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_list);
        setViewLocation();
        // Because outside taps are ignored, the listener hears about cancelling only through
        // tv_cancel; a back-key cancel closes the dialog without calling cancle.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        txtPhoto = (TextView) findViewById(R.id.txtPhoto);
        txtTakePhoto = (TextView) findViewById(R.id.txtTakePhoto);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        txtPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.photo();
                dismiss();
            }
        });
        txtTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.takephoto();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.cancle();
            }
        });
    }

    /**
     * 相册
     */
    public void setPhoneSelet() {
        // The views are bound in initView, so calling this or setCameraSelet before the dialog is
        // shown returns without effect.
        if (txtPhoto == null || txtTakePhoto == null) {
            return;
        }
        txtPhoto.setVisibility(View.VISIBLE);
        txtTakePhoto.setVisibility(View.GONE);
    }

    /**
     * 拍照
     */
    public void setCameraSelet() {
        if (txtPhoto == null || txtTakePhoto == null) {
            return;
        }
        txtPhoto.setVisibility(View.GONE);
        txtTakePhoto.setVisibility(View.VISIBLE);
    }

    /**
     * Pins the full-width sheet to the bottom of the screen.
     */
    private void setViewLocation() {
        android.view.WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.x = 0;
        params.gravity = Gravity.BOTTOM;
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(params);
    }

    public interface ListListener {
        void photo();

        void takephoto();

        void cancle();
    }
}
