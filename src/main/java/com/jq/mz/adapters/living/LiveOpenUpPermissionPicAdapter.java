/*
 * Fills each introduction cell from a LivingPermissionsTypePicBean, using the layout given to
 * BaseQuickAdapter: title and content go into the two texts, and the picture is loaded through
 * ImageLoader, which is also passed the icon_empty_proudct drawable.
 */
package com.jq.mz.adapters.living;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.models.LivingPermissionsTypePicBean;
import com.jq.mz.utils.ImageLoader;

public class LiveOpenUpPermissionPicAdapter extends BaseQuickAdapter<LivingPermissionsTypePicBean, BaseViewHolder> {

    public LiveOpenUpPermissionPicAdapter() {
        super(R.layout.live_adapter_open_up_permission_introduce);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LivingPermissionsTypePicBean item) {
        helper.setText(R.id.tv_introduce_title, item.getTitle());
        helper.setText(R.id.tv_introduce_desc, item.getContent());
        ImageView ivPic = helper.getView(R.id.iv_introduce_pic);
        int resId = R.drawable.icon_empty_proudct;
        ImageLoader.loadImage(item.getPic(), ivPic, resId);

    }
}
