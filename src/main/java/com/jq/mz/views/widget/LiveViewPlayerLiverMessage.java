/*
 * Shows the anchor information as one or two cards. Each card has a name title and a body built
 * from up to three description lines. bindView picks the layout from the list size: one anchor
 * hides the second card, and otherwise the first two entries fill both cards.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.LivePlayerListener;
import com.jq.mz.network.models.responses.living.PageInfoResponse;

import java.util.List;

/**
 * Des:主播信息
 */

public class LiveViewPlayerLiverMessage extends RelativeLayout {
    /**
     * The cached child views are filled once by initView and are then written by every bindView.
     */
    RelativeLayout rl_livermsg_first;
    TextView tv_livermsg_title_first;
    TextView tv_livermsg_content_first;
    RelativeLayout rl_livermsg_second;
    TextView tv_livermsg_title_second;
    TextView tv_livermsg_content_second;
    public LiveViewPlayerLiverMessage(Context context) {
        super(context);
        initView(context);
    }

    public LiveViewPlayerLiverMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveViewPlayerLiverMessage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_player_livermsg, this);
        rl_livermsg_first = (RelativeLayout) findViewById(R.id.rl_livermsg_first);
        tv_livermsg_title_first = (TextView) findViewById(R.id.tv_livermsg_title_first);
        tv_livermsg_content_first = (TextView) findViewById(R.id.tv_livermsg_content_first);
        rl_livermsg_second = (RelativeLayout) findViewById(R.id.rl_livermsg_second);
        tv_livermsg_title_second = (TextView) findViewById(R.id.tv_livermsg_title_second);
        tv_livermsg_content_second = (TextView) findViewById(R.id.tv_livermsg_content_second);
    }

    /**
     * anchorInfos must hold at least one element, because get(0) is always called. Size 1 uses
     * only the first card. Any other size uses the first two entries and ignores the rest, so two
     * or more entries are needed there.
     */
    public void bindView(List<PageInfoResponse.AnchorInfo> anchorInfos, final LivePlayerListener listener) {
        if (anchorInfos.size() == 1) {
           PageInfoResponse.AnchorInfo anchorInfo = anchorInfos.get(0);
            String content = "";
            // description1 is added only when non-empty, but descriptions 2 and 3 always add a
            // line break, so the body keeps three lines. For example, ("A", empty, "C") gives
            // "A\n\nC", and (empty, "B", empty) gives "\nB\n".
            if (!TextUtils.isEmpty(anchorInfo.getDescription1())) {
                content += anchorInfo.getDescription1();
            }
            if (!TextUtils.isEmpty(anchorInfo.getDescription2())) {
                content += "\n"+anchorInfo.getDescription2();
            }else{
                content += "\n";
            }
            if (!TextUtils.isEmpty(anchorInfo.getDescription3())) {
                content += "\n"+anchorInfo.getDescription3();
            }else{
                content += "\n";
            }
            tv_livermsg_title_first.setText(anchorInfo.getName());
            tv_livermsg_content_first.setText(content);

            // Hidden for a single anchor so that text left over from an earlier two-anchor bind is
            // not shown.
            rl_livermsg_second.setVisibility(View.GONE);
        } else {
           // Shown again because an earlier single-anchor bind may have hidden it.
           rl_livermsg_second.setVisibility(View.VISIBLE);
            PageInfoResponse.AnchorInfo anchorInfo = anchorInfos.get(0);
            String content = "";
            if (!TextUtils.isEmpty(anchorInfo.getDescription1())) {
                content += anchorInfo.getDescription1();
            }
            if (!TextUtils.isEmpty(anchorInfo.getDescription2())) {
                content += "\n"+anchorInfo.getDescription2();
            }else{
                content += "\n";
            }
            if (!TextUtils.isEmpty(anchorInfo.getDescription3())) {
                content += "\n"+anchorInfo.getDescription3();
            }else{
                content += "\n";
            }
            tv_livermsg_title_first.setText(anchorInfo.getName());
            tv_livermsg_content_first.setText(content);

            // The second card uses the same three-line rule, applied to the second entry.
            PageInfoResponse.AnchorInfo anchorInfo2 = anchorInfos.get(1);
            String content2 = "";
            if (!TextUtils.isEmpty(anchorInfo2.getDescription1())) {
                content2 += anchorInfo2.getDescription1();
            }
            if (!TextUtils.isEmpty(anchorInfo2.getDescription2())) {
                content2 += "\n"+anchorInfo2.getDescription2();
            }else{
                content2 += "\n";
            }
            if (!TextUtils.isEmpty(anchorInfo2.getDescription3())) {
                content2 += "\n"+anchorInfo2.getDescription3();
            }else{
                content2 += "\n";
            }
            tv_livermsg_title_second.setText(anchorInfo2.getName());
            tv_livermsg_content_second.setText(content2);
        }
    }
}
