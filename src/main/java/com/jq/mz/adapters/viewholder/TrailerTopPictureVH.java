/*
 * Header picture item. bind sets the image to the full screen width and derives its height from a
 * width:height ratio string, then loads the model's poster into it and shows the model's benefit
 * text.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.models.TrailerToppicModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_trailer_toppic)
public class TrailerTopPictureVH extends LinearLayout {
    Context mContext;

    public TrailerTopPictureVH(Context context) {
        super(context);
        mContext = context;
    }

    public TrailerTopPictureVH(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @ViewById(R.id.bgitemlogo)
    ImageView bgitemlogo;

    @ViewById(R.id.bgtextcontext)
    TextView bgtextcontext;


    public void bind(TrailerToppicModel mTrailerToppicModel,int type,int currentPageNo,int bottomPageNo,String resolutionRatio){
        String ratio = resolutionRatio;
        // A null or empty ratio falls back to "2.4:1".
        if (TextUtils.isEmpty(ratio)){
            ratio = "2.4:1";
        }
        String[] parts = ratio.split(":");
        // Equals 1/2.4, the factor for the default ratio. It stays in use when the split gives no
        // second part or an empty side, as with "2.4".
        double factor = 0.4166666666666667;
        // For "16:9" the factor is 9/16 = 0.5625; a side that is not a number makes Double.valueOf
        // throw NumberFormatException.
        if(parts != null && parts.length > 1 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])){
            factor = Double.valueOf(parts[1])/Double.valueOf(parts[0]);
        }
        bgitemlogo.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams layoutParams = bgitemlogo.getLayoutParams();
        layoutParams.width = Tool.getScreenWidth(mContext);
        // The int cast truncates: a 1080-pixel-wide screen at factor 0.5625 gives 607.5, so the
        // height is 607.
        layoutParams.height = (int)(Tool.getScreenWidth(mContext)*factor);
        bgitemlogo.setLayoutParams(layoutParams);
        ImageLoader.loadImage(mTrailerToppicModel.getPosterPic(), bgitemlogo);
        bgtextcontext.setText(mTrailerToppicModel.getBenefitPoint());
    }
}
