/*
 * Menu row with a countdown time, its description or an end label, a removable filter tag, and a
 * TrailerMenuView holding a has-goods toggle and two selectable menus. bind pushes all display
 * state into the views and registers listeners that forward each menu action to the supplied
 * TrailerListener. The view fields are filled by TrailerMenuVH_ after inflation, so bind and the
 * click handler must only run after that. Every handler reads the mTrailerListener that bind
 * stores, so bind must come before any click.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.TrailerListener;
import com.jq.mz.views.widget.TrailerMenuView;
import com.jq.mz.views.widget.TrailerSelectMenu;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_trailer_bottom)
public class TrailerMenuVH extends LinearLayout {

    public TrailerMenuVH(Context context) {
        super(context);
    }

    public TrailerMenuVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.mTrailerMenuView)
    TrailerMenuView mTrailerMenuView;

    @ViewById(R.id.relaShaixuanTxt2)
    RelativeLayout relaShaixuanTxt2;
    @ViewById(R.id.textView982)
    TextView txtShaixuan2;
    /**
     * Clearing the filter tag tells the listener, empties the tag text and returns the filter
     * label to black, the same state bind sets for an empty filter string.
     */
    @Click(R.id.relaShaixuanTxt2)
    void cancleShaixuan2(){
        mTrailerListener.cancleShaixuan();
        txtShaixuan2.setText("");
        mTrailerMenuView.setShaixuanTextBlackColor();
    }
    @ViewById(R.id.textView80)
    TextView timeCount;

    @ViewById(R.id.textView79)
    TextView tvTimeDes;

    @ViewById(R.id.rela_counttime)
    RelativeLayout rela_counttime;

    private TrailerListener mTrailerListener;

    @ViewById(R.id.textView81)
    TextView textViewEnd;

    /**
     * reset1 and reset2 take precedence over flag1 and flag2. With reset1 true, flag1 is ignored
     * and icon 1 is reset; otherwise flag1 true shows the down icon and false the up icon.
     */
    public void bind(TrailerListener mTrailerListener, String time, String des, String shaixuan2Txt, boolean hasGoods, boolean flag1,boolean reset2, boolean flag2, boolean reset1, boolean isEmpty, boolean isEnd){
        this.mTrailerListener = mTrailerListener;

        // isEnd swaps which of textViewEnd and tvTimeDes is visible; INVISIBLE rather than GONE
        // keeps the hidden one's space in the layout.
        if (isEnd) {
            textViewEnd.setVisibility(VISIBLE);
            tvTimeDes.setVisibility(INVISIBLE);
        } else {
            textViewEnd.setVisibility(INVISIBLE);
            tvTimeDes.setVisibility(VISIBLE);
        }

        setEmptyView(isEmpty);
        mTrailerMenuView.setMenuzhekouTitle(this.getResources().getString(R.string.trailer_zhekou));
        mTrailerMenuView.setMenupriceTitle(this.getResources().getString(R.string.trailer_price));
        // For time "10:00" the label reads "—  10:00  —", with two spaces on each side of the
        // time.
        timeCount.setText("—  " + time + "  —");
        tvTimeDes.setText(des);
        txtShaixuan2.setText(shaixuan2Txt);
        // A null or empty filter string hides the tag and shows the filter label in black; any
        // other text shows the tag and turns the label red.
        if (TextUtils.isEmpty(shaixuan2Txt)){
            relaShaixuanTxt2.setVisibility(GONE);
            mTrailerMenuView.setShaixuanTextBlackColor();
        }else {
            relaShaixuanTxt2.setVisibility(VISIBLE);
            mTrailerMenuView.setShaixuanTextRedColor();
        }
        if (hasGoods){
            mTrailerMenuView.setHasgoodsSelect();
        }else {
            mTrailerMenuView.setHasgoodsNoSelect();
        }
        if (reset1){
            mTrailerMenuView.resert1Icon();
        }else {
            if (flag1){
                mTrailerMenuView.setFirstDownIcon();
            }else {
                mTrailerMenuView.setFirstUpIcon();
            }
        }
        if (reset2){
            mTrailerMenuView.resert2Icon();
        }else {
            if (flag2){
                mTrailerMenuView.setSecondDownIcon();
            }else {
                mTrailerMenuView.setSecondUpIcon();
            }
        }
        // Each bind passes new listener objects. They read mTrailerListener through
        // TrailerMenuVH.this, so they call whatever listener the latest bind stored.
        mTrailerMenuView.setHasgoodsListener(new TrailerMenuView.TrailerMenuListener() {
            @Override
            public void selectListener(boolean isSelect) {
                TrailerMenuVH.this.mTrailerListener.setHasgoodsListener(isSelect);
            }
        });
        // After notifying, a price-menu choice resets icon 2, while the setMenuzhekouListener
        // handler below resets icon 1, so each menu resets the other's icon.
        mTrailerMenuView.setMenupriceListener(new TrailerSelectMenu.TrailerMenuListener() {
            @Override
            public void menuListener(boolean isSelect) {
                TrailerMenuVH.this.mTrailerListener.setMenupriceListener(isSelect);
                mTrailerMenuView.resert2Icon();
            }
        });
        mTrailerMenuView.setMenuzhekouListener(new TrailerSelectMenu.TrailerMenuListener() {
            @Override
            public void menuListener(boolean isSelect) {
                TrailerMenuVH.this.mTrailerListener.setMenuzhekouListener(isSelect);
                mTrailerMenuView.resert1Icon();
            }
        });
        mTrailerMenuView.setShaixuanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrailerMenuVH.this.mTrailerListener.setShaixuanListener();
            }
        });


    }

    /**
     * Exposes the has-goods text view held by mTrailerMenuView so callers can read or change it
     * directly.
     */
    public TextView getTxtHasgoods(){
        return mTrailerMenuView.getTxtHasgoods();
    }
    /**
     * true hides the whole countdown block with GONE and false shows it; bind calls this with its
     * isEmpty argument.
     */
    public void setEmptyView(boolean isShow) {
        if (isShow){
            rela_counttime.setVisibility(View.GONE);
        }else {
            rela_counttime.setVisibility(View.VISIBLE);
        }
    }
}
