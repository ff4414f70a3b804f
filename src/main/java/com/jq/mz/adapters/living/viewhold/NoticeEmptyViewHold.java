/*
 * An empty-state view for a notice list. AndroidAnnotations inflates its layout and fills the view
 * fields. bind wires the "go" text to the listener's recommend callback. Fields are null until
 * injection, so bind must follow inflation, for instance through NoticeEmptyViewHold_.build.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.FindFunRecommendAdapterClickListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.find_notice_empty_layout)
public class NoticeEmptyViewHold extends LinearLayout {


    private Context mContext;

    /**
     * Filled by AndroidAnnotations after the layout is inflated.
     */
    @ViewById(R.id.tv_goto)
    TextView tvGo;
    @ViewById(R.id.mRoot)
    RelativeLayout rlRoot;
    FindFunRecommendAdapterClickListener adapterClickListener;

    public NoticeEmptyViewHold(Context context) {
        super(context);
        this.mContext=context;
    }

    public NoticeEmptyViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
    }



    /**
     * The click handler uses the parameter, which shadows the field of the same name; both hold
     * the same listener.
     */
    public void bind(FindFunRecommendAdapterClickListener adapterClickListener) {

        this.adapterClickListener = adapterClickListener;
        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.onGotoRecommend();
            }
        });

    }

    /**
     * Called after the view fields are injected; it has no work yet.
     */
    @AfterViews
    void afterView(){

    }

    /**
     * Plain accessors that let callers read or replace the injected views.
     */
    public TextView getTvGo() {
        return tvGo;
    }

    public void setTvGo(TextView tvGo) {
        this.tvGo = tvGo;
    }

    public RelativeLayout getRlRoot() {
        return rlRoot;
    }

    public void setRlRoot(RelativeLayout rlRoot) {
        this.rlRoot = rlRoot;
    }
}
