/*
 * Shows one comment on a dynamic's detail page: the commenter's avatar and nickname, the comment
 * text and a relative time. bind fills each text view, using "" for null or empty values, loads
 * the avatar as a circle, and sends avatar taps to an AdapterClickListener with the row position
 * and model. The views are set by the DynamicDetailCommentViewHold_ subclass, which must inflate
 * the layout first.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicComment;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_dynamic_detail_comment)
public class DynamicDetailCommentViewHold extends LinearLayout {
    @ViewById(R.id.iv_head)
    ImageView ivHead;//头像
    @ViewById(R.id.tv_name)
    TextView tvName;//名字
    @ViewById(R.id.tv_content)
    TextView tvContent;//评论内容
    @ViewById(R.id.tv_time)
    TextView tvTime;//多少天前
    /**
     * Listener from the latest bind; the avatar click handler uses the bind parameter of the same
     * name.
     */
    AdapterClickListener adapterClickListener;
    public DynamicDetailCommentViewHold(Context context) {
        super(context);

    }

    public DynamicDetailCommentViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void bind(GetReleaseDynamicComment model, int position, AdapterClickListener adapterClickListener) {
        this.adapterClickListener=adapterClickListener;
        // Each text is cleared explicitly when it is empty, so a reused row never shows the
        // previous comment's values.
        if (!TextUtils.isEmpty(model.getComment())){
            tvContent.setText(model.getComment());
        }else {
            tvContent.setText("");
        }

        if (!TextUtils.isEmpty(model.getMemberNick())){
            tvName.setText(model.getMemberNick());
        }else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(model.getCreateSubtract())){
            tvTime.setText(model.getCreateSubtract());
        }else {
            tvTime.setText("");
        }

        // icon_default is the placeholder handed to the circle loader while the avatar loads or
        // when it is missing.
        ImageLoader.loadCircleImage(model.getMemberPic(), ivHead, R.drawable.icon_default);

        // A new handler replaces the old one on each bind, so a recycled row reports its current
        // position and model.
        ivHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.setOnItemClickListener(position,model);
            }
        });
    }


}
