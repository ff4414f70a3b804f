/*
 * Card for one live scene in the home list: bind loads the cover and a round avatar through
 * ImageLoader, sets the scene name, nick and like count, and writes a status label.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;
import com.jq.mz.utils.ImageLoader;

/**
 * Des: 首页内容模块
 */
public class LiveHomeAllitemViewhold extends RelativeLayout {

    private ImageView tv_live_picture, iv_avtor;
    private TextView tv_goodnum, tv_content, tv_nick, tv_liveon;

    public LiveHomeAllitemViewhold(Context context) {
        super(context);
        initView(context);
    }

    public LiveHomeAllitemViewhold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveHomeAllitemViewhold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating into this view makes the layout's views its children, so the lookups below
        // search them.
        LayoutInflater.from(context).inflate(R.layout.live_adapter_homeall_item, this);

        tv_live_picture = findViewById(R.id.tv_live_picture);
        iv_avtor = findViewById(R.id.iv_avtor);
        tv_goodnum = findViewById(R.id.tv_goodnum);
        tv_content = findViewById(R.id.tv_content);
        tv_nick = findViewById(R.id.tv_nick);
        tv_liveon = findViewById(R.id.tv_liveon);
    }

    public void bind(LiveChildPageResponse.LiveSceneViewListBean model) {
        ImageLoader.loadImage(model.getLiveSceneCover(), tv_live_picture);
        ImageLoader.loadCircleImage(model.getPic(), iv_avtor);
        tv_content.setText(model.getLiveSceneName());
        tv_nick.setText(model.getNick());
        tv_goodnum.setText(model.getLikeCount());

        // Status codes "0" to "3" map to not started, live, paused and ended, each label followed
        // by a separator. equals is called on the status itself, so it must not be null, and any
        // other code leaves the label's previous text in place.
        if (model.getLiveStatus().equals("0")) {
            tv_liveon.setText("未开始  | ");
        } else if (model.getLiveStatus().equals("1")) {
            tv_liveon.setText("直播中  | ");
        } else if (model.getLiveStatus().equals("2")) {
            tv_liveon.setText("已暂停  | ");
        } else if (model.getLiveStatus().equals("3")) {
            tv_liveon.setText("已结束  | ");
        }

    }

}
