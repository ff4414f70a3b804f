/*
 * Row view for one BrandRecomendModel: an entry image, an optional activity-time strip and a
 * three-column product grid. afterView runs once the views are bound. It sets up the grid with a
 * spacing decoration and a HomeCustomHoAdapter, forwards grid touches to the row, and sizes the
 * image from the screen width. bind then fills the views for each item. The view fields and the
 * adapter are null until afterView has run.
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
import com.jq.mz.models.BrandRecomendModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.SpaceItemDecoration;
import com.jq.mz.utils.Tool;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_view_bottom_new)
public class BrandRecomendViewHold extends LinearLayout {
    private Context mContext;
    @ViewById(R.id.img_entrypic)
    ImageView img_entrypic;
    @ViewById(R.id.img_collect)
            ImageView img_collect;
    @ViewById(R.id.tv_lasttime)
            TextView tv_lasttime;

    @ViewById(R.id.mHoRecyclerVIew)
            RecyclerView mHoRecyclerVIew;
    @ViewById(R.id.rl_lastTime)
    RelativeLayout rlLastTime;

    /**
     * Created in afterView and null before then, which is why bind checks it.
     */
    private HomeCustomHoAdapter hoAdapter ;

    @AfterViews
    void afterView(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        mHoRecyclerVIew.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_10), SpaceItemDecoration.Direction.LEFT));
        mHoRecyclerVIew.setLayoutManager(gridLayoutManager);
        hoAdapter = new HomeCustomHoAdapter();
        mHoRecyclerVIew.setAdapter(hoAdapter);
        // Passes each touch on the grid to this row's onTouchEvent and returns its result; when
        // that is true, the grid's own touch handling is skipped for that event.
        mHoRecyclerVIew.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return BrandRecomendViewHold.this.onTouchEvent(event);
            }
        });

        ViewGroup.LayoutParams bgLayoutParams = img_entrypic.getLayoutParams();
        bgLayoutParams.width = Tool.getScreenWidth(mContext) - SmartUtil.dp2px(20);
        // The image is screen width minus 20 dp wide, with height 0.41 of that width, truncated.
        // On a 1080 px screen at 3x density the width is 1080 - 60 = 1020 px and the height is
        // (int)(1020 * 0.41) = 418 px.
        bgLayoutParams.height = (int)((Tool.getScreenWidth(mContext) - SmartUtil.dp2px(20)) * 0.41);
        img_entrypic.setLayoutParams(bgLayoutParams);

    }
    public BrandRecomendViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public BrandRecomendViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void bind(BrandRecomendModel item, int p, int Type) {

        ImageLoader.loadImage(item.getEntryPic(), img_entrypic);
        // A null or empty time hides the strip. Both branches set visibility, so a row bound again
        // never keeps the previous item's strip state.
        if (!TextUtils.isEmpty(item.getActivityTime())) {
            tv_lasttime.setText(item.getActivityTime());
            rlLastTime.setVisibility(VISIBLE);
        } else {
            rlLastTime.setVisibility(GONE);
        }
        if (hoAdapter != null) {
            // Replaces the grid's contents with this item's product list.
            hoAdapter.replaceWith(item.getProductList());
        }

    }
}
