/*
 * Shows a "see more" row whose root stretches to the screen width and whose text forwards clicks
 * to a HomeAdapterListener.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_holder_see_more_layout)
public class SeeMoreViewHold extends LinearLayout
{
    private Context mContext;

    public SeeMoreViewHold(Context context)
    {
        super(context);

        this.mContext = context;
    }

    public SeeMoreViewHold(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Runs once the view fields are bound. mRoot already has layout params from inflation into
     * this view, and only their width is replaced with the screen width, so the height is kept.
     */
    @AfterViews
    void afterView()
    {

        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        layoutParams.width = Tool.getScreenWidth(mContext);
        mRoot.setLayoutParams(layoutParams);
    }


    @ViewById(R.id.tv_see_more)
    TextView tv_see_more;

    @ViewById(R.id.mRoot)
    RelativeLayout mRoot;


    /**
     * Each bind sets a fresh click listener, replacing the previous one; a null listener is
     * allowed and makes clicks do nothing.
     */
    public void bind(final HomeAdapterListener homeAdapterListener)
    {
        tv_see_more.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (homeAdapterListener != null)
                {

                    homeAdapterListener.onSeeMoreOnClick();
                }
            }
        });
    }
}
