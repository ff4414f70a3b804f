/*
 * Shows the products of one shop, given as "mchtId" in the arguments, in a two-column staggered
 * grid paged through a presenter. afterView creates MechatAdvancePresenterImpl, which has to hand
 * itself back through setPresenter, and passes it the shop id; the presenter fills the grid
 * through setAdapterData and clearAdapterData and ends a load through finishLoad on the host
 * MechatActivity. The first load starts when the tab becomes visible, further pages load when the
 * grid is scrolled to its end, and a go-to-top button appears after scrolling more than one screen
 * height. The host drives refreshes and status through the public methods.
 */
package com.jq.mz.fragments;

import android.content.Intent;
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
import com.jq.mz.adapters.MechatHomeAdapter;
import com.jq.mz.contract.MechatAdvanceContract;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ShoppingMallDataMode;
import com.jq.mz.presenterimpl.MechatAdvancePresenterImpl;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 店铺上新: the shop's new products, paged by MechatAdvancePresenterImpl.
 */
@EFragment(R.layout.fragment_simple_recyclerview)
public class MechatAdvanceFragment extends BaseFragment implements MechatAdvanceContract.View {

    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.viewstub_top)
    ViewStub viewstub_top;

    MechatAdvanceContract.MechatAdvancePresenter presenter;
    MechatAdvancePresenterImpl advancePresenterImpl;
    MechatHomeAdapter productAdapter;
    private View totopView;
    private int scrollY = 0;

    @AfterViews
    void afterView() {
        // afterView runs again for each new view of this fragment, so the to-top view and scroll
        // total left from the old view are reset here.
        totopView = null;
        scrollY = 0;
        // presenter is assigned only in setPresenter and is used on the next line, so this
        // constructor must call setPresenter before it returns.
        advancePresenterImpl = new MechatAdvancePresenterImpl(this);
        // Throws when the fragment was created without arguments; a missing "mchtId" key passes
        // null.
        presenter.setMchtId(getArguments().getString("mchtId"));
        // adapterClickListener is a field set when the fragment is constructed, so it is non-null
        // here; the adapter also gets refreshCurData so it can ask for a reload itself.
        productAdapter = new MechatHomeAdapter(adapterClickListener, this::refreshCurData);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(productAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollY is a running sum of scroll deltas, not read from the list. With a 1920
                // px screen, scrolling 2000 px down shows the button; scrolling back 200 px leaves
                // 1800 and hides it again.
                scrollY += dy;
                if (scrollY > Tool.getScreenHeight(getActivity())) {
                    showViewStub();
                } else if (totopView != null) {
                    totopView.setVisibility(View.GONE);
                }
                // Only on downward scrolls that reach the end of the list and not while a load is
                // running, so repeated scroll events at the bottom do not send duplicate loadMore
                // calls.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !presenter.isLoadding()) {
                    presenter.loadMore(getActivity());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads once, when the tab is first shown with its view ready.
        if (isVisibleToUser && getView() != null && productAdapter.size() == 0) {
            presenter.getShopProductList(getActivity());
        }
    }

    public void notifyChildMechatStatu(String repStatus, String reqMsg) {
        presenter.setRepStatusAndReqmsg(repStatus, reqMsg);
    }

    public void refreshData() {
        presenter.refreshData(getActivity());
    }

    public void refreshCurData() {
        presenter.refreshCurData(getActivity());
    }

    public void scrollToTop() {
        // scrollToPosition jumps straight to the top, so scrollY is set to zero here to match it.
        mRecyclerView.scrollToPosition(0);
        scrollY = 0;
        if (totopView != null) {
            totopView.setVisibility(View.GONE);
        }
    }

    private void showViewStub() {
        // A ViewStub can be inflated only once, so the inflated view is kept and later only shown
        // again.
        if (totopView == null) {
            totopView = viewstub_top.inflate();
            totopView.findViewById(R.id.gototop).setOnClickListener(v -> scrollToTop());
        } else {
            totopView.setVisibility(View.VISIBLE);
        }
    }

    AdapterClickListener adapterClickListener = new AdapterClickListener() {
        @Override
        public void setOnItemClickListener(int position, Object obj) {
            // Items of any other type are ignored; the product id goes to the detail page under
            // the "propValId" key.
            if (obj instanceof ShoppingMallDataMode) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", ((ShoppingMallDataMode) obj).getProductId());
                startActivity(intent);
            }
        }

        @Override
        public void setOnViewClickListener(Object object) {
            if ("TOSVIPPAGE".equals(object)) {
                String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String memberType = UserSpreManager.getInstance().getLoginResponseCache().getType();
                // An empty member id or member type "4" leads to the login page; anything else
                // opens the SuperVIP page.
                Class<?> target = TextUtils.isEmpty(memberId) || "4".equals(memberType) ? LoginNewActivity_.class : SuperVIPActivity_.class;
                startActivity(new Intent(getActivity(), target));
            }
        }
    };

    @Override
    public void setAdapterData(List<Object> list) {
        // Appends to the current items; replacing them needs clearAdapterData first.
        productAdapter.addAll(list);
    }

    @Override
    public void clearAdapterData() {
        productAdapter.clear();
    }

    @Override
    public void finishLoad() {
        // Null once the fragment is detached; otherwise the host must be a MechatActivity or the
        // cast throws.
        if (getActivity() != null) {
            ((MechatActivity) getActivity()).finishLoadmore();
        }
    }

    @Override
    public void setPresenter(MechatAdvanceContract.MechatAdvancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when afterView never ran, for example when no view was ever created.
        if (advancePresenterImpl != null) {
            advancePresenterImpl.detachView();
        }
    }
}
