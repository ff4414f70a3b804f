/*
 * Shows one brand logo tile in a grid. After its views are found, initView sizes the image to a
 * quarter of the screen width less 65dp, with a height of 0.64 times that width. bind stores the
 * brand model and the listener and loads the logo. A tap on the root view passes the stored model
 * to the listener.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jq.mz.R;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.models.DecorateModuleListModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_home_popular_brand_item)
public class HomePopularBrandItemViewHold extends LinearLayout{

    private Context mContext;

    public HomePopularBrandItemViewHold(Context context) {
        super(context);
        mContext = context;
    }

    public HomePopularBrandItemViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.productImg)
    ImageView productImg;

    @AfterViews
    public void initView() {
        // Example: on a 1080px-wide screen where dip2px returns 195, the total is 885, so each
        // tile is 221px wide (221.25 truncated) and 141px high (141.6 truncated).
        int totatleWidth = Tool.getScreenWidth(mContext) - (Utils.dip2px(mContext, 65)) ;
        // The cast requires the image's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) productImg.getLayoutParams();
        float itemWidth = totatleWidth / 4f;
        params.width = (int) itemWidth;
        params.height = (int) (itemWidth * 0.64d);
        productImg.setLayoutParams(params);
    }

    private DecorateModuleListModel.BrandView model;
    HomeAdapterListener adapterListener;

    public void bind(DecorateModuleListModel.BrandView model, HomeAdapterListener adapterListener){
        this.adapterListener = adapterListener;
        this.model = model;
        ImageLoader.loadImageAuto(model.getBrandLogo(), productImg);
    }


    @Click(R.id.root)
    public void imageClice() {
        // A tap that comes before bind finds the listener null and is ignored.
        if (adapterListener != null){
            adapterListener.onPopularBrandOnClick(model);
        }
    }

}
