/*
 * Row for the end of a list, laid out from R.layout.view_no_more, with a content text view and its
 * RelativeLayout container. NoMoreViewHold_ inflates the layout, assigns both fields and then
 * calls afterView. bind takes an EmptyPage but leaves the views as the layout defines them.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.EmptyPage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_no_more)
public class NoMoreViewHold extends LinearLayout {
    @ViewById(R.id.tv_no_more_content)
    TextView tv_no_more_content;
    @ViewById(R.id.rl_no_more)
    RelativeLayout rl_no_more;
    private Context mContext;

    public NoMoreViewHold(Context context) {
        super(context);
        this.mContext = context;
    }

    public NoMoreViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Called by NoMoreViewHold_.onViewChanged only after tv_no_more_content and rl_no_more are
     * assigned, so code placed here can use both views.
     */
    @AfterViews
    void afterView() {

    }

    @SuppressLint("SetTextI18n")
    public void bind(final EmptyPage emptyPage) {

    }

}
