/*
 * Shows a list of news items as a rotating strip inside a ViewFlipper and reports taps back to a
 * HomeAdapterListener. bind stores the list and the listener, then showSearchKeyNotify rebuilds
 * the flipper's children, one inflated row per item in list order. A tap maps the child the
 * flipper is currently displaying back to a list index, so the children and the list must stay in
 * the same order. The views are injected by AndroidAnnotations, so bind only has an effect once
 * marqueeView has been assigned.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.models.DecorateModuleListModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_holder_bulletin_layout)
public class HomeBulletinViewHold extends LinearLayout {

    private Context mContext;
    /**
     * Holds the list from the last bind; bind replaces a null list with an empty one, so it is not
     * null after bind.
     */
    List<DecorateModuleListModel.ExpressNewsView> searchKeyStrList;

    @ViewById(R.id.marquee_view)
    ViewFlipper marqueeView;

    @ViewById(R.id.iv_pic)
    ImageView ivTitle;
    @ViewById(R.id.txtSearchMsg)
    EditText txtSearchMsg;

    public HomeBulletinViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public HomeBulletinViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @AfterViews
    void afterView() {

    }

    /**
     * Returns the index of the child the flipper is showing, or -1 before the view is bound. The
     * result doubles as the index into the bound list.
     */
    public int getSearchKeyPosition() {
        if (null == marqueeView) {
            return -1;
        }
        return marqueeView.getDisplayedChild();
    }

    public void showSearchKeyNotify(final List<DecorateModuleListModel.ExpressNewsView> searchKeyStrList) {

        if (null == marqueeView) {
            return;
        }

        // Clearing first makes a repeated bind replace the rows instead of adding to them; an
        // empty list leaves the flipper with no children.
        marqueeView.removeAllViews();

        for (int i = 0; i < searchKeyStrList.size(); i++) {
            View noticeView = View.inflate(mContext, R.layout.home_bulletin_view_holder, null);
            TextView tvNotice = (TextView) noticeView.findViewById(R.id.tv_noticelayout_home);
            // Concatenating with an empty string turns a null summary into the text "null" instead
            // of throwing.
            tvNotice.setText("" + searchKeyStrList.get(i).getSummary());
            noticeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null == marqueeView) {
                        return;
                    }

                    // The tapped row is found from what the flipper displays, not from the loop
                    // index. For example, if the third row is showing, position is 2 and the third
                    // item is reported.
                    int position = getSearchKeyPosition();
                    if (position < 0) {
                        return;
                    }
                    // Checks that the displayed index fits the list captured for this bind before
                    // reading from it.
                    if (null != searchKeyStrList && searchKeyStrList.size() > position) {
                        if (null != homeAdapterListener) {
                            homeAdapterListener.onBulletinListenerClick(searchKeyStrList.get(position), getSearchKeyPosition());
                        }
                    }

                }
            });
            marqueeView.addView(noticeView);
        }
    }

    HomeAdapterListener homeAdapterListener;

    public void bind(List<DecorateModuleListModel.ExpressNewsView> searchKeyStrList, HomeAdapterListener listener) {
        if (null == searchKeyStrList) {
            searchKeyStrList = new ArrayList<>();
        }
        this.searchKeyStrList = searchKeyStrList;
        this.homeAdapterListener = listener;
        showSearchKeyNotify(searchKeyStrList);

    }
}
