/*
 * Hosts a frame layout that a video surface can be placed into; the field is assigned by the
 * underscore subclass after inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jq.mz.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.adapter_video_product)
public class ProductVideoHold extends FrameLayout {

    public ProductVideoHold(Context context) {
        super(context);
    }

    public ProductVideoHold(Context context, AttributeSet set) {
        super(context, set);
    }

    @ViewById(R.id.surface_container)
    FrameLayout surfaceContainer;

    /**
     * Returns null until the layout has been inflated and the field bound.
     */
    public ViewGroup getViewParent(){
        return surfaceContainer;
    }

}
