/*
 * Shows live-scene listings in a two-column grid in which rows of view types 1 and 3 span both
 * columns, and opens the preview or player screen on tap. initView passes the id and name
 * arguments to LiveHomeAllImpl and sets up the grid, spacing and click handling. The first load
 * runs in initData when the initData argument was true; otherwise it runs in setUserVisibleHint
 * once the page is shown with an empty adapter. The loader fills the list through the view
 * callbacks below, which clear the list, append notice, listing or empty items, and settle the
 * refresh layout. Pull-to-refresh and load-more are delegated to the presenter given to
 * setPresenter.
 */
package com.jq.mz.fragments.living;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.activities.living.preview.LivingPreviewActivity;
import com.jq.mz.adapters.living.LiveHomeAllAdapter;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.living.LiveHomeAllContract;
import com.jq.mz.models.EmptyData;
import com.jq.mz.models.TopItemModel;
import com.jq.mz.network.models.responses.living.LiveChildPageResponse;
import com.jq.mz.presenterimpl.living.LiveHomeAllImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

import rx.Subscription;

public class LiveChildFragment extends BaseCommonFragment implements LiveHomeAllContract.LiveHomeAllView {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LiveHomeAllAdapter allAdapter;
    /**
     * True when the initData argument asks for loading in initData; false defers the first load
     * until the page becomes visible.
     */
    private boolean canloadData=false;

    private LiveHomeAllImpl liveHomeImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.live_recyclerview;
    }

    @Override
    protected void initView(View view) {
        liveHomeImpl = new LiveHomeAllImpl(this);
        if(getArguments()!=null){
            String name=getArguments().getString("name");
            int id=getArguments().getInt("id");
            canloadData=getArguments().getBoolean("initData");//有的直接加载，有的需可见时才加载
            liveHomeImpl.setParam(id,name);
        }

        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        allAdapter = new LiveHomeAllAdapter();

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.addItemDecoration(new RecycleGridDivider());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.windowbackcolor)));
        mRecyclerView.setAdapter(allAdapter);
        // Rows of view type 1 or 3 take both of the two spans, so each sits alone on its line;
        // every other type takes one column.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(allAdapter.getItemViewType(position)==1){
                    return 2;//通知占满一行
                }else if(allAdapter.getItemViewType(position)==3){
                    return 2;//数据为空时，占满一行
                }
                return 1;
            }
        });


        // Refresh and load-more go through _presenter, which is set only by setPresenter, while
        // the first load calls liveHomeImpl directly.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            _presenter.refreshData();
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            _presenter.loadMoreData();
        });
        // A TopItemModel tap opens the preview screen, and a listing tap opens the player with the
        // scene id and cover picture as extras; any other item does nothing.
        allAdapter.setItemClickListener((v,data,p)->{
            if (data instanceof TopItemModel) {//最上面通知
                startActivity(new Intent(getActivity(), LivingPreviewActivity.class));
            } else if (data instanceof LiveChildPageResponse.LiveSceneViewListBean) {
                Intent intent = new Intent(getActivity(), LivingPlayerActivity.class);
                LiveChildPageResponse.LiveSceneViewListBean item= (LiveChildPageResponse.LiveSceneViewListBean) data;
                intent.putExtra("liveSceneId",item.getId());
                intent.putExtra("liveBackpicture",item.getLiveSceneCover());
                startActivity(intent);
            }

        });
    }

    /**
     * Spaces grid cells so that outer edges get the full space and the gap between the columns is
     * made of two half spaces. The mode depends on the type of the item at position 0: with type
     * 1, a header fills the first row, so odd positions form the left column; with type 2, even
     * positions do; with any other type, no offsets are set.
     */
    public class RecycleGridDivider extends RecyclerView.ItemDecoration {
        private int space;

        RecycleGridDivider() {
            space = getResources().getDimensionPixelSize(R.dimen.dm_5dp);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int viewType = allAdapter.getItemViewType(0);
            int childAdapterPosition = layoutManager.getPosition(view);
            int columnCount = layoutManager.getSpanCount();

            if (viewType == 1) {
                // Position 0 holds the full-width header and gets no offset.
                if (childAdapterPosition > 0) {
                    // With space 10 px, a left-column cell gets left 10 and right 5 and a
                    // right-column cell gets left 5 and right 10, so the middle gap is 10, like
                    // the edges; an odd space such as 9 gives halves of 4 by integer division.
                    int lrSpace = space / 2;
                    //这里横向间隔也可以设置成space,参照setOrientation(LinearLayout.VERTICAL)
                    if ((childAdapterPosition % columnCount) == 1) { //左列
                        outRect.left = space;
                        outRect.right = lrSpace;
                    } else {
                        outRect.left = lrSpace;
                        outRect.right = space;
                    }
                    outRect.bottom = space;
                }
            } else if (viewType == 2) {
                int lrSpace = space / 2;
                //这里横向间隔也可以设置成space,参照setOrientation(LinearLayout.VERTICAL)
                if (childAdapterPosition % columnCount == 0) { //偶数
                    outRect.left = space;
                    outRect.right = lrSpace;
                } else {
                    outRect.left = lrSpace;
                    outRect.right = space;
                }
                outRect.bottom = space;
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy load: it runs only when the page is shown, its view exists, initData did not load
        // already and the adapter is still empty, so returning to a filled page does not reload
        // it.
        if(isVisibleToUser&&getView()!=null&&(!canloadData)&&allAdapter.size()==0){//for 懒加载
            showLoading();
            liveHomeImpl.getHomePageInfo();
        }
    }

    @Override
    protected void initData() {

        if(canloadData){
            showLoading();
            liveHomeImpl.getHomePageInfo();
        }
    }

    @Override
    public void clearAdapter() {
        allAdapter.clear();
    }

    @Override
    public void setAdaapterNoticeList(TopItemModel topItemModel) {
        allAdapter.add(topItemModel);
    }

    @Override
    public void setAdapterLivingList(List<LiveChildPageResponse.LiveSceneViewListBean> livingList) {
        allAdapter.addAll(livingList);
    }

    @Override
    public void setEmptyPage(EmptyData emptyData) {
        allAdapter.add(emptyData);
    }

    @Override
    public void setLoadAll() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Ends whichever of refresh or load-more is running; the no-more-data state is set separately
     * through setLoadAll.
     */
    @Override
    public void refreshFinish() {
        if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    LiveHomeAllContract.LiveHomeAllPresenter _presenter;

    @Override
    public void setPresenter(LiveHomeAllContract.LiveHomeAllPresenter presenter) {
        _presenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }


    @Override
    public boolean isActive() {
        // Reports the fragment as active only while it is added to an activity.
        return isAdded();
    }

    @Override
    public void handleErrorMsg(boolean showError,String error,String errorMsg) {
        // Forwards to onErrorHandle with null as the last argument.
        onErrorHandle(showError,error,errorMsg,null);
    }

    @Override
    public void addSubscription(Subscription subscription) {

    }

}
