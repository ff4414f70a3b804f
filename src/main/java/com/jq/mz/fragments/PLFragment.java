/*
 * Shows a paged list of promotional activities for a category or product type, with an optional
 * banner entry at the top and brand groups spliced in between rows. Loading is chained:
 * getBundlePic asks for the banner, callback_bundle then calls getCustomData whether or not that
 * request succeeded, callback_custom adds the page's rows, and addGroupIntoList inserts the groups
 * and hands the list to PLAdapter. CURTURNPAGE, mListObject, hashTemai and hasTop are shared by
 * these steps; page 0 resets them. Refresh and the retry button restart at page 0, and load-more
 * moves to the next page.
 */
package com.jq.mz.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jq.mz.R;
import com.jq.mz.activities.PLActivity;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.PLAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.PLAdapterListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.GroupTeMaiModle;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.ActivityCustomResponse;
import com.jq.mz.network.models.responses.AdByproductTypeIdResponse;
import com.jq.mz.network.models.responses.BundlePictureResponse;
import com.jq.mz.network.models.responses.CustomListResponse;
import com.jq.mz.utils.IntentMethod;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.NavBar2;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The host must set an arguments Bundle before attach, because onAttach reads it without a null
 * check.
 */
@EFragment(R.layout.fragment_refresh)
public class PLFragment extends BaseFragment {

