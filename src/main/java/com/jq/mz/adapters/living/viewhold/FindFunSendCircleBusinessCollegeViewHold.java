/*
 * Fills one business-college list row from a GetCircleItem: bind copies the name, recommended
 * text, creation date and browse count into four text views and hands the cover picture URL to
 * ImageLoader for the image view. The view fields are null until the underscore subclass has
 * inflated the layout and looked them up, so bind may run only on an instance built through that
 * subclass after inflation. Each text falls back to an empty string when its value is null or
 * empty, which clears text left over when a recycled row is bound to a new item.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.FindFunSendCircleBusinessCollegeAdapterClickListener;
import com.jq.mz.models.GetCircleItem;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_find_fun_send_circle_business_college)
public class FindFunSendCircleBusinessCollegeViewHold extends LinearLayout {
    /**
     * Context from the constructor, kept on the instance.
     */
    Context context;

    @ViewById(R.id.iv_pic)
    ImageView ivPic;
    @ViewById(R.id.tv_title)
    TextView tvTitle;
    @ViewById(R.id.tv_content)
    TextView tvContent;
    @ViewById(R.id.tv_time)
    TextView tvTime;
    @ViewById(R.id.tv_page_view_num)
    TextView tvPageViewNum;

    /**
     * Holds the listener from the latest bind call; each bind replaces it.
     */
    private FindFunSendCircleBusinessCollegeAdapterClickListener listener;

    public FindFunSendCircleBusinessCollegeViewHold(Context context) {
        super(context);
        this.context = context;
    }

    public FindFunSendCircleBusinessCollegeViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * position is accepted for the caller's convenience but is not read here.
     */
    public void bind(final FindFunSendCircleBusinessCollegeAdapterClickListener listener, final GetCircleItem model, final int position) {
        this.listener = listener;
        if (!TextUtils.isEmpty(model.getName())) {
            tvTitle.setText(model.getName());
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(model.getRecommendedLanguage())) {
            tvContent.setText(model.getRecommendedLanguage());
        } else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(model.getCreateDate())) {
            tvTime.setText(model.getCreateDate());
        } else {
            tvTime.setText("");
        }
        // The count is shown after a fixed label, so a count of "12" prints the label followed by
        // 12; an empty count blanks the whole line, label included.
        if (!TextUtils.isEmpty(model.getBrowseCount())) {
            tvPageViewNum.setText("浏览量:" + model.getBrowseCount());
        } else {
            tvPageViewNum.setText("");
        }
        ImageLoader.loadImage(model.getCoverPic(), ivPic);
    }

}
