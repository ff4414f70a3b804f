/*
 * Shows a paged list of hot circle posts (request type "0") in a pull-to-refresh list that also
 * loads more on scroll, and lets the user view pictures, copy text, open product detail and share
 * a post's pictures to WeChat. Loading goes through getData, which uses the page number plus the
 * last item's circle id as a cursor for later pages. Sharing is a chain: the adapter's share
 * callback stores the item, position and picture URLs, the dialog sets shareType, downLoadPicture
 * fetches every picture, and share() runs once all downloads have reported back. shareCircleCount
 * then reports the share and redraws that row, and an EventBus login event reloads the list.
 */
package com.jq.mz.fragments.living.findDynamic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.adapters.living.FindFunSendCircleHotAdapter;
import com.jq.mz.constants.Constant;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.FindFunSendCircleHotAdapterClickListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.EmptyPage;
import com.jq.mz.models.GetCircleItem;
import com.jq.mz.models.ImageDownLoadBean;
import com.jq.mz.network.GetImageCacheAsyncTask;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.GetCircleListRequest;
import com.jq.mz.network.models.requests.living.ShareCircleCountRequest;
import com.jq.mz.network.models.responses.living.GetCircleListResponse;
import com.jq.mz.network.models.responses.living.ShareCircleCountResponse;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.ShareManager;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;
import com.jq.mz.views.autorefresh.MyPtrClassicListener;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.FindFunShareDialog;
import com.jq.mz.views.widget.dialog.ProductDetailShareAlertDialog;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:热享
 */
@EFragment(R.layout.fragment_find_funy_send_circle_daily_hot)
public class FindFunySendCircleDailyHotFragment extends BaseFragment {

    @ViewById(R.id.recycleView)
    AutoLoadMoreRecyclerView recycleView;

    FindFunSendCircleHotAdapter adapter;    //适配器

    private int CurturnPage = 0;        //当前页码
    private int totalPage = 0;          //总页数
    /**
     * Stays -1 until the first response arrives, and onLoadMoreBegin ignores load-more while it is
     * -1; after each success it holds the number of items in that response, or 0 when the list is
     * null.
     */
    private int dataLine = -1;          //当前的加载数量

    /**
     * Last item of the most recent non-empty page; its circle id is sent as the end id for any
     * page after the first, and it is reset to null whenever page 0 is requested.
     */
    private GetCircleItem getLastCircleItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    /**
     * Runs once recycleView is bound. When the "isLoadData" argument is true the first page loads
     * at once and isFirst is cleared, so initFirstData will not load it again; otherwise loading
     * waits for initFirstData.
     */
    @AfterViews
    public void initView() {
        isLoadData = getArguments().getBoolean("isLoadData", false);
        initview();
        if (isLoadData) {
            getData();
            isFirst = false;
        }
        initEvent();
    }


    /**
     * Lazy first load: fetches page 0 only on the first call, and only if initView has not already
     * loaded it; later calls just hide the progress indicator.
     */
    public void initFirstData() {
        hideProgress();
        if (isFirst) {
            getData();
            isFirst = false;
        }


    }

    LinearLayoutManager linearLayoutManager;

