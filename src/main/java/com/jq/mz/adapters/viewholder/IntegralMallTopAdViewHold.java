/*
 * Top advertisement banner of the integral mall. bind sizes the MyRollPagerView as a 3:1 strip and
 * picks a page indicator by picture count. It then fills the pager through a BundlePictureAdapter,
 * or hides it when there are no pictures. Picture clicks go from that adapter into a local
 * listener, which opens the picture's link through IntentMethod and then passes the same picture
 * on to the caller's listener.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.BundlePictureAdapter;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.EmptyShapHintView;
import com.jq.mz.views.widget.MyRollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 积分商城顶部广告
 */
@EViewGroup(R.layout.adapter_integral_mall_top_ad)
public class IntegralMallTopAdViewHold extends LinearLayout {
    @ViewById(R.id.roll_ad)
    MyRollPagerView rollAd;
    /**
     * Context from construction, used in bind for screen measurement, the dot indicator and the
     * picture adapter.
     */
    private Context mContext;

    public IntegralMallTopAdViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public IntegralMallTopAdViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void bind(List<BundlePictureResponse> imgList, final BaseActivity baseActivity, final AdapterClickListener adapterClickListener) {
        // Width is the screen width less 63dp and height is a third of that, by integer division.
        // For example, 1080px at 3x density gives 1080 - 189 = 891 wide and 297 high.
        int screenWidth = Tool.getScreenWidth(mContext) - Utils.dip2px(mContext, 63f);
        ViewGroup.LayoutParams params = rollAd.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth / 3;
        rollAd.setLayoutParams(params);

        // Wraps the caller's listener. Only BundlePictureResponse objects trigger navigation, and
        // when the caller's listener is null only the navigation happens.
        AdapterClickListener clickListener = new AdapterClickListener() {
            @Override
            public void setOnViewClickListener(Object object) {
                if (object instanceof BundlePictureResponse) {
                    BundlePictureResponse bundlePictureResponse = (BundlePictureResponse) object;
                    if (bundlePictureResponse != null) {
                        IntentMethod im = new IntentMethod();
                        im.intentResourceBannerMethod(baseActivity, bundlePictureResponse.getLinkType()
                                , bundlePictureResponse.getLinkValue());

                        if (adapterClickListener != null)
                            adapterClickListener.setOnViewClickListener(bundlePictureResponse);
                    }
                }
            }

            // Position-based item clicks are ignored here; only setOnViewClickListener acts.
            @Override
            public void setOnItemClickListener(int position, Object object) {

            }
        };

        if (imgList != null && imgList.size() > 0) {
            rollAd.setVisibility(VISIBLE);
            // A single picture gets an EmptyShapHintView instead of dots. Two or more get white
            // and gray dots.
            if (imgList.size() <= 1) {
                EmptyShapHintView hintView = new EmptyShapHintView(baseActivity);
                rollAd.setHintView(hintView);
            } else {
                //设置轮播指示器
                ColorPointHintView hintView = new ColorPointHintView(mContext, Color.WHITE, Color.GRAY);
                rollAd.setHintView(hintView);
            }

            //设置自动播放时间
            rollAd.setPlayDelay(2000);
            //设置播放动画时长
            rollAd.setAnimationDurtion(1000);
            //初始化图片适配器
            BundlePictureAdapter bundlePictureAdapter = new BundlePictureAdapter(mContext, clickListener);
            rollAd.setAdapter(bundlePictureAdapter);
            //放入数据
            bundlePictureAdapter.setPicture(imgList);
        } else {
            // A null or empty list hides the banner completely instead of showing an empty pager.
            rollAd.setVisibility(GONE);
        }
    }
}
