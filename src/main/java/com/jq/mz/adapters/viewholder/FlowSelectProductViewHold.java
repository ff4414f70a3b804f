/*
 * Filter row for one condition: a title plus a TagFlowLayout of tags built from the condition's
 * product list. bind pre-checks the tags whose values are already stored in the map under this
 * condition's type. It reports later tag changes through OnSelectListener as a ShaixuanModel of
 * names and values. APP_PRODUCT_TYPE rows also get an arrow area; tapping it flips the condition's
 * showing flag and calls refreshdata, and the row shows the change only on the next bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.models.CondutionModel;
import com.jq.mz.models.NameAndValueMode;
import com.jq.mz.models.ShaixuanModel;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_flowselect)
public class FlowSelectProductViewHold extends LinearLayout {
    @ViewById(R.id.textView12)
    TextView title;
    @ViewById(R.id.id_flowlayoutsize)
    TagFlowLayout flowlayout;
    @ViewById(R.id.relaRight)
    RelativeLayout relaRight;
    @ViewById(R.id.imageView26)
    ImageView imgAlow;
    private Context mContext;

    public FlowSelectProductViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public FlowSelectProductViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    /**
     * huamp maps a condition type to its current choice; only entries whose key equals this
     * model's type are read. A null model returns before any view is touched.
     */
    public void bind(final CondutionModel standardMapModle, final OnSelectListener tabSelectListener, HashMap<String, ShaixuanModel> huamp) {

        if (standardMapModle == null) {
            return;
        }

        // Only APP_PRODUCT_TYPE rows show the arrow area, and for them isShowoing decides both
        // whether the tags are visible and which arrow image is drawn.
        if (standardMapModle.getType().equals("APP_PRODUCT_TYPE")) {
            relaRight.setVisibility(VISIBLE);
            if (standardMapModle.isShowoing()) {
                flowlayout.setVisibility(VISIBLE);
                imgAlow.setImageResource(R.drawable.ic_arrow_on);
            } else {
                flowlayout.setVisibility(View.GONE);
                imgAlow.setImageResource(R.drawable.ic_arrow_under);
            }
        }else{
            relaRight.setVisibility(View.GONE);
        }


        title.setText(standardMapModle.getName());
        // Other types allow one checked tag. APP_PRODUCT_TYPE allows as many as the list holds, so
        // five products allow five, and a null list allows one.
        if (!standardMapModle.getType().equals("APP_PRODUCT_TYPE")) {
            flowlayout.setMaxSelectCount(1);
        }else{
            if (standardMapModle.getProductList() == null) {
                flowlayout.setMaxSelectCount(1);
            }else{
                flowlayout.setMaxSelectCount(standardMapModle.getProductList().size());
            }
        }
        // Positions to pre-check. For example, stored values [a, c] against product values [a, b,
        // c] give {0, 2}. A stored value that matches no product adds nothing, and repeated
        // matches collapse in the set.
        Set<Integer> sets = new HashSet<>();

        for (Map.Entry<String, ShaixuanModel> entry : huamp.entrySet()) {
            // 获取key
            String key = entry.getKey();

            ShaixuanModel values = entry.getValue();

            if (key.equals(standardMapModle.getType())) {
                // An entry with no stored values leaves sets empty, so nothing is pre-checked.
                if (values != null && values.listValue.size() > 0) {
                    for (String value : values.listValue) {
                        for (int i = 0; i < standardMapModle.getProductList().size(); i++) {
                            if (standardMapModle.getProductList().get(i).getValue().equals(value)) {
                                sets.add(i);
                            }
                        }
                    }
                }
            }
        }

        final TagAdapter<NameAndValueMode> tagAdapter = new TagAdapter<NameAndValueMode>(standardMapModle.getProductList()) {

            @Override
            public View getView(FlowLayout parent, int position, NameAndValueMode value) {
                // Inflating against parent without attaching gives tv layout params, which the
                // width change below relies on.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.textview_tabflowlayout, parent, false);
                // Each tag takes a third of the screen width left after the margin. For example,
                // 901 px left gives (int)(901 / 3f) = 300 px per tag.
                float width = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 80);
                ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
                layoutParams.width = (int) (width / 3);
                tv.setLayoutParams(layoutParams);
                tv.setText(value.getName());
                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);
        // Pre-checks are applied only when something matched, and only after setAdapter, so they
        // act on this adapter's tags.
        if (sets.size() > 0)
            tagAdapter.setSelectedList(sets);
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set means no tag is checked now, so the listener drops the condition
                // instead of receiving an empty model.
                if (selectPosSet.size() == 0) {
                    tabSelectListener.cancleSelect(standardMapModle);
                    return;
                }
                List<String> nameList = new ArrayList<>();
                List<String> valueList = new ArrayList<>();
                // Names and values are added in the set's iteration order, so the two lists stay
                // paired by index in the new ShaixuanModel.
                for (int i : selectPosSet) {
                    NameAndValueMode std = standardMapModle.getProductList().get(i);
                    valueList.add(std.getValue());
                    nameList.add(std.getName());
                }
                ShaixuanModel strings = new ShaixuanModel(nameList, valueList);
                tabSelectListener.onSelected(standardMapModle, strings);
            }
        });
        relaRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only changes the model's flag; the visibility and arrow image update
                // when refreshdata leads to bind running again.
                if (standardMapModle.getType().equals("APP_PRODUCT_TYPE")) {
                    if (standardMapModle.isShowoing()) {
                        standardMapModle.setShowoing(false);
                    } else {
                        standardMapModle.setShowoing(true);
                    }
                    tabSelectListener.refreshdata();
                }
            }
        });
    }


    /**
     * Row callbacks: a new choice, a cleared choice, and a request to redraw after the expand
     * state changes.
     */
    public interface OnSelectListener {

        void onSelected(CondutionModel standardMapModle, ShaixuanModel values);

        void cancleSelect(CondutionModel standardMapModle);

        void refreshdata();
    }
}
