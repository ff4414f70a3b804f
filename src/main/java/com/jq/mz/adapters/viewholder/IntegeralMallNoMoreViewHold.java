/*
 * A footer cell telling the user the product list has ended. bind chooses between two fixed texts.
 * When isLastCategory is true, it shows only the end-of-list line. Otherwise it adds a second line
 * prompting an upward swipe to the next category.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_integeral_no_more)
public class IntegeralMallNoMoreViewHold extends LinearLayout {

    @ViewById(R.id.tv_no_more_content)
    TextView tv_no_more_content;
    @ViewById(R.id.rl_no_more)
    RelativeLayout rl_no_more;

    private Context mContext;

    public IntegeralMallNoMoreViewHold(Context context) {
        super(context);
        this.mContext = context;
    }


    public IntegeralMallNoMoreViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void bind(boolean isLastCategory) {
        if (isLastCategory) {
            tv_no_more_content.setText("没有更多商品了~");
        } else {
            // The \n splits the message into two lines in tv_no_more_content.
            tv_no_more_content.setText("没有更多商品了~\n向上滑动切换下一类目");
        }
    }
}
