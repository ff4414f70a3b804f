/*
 * Renders one product property as a single-choice tag list: each value becomes a tag, disabled
 * values are greyed out, and bind checks the first value flagged as selected. The index of the
 * chosen value is kept in curtunSelectPoition and mirrored into the values' select flags, so the
 * beans record the choice. Tapping an enabled tag moves the choice and reports it through
 * LivePlayerProductListener. Unchecking reports a cancel, and tapping a disabled tag puts the
 * previous choice back.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.interfaces.LivePlayerProductListener;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Des: 选择多种属性类流布局
 */
public class LiveFlowSelectViewHold extends RelativeLayout {

    TextView title;
    TagFlowLayout flowlayout;//流布局
    /**
     * Index into the property's value list of the current choice, -1 when none; reset on each
     * bind.
     */
    private int curtunSelectPoition = -1;

    TagAdapter tagAdapter;

    public LiveFlowSelectViewHold(Context context) {
        super(context);
        initView(context);
    }

    public LiveFlowSelectViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_adapter_flowselect, this);

        title = findViewById(R.id.textView12);
        flowlayout = findViewById(R.id.id_flowlayoutsize);
    }


    public void bind(LivePlayerProductResponse.PropListBean itemBean, LivePlayerProductResponse response, LivePlayerProductListener listener, int goodTypePostion) {
        title.setText(itemBean.getPropName());
        curtunSelectPoition = -1;

        // With a limit of one, the set handed to the select listener holds at most one position.
        flowlayout.setMaxSelectCount(1);
        tagAdapter = new TagAdapter<LivePlayerProductResponse.PropListBean.ValueListBean>(itemBean.getValueList()) {
            @Override
            public View getView(FlowLayout parent, int position, LivePlayerProductResponse.PropListBean.ValueListBean s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.live_textview_tabflowlayout_color, flowlayout, false);
                tv.setText(s.getPropvalue());
                // Disabled values get a fixed grey look; enabled ones use a selector drawable so
                // their checked state is drawn.
                if (!s.isStatus()) {
                    tv.setBackgroundResource(R.drawable.live_shape_tabflowlayout_allseller);
                    tv.setTextColor(getResources().getColor(R.color.color_cccccc));
                } else {
                    tv.setBackgroundResource(R.drawable.live_selector_tabflowlayout);
                }
                // Records a preselected value while tags are built, so a later tap can clear its
                // flag.
                if (s.isSelect()) {
                    //默认
                    curtunSelectPoition = position;
                }
                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);

        // Checks only the first flagged value; break keeps a single tag checked, matching the
        // limit of one.
        for (int i = 0; i < itemBean.getValueList().size(); i++) {
            if (itemBean.getValueList().get(i).isSelect()) {
                tagAdapter.setSelectedList(i);
                break;
            }
        }


        //选择事件
        flowlayout.setOnSelectListener((selectPosSet) -> {
            // Without a listener, taps still change the checked tags but no value flags are
            // updated.
            if (listener == null) {
                return;
            }
            // An empty set means the current tag was unchecked: its flag is cleared and the
            // listener gets cancleSelect.
            if (selectPosSet.size() == 0) {
                //默认先清空当前
                if (curtunSelectPoition >= 0) {
                    itemBean.getValueList().get(curtunSelectPoition).setSelect(false);
                }
                curtunSelectPoition = -1;
                listener.cancleSelect(response, itemBean, goodTypePostion);
            } else {
                for (Integer i : selectPosSet) {
                    LivePlayerProductResponse.PropListBean.ValueListBean valueListBean = itemBean.getValueList().get(i);
                    // Example: choice at 2, user taps enabled value 4: value 2 loses its flag,
                    // value 4 gains it, the index becomes 4 and onSelected reports value 4.
                    if (valueListBean.isStatus()) {
                        //设置最优对象
                        if (curtunSelectPoition >= 0) {
                            itemBean.getValueList().get(curtunSelectPoition).setSelect(false);
                        }
                        valueListBean.setSelect(true);
                        curtunSelectPoition = i;
                        listener.onSelected(response, itemBean, valueListBean, goodTypePostion);
                    } else {
                        //重新恢复最有选择
                        if (curtunSelectPoition >= 0) {
                            // A disabled tag cannot become the choice: the earlier tag is checked
                            // again, or all are cleared if there was none, and the listener is not
                            // called.
                            itemBean.getValueList().get(curtunSelectPoition).setSelect(true);
                            tagAdapter.setSelectedList(curtunSelectPoition);
                        } else {
                            tagAdapter.setSelectedList();
                        }
                    }

                    break;
                }
            }
        });
    }
}
