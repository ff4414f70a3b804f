/*
 * Contract for the product list inside a live room. The presenter loads, refreshes and pages
 * products by scene id, adds to the cart, fetches SKU info, prepares SKU requests and creates
 * buy-now orders. The view fills its adapter from a given position, ends refreshes, marks the end,
 * shows the product popup and updates one entry. It also shows alerts and receives the created
 * order.
 */
package com.jq.mz.contract.living;

import com.jq.mz.base.BasePresenter;
import com.jq.mz.base.BaseView;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.requests.PayOrderInfoRequset;
import com.jq.mz.network.models.requests.SkuRequest;
import com.jq.mz.network.models.responses.PayOrderInfoResponse;
import com.jq.mz.network.models.responses.living.LivePlayerProductResponse;

import java.util.List;

public interface LivePlayerProductListContract {

    /**
     * Besides isLoadAll, computeData is the only method that returns a value: a SkuRequest built
     * from the product entry, the incoming request and the isAdd flag.
     */
    interface ProductListPresenter extends BasePresenter {

        //直播间产品列表
        void liveSccenePlayerProductList(String  liveSceneId);

        //刷新
        void refhreshData(String  liveSceneId);

        //加载更多
        void loadMoreProductList(String liveSceneId);

        //加入到购物车
        void appAddshoppingcart(AddShopCarRequest request,boolean isAdd,String extra);

        //获取商品SKU数据实例
        void appGetProductSkuInfo(LivePlayerProductResponse livePlayProductEntity, LivePlayerProductResponse.PropListBean data, int itemPostion, SkuRequest request);

        //处理sku请求数据
        SkuRequest computeData(LivePlayerProductResponse livePlayProductEntity, SkuRequest request,boolean isAdd);

        //生成立即购买订单
        void gerPayOrderInfo(PayOrderInfoRequset request,String list);

        //是否是滚动到底了
        boolean isLoadAll();
    }

    interface ProductListView extends BaseView<ProductListPresenter> {

        //设置直播间产品列表
        void setLiveplayerProductAdapter(int postion,List<LivePlayerProductResponse> listDatas);

        //刷新完成
        void refhreshCompelete();

        //底部加载完毕显示加载完毕view
        void loadAll();

        //展示商品弹窗
        void showProductPoint();

        //刷新详情
        void notifyAdapterBydata(LivePlayerProductResponse livePlayProductEntity, int pos);

        void showAlertDialog(String msg);

        /**
         * Receives the order response together with a pay code and a shop stock id as separate
         * values.
         */
        void intentSureorder(PayOrderInfoResponse response, String payCode,String shopStockId);
    }
}
