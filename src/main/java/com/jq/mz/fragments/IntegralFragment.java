/*
 * Shows the user's points balance and a paged list of points records, optionally headed by one
 * points-mall entry. After the views are bound, initView sets titles, the adapter and the
 * listeners, then getSuperDeducty requests the mall list; on success or failure it starts the
 * first records request through getIntegraldtlList. Responses reach callback_couponlist, which
 * appends records, stores totalPage and updates the balance. Pull-to-refresh clears the adapter,
 * re-adds the cached mallModel and restarts at page 0, while load-more advances CURRENTPAGE until
 * the last page. If a request fails with an empty list, a view inflated from the stub offers a
 * retry of the whole sequence.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.MineIntegralActivity;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.adapters.IntegralAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.IntegralClickListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.models.IntegralMallModel;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.IntegralMallResponseModel;
import com.jq.mz.network.models.responses.MyIntegralResponse;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Subscriber;

@EFragment(R.layout.fragment_integral)
public class IntegralFragment extends BaseFragment {
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.ivMenuLeft)
    ImageView ivMenuLeft;
    @ViewById(R.id.tv_title)
    TextView middleTitle;
    @ViewById(R.id.ivMenuRightTxt)
    TextView ivMenuRightTxt;
    @ViewById(R.id.textView189)
    TextView coinPoint;
    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.tvDescriber)
    TextView tvDescriber;
    @ViewById(R.id.emptyView)
    ViewStub stubEmpty;
    /**
     * Assigned only when the empty-view stub is first inflated; null before that.
     */
    TextView txtGohome;
    private View emptyView;
    /**
     * Zero-based page index sent with each records request; it defaults to 0.
     */
    private int CURRENTPAGE;
    /**
     * Page count from the last successful response. It is 0 until then, which makes load-more
     * report everything as loaded.
     */
    private int totalPage = 0;
    private IntegralAdapter adapter;
    /**
     * Cached mall response, reused by clearData so that a refresh keeps the mall entry at position
     * 0.
     */
    IntegralMallResponseModel mallModel;

    @AfterViews
    void initView() {
        // Cleared so that a newly bound view hierarchy inflates its own stub rather than reusing a
        // view from an earlier one.
        emptyView = null;
        initview();
        initEvent();
        // The progress indicator shown here is hidden by either branch of callback_couponlist.
        showProgress();
        getSuperDeducty();

    }


    private void initEvent() {
        ivMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside MineIntegralActivity the back icon closes the whole activity; anywhere
                // else only this fragment is removed.
                if (getActivity() instanceof MineIntegralActivity) {
                    getActivity().finish();
                } else {
                    finishFragment();
                }
            }
        });
        ivMenuRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("URL", "http://app.example/appService/n/platform/getIntegralRule");
                intent.putExtra("ActionbarTitle", "规则");
                intent.putExtra("need_title_right_downLoad", "1");
                startActivity(intent);
            }
        });
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Rows are cleared and the page reset before reloading, so a refresh does not
                // append duplicates; clearData re-adds the cached mall entry.
                clearData();
                CURRENTPAGE = 0;
                getIntegraldtlList();
            }

            @Override
            public void setScrollY(float scrollY) {

            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler == null) return;
                // With totalPage 3 and CURRENTPAGE 2, 2 <= 2 holds and loading stops; with
                // CURRENTPAGE 1 the index rises to 2 and that page is requested. Before any
                // response, totalPage 0 gives -1, so loading stops at once.
                if (totalPage - 1 <= CURRENTPAGE) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    CURRENTPAGE++;
                    getIntegraldtlList();
                }
            }
        });
    }

    private void initview() {
        middleTitle.setText(getString(R.string.tab_mine_integral));
        ivMenuRightTxt.setText(getString(R.string.integral_rule));
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IntegralAdapter(integralClickListener);
        mAutoLoadRecycler.setAdapter(adapter);
    }

    @Override
    public boolean onBackPressed() {
        finishFragment();
        return super.onBackPressed();
    }

    IntegralClickListener integralClickListener = new IntegralClickListener() {
        @Override
        public void setOnIntegralMall() {
            showFragment(getActivity(), IntegralMallFragment_.builder().build());
        }

        @Override
        public void setOnIntegralMallItem(IntegralMallModel mallModel) {
            // The product id and the model type, as a string, are what the detail screen receives.
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", mallModel.getProductId());
            intent.putExtra("activityAreaId", String.valueOf(mallModel.getType()));
            getActivity().startActivity(intent);
        }
    };
    ResponseResultListener callback_couponlist = new ResponseResultListener<MyIntegralResponse>() {
        @Override
        public void success(MyIntegralResponse response) {
            // The view may be destroyed before the response arrives; the result is then dropped,
            // including totalPage.
            if (mAutoLoadRecycler == null) return;
            totalPage = response.getTotalPage();
            mAutoLoadRecycler.refreshCompleted();
            hideProgress();
            // Records are appended, not replaced; clearing happens in the refresh path before the
            // request is sent.
            adapter.addAll(response.getInteralDtlList());
            tvDescriber.setText(response.getContext());
            // A null or empty total shows "0" and reveals frameLayout; a non-empty total is shown
            // and frameLayout is hidden.
            if (!TextUtils.isEmpty(response.getTotalIntegral())) {
                coinPoint.setText(response.getTotalIntegral());
                frameLayout.setVisibility(View.GONE);
            } else {
                coinPoint.setText("0");
                frameLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void fialed(String errorCode, String errorMsg) {
            // Undoes the increment made by onLoadMoreBegin, so the next load-more asks for the
            // same page again; page 0 is never taken below zero. This runs before the null check,
            // so it applies even after the view is gone.
            if (CURRENTPAGE > 0) {
                CURRENTPAGE--;
            }
            if (mAutoLoadRecycler == null) return;
            // The empty view appears only when the adapter holds nothing; a failed later page
            // leaves the loaded rows visible.
            if (adapter != null && adapter.getList().size() <= 0) {
                showEmptyView(true);
            }
            mAutoLoadRecycler.refreshCompleted();
            hideProgress();
        }
    };

    private void getIntegraldtlList() {
        // The request uses CURRENTPAGE as it stands at call time, so callers must set the page
        // first.
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_couponlist);
        UserManager.getIntegraldtlList(CURRENTPAGE, subscriber);
    }

    private void getSuperDeducty() {
        // Asks for page 0 of the mall list. On success the model is cached and inserted at
        // position 0 only when its data is non-empty. Both outcomes then load the records, so the
        // records request always follows this one.
        UserManager.getSingleIntegralMallActivityList(0, new ResponseResultExtendListener<IntegralMallResponseModel>() {
            @Override
            public void success(IntegralMallResponseModel model, String totalPage, String currentPage, String activityId) {
                mallModel = model;
                if (model.getData().size() != 0) {
                    adapter.add(0, mallModel);
                }
                getIntegraldtlList();
            }

            @Override
            public void fialed(String errorCode, String errorMsg) {
                getIntegraldtlList();
            }
        });
    }

    private void clearData() {
        adapter.clear();
        // Guards against a missing cache or empty data, so no blank mall row is inserted.
        if (null != mallModel && mallModel.getData() != null && mallModel.getData().size() != 0) {
            adapter.add(0, mallModel);
        }
    }

    /**
     * 显示空况
     */
    private void showEmptyView(boolean isSuccess) {
        // Without the stub, as after onDestroyView, nothing is shown.
        if (stubEmpty == null) return;
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.GONE);
        }
        // After the first inflation the same view is reused, and only the retry text's visibility
        // follows isSuccess.
        if (emptyView != null) {
            if (isSuccess) {
                txtGohome.setVisibility(View.VISIBLE);
            } else {
                txtGohome.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // A ViewStub inflates only once; keeping the result in emptyView sends later calls down
        // the branch above.
        emptyView = stubEmpty.inflate();
        txtGohome = (TextView) emptyView.findViewById(R.id.txtGoshopping);
        if (isSuccess) {
            txtGohome.setVisibility(View.VISIBLE);
        } else {
            txtGohome.setVisibility(View.GONE);
        }
        txtGohome.setText("点击刷新");
        // The retry repeats the startup sequence, mall entry and then records, without resetting
        // CURRENTPAGE.
        txtGohome.setOnClickListener(view -> {
            hideEmptyView();
            showProgress("正在加载...");
            getSuperDeducty();
        });
    }

    private void hideEmptyView() {
        if (mAutoLoadRecycler != null) {
            mAutoLoadRecycler.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
