/*
 * Shows a merchant's product screening conditions in a list, and turns a chosen condition, a typed
 * search term or the all-products row into a launch of MechatSearchMallListActivity_ carrying
 * filter extras, then closes itself. afterView reads the arguments, hands the filters to the
 * presenter and asks it for conditions, which it pushes back through clearAdapterData and
 * setAdapterData. Every exit path first blanks brandId, classId, productTypeId, searchName and
 * searchNameDes, then sets only what that choice needs, so setresultParam sends at most one id
 * filter plus display text.
 */
package com.jq.mz.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.MechatSearchMallListActivity_;
import com.jq.mz.presenterimpl.MechatSearchPresenterImpl;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.MechatSearchAdapter;
import com.jq.mz.adapters.viewholder.EmptyViewHold;
import com.jq.mz.contract.MechatSearchContract;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.MechatSearchClickListener;
import com.jq.mz.interfaces.PageExtraListener;
import com.jq.mz.models.MechatListModel;
import com.jq.mz.models.NameAndValueMode;
import com.jq.mz.utils.StatusBarUtil;
import com.jq.mz.views.widget.NavBarShppingMall;
import com.jq.mz.views.widget.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_mechat_search)
public class MechatSearchFragment extends BaseFragment implements MechatSearchContract.View{
    @ViewById(R.id.mNavbarShoppingMall)
    NavBarShppingMall mNavbarShoppingMall;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.mEmptyViewhold)
    EmptyViewHold mEmptyViewhold;
    MechatSearchContract.MechatSearchPresenter presenter;

    /**
     * Filter state read from the arguments; repStatus and mchtId pass through unchanged, while the
     * others are overwritten by each search action.
     */
    private String mchtId,repStatus,brandId,classId,productTypeId,searchName,searchNameDes;
    private MechatSearchAdapter mechatSearchAdapter;
    public MechatSearchFragment() {
    }



    @AfterViews
    void afterView(){
        StatusBarUtil.setStatusTextColor(true,getActivity(),true);

        // getArguments() must be non-null here, so the fragment has to be built with a Bundle; a
        // missing key yields null, which is later forwarded as-is in the result Intent.
        mchtId = getArguments().getString("mchtId");
        repStatus = getArguments().getString("repStatus");
        brandId = getArguments().getString("brandId");
        classId = getArguments().getString("classId");
        productTypeId = getArguments().getString("productTypeId");
        searchName = getArguments().getString("searchName");
        searchNameDes = getArguments().getString("searchNameDes");

        // The instance is not stored, and presenter is only assigned in setPresenter, so the null
        // check below passes only if this constructor calls back into setPresenter.
        new MechatSearchPresenterImpl(this);
        if(presenter!=null){
            presenter.initParam(brandId,classId,productTypeId);
            presenter.getShopProductScreeningConditions(mchtId);
        }

        initView();
        initEvent();
    }

    private void initView(){
        // Falls back to the literal hint "商品名" when no description was passed or it is empty.
        if(TextUtils.isEmpty(searchNameDes)){
            mNavbarShoppingMall.setSearchHintMsg("商品名");
        }else
            mNavbarShoppingMall.setSearchHintMsg(searchNameDes);

        mNavbarShoppingMall.setIvMenuLeftVisible(View.VISIBLE);
        mNavbarShoppingMall.setSearchVisable(View.VISIBLE);
        mNavbarShoppingMall.setEdittextFoucsEnable(true);
        mNavbarShoppingMall.setNeedRightClickSearch(true);

        // Field initializers run before afterView, so mechatSearchClickListener is already set
        // when the adapter receives it.
        mechatSearchAdapter = new MechatSearchAdapter(mechatSearchClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mechatSearchAdapter);
    }

    private void initEvent(){
        mNavbarShoppingMall.setOnMenuClickListener(new NavBarShppingMall.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View view) {
                getActivity().finish();
            }
        });

        // A second registration with a different listener type: cancel closes the screen, while
        // the right-hand search icon and the in-shop search both run a name search.
        mNavbarShoppingMall.setOnMenuClickListener(new NavBarShppingMall.OnSearchListener() {
            @Override
            public void onCancleSearchListener(View view) {
                super.onCancleSearchListener(view);
                getActivity().finish();
            }

            @Override
            public void onRightImageSearch(View view) {
                super.onRightImageSearch(view);
                searchNameResult();
            }

            @Override
            public void onSearchInShop(View view) {
                super.onSearchInShop(view);
                searchNameResult();
            }
        });

        mNavbarShoppingMall.setEditorAction(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send IME action starts a search, but returning true consumes every
                // editor action.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    searchNameResult();
                }
                return true;
            }
        });
    }

    MechatSearchClickListener mechatSearchClickListener = new MechatSearchClickListener() {
        @Override
        public void setFlowClickListener(NameAndValueMode nameAndValueMode, MechatListModel item) {
            brandId = "";
            classId = "";
            productTypeId = "";
            searchName = "";
            searchNameDes = "";
            if (item.getItemDescrib().equals("品牌")) {
                brandId = nameAndValueMode.getId();
            } else if (item.getItemDescrib().equals("精选分类")) {
                classId = nameAndValueMode.getId();
            } else if (item.getItemDescrib().equals("品类")) {
                productTypeId = nameAndValueMode.getId();
            }
            searchNameDes = nameAndValueMode.getName();
            setresultParam();
        }
    };


    @Override
    public void clearAdapterData() {
        mechatSearchAdapter.clear();
    }

    @Override
    public void setAdapterData(List<MechatListModel> list) {
        mechatSearchAdapter.addAll(list);
    }

    @Click({R.id.relaAllProduct})
    public void clickLictener(View view){
        switch (view.getId()){
            case R.id.relaAllProduct:
                // The all-products row sends every filter empty, so the next screen lists without
                // restriction.
                brandId = "";
                classId = "";
                productTypeId = "";
                searchName = "";
                searchNameDes = "";
                setresultParam();
                break;
        }

    }


    private void searchNameResult(){
        brandId = "";
        classId = "";
        productTypeId = "";
        searchName = "";
        searchNameDes = "";

        // searchNameDes mirrors the typed text so the next screen can show it; empty input still
        // launches, with empty strings.
        searchName = mNavbarShoppingMall.getSearchContent();
        searchNameDes = searchName;
        setresultParam();
    }

    private void setresultParam(){
        // Starts the result list and finishes the host activity; the fade transition is set after
        // finish, so it covers the swap between the two screens.
        Intent intent = new Intent(getActivity(), MechatSearchMallListActivity_.class);
        intent.putExtra("repStatus", repStatus);
        intent.putExtra("mchtId", mchtId);
        intent.putExtra("brandId", brandId);
        intent.putExtra("classId", classId);
        intent.putExtra("productTypeId", productTypeId);
        intent.putExtra("searchName", searchName);
        intent.putExtra("searchNameDes",searchNameDes);
        getActivity().startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showEmptyView(boolean isEmpty, boolean isClickable) {
        // isEmpty controls visibility. isClickable chooses between showing the retry text "点击刷新",
        // wired to reload the conditions, and hiding the text.
        mEmptyViewhold.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if(isClickable){
            mEmptyViewhold.setEmptyContent("点击刷新",pageExtraListener);
        }else {
            mEmptyViewhold.setEmptyContentHide();
        }
    }

    PageExtraListener pageExtraListener = ()->{
        refreshData();
    };
    private void refreshData(){
        // Re-requests conditions for the same mchtId; presenter must have been set, or this call
        // throws.
        presenter.getShopProductScreeningConditions(mchtId);
    }

    @Override
    public void setPresenter(MechatSearchContract.MechatSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip view updates once the fragment is detached.
        return isAdded();
    }

    @Override
    public void showLoading() {
        ((BaseActivity)getActivity()).showProgress("");
    }

    @Override
    public void hideLoading() {
        ((BaseActivity)getActivity()).closeProgress();
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(getActivity(),info);
    }
}
