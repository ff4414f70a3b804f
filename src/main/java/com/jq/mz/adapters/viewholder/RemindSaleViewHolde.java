/*
 * Shows an entry picture, a time line and a three-column product grid for a RemindSaleModel.
 * afterView runs once the annotated views are bound; it sets up the grid with a
 * HomeCustomHoAdapter and sizes the picture from the screen width. bind then loads the picture,
 * picks the time text and hands the product list to that adapter.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.adapters.HomeCustomHoAdapter;
import com.jq.mz.models.RemindSaleModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 提醒购买
 */
@EViewGroup(R.layout.adapter_home_view_bottom_new)
public class RemindSaleViewHolde extends LinearLayout {
    @ViewById(R.id.mHoRecyclerVIew)
    RecyclerView mHoRecyclerVIew;
    private HomeCustomHoAdapter hoAdapter;
    @ViewById(R.id.tv_lasttime)
    TextView tv_lasttime;
    @ViewById(R.id.img_collect)
    ImageView img_collect;
    @ViewById(R.id.img_entrypic)
    ImageView img_entrypic;
    /**
     * Set in both constructors, before afterView uses it for the layout manager and the screen
     * width.
     */
    private Context mContext;
    @SuppressWarnings( "WeakerAccess" )
    @SuppressLint( "ClickableViewAccessibility" )
    @AfterViews
    void afterView() {

        //垂直布局
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        // Spaces items with the dp_10 dimension, in pixels, on the LEFT side.
        mHoRecyclerVIew.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.LEFT));

        mHoRecyclerVIew.setLayoutManager(layoutManager);

        mHoRecyclerVIew.setAdapter(hoAdapter = new HomeCustomHoAdapter());

        mHoRecyclerVIew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hands each touch to this layout's onTouchEvent and returns its result; when that
                // is true, the RecyclerView's own touch handling is skipped.
                return onTouchEvent(event);
            }
        });
        ViewGroup.LayoutParams linearParams =  img_entrypic.getLayoutParams();
        // For example, a 1080 px screen where dp2px(20) is 60 gives a width of 1020 px and a
        // height of (int)(1020 × 0.41) = 418 px.
        linearParams.width= Tool.getScreenWidth(mContext)- SmartUtil.dp2px(20);
        linearParams.height= (int) ((Tool.getScreenWidth(mContext)- SmartUtil.dp2px(20))*0.41);
        img_entrypic.setLayoutParams(linearParams);//使设置好的布局参数应用到控件img_entrypic

    }

    public RemindSaleViewHolde(Context context) {
        super(context);
        mContext=context;
    }

    public RemindSaleViewHolde(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    /**
     * A non-empty activityBeginTime overrides activityTime, and "开售" is appended only when the
     * model's own fromPage is "1". If both are empty, the previous text stays.
     */
    public void bind(RemindSaleModel object, String fromPage) {
    ImageLoader.loadImage(object.getEntryPic(),img_entrypic);
        if (!TextUtils.isEmpty(object.getActivityTime())) {
            tv_lasttime.setText(object.getActivityTime());
        }
        if (!TextUtils.isEmpty(object.getActivityBeginTime())) {
            if ("1".equals(object.getFromPage())) {

                tv_lasttime.setText(object.getActivityBeginTime() + "开售");
            } else {
                tv_lasttime.setText(object.getActivityBeginTime());

            }
        }
        // hoAdapter is created in afterView, so the product list is only passed on once the views
        // are set up.
        if (hoAdapter!=null)
        hoAdapter.replaceWith(object.getProductList());

    }


}
