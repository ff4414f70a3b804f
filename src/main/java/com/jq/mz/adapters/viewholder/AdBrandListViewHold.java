/*
 * Shows one brand picture by passing the model's pic to ImageLoader for imgBrandPic, a field
 * filled when AdBrandListViewHold_ inflates adapter_adbrandlist.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jq.mz.R;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_adbrandlist)
public class AdBrandListViewHold extends LinearLayout {
    public AdBrandListViewHold(Context context) {
        super(context);
    }

    public AdBrandListViewHold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById(R.id.imgBrandPic)
    ImageView imgBrandPic;

    /**
     * Needs an inflated instance, such as one from AdBrandListViewHold_.build; on a plain instance
     * imgBrandPic is null.
     */
    public void bind(AdBrandListModel brandModel, int position) {
        ImageLoader.loadImage(brandModel.getPic(), imgBrandPic);
    }
}
