/*
 * Loads a merchant's product filter options and shows them as titled groups, marking the entry
 * that matches a filter chosen earlier. initParam records the chosen brand, class and category
 * ids, and getView supplies the view that every later call uses. getShopProductScreeningConditions
 * then fetches the options and clears the shared model list. On success it labels each group, sets
 * the selection flag on every entry and hands the combined list to the view. The view keeps the
 * request's subscription.
 */
package com.jq.mz.presenterimpl;

import android.text.TextUtils;

import com.jq.mz.base.BasePresenterImpl;
import com.jq.mz.contract.MechatSearchContract;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.models.MechatListModel;
import com.jq.mz.models.NameAndValueMode;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.MchIdRequest;
import com.jq.mz.network.models.responses.MechatSearchResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 展示搜索页面
 */
public class MechatSearchPresenterImpl extends BasePresenterImpl<MechatSearchContract.View> implements MechatSearchContract.MechatSearchPresenter {

    /**
     * Ids chosen earlier, set by initParam; each is compared only with entry ids of its own group,
     * and when null or empty no entry in that group is marked.
     */
    private String brandId;
    private String classId;
    private String productTypeId;


    /**
     * Reused across requests: cleared at the start of each fetch so one fetch's groups never pile
     * onto the previous ones before reaching the view.
     */
    private List<MechatListModel> mechatListModels = new ArrayList<>();

    /**
     * Set by getView, not by the constructor, so getView must run before
     * getShopProductScreeningConditions.
     */
    MechatSearchContract.View mView;

    public MechatSearchPresenterImpl(MechatSearchContract.View view) {
        super(view);
    }

    @Override
    public void getView(MechatSearchContract.View view) {
        this.mView = view;
    }

    @Override
    public void initParam(String brandId, String classId, String type) {
        this.brandId = brandId;
        this.classId = classId;
        this.productTypeId = type;

    }

    @Override
    public void getShopProductScreeningConditions(String mchtId) {
        mView.showLoading();
        mechatListModels.clear();
        MchIdRequest mchIdRequest = new MchIdRequest(mchtId);
        Subscription subscription = new InterfaceManager().getShopProductScreeningConditions(mchIdRequest, new ResultResponseListener<MechatSearchResponse>() {
            @Override
            public void success(MechatSearchResponse response, String totalCount, String repMsg, String repStatus) {
                mView.hideLoading();
                mView.clearAdapterData();
                // The empty view appears only when all three group lists are empty; a response
                // with one brand group and nothing else still takes the list path.
                if (response.getBrandList().size() == 0 && response.getCategoryList().size() == 0
                        && response.getClassList().size() == 0) {
                    mView.showEmptyView(true, false);
                } else {
                    mView.showEmptyView(false, false);
                    for (MechatListModel mechatListModel : response.getBrandList()) {
                        mechatListModel.setItemDescrib("品牌");
                        for (NameAndValueMode nameAndValueMode : mechatListModel.getDataList()) {
                            // isEmpty is checked first so a missing selection marks nothing, and
                            // the else branch gives every other entry an explicit false, leaving
                            // at most the entries whose id equals brandId marked.
                            if (!TextUtils.isEmpty(brandId) && nameAndValueMode.getId().equals(brandId)) {
                                nameAndValueMode.setSelect(true);
                            } else {
                                nameAndValueMode.setSelect(false);
                            }
                        }
                    }
                    for (MechatListModel mechatListModel : response.getClassList()) {
                        mechatListModel.setItemDescrib("精选分类");
                        for (NameAndValueMode nameAndValueMode : mechatListModel.getDataList()) {
                            if (!TextUtils.isEmpty(classId) && nameAndValueMode.getId().equals(classId)) {
                                nameAndValueMode.setSelect(true);
                            } else {
                                nameAndValueMode.setSelect(false);
                            }
                        }
                    }
                    for (MechatListModel mechatListModel : response.getCategoryList()) {
                        mechatListModel.setItemDescrib("品类");
                        for (NameAndValueMode nameAndValueMode : mechatListModel.getDataList()) {
                            if (!TextUtils.isEmpty(productTypeId) && nameAndValueMode.getId().equals(productTypeId)) {
                                nameAndValueMode.setSelect(true);
                            } else {
                                nameAndValueMode.setSelect(false);
                            }
                        }
                    }
                    // The view receives brand groups first, then class groups, then category
                    // groups.
                    mechatListModels.addAll(response.getBrandList());
                    mechatListModels.addAll(response.getClassList());
                    mechatListModels.addAll(response.getCategoryList());
                    mView.setAdapterData(mechatListModels);
                }
            }

            @Override
            public void fialed(String code, String errorMsg, boolean isNetError) {
                // Failure touches the view only while it is active; showEmptyView with true as its
                // second argument marks this as the error case, unlike the no-data call in
                // success.
                if (mView.isActive()) {
                    mView.hideLoading();
                    mView.showEmptyView(true, true);
                }
            }
        });
        // The view holds the subscription so it can cancel the request along with the screen.
        mView.addSubscription(subscription);
    }
}
