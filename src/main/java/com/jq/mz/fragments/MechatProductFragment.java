/*
 * Shows a shop's products in a two-column staggered grid and sends all data work through a
 * MechatProductContract presenter, which fills or empties MechatHomeAdapter via setAdapterData and
 * clearAdapterData and signals finishLoad. afterView builds the presenter implementation, the
 * adapter and the scroll listener. The presenter field itself is set only through setPresenter,
 * and every loading or filtering method needs it. The first fetch happens when the page becomes
 * visible with an empty adapter, and further pages come from the scroll listener. Scrolling past
 * one screen height reveals a back-to-top button inflated lazily from a ViewStub.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.MechatActivity;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.TrailerItemActivity_;
import com.jq.mz.adapters.MechatHomeAdapter;
import com.jq.mz.adapters.viewholder.ShoppingMallItemViewHold;
import com.jq.mz.contract.MechatProductContract;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.presenterimpl.MechatProductPresenterImpl;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 店铺产品
 */
@EFragment(R.layout.fragment_simple_recyclerview)
public class MechatProductFragment extends BaseFragment implements MechatProductContract.View {
    /**
     * Running total of vertical scroll in pixels, used only to decide whether the back-to-top
     * button shows; scrollToTop resets it to zero.
     */
    private int scrollY = 0;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.viewstub_top)
    ViewStub viewstub_top;
    private View totopView;
    MechatProductContract.MechatProductPresenter presenter;
    MechatHomeAdapter productAdapter;
    MechatProductPresenterImpl productPresenterIp;


    /**
     * Given to the adapter so it can ask for the current data to be reloaded through
     * refreshCurData.
     */
    PageExtraListener pageExtraListener = this::refreshCurData;

    @AfterViews
    void afterView() {
        productPresenterIp = new MechatProductPresenterImpl(this);
        // Dropped for each new view because the stub belongs to the new layout; an old reference
        // would point into the previous hierarchy.
        totopView = null;

        initView();
        initEvent();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the page is shown with a view in place and the adapter is empty, so
        // returning to a filled page does not reload. The shop id is read from the "mchtId"
        // argument, so arguments must be set.
        if (isVisibleToUser && getView() != null) {
            if (productAdapter.size() == 0) {
                String mchtId = getArguments().getString("mchtId");
                presenter.setMchtId(mchtId);
                presenter.getShopProductList();
            }
        }
    }


    /**
     * Passes the shop status code and message to the presenter unchanged.
     */
    public void notifyChildMechatStatu(String repStatus, String reqMsg) {
        presenter.setRepStatusAndReqmsg(repStatus, reqMsg);
    }


    private void initEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so the sum tracks distance from the top.
                // With a 1920-pixel screen, the button appears after more than 1920 pixels down
                // and hides again within that distance.
                scrollY += dy;
                if (scrollY > Tool.getScreenHeight(getActivity())) {
                    showViewStub();
                } else {
                    hideViewStub();
                }

                // load more once any column nears the end of the list or the list can no longer scroll down
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Passing null lets the layout manager allocate the array, which has one entry per
                // span.
                int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(null);
                if (lastVisiblePositions != null) {
                    int length = lastVisiblePositions.length;
                    if (length > 0) {
                        for (int lv : lastVisiblePositions) {
                            // With 40 items, a column whose last visible position is 35 or more
                            // triggers. The return after the first match limits this to one
                            // loadMore per scroll event, while dy > 0 and isLoadding block
                            // requests when scrolling up or while a page is loading.
                            if (lv >= productAdapter.size() - 5 || !recyclerView.canScrollVertically(1)) {
                                if (dy > 0) {
                                    if (!presenter.isLoadding()) {
                                        presenter.loadMore();
                                    }
                                }
                                return;
                            }

                        }
                    }

                }
            }
        });
    }


    private void initView() {

        AdapterClickListener adapterClickListener = new AdapterClickListener() {
            @Override
            public void setOnItemClickListener(int position, Object obj) {
                if (obj instanceof ShoppingMallDataMode) {
                    ShoppingMallDataMode shoppingMallDataMode = (ShoppingMallDataMode) obj;
                    // Products whose source is "1" or "2" open nothing. Any other source,
                    // including null, opens the detail page with the product id as propValId.
                    if (!"1".equals(shoppingMallDataMode.getSource())
                            && !"2".equals(shoppingMallDataMode.getSource())) {
                        Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                        intent.putExtra("propValId", shoppingMallDataMode.getProductId());
                        startActivity(intent);
                    }
                }


            }

            @Override
            public void setOnViewClickListener(Object object) {
                if (object instanceof ShoppingMallDataMode) {
                    ShoppingMallDataMode hoursOfferModel = (ShoppingMallDataMode) object;
                    // Only activity type "0" opens the activity's item page, carrying the brand
                    // name and the activity id.
                    if (hoursOfferModel.getActivityType().equals("0")) {
                        Intent intent = new Intent(getActivity(), TrailerItemActivity_.class);
                        intent.putExtra("activityName", hoursOfferModel.getBrandName());
                        intent.putExtra("activityId", hoursOfferModel.getActivityId());
                        startActivity(intent);
                    }
                } else if (object instanceof String) {
                    String clickType = (String) object;
                    if (clickType.equals("TOSVIPPAGE")) {
                        String lastLoginId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                        String memberType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                        // Member type "4" is handled the same as a missing login and goes to the
                        // login page.
                        if (TextUtils.isEmpty(lastLoginId) || "4".equals(memberType)) {
                            // 如果没有登录过，跳转登录页面
                            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                            startActivity(intent);
                        } else {
                            // 跳转到超级会员页面
                            Intent _Intent = new Intent(getActivity(), SuperVIPActivity_.class);
                            getActivity().startActivity(_Intent);
                        }
                    }
                }
            }
        };
        productAdapter = new MechatHomeAdapter(adapterClickListener, pageExtraListener);

        int space = getResources().getDimensionPixelSize(R.dimen.dp_5);

        // Two vertical spans; SpacesItemDecoration relies on this manager's span indexes 0 and 1.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        mRecyclerView.setAdapter(productAdapter);

    }


    /**
     * Adds spacing only to ShoppingMallItemViewHold item views whose adapter view type is not 0,
     * leaving other rows flush.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            //超过0个item添加空白处理
            if (view instanceof ShoppingMallItemViewHold) {
                // A negative position means the view is not bound to an adapter item, so it gets
                // no offsets.
                if (productAdapter.size() > 0 && parent.getChildAdapterPosition(view) >= 0) {
                    int itemType = productAdapter.getItemViewType(parent.getChildAdapterPosition(view));
                    if (itemType != 0) {
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view
                                .getLayoutParams();
                        int spanIndex = layoutParams.getSpanIndex();
                        outRect.top = space;
                        // The left span gets a full outer margin and a half inner one, and the
                        // right span the mirror. With space 10, both edges get 10 and the gap
                        // between columns is 5 + 5 = 10.
                        if (spanIndex == 0) {
                            outRect.left = space;
                            outRect.right = space / 2;
                        } else {
                            outRect.right = space;
                            outRect.left = space / 2;
                        }
                    }
                }
            }
        }
    }

    public void refreshData() {
        presenter.refreshData();
    }

    public void refreshCurData() {
        presenter.refreshCurData();
    }


    @Override
    public void finishLoad() {
        // Skipped when detached. When attached, the host must be a MechatActivity, or the cast
        // fails.
        if (getActivity() != null) {
            ((MechatActivity) getActivity()).finishLoadmore();
        }
    }

    /**
     * 请求数据
     */
    public void clearSearchCondition() {
        // Each search helper sets one criterion and blanks the rest, so filters never combine;
        // this one blanks all four.
        requestDatabyParam("", "", "", "");
    }

    public void requestBrandId(String brandId) {
        requestDatabyParam(brandId, "", "", "");
    }

    public void requestClassId(String classId) {
        requestDatabyParam("", classId, "", "");
    }

    public void requestproductTypeId(String typeId) {
        requestDatabyParam("", "", typeId, "");
    }

    public void requestSearchName(String keyName) {
        requestDatabyParam("", "", "", keyName);
    }


    private void requestDatabyParam(String brandId, String classId, String typeId, String keyName) {
        presenter.requestDatabyParam(brandId, classId, typeId, keyName);
    }


    @Override
    public void clearAdapterData() {
        productAdapter.clear();
    }

    @Override
    public void setAdapterData(List<Object> list) {
        productAdapter.addAll(list);
    }

    /**
     * showviewstub
     */
    private void showViewStub() {
        if (totopView != null) {
            if (totopView.getVisibility() != View.VISIBLE) {
                totopView.setVisibility(View.VISIBLE);
            }
        } else {
            // A ViewStub can be inflated only once, so the result is kept and later calls only
            // toggle its visibility; the freshly inflated view is already visible.
            totopView = viewstub_top.inflate();
            totopView.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollToTop();
                }
            });
        }

    }

    private void hideViewStub() {
        if (totopView != null) {
            if (totopView.getVisibility() == View.VISIBLE) {
                totopView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void scrollToTop() {
        // Without resetting the running sum, the scroll listener would keep the button showing
        // after the jump to the top.
        scrollY = 0;
        hideViewStub();
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MechatProductContract.MechatProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Counts as active only while the fragment is added to an activity.
        return this.isAdded();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }
}
