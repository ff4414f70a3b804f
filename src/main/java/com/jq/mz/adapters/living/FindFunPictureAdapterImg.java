/*
 * Shows a list of image strings, each bound through ImageViewPicCommentImg with its position and
 * the number 25. The constructor copies objectList into objects1 only, while the bound rows come
 * from the base adapter's elements. A click hands objects1 and the row's position to the listener.
 */
package com.jq.mz.adapters.living;

import android.view.View;
import android.view.ViewGroup;

import com.jq.mz.adapters.base.BaseRecyclerAdapter;
import com.jq.mz.adapters.viewholder.ImageViewPicCommentImg;
import com.jq.mz.adapters.viewholder.ImageViewPicCommentImg_;
import com.jq.mz.interfaces.FindFunSendCircleHotAdapterClickListener;

import java.util.ArrayList;
import java.util.List;

public class FindFunPictureAdapterImg extends BaseRecyclerAdapter<String, ImageViewPicCommentImg> {
    /**
     * 数据源
     */
    private ArrayList<String> objects1 = new ArrayList<>();
    /**
     * Receives every row click; it must be non-null, or the click handler throws.
     */
    private FindFunSendCircleHotAdapterClickListener itemClickListener;

    public FindFunPictureAdapterImg(FindFunSendCircleHotAdapterClickListener itemClickListener, List<String> objectList) {
        objects1.clear();
        this.itemClickListener = itemClickListener;
        objects1.addAll(objectList);
    }

    @Override
    protected ImageViewPicCommentImg onCreateItemView(ViewGroup parent, int viewType) {
        return ImageViewPicCommentImg_.build(parent.getContext());
    }

    @Override
    protected void onBindView(ImageViewPicCommentImg view, String object, final int position) {
        view.bind(object, position,25);
        // A new listener is set on each bind and captures that bind's position, so a row that
        // moves without being bound again reports its old position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(objects1, position);
            }
        });

    }


}
