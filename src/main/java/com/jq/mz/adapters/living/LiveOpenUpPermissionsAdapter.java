/*
 * Builds one page of a rolling pager for each permission type held in dataList. Each page shows
 * the type's name, its HTML description, a four-column grid of its pictures through
 * LiveOpenUpPermissionPicAdapter, and a buy button that is shown only when isPurchaseBtn is true.
 * The buy and more-permissions texts call the click listener with the type's product id or type
 * id. The listener field is read at click time, so a listener set later still applies.
 */
package com.jq.mz.adapters.living;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.models.LivingPermissionsTypeBean;
import com.jq.mz.models.LivingPermissionsTypePicBean;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveOpenUpPermissionsAdapter extends StaticPagerAdapter {
    /**
     * Pages in order; the list grows with each setData call.
     */
    private List<LivingPermissionsTypeBean> dataList = new ArrayList<>();
    private OnLivingOpenUpPermissionsClickLitener onLivingOpenUpPermissionsClickLitener;
    /**
     * These views are reassigned on every getView call, so they refer to the page built last.
     */
    private TextView tvTitle;
    private RecyclerView rvOpenUpPermissionIntroduce;
    private TextView tvMorePermission;
    private TextView tvBuyNow;
    private TextView tvOpenUpPermissionsIntroduct;

    @Override
    public View getView(ViewGroup container, int position) {
        // Each call inflates a fresh page; position must be within dataList.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.live_adapter_open_up_permissions, null);
        LivingPermissionsTypeBean livingPermissionsTypeBean = dataList.get(position);
        List<LivingPermissionsTypePicBean> permissionsPicList = livingPermissionsTypeBean.getPermissionsPicList();
        tvTitle = view.findViewById(R.id.tv_title);
        rvOpenUpPermissionIntroduce = view.findViewById(R.id.rv_open_up_permission_introduce);
        tvMorePermission = view.findViewById(R.id.tv_more_permission);
        tvBuyNow = view.findViewById(R.id.tv_buy_now);
        tvOpenUpPermissionsIntroduct = view.findViewById(R.id.tv_open_up_permissions_introduct);
        // Each page gets its own LiveOpenUpPermissionPicAdapter, fed with the type's picture list
        // and laid out four per row.
        rvOpenUpPermissionIntroduce.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        LiveOpenUpPermissionPicAdapter liveOpenUpPermissionPicAdapter = new LiveOpenUpPermissionPicAdapter();
        liveOpenUpPermissionPicAdapter.setNewData(permissionsPicList);
        rvOpenUpPermissionIntroduce.setAdapter(liveOpenUpPermissionPicAdapter);

        tvTitle.setText(livingPermissionsTypeBean.getName());
        // FROM_HTML_MODE_LEGACY needs API 24 (N); older versions use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvOpenUpPermissionsIntroduct.setText(Html.fromHtml(livingPermissionsTypeBean.getDescription(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvOpenUpPermissionsIntroduct.setText(Html.fromHtml(livingPermissionsTypeBean.getDescription()));
        }
        tvBuyNow.setVisibility(livingPermissionsTypeBean.isPurchaseBtn() ? View.VISIBLE : View.GONE);
        LiveOpenUpPermissionsAdapter adapter = this;
        tvBuyNow.setOnClickListener(v -> {
            if (adapter.onLivingOpenUpPermissionsClickLitener != null) {//去购买
                adapter.onLivingOpenUpPermissionsClickLitener.buyNowClick(livingPermissionsTypeBean.getProductId());
            }
        });

        tvMorePermission.setOnClickListener(v -> {
            if (adapter.onLivingOpenUpPermissionsClickLitener != null) {//更多权限
                adapter.onLivingOpenUpPermissionsClickLitener.morePermissionsClick(livingPermissionsTypeBean.getPermissionsTypeId());
            }
        });
        return view;
    }

    /**
     * Appends to the pages already held rather than replacing them, then asks the pager to
     * rebuild; for example, two calls with 2 types each give 4 pages.
     */
    public void setData(List<LivingPermissionsTypeBean> livingPermissionsTypeBeans) {
        dataList.addAll(livingPermissionsTypeBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public void setOnLivingOpenUpPermissionsClickLitener(OnLivingOpenUpPermissionsClickLitener onLivingOpenUpPermissionsClickLitener) {
        this.onLivingOpenUpPermissionsClickLitener = onLivingOpenUpPermissionsClickLitener;
    }

    public interface OnLivingOpenUpPermissionsClickLitener {
        void buyNowClick(String productId);

        void morePermissionsClick(String permissionsTypeId);
    }
}
