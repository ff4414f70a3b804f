package com.jq.mz.adapters.living;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jq.mz.R;
import com.jq.mz.models.LivingPermissionsDescriptionBean;

public class LivingOpenUpPermissionMoreAdapter extends BaseQuickAdapter<LivingPermissionsDescriptionBean, BaseViewHolder> {
    public LivingOpenUpPermissionMoreAdapter() {
        super(R.layout.live_adapter_living_open_up_permissionl_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LivingPermissionsDescriptionBean item) {
        // Both texts are set from the bean on each bind, and no click handlers are registered.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_center, item.getContent());
    }
}
