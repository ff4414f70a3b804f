/*
 * Filter row for one product property: lists its values as single-choice tags, greys out values
 * whose status is false, and keeps the chosen value id in the caller's map under the property id.
 * The checked position is held as text in curtunPoition. It is set while tags are built and on
 * each tap, and it restores the previous choice when a disabled tag is tapped.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.StandardMapModle;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_flowselect)
public class FlowSelectViewHold extends LinearLayout {
    @ViewById(R.id.textView12)
    TextView title;
    @ViewById(R.id.id_flowlayoutsize)
    TagFlowLayout flowlayout;
    @ViewById(R.id.relaRight)
    RelativeLayout relaRight;
    private Context mContext;
    /**
     * Checked tag position as text, or empty when none; shared by bind, getView and the select
     * listener.
     */
    private String curtunPoition = "";
    TagAdapter tagAdapter;

    public FlowSelectViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public FlowSelectViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    public void bind(final StandardMapModle standardMapModle, final OnSelectListener tabSelectListener, HashMap<Integer, String> huamp) {
        relaRight.setVisibility(View.GONE);
        // Reset on each bind so a value from an earlier property does not carry over; getView
        // below refills it.
        curtunPoition = "";
        huamp.get(standardMapModle.getPropId());
        title.setText(standardMapModle.getPropName());
        flowlayout.setMaxSelectCount(1);
        tagAdapter = new TagAdapter<ColorModle>(standardMapModle.getPropValueMapList()) {

            @Override
            public View getView(FlowLayout parent, int position, ColorModle value) {
                // Disabled tags only look different and can still be tapped; the select listener
                // undoes such taps.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.textview_tabflowlayout_color, flowlayout, false);
                tv.setText(value.getPropValue());
                if (!value.isStatus()){
                    tv.setBackgroundResource(R.drawable.shape_tabflowlayout_allseller);
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                }else{
                    tv.setBackgroundResource(R.drawable.selector_tabflowlayout);
                }

                // A value flagged for selection is taken once: its flag is cleared and its id is
                // stored under this property's id, replacing any earlier id there.
                if (value.isSelection()){
                    value.setSelection(false);
                    huamp.put(standardMapModle.getPropId(),value.getPropValId());
                }

                // containsValue checks the ids stored for every property, not only this one. If
                // several tags match, the last one built wins, so matches at 0 and 2 leave "2".
                if (huamp.containsValue(value.getPropValId())){
                    curtunPoition = String.valueOf(position);
                }


                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);
        // This depends on getView having run during setAdapter; if no tag matched, nothing is
        // pre-checked.
        if (!TextUtils.isEmpty(curtunPoition))
            tagAdapter.setSelectedList(Integer.valueOf(curtunPoition));


        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // When the choice is cleared, curtunPoition is emptied and the listener is told;
                // the loop below then has no positions to visit.
                if (selectPosSet.size() == 0) {
                    curtunPoition = "";
                    tabSelectListener.cancleSelect(standardMapModle);
                }
                for (int i : selectPosSet) {
                    ColorModle std = standardMapModle.getPropValueMapList().get(i);
                    // Only enabled values are reported, with their index. A tap on a disabled
                    // value puts back the last enabled position, or clears all checks if there was
                    // none.
                    if (std.isStatus()){
                        curtunPoition = String.valueOf(i);
                        tabSelectListener.onSelected(i,standardMapModle, std);
                    }else{
                        // a disabled value was tapped: restore the previous selection
                        if (!TextUtils.isEmpty(curtunPoition))
                            tagAdapter.setSelectedList(Integer.valueOf(curtunPoition));
                        else
                            tagAdapter.setSelectedList(new HashSet<Integer>());

                    }

                }
            }
        });
    }


    /**
     * onSelected is called for an enabled tag with its index and value; cancleSelect is called
     * when the checked set becomes empty.
     */
    public interface OnSelectListener {

        void onSelected(int index,StandardMapModle standardMapModle, ColorModle values);
        void cancleSelect(StandardMapModle standardMapModle);
    }
}
