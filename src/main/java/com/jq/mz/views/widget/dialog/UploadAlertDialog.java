/*
 * Builds the update dialog from dialog_upload_alert in onCreate, binding the notes text, progress
 * bar, update and later buttons and close icon to fields. Until replaced, the later button and
 * close icon both just dismiss, while the update button does nothing until setOnPositiveListener.
 * The bothBtn flag decides whether the later button is shown at all. Every setter and getIvCancel
 * read fields that stay null until onCreate runs.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

/**
 * App update dialog: release notes, download progress (0-100), an update button, an optional
 * "later" button and a close icon. Setters work after show().
 */
public class UploadAlertDialog extends AlertDialog {
    private final boolean bothbutton;
    private TextView txtContent;
    private ProgressBar seekBar;
    private View relaSure;
    private View relaCancle;
    private TextView btnLeft;
    private TextView btnRight;
    private ImageView ivCancel;

    public UploadAlertDialog(Context context, boolean bothBtn) {
        super(context, R.style.MyDialogTheme2);
        bothbutton = bothBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_alert);
        txtContent = findViewById(R.id.txtContent);
        seekBar = findViewById(R.id.seekBar);
        relaSure = findViewById(R.id.relaSure);
        relaCancle = findViewById(R.id.relaCancle);
        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);
        ivCancel = findViewById(R.id.ivCancel);
        // Lets release notes longer than the text view be scrolled inside it.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A maximum of 100 means setProgress takes a percent directly: 37 fills 37% of the bar.
        seekBar.setMax(100);
        // With bothBtn false the later button is GONE, leaving the close icon and the back key as
        // the ways out.
        relaCancle.setVisibility(bothbutton ? View.VISIBLE : View.GONE);
        // One shared listener for both; setNegTiveListener replaces it on both views, so a
        // replacement must call dismiss itself if the dialog should close.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        relaCancle.setOnClickListener(close);
        ivCancel.setOnClickListener(close);
    }

    public void setContent(Spanned content) {
        txtContent.setText(content);
    }

    /** A one-line notice, centred. */
    public void setContentNew(String content) {
        // The centred gravity stays, so a later setContent call also shows centred text.
        txtContent.setGravity(Gravity.CENTER);
        txtContent.setText(content);
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setSeekBarVisiable(int visibility) {
        seekBar.setVisibility(visibility);
    }

    /** Download progress in percent; shows the bar. */
    public void setProgress(int progress) {
        // Forces the bar visible even if setSeekBarVisiable hid it earlier.
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(progress);
    }

    public ImageView getIvCancel() {
        return ivCancel;
    }

    public void setLeftText(String text) {
        btnLeft.setText(text);
    }

    public void setRightText(String text) {
        btnRight.setText(text);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        // Does not dismiss; the listener decides whether the dialog closes.
        relaSure.setOnClickListener(listener);
    }

    /** For the "later" button and the close icon. */
    public void setNegTiveListener(View.OnClickListener listener) {
        relaCancle.setOnClickListener(listener);
        ivCancel.setOnClickListener(listener);
    }
}
