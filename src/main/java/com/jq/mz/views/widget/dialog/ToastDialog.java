/*
 * Wraps an AlertDialog around a single TextView from R.layout.textview_gravity and exposes setters
 * for its text, background, color, size and gravity. The view is looked up in onCreate, so the
 * setters work only after the dialog has been created. setBackGroundColor and setTextColor take
 * resource ids rather than color values, and both return without change when the context is null.
 */
package com.jq.mz.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jq.mz.R;

public class ToastDialog extends AlertDialog {

    /*** 上下文 ***/
    private Context mContext;
    /*** 热门搜索 ***/
    private TextView tvHotSearch;

    public ToastDialog(Context context, int themeResId) {
        super(context,themeResId);

        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.textview_gravity);

        tvHotSearch = (TextView) findViewById(R.id.tvHotSearch);

    }

    public void setContent(String text){
        tvHotSearch.setText(text);
    }

    public void setBackGroundColor(int background){
        if (mContext == null){
            return;
        }
        tvHotSearch.setBackground(mContext.getResources().getDrawable(background));
    }

    public void setTextColor(int color){
        if (mContext == null){
            return;
        }
        tvHotSearch.setTextColor(mContext.getResources().getColor(color));
    }

    public void setTextSize(int size){
        // TextView.setTextSize(float) treats this value as scaled pixels (sp).
        tvHotSearch.setTextSize(size);
    }

    public void setTextGravity(int gravity){
        tvHotSearch.setGravity(gravity);
    }

}
