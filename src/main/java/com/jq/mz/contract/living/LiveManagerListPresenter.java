/*
 * Pages live scenes into a LiveManagerListView one request at a time. refhreshData restarts at
 * page 0 and loadMore moves to the next page; both end in getLiveSceneList, which isLoadding
 * guards. Page 0 clears the view before adding rows and later pages append. Fewer rows than the
 * number in msg, a null body or any failure marks the list fully loaded.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BaseVPPresenter;
import com.jq.mz.contract.living.view.LiveManagerListView;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.LivingGetLiveSceneListRequest;
import com.jq.mz.network.models.responses.living.LivingGetLiveSceneListResponse;

public class LiveManagerListPresenter extends BaseVPPresenter<LiveManagerListView> {

    /**
     * Page counter starting at 0 and sent with each request; only loadMore and refhreshData change
     * it.
     */
    private int curturnPage = 0;
    /**
     * Set before a request and cleared first in both callbacks, before the view check, so a
     * detached view cannot leave later loads blocked.
     */
    private boolean isLoadding;
    public LiveManagerListPresenter(LiveManagerListView view) {
        super(view);
    }


    public void refhreshData(){
        this.curturnPage = 0;
        getLiveSceneList();
    }


    public void loadMore(){
        if(isLoadding){
            return;
        }
        curturnPage ++;
        getLiveSceneList();
    }

    private void getLiveSceneList(){
        if(isLoadding){
            return;
        }
        isLoadding = true;
        getView().showLoading();
        LivingGetLiveSceneListRequest request = new LivingGetLiveSceneListRequest(curturnPage);
        InterfaceManager manager = new InterfaceManager();
        manager.getLiveSceneList(request, new ResultResponseListener<LivingGetLiveSceneListResponse>() {
            @Override
            public void success(LivingGetLiveSceneListResponse responseBody, String msg, String code,String tag) {
                isLoadding = false;
                if (!isViewActive()) {
                    return;
                }
                getView().refhreshCompelete();
                getView().hideLoading();

                // A null body or a null list counts as the end of data and shows the empty view on
                // any page.
                if(responseBody != null && responseBody.getLiveSceneList() != null){
                    if(curturnPage == 0 ){
                        //空数据 显示空的view 供用户添加
                        if(responseBody.getLiveSceneList().size() == 0){
                            getView().showEmpyView();
                        }
                        // Clearing before addPageData makes page 0 replace old rows; an empty page
                        // 0 shows the empty view and still gets an empty add.
                        getView().clearAdapter();
                    }
                    getView().addPageData(responseBody.getLiveSceneList());
                    //				是否到底了
                    if(Integer.valueOf(msg) > responseBody.getLiveSceneList().size()){
                        getView().loadAll();
                    }

                }else{
                    //数据为空 显示空的数据
                    getView().loadAll();
                    getView().showEmpyView();
                }

            }

            @Override
            public void fialed(String code, String msg, boolean isApi) {
                isLoadding = false;
                if (!isViewActive()) {
                    return;
                }
                if(curturnPage == 0 ){
                    //空数据 显示空的view 供用户添加
                    getView().showEmpyView();
                }
                getView().refhreshCompelete();
                getView().loadAll();
                getView().hideLoading();
                getView().handleErrorMsg(isApi,code,msg);
            }
        });
    }

}
