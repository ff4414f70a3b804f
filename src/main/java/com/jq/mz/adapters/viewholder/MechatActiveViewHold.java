/*
 * Shows an activity section made of an entry banner, an optional time row and a three-column
 * product grid. afterView() sets up the grid and sizes the banner once the views are bound. bind()
 * then loads the banner, toggles the time row and hands the product list to the grid's adapter.
 * The adapter is created once in afterView() and reused, so each bind() replaces its contents
 * instead of building a new adapter.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.HomeCustomHoAdapter;
import com.jq.mz.models.MechatActiviteModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 美妆--首页--活动专区
 */
@EViewGroup(R.layout.adapter_home_view_bottom_new)
public class MechatActiveViewHold extends LinearLayout {

    @ViewById(R.id.img_entrypic)
    ImageView img_entrypic;

    @ViewById(R.id.tv_lasttime)
    TextView tv_lasttime;

    @ViewById(R.id.mHoRecyclerVIew)
    RecyclerView mHoRecyclerVIew;

    @ViewById(R.id.rl_lastTime)
    RelativeLayout rlLastTime;


    private Context mContext;

    private HomeCustomHoAdapter hoAdapter;

    public MechatActiveViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public MechatActiveViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    @SuppressLint("ClickableViewAccessibility")
    @AfterViews
    void afterView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mHoRecyclerVIew.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.LEFT));
        mHoRecyclerVIew.setLayoutManager(gridLayoutManager);
        hoAdapter = new HomeCustomHoAdapter();
        mHoRecyclerVIew.setAdapter(hoAdapter);
        //        为了让recylerview嵌套在scrollview不卡顿，这样设置也是可以的
        mHoRecyclerVIew.setNestedScrollingEnabled(false);

        // Touches on the grid are handed to this layout's own onTouchEvent. Its return value
        // decides whether the event counts as consumed, which skips the grid's own touch handling.
        mHoRecyclerVIew.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });

        ViewGroup.LayoutParams params = img_entrypic.getLayoutParams();
        // The banner spans the screen width minus 20dp and keeps a 0.41 height ratio. For example,
        // a 1080px screen at density 3 gives 1080 − 60 = 1020px wide and (int)(1020 × 0.41) =
        // 418px high.
        params.width = Tool.getScreenWidth(mContext) - SmartUtil.dp2px(20);
        params.height = (int) ((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(20)) * 0.41);
        img_entrypic.setLayoutParams(params);
    }

    public void bind(MechatActiviteModel model) {

        ImageLoader.loadImage(model.getEntryPic(), img_entrypic);

        if (!TextUtils.isEmpty(model.getActivityTime())){
            tv_lasttime.setText(model.getActivityTime());
            rlLastTime.setVisibility(VISIBLE);
        }else {
            rlLastTime.setVisibility(GONE);
        }

        // hoAdapter is only assigned in afterView(), so the product list is replaced only once the
        // views have been set up.
        if (hoAdapter != null) {
            hoAdapter.replaceWith(model.getProductList());
        }

    }
}
