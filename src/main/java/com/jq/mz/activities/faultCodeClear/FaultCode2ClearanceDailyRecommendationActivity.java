/*
 * Shows a two-column staggered grid of recommended products with pull-to-refresh and paged
 * loading. afterView styles the status bar and nav bar and builds the adapter, then initData
 * fetches top info. Both the success and the failure of that request chain into getProduct for
 * page 0. objectList is the buffer shared by these requests: each request fills it and getProduct
 * hands it to the adapter, while curturnPage tracks the next page and advances only on success.
 * Clicks from the adapter open product detail, or open the SVIP page or login depending on the
 * cached login state.
 */
package com.jq.mz.activities.faultCodeClear;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.MySingleExploAdapter;
import com.jq.mz.interfaces.FaultCode2ClearanceAdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AdBrandListModel;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.EmptyResquest;
import com.jq.mz.network.models.requests.GetSingleProductRequest;
import com.jq.mz.network.models.responses.GetSingleProductActivityProductProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductResponse;
import com.jq.mz.network.models.responses.GetSingleProductTopInfoResponse;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_daily_recommendation)
public class FaultCode2ClearanceDailyRecommendationActivity extends BaseActivity {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;

    /**
     * Holds the rows for the current request only. initData clears it, and so does each load-more,
     * so the adapter, not this list, holds everything shown.
     */
    List<Object> objectList=new ArrayList<>();
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Next page to request, starting at 0; it is incremented only in getProduct's success
     * callback.
     */
    int curturnPage=0;
    private MySingleExploAdapter commotifyAdapter;
    @ViewById(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Only setOnViewClickListener acts; every other callback here is empty.
     */
    FaultCode2ClearanceAdapterClickListener adapterClickListener=new FaultCode2ClearanceAdapterClickListener<Object>() {
        @Override
        public void gotodailyRecommendation() {

        }

        @Override
        public void dailyRecommendationClick(int position, Object object) {

        }

        @Override
        public void onAdsPicClickListener(AdBrandListModel adBrandListModel) {

        }

        @Override
        public void productBottom() {

        }

        @Override
        public void setOnViewClickListener(Object object) {
            if(object instanceof GetSingleProductActivityProductProductResponse){
                Intent intent=new Intent(getActivity(), ProductDetailActivity_.class);
                GetSingleProductActivityProductProductResponse productResponse= (GetSingleProductActivityProductProductResponse) object;
                // The product id is passed under the extra key propValId, and the type is passed
                // as a String under productType.
                intent.putExtra("propValId",productResponse.getProductId());
                intent.putExtra("productType", String.valueOf(productResponse.getType()));
                startActivity(intent);
            }else if(object instanceof String && object.equals("TOSVIPPAGE")){
                String memberId= UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
                String type=UserSpreManager.getInstance().getLoginResponseCache().getType();
                // An empty member id or a cached type of "4" sends the user to login instead, with
                // resultLogin set to true.
                if (TextUtils.isEmpty(memberId) || "4".equals(type)){
                    Intent intent=new Intent(getActivity(), LoginNewActivity_.class);
                    intent.putExtra("resultLogin",true);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(getActivity(), SuperVIPActivity_.class);
                    getActivity().startActivity(intent);
                }
            }
        }

        @Override
        public void refhreshCurData() {

        }

        @Override
        public void setSizeListener(boolean flag, int size) {

        }

        @Override
        public void setCompositiveListener(boolean flag, int position) {

        }

        @Override
        public void setOnItemClickListener(int position, Object object) {

        }

        @Override
        public void setMenuSaleListener(int type, int position) {

        }

        @Override
        public void setMenuPriceListener(int type, int position) {

        }
    };

    @AfterViews
    void afterView(){

        initView();
        initData();
    }

    public void initView(){
        // Above KitKat the content is laid out under the status bar. The transparent colour is set
        // only from Lollipop on, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

            StatusBarUtil.setStatusBar(getActivity(),false,false);
        }
        StatusBarUtil.setStatusTextColor(true, getActivity(),true);
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setTopBackGround(R.color.white);
        mNavbar.setTitle(R.string.faultCode_clearance_daily_recommendation);
        mNavbar.setTitleTextColor(getResources().getColor(R.color.color_333333));
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                FaultCode2ClearanceDailyRecommendationActivity.this.finish();
            }
        });

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAutoLoadRecycler.setLayoutManager(staggeredGridLayoutManager);
        // A null item animator makes inserted and cleared rows appear without the default
        // animations.
        mAutoLoadRecycler.getRecycleView().setItemAnimator(null);

        commotifyAdapter = new MySingleExploAdapter(adapterClickListener);
        mAutoLoadRecycler.setAdapter(commotifyAdapter);

        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // A refresh restarts at page 0 and re-enables loading; initData then clears the
                // buffer and refetches top info and products.
                curturnPage=0;
                if(mAutoLoadRecycler!=null)
                    mAutoLoadRecycler.setLoadAll(false);
                initData();
            }

            @Override
            public void onLoadMoreBegin() {
                if(null==mAutoLoadRecycler) return;
                // The buffer is emptied so the adapter's addAll receives only the next page, not
                // rows already shown.
                objectList.clear();
                getProduct();



            }

            @Override
            public void setScrollY(float y) {

            }
        });
    }

    /**
     * Resets paging and the buffer, so the top picture, if there is one, ends up ahead of the
     * first page of products.
     */
    public void initData(){
        curturnPage=0;
        objectList.clear();
        getSingleProductTopInfo();
    }

    public void getSingleProductTopInfo(){
        // This spinner is closed in both callbacks before getProduct, which opens it again for
        // page 0.
        showProgress();
        EmptyResquest emptyResquest=new EmptyResquest();
        addSubscription(new InterfaceManager().getSingleProductTopInfo(emptyResquest, new ResultResponseListener<GetSingleProductTopInfoResponse>() {
            @Override
            public void success(GetSingleProductTopInfoResponse response, String code, String msg, String rawString) {
                closeProgress();
                // The top picture value is kept only when it is non-empty. It goes in first, so it
                // comes before the products in the grid.
                if(!TextUtils.isEmpty(response.getIsRecommendTopPic())){
                    objectList.add(response.getIsRecommendTopPic());
                }
                getProduct();
            }

            @Override
            public void fialed(String code, String msg, boolean showTip) {
                closeProgress();
                // A failed top-info call still loads products, so the grid appears without the
                // picture.
                getProduct();
            }
        }));
    }

    public void getProduct(){
        // Only the first page shows the blocking progress; later pages rely on the list's
        // load-more state.
        if (curturnPage==0){
            showProgress();
        }
        GetSingleProductRequest request=new GetSingleProductRequest();
        // Because curturnPage grows only on success, a failed page is requested again with the
        // same number on the next load.
        request.setCurrentPage(String.valueOf(curturnPage));
        addSubscription(new InterfaceManager().getSingleProduct(request, new ResultResponseListener<GetSingleProductResponse>() {
            @Override
            public void success(GetSingleProductResponse response, String code, String msg, String rawString) {
                // Ends the refresh or load-more indicator before the list is updated.
                mAutoLoadRecycler.refreshCompleted();
                closeProgress();
                // On page 0 the old rows are dropped, so a refresh replaces the grid instead of
                // appending to it.
                if(curturnPage==0){
                    commotifyAdapter.clear();
                }
                if(response.getProductList()!=null && response.getProductList().size()>0){
                    objectList.addAll(response.getProductList());
                }

                // A full batch of exactly 10 items keeps load-more enabled. Any other count, or a
                // null list, marks everything as loaded; for example, a page of 7 stops further
                // requests.
                if(response.getProductList()!=null && response.getProductList().size()==10 && mAutoLoadRecycler!=null){
                    mAutoLoadRecycler.setLoadAll(false);
                }else {
                    mAutoLoadRecycler.setLoadAll(true);
                }

                // When page 0 brings nothing at all, not even a top picture, an EmptyPage
                // placeholder is shown and the footer is hidden.
                if(curturnPage==0 && objectList.size()==0){
                    objectList.add(EmptyPage.getEmptyInstance());
                    mAutoLoadRecycler.showFootView(false);
                }else {
                    mAutoLoadRecycler.showFootView(true);
                }
                commotifyAdapter.addAll(objectList);
                // The page counter moves on only after the batch has been handed to the adapter.
                curturnPage++;
            }

            @Override
            public void fialed(String code, String msg, boolean showTip) {
                closeProgress();
                // If the adapter has not been built yet, nothing is left to update after closing
                // the progress.
                if (commotifyAdapter==null) return;
                if (mAutoLoadRecycler!=null){
                    mAutoLoadRecycler.refreshCompleted();
                    // Load-more stays disabled after a failure until a pull-to-refresh enables it
                    // again.
                    mAutoLoadRecycler.setLoadAll(true);
                }

                // Only an empty first page gets the placeholder; otherwise the rows already shown
                // are left untouched.
                if(curturnPage==0 && objectList.size()==0){
                    commotifyAdapter.clear();
                    objectList.add(EmptyPage.getEmptyInstance());
                    commotifyAdapter.addAll(objectList);
                    mAutoLoadRecycler.showFootView(false);
                }

            }
        }));
    }

}
