/*
 * Shows a paged list of goods filtered by a product type and/or brand taken from the launching
 * intent, with pull-to-refresh, load-more, a like action and links to product detail, VIP or login
 * screens. afterView styles the status bar, reads the extras, then builds the views, loads the
 * first page and wires the listeners, in that order. Every list fetch goes through
 * getGoodEveryDayProductList, driven by the shared CURTURPAGE counter, which refreshes reset to 0
 * and each successful response increments. objectList is a staging buffer whose contents are
 * appended to the adapter in one addAll, so it must be emptied before each fetch whose items
 * should not be appended again.
 */
package com.jq.mz.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.PerlityGoodsAdapter;
import com.jq.mz.interfaces.DailyClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GoodsProductModel;
import com.jq.mz.models.ModuleMapListModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.GetGoodEveryDayProductList;
import com.jq.mz.network.models.requests.UpdateSourceNicheSupportQuantity;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListDataBean;
import com.jq.mz.network.models.responses.GetGoodEveryDayProductListResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_perlitygoods_seondclass)
public class PerlityGoodsSecondClassActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;

    private int CURTURPAGE = 0;
    private PerlityGoodsAdapter perlityGoodsAdapter;
    private View viewGotoTop;
    private String productType2Id;
    private String brandid;
    private List<Object> objectList = new ArrayList<>();


    @AfterViews
    void afterView() {
        // Above KitKat the window is laid out under a transparent status bar; the colour itself is
        // set only from Lollipop, because setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT ) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            StatusBarUtil.setStatusBar(getActivity(),false,false);
        }
        StatusBarUtil.setStatusTextColor(true,this,true);
        // Either extra may be absent; a null or empty id is later sent to the server as an empty
        // string.
        productType2Id= getIntent().getStringExtra("pelitygoos_productTypeid");
        brandid= getIntent().getStringExtra("pelitygoos_brandid");
        initView();
        initData();
        initEvent();
    }


    private void initView() {
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setTopBackGround(R.color.white);

        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        perlityGoodsAdapter = new PerlityGoodsAdapter(1, dailyClickListener);
        mAutoLoadRecycler.setAdapter(perlityGoodsAdapter);

    }

    /**
     * Callbacks raised by the adapter's rows; the area and ad callbacks do nothing on this screen.
     */
    DailyClickListener dailyClickListener = new DailyClickListener() {
        @Override
        public void onDianZanClick(GetGoodEveryDayProductListDataBean dataListBean, int position) {
            // Liking needs a logged-in member id; without one the login screen opens with
            // resultLogin set to true instead of sending the like.
            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            if (!TextUtils.isEmpty(memberId)) {
                updateSourceNicheSupportQuantity(dataListBean, memberId,position);
            } else {
                Intent intent2 = new Intent(getActivity(), LoginNewActivity_.class);
                intent2.putExtra("resultLogin", true);
                startActivity(intent2);
            }


        }

        @Override
        public void onProductClick(GetGoodEveryDayProductListDataBean dataListBean) {
            Intent intent = new Intent(PerlityGoodsSecondClassActivity.this, ProductDetailActivity_.class);
            intent.putExtra("propValId", String.valueOf(dataListBean.getProductId()));
            intent.putExtra("activityAreaId","");
            startActivity(intent);
        }

        @Override
        public void onGoodsProductClick(GoodsProductModel goodsProductModel) {
            Intent intent = new Intent(PerlityGoodsSecondClassActivity.this, ProductDetailActivity_.class);
            intent.putExtra("propValId", String.valueOf(goodsProductModel.getProductId()));
            startActivity(intent);
        }

        @Override
        public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean dataListBean) {

            String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String type = UserSpreManager.getInstance().getLoginResponseCache().getType();
            // The VIP screen opens only for a logged-in member whose type is not "4"; every other
            // case, including type "4", opens the login screen.
            if (!TextUtils.isEmpty(memberId) && !"4".equals(type)) {
                Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                getActivity().startActivity(intent);
            } else {
                Intent intent2 = new Intent(getActivity(), LoginNewActivity_.class);
                intent2.putExtra("resultLogin", true);
                startActivity(intent2);

            }
        }

        @Override
        public void onSelectAreaClickListener(ModuleMapListModel moduleMapListModel) {

        }

        @Override
        public void onAdsPicClickListener(AdBrandListModel adBrandListModel) {

        }

        @Override
        public void refreshCurData() {
            // Restarts from page 0: the staging buffer is emptied and load-more is re-enabled
            // before the first page is fetched again.
            CURTURPAGE = 0;
            objectList.clear();
            if (mAutoLoadRecycler != null) {
                mAutoLoadRecycler.setLoadAll(false);
            }
            getGoodEveryDayProductList();
        }
    };

    private void initData() {
        getGoodEveryDayProductList();
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                finish();

            }
        });


        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // objectList is not cleared here because a page-0 success clears both the buffer
                // and the adapter itself.
                CURTURPAGE = 0;
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                PerlityGoodsSecondClassActivity.this.getGoodEveryDayProductList();
            }

            @Override
            public void onLoadMoreBegin() {
                // Emptying the buffer makes the later addAll append only the new page; otherwise
                // the previous page's items would be appended a second time.
                objectList.clear();
                PerlityGoodsSecondClassActivity.this.getGoodEveryDayProductList();
            }

            @Override
            public void setScrollY(float scrollY) {
                // The go-to-top button shows once the list has scrolled at least one screen
                // height, e.g. with a 1920 px screen, scrollY 2000 shows it and 1500 hides it.
                if (scrollY >= Tool.getScreenHeight(PerlityGoodsSecondClassActivity.this.getActivity())) {
                    PerlityGoodsSecondClassActivity.this.showGoTop();
                } else {
                    PerlityGoodsSecondClassActivity.this.hideGoTop();
                }
            }
        });

    }


    /**
     * Sends a like for the row's source niche id. On success the local count goes up by one, and
     * the same bean is removed and re-added at its position so the adapter redraws that row. On
     * failure the server message is shown as a toast.
     */
    private void updateSourceNicheSupportQuantity(final GetGoodEveryDayProductListDataBean goodEveryDayProductListDataBean, String memberid, final int poisition) {
        this.showProgress();
        UpdateSourceNicheSupportQuantity updateSourceNicheSupportQuantity = new UpdateSourceNicheSupportQuantity(goodEveryDayProductListDataBean.getSourceNicheId(), memberid);
        this.addSubscription(new InterfaceManager().updateSourceNicheSupportQuantity(updateSourceNicheSupportQuantity, new ResultResponseListener<String>() {
            @Override
            public void success(String code, String message, String data, String extra) {
                closeProgress();
                int supportQuantity = goodEveryDayProductListDataBean.getSupportQuantity();
                goodEveryDayProductListDataBean.setSupportQuantity(supportQuantity + 1);
                perlityGoodsAdapter.remove(poisition);
                perlityGoodsAdapter.add(poisition,goodEveryDayProductListDataBean);

            }

            @Override
            public void fialed(String code, String message, boolean checkLogin) {
                ToastUtil.showToast(message);
                closeProgress();
            }
        }));
    }

    /**
     * Builds a request for page CURTURPAGE with type "1" and the brand and product-type filters,
     * then merges the response into the adapter.
     */
    private synchronized void getGoodEveryDayProductList() {

        // The progress indicator is shown only for the first page.
        if (CURTURPAGE == 0) {
            this.showProgress();
        }
        UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetGoodEveryDayProductList getGoodEveryDayProductList = new GetGoodEveryDayProductList();
        getGoodEveryDayProductList.setType("1");
        getGoodEveryDayProductList.setCurrentPage(String.valueOf(CURTURPAGE));
        // An absent brand or product type is sent as an empty string rather than null.
        if (!TextUtils.isEmpty(brandid)) {
            getGoodEveryDayProductList.setBrandId(brandid);
        } else {
            getGoodEveryDayProductList.setBrandId("");
        }

        if (!TextUtils.isEmpty(productType2Id)) {
            getGoodEveryDayProductList.setProductType2Id(productType2Id);
        } else {
            getGoodEveryDayProductList.setProductType2Id("");
        }
        this.addSubscription(new InterfaceManager().getGoodEveryDayProductList(getGoodEveryDayProductList, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse getGoodEveryDayProductListResponse, String code, String message, String data) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
                List<GetGoodEveryDayProductListDataBean> dataBean = getGoodEveryDayProductListResponse.getDataList();
                // A first-page response replaces the whole list and sets the nav bar title from
                // the response.
                if (CURTURPAGE == 0) {
                    objectList.clear();
                    perlityGoodsAdapter.clear();
                    mNavbar.setMiddleTitle(getGoodEveryDayProductListResponse.getTitle());

                }
                // A null or empty dataList stages nothing.
                if (dataBean != null && dataBean.size() > 0) {
                    objectList.addAll(dataBean);
                }

                // a full page of 10 means more pages may follow
                if (dataBean != null && dataBean.size()==10 && mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                } else {
                    // A null list or fewer than 10 items marks the list as fully loaded, e.g. a
                    // page of 7 items ends loading.
                    mAutoLoadRecycler.setLoadAll(true);
                }

                // An empty first page shows the empty-page placeholder as its only row and hides
                // the footer.
                if (CURTURPAGE == 0 && objectList.size() == 0) {
                    objectList.add(EmptyPage.getEmptyInstance());
                    mAutoLoadRecycler.showFootView(false);
                } else {
                    mAutoLoadRecycler.showFootView(true);
                }
                perlityGoodsAdapter.addAll(objectList);

                // The counter advances only on success, e.g. after pages 0 and 1 load it is 2,
                // while a failed request leaves it unchanged.
                CURTURPAGE++;

            }

            // A failure ends loading more; only on the first page with nothing staged is the list
            // replaced by the error placeholder, otherwise the rows already shown stay.
            @Override
            public void fialed(String code, String message, boolean checkLogin) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    mAutoLoadRecycler.setLoadAll(true);
                }

                if (CURTURPAGE == 0) {
                    if (objectList.size() == 0) {
                        perlityGoodsAdapter.clear();
                        objectList.add(EmptyPage.getEroorInstance());
                        perlityGoodsAdapter.addAll(objectList);
                        mAutoLoadRecycler.showFootView(false);
                    }
                }


            }
        }));
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is cached and later calls just
     * make it visible again.
     */
    private void showGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
            return;
        }
        viewGotoTop = viewstub_gotop.inflate();
        viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mAutoLoadRecycler.scrollTop();
            }
        });

    }

    /**
     * Before the first show nothing has been inflated, so there is nothing to hide.
     */
    private void hideGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }
}
