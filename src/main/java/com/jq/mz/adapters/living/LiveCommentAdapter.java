/*
 * Shows comment strings in a list. When showNotice is set, the row at layout position 0 gets an
 * inline alert icon in front of its text. The flag is fixed at construction.
 */
package com.jq.mz.adapters.living;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;

public class LiveCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Read on every bind, and can only be set through the constructor.
     */
    private boolean showNotice;

    public LiveCommentAdapter(boolean showNotice) {
        super(R.layout.live_livecomment);
        this.showNotice = showNotice;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_comment);

        // Plain text is the default, so a recycled row that is not first has any earlier icon span
        // replaced.
        SpannableString spannableString = new SpannableString(item);
        // The first row gets a leading alert icon when the notice is shown
        if (helper.getLayoutPosition() == 0 && showNotice) {
            // A leading space is added so the ImageSpan covering range 0 to 1 replaces that space
            // rather than the first character of the comment.
            spannableString = new SpannableString(" " + item);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.live_icon_alet);
            // The drawable is bounded to its intrinsic size. A Drawable's bounds start empty, so
            // without this the span would take no space.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spannableString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }
}
