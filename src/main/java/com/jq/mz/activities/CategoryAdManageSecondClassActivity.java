/*
 * Shows a paged product list for one category or brand named in the intent extras, with
 * pull-to-refresh, load-more, a like action and a floating go-to-top button. afterView styles the
 * status bar, reads the extras, sets up the nav bar and the recycler with CategoryManagerAdapter,
 * requests the first page and attaches the refresh and scroll listeners.
 * getGoodEveryDayProductList is the one fetch path: CURTURPAGE picks the page and decides whether
 * results replace or extend the adapter, and it advances only on success. Item actions arrive
 * through dailyClickListener, which opens detail, login or VIP screens and sends likes.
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
import com.jq.mz.adapters.CategoryManagerAdapter;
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

@EActivity(R.layout.activity_perlitygoods_seondclass)
public class CategoryAdManageSecondClassActivity extends BaseActivity {


    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.viewstub_gotop)
    ViewStub viewstub_gotop;//返回顶部

    /**
     * Filter extras read in afterView; at most one of brandid and productType2Id is sent with a
     * request.
     */
    private String categotyType, brandid;
    private String productType2Id;
    /**
     * Zero-based index of the next page to request; 0 also means the next success replaces the
     * whole list. It goes up by one after each successful load.
     */
    private int CURTURPAGE = 0;
    /**
     * Created in initView and filled only through addAll, so a page-0 result must clear it first
     * or rows would repeat.
     */
    private CategoryManagerAdapter perlityGoodsAdapter;
    //悬浮返回顶部
    private View viewGotoTop;
    /**
     * 条目的集合
     */
    private List<Object> objectList = new ArrayList<>();
    /**
     * 条目的接口
     */
    DailyClickListener dailyClickListener = new DailyClickListener() {
        @Override
        public void onProductClick(GetGoodEveryDayProductListDataBean autoBean) {
            Intent intent = new Intent(CategoryAdManageSecondClassActivity.this, ProductDetailActivity_.class);
            // The product id travels as a string extra, and an empty activityAreaId is sent with
            // it.
            intent.putExtra("propValId", String.valueOf(autoBean.getProductId()));
            intent.putExtra("activityAreaId", "");
            startActivity(intent);
        }


        @Override
        public void refreshCurData() {
            // Resetting the page and clearing the list make the next success replace the adapter
            // content; setLoadAll(false) re-enables load-more after a short page switched it off.
            CURTURPAGE = 0;
            objectList.clear();
            if (mAutoLoadRecycler != null) {
                mAutoLoadRecycler.setLoadAll(false);
            }
            getGoodEveryDayProductList();
        }

        @Override
        public void onDianZanClick(GetGoodEveryDayProductListDataBean bean, int position) {
            // A non-empty member id is treated as logged in; otherwise the login screen opens with
            // resultLogin set.
            String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            if (!TextUtils.isEmpty(userId)) {
                // 点赞
                updateSourceNicheSupportQuantity(bean, userId, position);
            } else {
                // 调到登录
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            }
        }

        @Override
        public void onGoodsProductClick(GoodsProductModel bean) {
            Intent intent = new Intent(CategoryAdManageSecondClassActivity.this, ProductDetailActivity_.class);
            intent.putExtra("propValId", String.valueOf(bean.getProductId()));
            startActivity(intent);
        }

        @Override
        public void onGoodsProducVipClick(GetGoodEveryDayProductListDataBean bean) {
            String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
            String memberType = UserSpreManager.getInstance().getLoginResponseCache().getType();
            // An empty member id or a member type of "4" sends the user to login instead of the
            // VIP screen.
            if (TextUtils.isEmpty(userId) || "4".equals(memberType)) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
                return;
            } else {
                Intent intent = new Intent(getActivity(), SuperVIPActivity_.class);
                getActivity().startActivity(intent);
                return;
            }
        }

        @Override
        public void onAdsPicClickListener(AdBrandListModel bean) {

        }

        @Override
        public void onSelectAreaClickListener(ModuleMapListModel bean) {

        }
    };

    @AfterViews
    void afterView() {

        //取消透明状态栏标志
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            // Above KitKat the translucent flag is cleared and the layout extends under the status
            // bar; from Lollipop on the bar is also made transparent so the content shows through.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下方
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            StatusBarUtil.setStatusBar(getActivity(), false, false);
        }
        StatusBarUtil.setStatusTextColor(true, this, true);
        // The extras must be read before initData, because the first request sends them.
        brandid = getIntent().getStringExtra("category_manager_brandId");
        categotyType = getIntent().getStringExtra("category_manager_type");
        productType2Id = getIntent().getStringExtra("category_manager_productType2Id");
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets dailyClickListener, so clicks on list items call back into this
        // activity.
        perlityGoodsAdapter = new CategoryManagerAdapter(dailyClickListener);
        mAutoLoadRecycler.setAdapter(perlityGoodsAdapter);
    }

    private void initData() {
        getGoodEveryDayProductList();
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View img) {
                super.onLeftMenuClick(img);
                finish();
            }
        });
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh restarts at page 0; objectList is not cleared here because a
                // successful page-0 response clears it and the adapter before adding.
                CURTURPAGE = 0;
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                }
                getGoodEveryDayProductList();

            }

            @Override
            public void onLoadMoreBegin() {
                // objectList holds only the latest load, so clearing it here makes the success
                // path append just the new page to the adapter, which keeps the earlier pages.
                // Example: pages 0 and 1 return 10 items each; after page 1, objectList holds 10
                // and the adapter 20.
                objectList.clear();
                getGoodEveryDayProductList();

            }

            @Override
            public void setScrollY(float scrollY) {
                // The go-to-top button appears once the list has scrolled at least one screen
                // height and hides below that.
                if (scrollY >= Tool.getScreenHeight(getActivity())) {
                    showGoTop();

                } else {
                    hideGoTop();
                }
            }
        });
    }

    //======================================================点赞===================================================
    private void updateSourceNicheSupportQuantity(GetGoodEveryDayProductListDataBean goodEveryDayProductListDataBean, String userId, int position) {
        showProgress();
        UpdateSourceNicheSupportQuantity updateSourceNicheSupportQuantity = new UpdateSourceNicheSupportQuantity(goodEveryDayProductListDataBean.getSourceNicheId(), userId);
        addSubscription(new InterfaceManager().updateSourceNicheSupportQuantity(updateSourceNicheSupportQuantity, new ResultResponseListener<String>() {
            @Override
            public void fialed(String code, String message, boolean hasData) {
                ToastUtil.showToast(message);
                closeProgress();
            }

            @Override
            public void success(String response, String code, String message, String total) {
                closeProgress();
                // The count is raised locally rather than fetched again; removing and re-adding
                // the item at the same position makes the adapter redraw that row.
                int supportQuantity = goodEveryDayProductListDataBean.getSupportQuantity();
                goodEveryDayProductListDataBean.setSupportQuantity(supportQuantity + 1);
                perlityGoodsAdapter.remove(position);
                perlityGoodsAdapter.add(position, goodEveryDayProductListDataBean);

            }
        }));
    }
    //=====================================================数据获取================================================
    private synchronized void getGoodEveryDayProductList() {
        // Only the first page shows the progress dialog; later pages load without it.
        if (CURTURPAGE == 0) {
            showProgress();
        }
        String userId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        GetGoodEveryDayProductList getGoodEveryDayProductList = new GetGoodEveryDayProductList();
        getGoodEveryDayProductList.setType(categotyType);
        getGoodEveryDayProductList.setMemberId(userId);
        getGoodEveryDayProductList.setCurrentPage(String.valueOf(CURTURPAGE));
        //查询分类
        if (TextUtils.isEmpty(productType2Id) && !TextUtils.isEmpty(brandid)) {
            // The brand filter is sent only when there is no second-level type, and the type only
            // when there is no brand; when both extras are set, neither filter is sent.
            getGoodEveryDayProductList.setBrandId(brandid);
        }
        if (!TextUtils.isEmpty(productType2Id) && TextUtils.isEmpty(brandid)) {
            getGoodEveryDayProductList.setProductType2Id(productType2Id);
        }
        addSubscription(new InterfaceManager().getGoodEveryDayProductList(getGoodEveryDayProductList, new ResultResponseListener<GetGoodEveryDayProductListResponse>() {
            @Override
            public void success(GetGoodEveryDayProductListResponse weChatRecommendResponse, String code, String message, String total) {
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                }
                List<GetGoodEveryDayProductListDataBean> dataBeanList = weChatRecommendResponse.getDataList();
                // Page 0 replaces everything: both lists are cleared and the nav bar title is
                // taken from the response.
                if (CURTURPAGE == 0) {//刷新
                    objectList.clear();
                    perlityGoodsAdapter.clear();
                    mNavbar.setMiddleTitle(weChatRecommendResponse.getTitle());
                }
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    objectList.addAll(dataBeanList);
                }
                // A full page of 10 items means more may follow, so load-more stays on; a shorter
                // or null list marks everything as loaded. Example: 10 items keep load-more on, 7
                // switch it off.
                if (dataBeanList != null && dataBeanList.size() == 10 && mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.setLoadAll(false);
                } else {
                    mAutoLoadRecycler.setLoadAll(true);
                }

                // An empty first page shows the empty placeholder as its only row and hides the
                // footer.
                if (CURTURPAGE == 0 && objectList.size() == 0) {
                    objectList.add(EmptyPage.getEmptyInstance());
                    mAutoLoadRecycler.showFootView(false);
                } else {
                    mAutoLoadRecycler.showFootView(true);
                }
                perlityGoodsAdapter.addAll(objectList);

                // Because the page only advances on success, a failed load-more requests the same
                // page again.
                CURTURPAGE++;
                closeProgress();
            }

            @Override
            public void fialed(String code, String message, boolean hasData) {
                closeProgress();
                if (mAutoLoadRecycler != null) {
                    mAutoLoadRecycler.refreshCompleted();
                    // Any failure stops further load-more until a refresh resets it.
                    mAutoLoadRecycler.setLoadAll(true);
                }
                // Only an empty first page is replaced by the error placeholder; after a later
                // page fails, the rows already shown stay.
                if (CURTURPAGE == 0 && objectList.size() == 0) {
                    perlityGoodsAdapter.clear();
                    objectList.add(EmptyPage.getEroorInstance());
                    perlityGoodsAdapter.addAll(objectList);
                    mAutoLoadRecycler.showFootView(false);
                }
            }
        }));
    }


    /**
     * 悬浮回到顶部
     */
    private void showGoTop() {
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.VISIBLE);
        } else {
            // A ViewStub can be inflated only once, so the inflated view is kept and later calls
            // only toggle its visibility.
            viewGotoTop = viewstub_gotop.inflate();
            viewGotoTop.findViewById(R.id.gototop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAutoLoadRecycler.scrollTop();
                }
            });
        }
    }

    /**
     * 隐藏悬浮部分
     */
    private void hideGoTop() {
        // Before the first inflate there is no view to hide.
        if (viewGotoTop != null) {
            viewGotoTop.setVisibility(View.GONE);
        }
    }
}
