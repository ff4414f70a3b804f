/*
 * Shows dialog_photo_list as a full-width sheet at the bottom and reports the user's choice
 * through selectedCallBack from BaseDialogFragment. Each of the three rows first closes the sheet
 * and then passes its code to the callback.
 */
package com.jq.mz.views.widget.dialog.diglog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.R;

/**
 * Bottom sheet to pick a photo source: reports 1 for the camera, 2 for the album, 0 for cancel.
 */
public class ChoicePhotoDialog extends BaseDialogFragment<Integer> {

    @Override
    public int getLayoutID() {
        return R.layout.dialog_photo_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The window is sized after the superclass step, once the dialog's window is set up;
        // bottom gravity puts the sheet on the lower edge.
        super.onActivityCreated(savedInstanceState);
        setWinSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void initData(View v) {
        v.findViewById(R.id.txtTakePhoto).setOnClickListener(view -> select(1));
        v.findViewById(R.id.txtPhoto).setOnClickListener(view -> select(2));
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> select(0));
    }

    private void select(int which) {
        // Dismisses before reporting, so the sheet is already closing when the callback starts the
        // camera or album; with no callback a tap only closes it.
        dismiss();
        if (selectedCallBack != null) {
            selectedCallBack.selected(which);
        }
    }
}
