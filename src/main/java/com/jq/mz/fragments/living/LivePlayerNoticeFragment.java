/*
 * Shows the live room's notice text in its own tab. The text falls back to "暂无公告" when empty, and
 * calls made before the view exists are ignored.
 */
package com.jq.mz.fragments.living;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.base.common.BaseCommonFragment;

public class LivePlayerNoticeFragment extends BaseCommonFragment {
    private TextView tv_title;
    private TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_player_notice;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View rootView) {
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_content = rootView.findViewById(R.id.tv_content);
    }

    /**
     * Returns without effect before initView has bound tv_content, so the text is not kept for
     * later.
     */
    public void setNoticeContent(String noticeContent) {
        if (tv_content == null) {
            return;
        }
        if (TextUtils.isEmpty(noticeContent)) {
            noticeContent = "暂无公告";
        }
        tv_content.setText(noticeContent);
    }
}