    /**
     * Requests page CurturnPage. Page 0 clears the cursor so a refresh starts from the top; later
     * pages carry the last seen circle id, so with CurturnPage 2 and last item id X the request
     * holds page "2" and end id X, and with no cursor no end id is set.
     */
    public void getData() {
        showProgress();

        GetCircleListRequest getCircleListRequest = new GetCircleListRequest();
        getCircleListRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        getCircleListRequest.setCurrentPage("" + CurturnPage);
        getCircleListRequest.setType("0");//0热门
        if (CurturnPage == 0) {
            getLastCircleItem = null;
        }
        if (CurturnPage != 0) {//非第一页
            if (getLastCircleItem != null) {
                getCircleListRequest.setEndCircleId(getLastCircleItem.getCircleId());
            }
        }
        addSubscription(new InterfaceManager().getCircleList(getCircleListRequest, new ResultResponseListener<GetCircleListResponse>() {
            @Override
            public void success(GetCircleListResponse response, String pageCount, String code, String message) {
                hideProgress();
                // The subclass sets recycleView to null when the view is destroyed, so a response
                // that arrives afterwards is dropped here.
                if (recycleView == null) return;
                recycleView.refreshCompleted();
                // The pageCount string is parsed as an int and compared with dataLine in
                // onLoadMoreBegin.
                totalPage = Integer.valueOf(pageCount);
                dataLine = response.getDataList() == null ? 0 : response.getDataList().size();
                // A first-page result replaces all rows; an empty first page shows only the
                // EmptyPage placeholder and returns, leaving the cursor null.
                if (CurturnPage == 0) {
                    adapter.clear();
                    if (response.getDataList() == null || response.getDataList().size() <= 0) {
                        adapter.add(new EmptyPage());
                        return;
                    }
                }

                // The cursor moves only when this page had items; later pages are appended after
                // the existing rows.
                if (response.getDataList() != null && response.getDataList().size() > 0) {
                    getLastCircleItem = response.getDataList().get(response.getDataList().size() - 1);
                }
                adapter.addAll(response.getDataList());
            }

            @Override
            public void fialed(String code, String message, boolean isNetworkError) {
                hideProgress();
                if (recycleView == null) return;
                // A failed first page keeps any rows already shown; the placeholder appears only
                // when the list is empty.
                if (CurturnPage == 0) {
                    if (adapter.getList().size() <= 0) {
                        adapter.clear();
                        adapter.add(new EmptyPage());
                    }
                }
                recycleView.refreshCompleted();
            }
        }));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void initview() {

        adapter = new FindFunSendCircleHotAdapter(adapterClickListener);
        getResources().getDimensionPixelSize(R.dimen.dp_5);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);

        ((DefaultItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        recycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        recycleView.getRecycleView().setNestedScrollingEnabled(false);
        recycleView.getRecycleView().setItemAnimator(null);

        adapter.setType(0);
        recycleView.setAdapter(adapter);

        recycleView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh restarts paging at page 0, which also clears the list when the
                // response succeeds.
                CurturnPage = 0;
                getData();
            }

            @Override
            public void onLoadMoreBegin() {
                // After the first response, a last item count below the parsed pageCount marks the
                // list fully loaded; otherwise the page number advances and the next page is
                // fetched. Example: 3 items with pageCount 10 sets load-all, while 10 items with
                // pageCount 10 requests page CurturnPage + 1.
                if (dataLine != -1) {
                    if (dataLine < totalPage) {
                        recycleView.setLoadAll(true);
                    } else {
                        CurturnPage += 1;
                        getData();
                    }
                }
            }

            @Override
            public void setScrollY(float scrollY) {

            }
        });
    }

    private void initEvent() {

    }


    /**
     * 适配器点击事件
     */
    FindFunSendCircleHotAdapterClickListener adapterClickListener = new FindFunSendCircleHotAdapterClickListener() {
        @Override
        public void onItemClick(ArrayList pictureUrl, int position) {
            // The photo viewer receives the post's picture list as "imagepathList" and the tapped
            // index as "position".
            Intent intent = new Intent(getActivity(), ShowPhotoAcitivity_.class);
            intent.putExtra("imagepathList", pictureUrl);
            intent.putExtra("position", position);
            startActivity(intent);
        }

        @Override
        public void onClick(GetCircleItem circleItem, int position) {

        }


        @Override
        public void onHeadClick(GetCircleItem circleItem, int position) {

        }

        @Override
        public void copy(GetCircleItem circleItem, int position, String copyContent) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyContent);
            ToastUtil.showToast("复制成功~");
        }


        @Override
        public void share(GetCircleItem circleItem, int position, String copyContent) {
            // A user with no stored user id, or with member type "4", is sent to the login screen
            // with "resultLogin" set instead of sharing.
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId())
                    || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
            } else {
                // These fields carry state through the share chain: shareCircleCount reads
                // shareSizeItem and sharePosition, and downLoadPicture reads pictureUrl, which is
                // rebuilt from this item's pictures on every share.
                sharePosition = position;
                shareSizeItem = circleItem;
                pictureUrl.clear();
                pictureUrl.addAll(circleItem.getCirclePicList());
                // The post text is copied before the dialog opens, so it is already on the
                // clipboard when WeChat is launched.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(copyContent);
                shareDialog();
            }

        }

        @Override
        public void onDetail(GetCircleItem circleItem, int position) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            intent.putExtra("propValId", circleItem.getProductId());
            startActivity(intent);
        }

    };

    GetCircleItem shareSizeItem;      //进行分享的circleItem
    private FindFunShareDialog shareDialog;

    //分享dialog
    public void shareDialog() {

        // The dialog is built once and reused, its button listeners are attached only at creation,
        // and a call while it is showing does nothing.
        if (shareDialog != null) {
            if (!shareDialog.isShowing()) {
                shareDialog.show();
            }
        } else {
            shareDialog = new FindFunShareDialog(getActivity());
            shareDialog.show();
            shareDialog.setOnWechatClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // share() reads shareType only after the downloads finish, so it must be set
                    // before shareWechat starts them.
                    shareType = 1;
                    shareWechat();
                    shareDialog.dismiss();
                }
            });
            shareDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            shareDialog.setOnWechatMomentsClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareType = 2;
                    shareWechat();
                    shareDialog.dismiss();
                }
            });//微信朋友圈

        }
    }

    int shareType = -1; //微信分享为 1 微信朋友圈 为 2

    //下载图片
    void shareWechat() {
        showProgress();
        downLoadPicture(true);
    }


    /**
     * Runs once every download has reported. For chat (1) a single picture goes to
     * Tool.shareWechat and several go through ShareManager; for Moments (2) a single picture goes
     * to Tool.shareWechatComment, while several are saved to the gallery after a prompt to open
     * WeChat. Any other shareType does nothing.
     */
    public void share() {
        closeProgress();

        switch (shareType) {
            case 1://wchat
                if (pictureLocal.size() == 0) {
                    ToastUtil.showToast("分享失败");
                } else {
                    //删除上次的分享图片
                    Tool.deletePic(new File(Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE));

                    // Each non-empty case calls shareCircleCount before handing the pictures off,
                    // so the count is reported as soon as sharing starts.
                    if (pictureLocal.size() == 1) {
                        shareCircleCount();
                        Tool.shareWechat("", "", "", pictureLocal.get(0), false);
                    } else {
                        shareCircleCount();
                        share(0, "", "wchat");
                    }
                }

                break;
            case 2://WCHATFRIENDS

                if (pictureLocal.size() == 0) {
                    ToastUtil.showToast("分享失败");
                    return;
                }
                //删除上次的分享图片
                Tool.deletePic(new File(Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE));
                if (pictureLocal.size() == 1) {
                    shareCircleCount();
                    Tool.shareWechatComment("", "", "", pictureLocal.get(0), false);
                } else {
                    shareCircleCount();
                    showAlertDialog();
                    for (int i = 0; i < pictureLocal.size(); i++) {
                        FileUtil.saveImageToGallery(getActivity(), pictureLocal.get(i));
                    }
                }

                break;
        }
    }

    /**
     * 上报分享次数并刷新该条目
     */
    public void shareCircleCount() {
        final ShareCircleCountRequest request = new ShareCircleCountRequest();
        request.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        request.setCircleId(shareSizeItem.getCircleId());
        addSubscription(new InterfaceManager().shareCircleCount(request, new ResultResponseListener<ShareCircleCountResponse>() {
            @Override
            public void success(ShareCircleCountResponse response, String code, String message, String extra) {
                // On success the stored item takes the server's share count and only its row at
                // sharePosition is redrawn.
                if (adapter == null) return;
                hideProgress();
                shareSizeItem.setShareCount(response.getShareCount());
                adapter.update(shareSizeItem, sharePosition);
            }

            @Override
            public void fialed(String code, String message, boolean isOpenUrl) {
                hideProgress();
            }
        }));
    }

    /**
     * 微信朋友圈 提示框 用户手动点击确认，进入朋友圈
     */
    private void showAlertDialog() {
        final ProductDetailShareAlertDialog myAlertDialog = new ProductDetailShareAlertDialog(getActivity());
        myAlertDialog.show();
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button only opens WeChat; share() saves the pictures to the gallery
                // right after showing this dialog.
                Tool.gotoWxin(getActivity());
                myAlertDialog.dismiss();
            }
        });
    }

    private ShareManager shareManager;

    /**
     * A new ShareManager is built on every call and given all local pictures; nothing is shared
     * when pictureLocal is empty.
     */
    private void share(int partForm, String shareLink, String partType) {
        shareManager = new ShareManager(getActivity());
        if (pictureLocal != null && pictureLocal.size() > 0) {

            shareManager.setShareImage(partForm, pictureLocal, shareLink, partType, getActivity());
        }

    }

    private ArrayList<String> pictureLocal = new ArrayList<>();
    /**
     * Number of downloads in the current batch that have reported back, success or failure;
     * share() runs when it equals loadAllSize. Both stay -1 until the first batch.
     */
    private int loadPictureSuccessSize = -1;
    private int loadAllSize = -1;


    /**
     * Starts one download per picture URL once storage permission is granted. The counters and
     * pictureLocal are reset first so results from an earlier share do not mix in. With three URLs
     * loadAllSize becomes 3 and share() runs at the third callback; with no URLs it ends at once
     * with a failure toast.
     */
    public void downLoadPicture(boolean isCompress) {
        if (!needPermission()) {
            closeProgress();
            return;
        }

        loadPictureSuccessSize = 0;
        loadAllSize = 0;
        pictureLocal.clear();
        for (int i = 0; i < pictureUrl.size(); i++) {
            loadAllSize += 1;
            // Every picture is requested with the same type tag and target path constant, and the
            // callback counts only results tagged "0004".
            downLoadPicture(pictureUrl.get(i), "0004", Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE, isCompress);
        }
        if (loadAllSize == 0) {
            closeProgress();
            ToastUtil.showToast("分享失败");
        }
    }

    private ArrayList<String> pictureUrl = new ArrayList<>();
    private boolean isLoadData = false;
    private boolean isFirst = true;
    private int sharePosition = -1;

    /**
     * 需要读写权限
     */
    private boolean needPermission() {
        // Returns the result of PermissionUtili.checkPermission for reading and writing external
        // storage, passing it the message texts to show.
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionUtili.checkPermission(getActivity(), permission, "需要设置手机权限", "需要读取手机文件权限，请到设置中设置应用权限。")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds an ImageDownLoadBean and runs it on GetImageCacheAsyncTask; when the fragment has no
     * activity it returns without requesting anything.
     */
    public synchronized void downLoadPicture(String url, String formatType, String mSrc, boolean isCompress) {
        if (getActivity() == null) return;

        ImageDownLoadBean request = new ImageDownLoadBean();
        request.setUrl(url);
        request.setType(formatType);
        request.setPath(mSrc);
        request.setPathScale(Constant.PRODUCT_DETAIL_SHARE_PICTURE_NORMAL);
        request.setNeedCompress(isCompress);
        new GetImageCacheAsyncTask(new GetImageCacheAsyncTask.DownLoadSuccessListener() {
            @Override
            public void downLoadSuccess(String formatType, String mSrc, String bigSrc) {
                // A successful download counts toward the batch, but its path is kept only if the
                // file exists, so pictureLocal can end up shorter than pictureUrl.
                if ("0004".equals(formatType)) {
                    loadPictureSuccessSize += 1;
                    if (FileUtil.isFileExists(mSrc)) {
                        pictureLocal.add(mSrc);
                    }
                    if (loadAllSize == loadPictureSuccessSize) {
                        share();
                    }
                }

            }

            @Override
            public void downLoadSuccess(String path, String pathScale) {

            }

            @Override
            public void skip(String skipuuid) {

            }

            @Override
            public void downLoadFaild() {
                // A failure also counts so the batch still completes; if it was the last one,
                // share() runs with the pictures that did arrive, or a failure toast shows when
                // none did.
                loadPictureSuccessSize += 1;
                if (loadAllSize == loadPictureSuccessSize) {
                    if (pictureLocal.size() > 0) {
                        share();
                    } else {
                        closeProgress();
                        ToastUtil.showToast("分享失败");
                    }

                }
            }
        }).execute(request);


    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate so this fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refreshDate(RefreshListener refreshListener) {
        // Reloads from page 0 when a RefreshListener with isfresh set and tag "4LOGINREFRESH" is
        // posted; a null adapter means initview has not run yet, so nothing loads.
        if (refreshListener.isfresh && "4LOGINREFRESH".equals(refreshListener.Tag)) {
            if (adapter == null) return;
            CurturnPage = 0;
            getData();
        }
    }


    /**
     * Item decoration that gives each item half of the given space on its left and right edges and
     * leaves top and bottom unchanged; for example, space 10 gives 5 on each side.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space, Context mContext) {
            this.space = space / 2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;

        }
    }

}
