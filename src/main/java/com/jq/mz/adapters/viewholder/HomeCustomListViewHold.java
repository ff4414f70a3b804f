/*
 * Fills a home list entry from a CustomListResponse: an entry picture sized to the screen width,
 * an optional activity time, a group text and a name. bind tags the ImageView with the picture URL
 * before starting a Glide bitmap load. The load's callbacks check that tag, so a result for an
 * older URL is ignored if the view has since been bound to another entry. The view fields are
 * injected by AndroidAnnotations, so bind must run after inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.jq.mz.R;
import com.jq.mz.adapters.HomeCustomHoAdapter;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.interfaces.SimpleBitmapTarget;
import com.jq.mz.models.CategoryBrandGroupModel;
import com.jq.mz.models.QiNiuImage;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_home_view_bottom_type_two)
public class HomeCustomListViewHold extends LinearLayout {

    @ViewById(R.id.img_entrypic)
    ImageView img_entrypic;

    @ViewById(R.id.bg_textcontext)
    TextView bg_textcontext;

    @ViewById(R.id.descrip)
    TextView descrip;

    @ViewById(R.id.tv_lasttime)
    TextView tv_lasttime;

    @ViewById(R.id.rl_lastTime)
    RelativeLayout rlLastTime;

    @ViewById(R.id.mHoRecyclerVIew)
    RecyclerView mHoRecyclerVIew;

    private Context mContext;
    private HomeCustomHoAdapter hoAdapter;

    public HomeCustomListViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public HomeCustomListViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @AfterViews
    @SuppressLint("ClickableViewAccessibility")
    void afterView() {
    }

    public void bind(CustomListResponse customListResponse, int position, HomeAdapterListener listener) {

        //图片内容加载
        img_entrypic.setTag(R.id.tag_image_url, customListResponse.getEntryPic());

        SimpleBitmapTarget target = new SimpleBitmapTarget(customListResponse.getEntryPic()) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1, String url) {
                // Reads the field when the load finishes, not when bind runs, and stops if it is
                // still unassigned.
                ImageView img = img_entrypic;
                if (img == null) {
                    return;
                }
                //make sure 用于下载图片的链接和展示图片的视图一致
                if (url.equals(img.getTag(R.id.tag_image_url))) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    // Falls back to full width and wrap-content height when the view has no layout
                    // params yet.
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    // Scales the height to the screen width minus 24dp, keeping the bitmap's
                    // aspect ratio, using integer math with the multiplication first. For example,
                    // a 1080px screen at density 3 gives 1080 - 72 = 1008, and a 750x375 bitmap
                    // then gets 1008 * 375 / 750 = 504px.
                    layoutParams.height =
                            (Tool.getScreenWidth(img.getContext()) - SmartUtil.dp2px(24)) * bitmapHeight / bitmapWidth;
                    img.setLayoutParams(layoutParams);
                    img.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(Exception arg0, Drawable arg1, String url) {
                ImageView img = img_entrypic;
                if (img == null) {
                    return;
                }
                //make sure 用于下载图片的链接和展示图片的视图一致
                if (url.equals(img.getTag(R.id.tag_image_url))) {

                    // On failure, shows the default drawable, but only if the view still expects
                    // this URL.
                    img.setImageResource(R.drawable.defaultmage);
                }
            }
        };

        // The picture URL is wrapped in a QiNiuImage model and loaded as a bitmap into the target
        // above.
        Glide.with(img_entrypic.getContext()).load(new QiNiuImage(customListResponse.getEntryPic())).asBitmap().into(target);
        // The time row is shown only for a non-empty activity time; otherwise it is hidden, so no
        // text from an earlier bind stays visible.
        if (!TextUtils.isEmpty(customListResponse.getActivityTime())){
            tv_lasttime.setText(customListResponse.getActivityTime());
            rlLastTime.setVisibility(VISIBLE);
        }else {
            rlLastTime.setVisibility(GONE);
        }

        bg_textcontext.setText(customListResponse.getGroups());
        descrip.setText(customListResponse.getName());

    }

    /**
     * Returns an empty string unless the current time is before the activity begin time. In that
     * case it returns Utils.stampToDateHM of the current and begin times, followed by a fixed
     * suffix.
     */
    private String getAdvanceTime(CategoryBrandGroupModel categoryBrandGroupModel) {
        String advanceTime = "";
        if (categoryBrandGroupModel.getCurrentTime() < categoryBrandGroupModel.getActivityBeginTime()) {
            long time = categoryBrandGroupModel.getActivityBeginTime();
            advanceTime = Utils.stampToDateHM(categoryBrandGroupModel.getCurrentTime(), time) + "  开售";
        }
        return advanceTime;
    }

}