    @ViewById(R.id.mNavbar)
    NavBar2 mNavbar;
    @ViewById(R.id.mAutoLoadRecycler)
    AutoLoadMoreRecyclerView mAutoLoadRecycler;
    @ViewById(R.id.frameLayout)
    FrameLayout frameLayout;
    @ViewById(R.id.imageView50)
    ImageView imgEmpty;
    @ViewById(R.id.textView191)
    TextView txtEmpty;
    @ViewById(R.id.txtGoshopping)
    TextView txtGoshopping;
    /**
     * Zero-based page index sent with the activity-list request; 0 triggers the reset branches in
     * both callbacks.
     */
    private int CURTURNPAGE = 0;
    /**
     * Holds the number of rows in the last page received, not a page count; load-more compares it
     * with pageSize.
     */
    private int totalPage = 0;
    private PLAdapter adapter_pl;
    private List<Object> mListObject = new ArrayList<>();
    /**
     * Starts at "10" and is replaced by the extra string of each list response; Integer.valueOf in
     * load-more needs it to be numeric.
     */
    private String pageSize = String.valueOf(10);
    private String categoryId,adCatalog,tabTitle,productTypeId;
    /**
     * Maps a row position, written as a decimal string, to the groups to insert before that row;
     * keys are removed once their groups are inserted.
     */
    private HashMap<String, List<GroupTeMaiModle>> hashTemai = new HashMap<>();
    /**
     * True when the page-0 list starts with the banner entry, which moves each group insertion
     * point down by one.
     */
    private boolean hasTop =false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle =getArguments();
        // A missing key leaves null, which the emptiness checks in the request builders turn into
        // an empty filter.
        categoryId = bundle.getString("categoryId");
        adCatalog =bundle.getString("adCatalog");
        tabTitle =bundle.getString("tabTitle");
        productTypeId =bundle.getString("productTypeId");
    }

    @AfterViews
    void afterView() {
        // The adapter is created in initView before any data is requested, so the callbacks always
        // find adapter_pl set.
        showProgress();
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        getBundlePic();
    }

    private void initEvent() {
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                super.onLeftMenuClick(view);
                // Inside PLActivity the whole activity closes; in any other host only this
                // fragment is removed.
                if(getActivity() != null && getActivity() instanceof PLActivity){
                    getActivity().finish();
                }else{
                    finishFragment();
                }
            }
        });
        mAutoLoadRecycler.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Restarts at page 0 and drops leftover groups so stale keys cannot be spliced
                // into the new list; initData fetches the banner first.
                CURTURNPAGE = 0;
                hashTemai.clear();
                initData();
            }

            @Override
            public void onLoadMoreBegin() {
                if (mAutoLoadRecycler == null) return;
                // For example, with pageSize "10", a last page of 7 rows gives 7 < 10, so
                // everything is marked loaded and no request is made; a page of 10 rows requests
                // the next page.
                if (totalPage < Integer.valueOf(pageSize)) {
                    mAutoLoadRecycler.setLoadAll(true);
                } else {
                    // The list is emptied first, so after load-more it holds only the rows of the
                    // new page.
                    mListObject.clear();
                    CURTURNPAGE++;
                    getCustomData();
                }

            }

            @Override
            public void setScrollY(float scrollY) {

            }
        });

        // The retry button, shown only after a failed first-page load, repeats the refresh path.
        txtGoshopping.setOnClickListener(view -> {
            CURTURNPAGE = 0;
            hashTemai.clear();
            initData();
        });
    }

    private void initView() {
        // Preset empty-state content; the callbacks decide whether frameLayout is visible.
        txtEmpty.setText("暂无数据");
        imgEmpty.setImageResource(R.drawable.icon_empty_order);
        // Temporary title; the page-0 list response can replace it.
        if(TextUtils.isEmpty(tabTitle)){
            mNavbar.setMiddleTitle("疯抢");
        }else {
            mNavbar.setMiddleTitle(tabTitle);
        }
        mAutoLoadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAutoLoadRecycler.setAdapter(adapter_pl = new PLAdapter(getActivity(), mListObject, plAdapterListener,onBannerListener));
    }

    OnBannerListener onBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            if(adapter_pl ==null){
                    return;
                    }
            if (adapter_pl.getObjectList().size() > 0) {
                // Acts only when the first entry is the banner response; the link comes from that
                // entry's getTopPic at the clicked position.
                if(adapter_pl.getObjectList().size() >= position && adapter_pl.getObjectList().get(0) instanceof AdByproductTypeIdResponse){
                    AdByproductTypeIdResponse adByproductTypeIdResponse = (AdByproductTypeIdResponse) adapter_pl.getObjectList().get(0);
                    BundlePictureResponse response = adByproductTypeIdResponse.getTopPic().get(position);
                    IntentMethod intentMethod = new IntentMethod();
                    intentMethod.intentResourceBannerMethod((BaseActivity) getActivity(), response
                            .getLinkType(), response.getLinkValue());
                }
            }
        }
    };
    PLAdapterListener plAdapterListener = new PLAdapterListener() {
        @Override
        public void setOnItemClickListener(int pos, Object model) {
            if (model instanceof CustomListResponse) {
                CustomListResponse customListResponse = (CustomListResponse) model;
                // Source "1" opens a web page whose URL is the area URL with the user id appended
                // directly. Source "2" opens a trailer fragment. Any other source does nothing.
                if (customListResponse.getSource().equals("1")) {
                    String userId = UserSpreManager.getInstance().getUserId();
                    Intent intent = new Intent(getActivity(), WebActivity_.class);
                    intent.putExtra("activityAreaId", "" + customListResponse.getActivityAreaId());
                    intent.putExtra("show_share", "1");
                    intent.putExtra("ActionbarTitle", "");
                    intent.putExtra("URL", customListResponse.getAreaUrl() + userId);
                    startActivity(intent);
                }else if(customListResponse.getSource().equals("2")){
                    TrailerItemNewFragment currentFragment = TrailerItemNewFragment_.builder().build();
                    Bundle bundle = new Bundle();
                    bundle.putString("activityName", customListResponse.getName());
                    bundle.putString("activityId", customListResponse.getActivityId());
                    currentFragment.setArguments(bundle);
                    showFragment(getActivity(), currentFragment);
                }
            } else {
                // Every model that is not a CustomListResponse is cast to GroupTeMaiModle, so
                // other types would throw ClassCastException here.
                TemaiGroupFragment templeFragment = TemaiGroupFragment_.builder().build();
                Bundle bundle = new Bundle();
                GroupTeMaiModle groupTeMai = (GroupTeMaiModle) model;
                bundle.putString("activityBrandGroupId", groupTeMai.getActivityBrandGroupId());
                bundle.putString("gropName", groupTeMai.getName());
                bundle.putString("posterPic", groupTeMai.getPosterPic());
                templeFragment.setArguments(bundle);
                showFragment(getActivity(), templeFragment);
            }
        }

        @Override
        public void setOnViewClickListener(BundlePictureResponse customListResponse) {
            IntentMethod intentMethod = new IntentMethod();
            intentMethod.intentResourceBannerMethod((BaseActivity) getActivity(), customListResponse
                    .getLinkType(), customListResponse.getLinkValue());
        }

        @Override
        public void setOnRightListener(BundlePictureResponse customListResponse) {
            // Side images with an empty picture are ignored, so blank slots do not navigate.
            if(TextUtils.isEmpty(customListResponse.getPic())) return;
            IntentMethod intentMethod2 = new IntentMethod();
            intentMethod2.intentResourceBannerMethod((BaseActivity) getActivity(), customListResponse
                    .getLinkType(), customListResponse.getLinkValue());
        }

        @Override
        public void setOnLeftListener(BundlePictureResponse customListResponse) {
            if(TextUtils.isEmpty(customListResponse.getPic())) return;
            IntentMethod intentMethod = new IntentMethod();
            intentMethod.intentResourceBannerMethod((BaseActivity) getActivity(), customListResponse
                    .getLinkType(), customListResponse.getLinkValue());
        }
    };

    ResponseResultListener callback_bundle = new ResponseResultListener<AdByproductTypeIdResponse>() {
        @Override
        public void success(AdByproductTypeIdResponse response) {
            // On page 0 the list and the banner flag are reset before anything is added, so
            // earlier contents are dropped.
            if(CURTURNPAGE ==0) {
                mListObject.clear();
                hasTop = false;
            }
            // The banner entry is kept if any of its three picture lists is non-empty; it goes at
            // index 0 so activity rows follow it.
            if(response.getTopPic().size() != 0 || response.getTopPic1().size() != 0
                    || response.getTopPic2().size() != 0){
                mListObject.add(0,response);
                hasTop = true;
            }
            // The list request is chained here in both outcomes; a failed banner request only
            // means the list has no banner.
            getCustomData();
        }

        @Override
        public void fialed(String code, String msg) {
            if(CURTURNPAGE ==0) {
                mListObject.clear();
                hasTop = false;
            }
            getCustomData();
        }
    };

    private void getBundlePic() {
        // When both ids are set, productTypeId wins; with neither, an empty filter is sent.
        // adCatalog is turned into an empty string when it is null or empty.
        String categoryIds = "";
        if(!TextUtils.isEmpty(categoryId)){
            categoryIds = categoryId;
        }
        if(!TextUtils.isEmpty(productTypeId)){
            categoryIds = productTypeId;
        }
        if(TextUtils.isEmpty(adCatalog)) {
            adCatalog = "";
        }
        rx.Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_bundle);
        UserManager.getAdByproductTypeId("1",adCatalog,categoryIds, subscriber);
    }

    ResponseResultExtendListener callback_custom = new ResponseResultExtendListener<ActivityCustomResponse>() {
        @Override
        public void success(ActivityCustomResponse response, String extra, String extr1, String extr2) {
            // Only the first page sets the title, falling back to the default when the response
            // has none.
            if(CURTURNPAGE ==0 && mNavbar != null) {
                if(TextUtils.isEmpty(response.getTitle())){
                    mNavbar.setMiddleTitle("疯抢");
                }else {
                    mNavbar.setMiddleTitle(response.getTitle());
                }
            }
            // Stops here when the views are not bound, so nothing is shown and the progress stays
            // up.
            if(mAutoLoadRecycler ==null){
                    return;
                    }
            pageSize = extra;
            totalPage = Integer.valueOf(response.getActivityList().size());
            if (response.getActivityList().size() != 0) {
                mListObject.addAll(response.getActivityList());
            }
            // A page-0 banner keeps the list size at 1 or more, so the empty state appears only
            // when there is neither a banner nor a row. The retry button stays hidden in this
            // case.
            if (CURTURNPAGE == 0 && mListObject.size() == 0) {
                frameLayout.setVisibility(View.VISIBLE);
                txtGoshopping.setVisibility(View.GONE);
            } else {
                frameLayout.setVisibility(View.GONE);
            }

            // On page 0 the adapter is cleared and the group map is replaced by the response's map
            // when it has one, otherwise the cleared map stays.
            if (CURTURNPAGE == 0) {
                adapter_pl.clearList();
                if(response.getBrandGroupMap() !=null){
                    hashTemai = response.getBrandGroupMap();
                }
            }
            addGroupIntoList();
        }

        @Override
        public void fialed(String code, String msg) {
            if(mAutoLoadRecycler ==null){
                    return;
                    }
            // A failed first page with nothing listed shows the empty state with the retry button;
            // a failed later page only stops the loading indicators.
            if (CURTURNPAGE == 0 && mListObject.size() == 0) {
                frameLayout.setVisibility(View.VISIBLE);
                txtGoshopping.setVisibility(View.VISIBLE);
            }
            hideProgress();
            mAutoLoadRecycler.refreshCompleted();
        }
    };

    /**
     * Uses the same rule as getBundlePic to choose the filter, and sends the current page index.
     */
    private void getCustomData() {
        rx.Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_custom);
        String categoryIds = "";
        if(!TextUtils.isEmpty(categoryId)){
            categoryIds = categoryId;
        }
        if(!TextUtils.isEmpty(productTypeId)){
            categoryIds = productTypeId;
        }
        if(TextUtils.isEmpty(adCatalog)) {
            adCatalog = "";
        }
        UserManager.getActivityCustomList(categoryIds,adCatalog,CURTURNPAGE,subscriber);
    }
    /**
     * Positions run continuously across pages: key = CURTURNPAGE*10 + i. Keys are accepted for i
     * from 0 to 9 and at every multiple of 10. For example, on page 0 with a banner and ten rows,
     * the list has 11 entries; key "3" holding 2 groups passes 11 >= 3+0+1 and is inserted at
     * index 4, after the banner and three rows. pos then becomes 2. The loop bound re-reads the
     * size, so it grows as groups are added.
     */
    private void addGroupIntoList() {
        int pos = 0;
        boolean isAllow = false;
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= mListObject.size(); i++) {
            isAllow = false;
            String key = "" + (CURTURNPAGE * 10 + i);
            int curPageSize = Integer.valueOf(key) / 10;
            int index = Integer.valueOf(key) % 10;
            if (curPageSize == CURTURNPAGE || index == 0) {
                isAllow = true;
            }

            if (hashTemai.containsKey(key) && isAllow) {
                list.add(key);
                List<GroupTeMaiModle> groupTeMaiModles = hashTemai.get(key);
                // pos counts entries already inserted, so later insertion points shift past them.
                // Insertion is skipped when the insertion point exceeds the list size.
                if (mListObject.size() >= (i + pos + (CURTURNPAGE ==0 && hasTop ? 1 : 0))) {
                    if(CURTURNPAGE ==0 && hasTop){
                        mListObject.addAll(i + pos +1, groupTeMaiModles);
                    }else {
                        mListObject.addAll(i + pos, groupTeMaiModles);
                    }
                    pos += groupTeMaiModles.size();
                }
            }
        }
        // Keys used in this pass are removed, so a later call for the same page cannot insert
        // their groups twice.
        for (String key:list){
            if(hashTemai.containsKey(key)){
                hashTemai.remove(key);
            }
        }
        // This is where a successful list load ends the refresh and the progress indicator.
        adapter_pl.setList(mListObject);
        mAutoLoadRecycler.refreshCompleted();
        hideProgress();
    }

}
