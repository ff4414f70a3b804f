/*
 * Shows one filter group of a search screen as a name above a single-choice tag list. bind()
 * builds a TagAdapter over the model's data list and preselects the first item whose isSelect() is
 * true. It forwards tag clicks to the MechatSearchClickListener, passing the clicked item and its
 * group.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.MechatSearchClickListener;
import com.jq.mz.models.MechatListModel;
import com.jq.mz.models.NameAndValueMode;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 美妆--区域精选--搜索--筛选列表
 */
@EViewGroup(R.layout.adapter_viewhold_mechatsearch)
public class MechatSearchViewhold extends LinearLayout {

    @ViewById(R.id.tv_itemname)
    TextView tv_itemname;

    @ViewById(R.id.id_flowlayoutsize)
    TagFlowLayout mFlowLayout;

    private Context mContext;

    public MechatSearchViewhold(Context context) {
        super(context);
        mContext = context;
    }

    public MechatSearchViewhold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void bind(final MechatListModel model, final MechatSearchClickListener mechatSearchClickListener) {
        tv_itemname.setText(model.getName());
        TagAdapter<NameAndValueMode> tagAdapter = new TagAdapter<NameAndValueMode>(model.getDataList()) {

            @Override
            public View getView(FlowLayout parent, int position, NameAndValueMode nameAndValueMode) {
                // Each entry gets a TextView inflated from textview_tabflowlayout_mechatsearch. It
                // is not attached to the parent, so the flow layout itself adds and places it.
                TextView mTabTxv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.textview_tabflowlayout_mechatsearch,
                        parent, false);
                mTabTxv.setText(nameAndValueMode.getName());
                return mTabTxv;
            }
        };
        mFlowLayout.setMaxSelectCount(1);
        mFlowLayout.setAdapter(tagAdapter);
        // Only one position is preselected. With flags [false, true, true], selectPosition()
        // returns 1, so just the second tag starts selected; with no flag set it returns -1 and
        // nothing is preselected.
        if (selectPosition(tagAdapter) >= 0) {
            tagAdapter.setSelectedList(selectPosition(tagAdapter));
        }
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // position indexes the same list the adapter was built from, so it picks the
                // tapped entry.
                mechatSearchClickListener.setFlowClickListener(model.getDataList().get(position), model);

                return false;
            }
        });
    }

    /**
     * Linear scan that returns the index of the first entry whose isSelect() is true. It returns
     * -1 when no entry is selected or the list is empty.
     */
    private int selectPosition(TagAdapter tagAdapter) {
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            NameAndValueMode nameAndValueMode = (NameAndValueMode) tagAdapter.getItem(i);
            if (nameAndValueMode.isSelect()) {
                return i;
            }
        }
        return -1;
    }
}
