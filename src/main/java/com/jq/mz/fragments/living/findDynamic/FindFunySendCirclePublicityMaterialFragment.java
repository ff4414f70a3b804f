/*
 * Shows a paged, pull-to-refresh list of circle posts of type "1" and lets the user copy a post's
 * text or share its pictures to WeChat. getData sends the page index and, after the first page,
 * the last loaded post's id. Refresh and load-more gestures on the list drive it, and so does an
 * EventBus login-refresh event. Sharing runs as a chain: a post's share click stores its picture
 * URLs, and the dialog writes the chosen target into shareType. downLoadPicture then starts one
 * download per URL, and the last download callback calls share(), which takes a single-image or a
 * multi-image path.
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
import com.jq.mz.network.models.responses.living.GetCircleListResponse;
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
 * The annotated subclass inflates this layout, binds recycleView and then calls initView.
 */
@EFragment(R.layout.fragment_find_funy_notice)
public class FindFunySendCirclePublicityMaterialFragment extends BaseFragment {

    /**
     * Zero-based page index sent to the server; a refresh resets it to 0 and each accepted
     * load-more adds 1.
     */
    private int CurturnPage = 0;
    /**
     * Holds the pageSize string parsed from the last successful response, compared against
     * dataLine to decide whether more pages exist.
     */
    private int totalPage = 0;
    /**
     * Row count of the last successful response, or -1 before any response, in which case
     * load-more does nothing.
     */
    private int dataLine = -1;
    FindFunSendCircleHotAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    @ViewById(R.id.recycleView)
    AutoLoadMoreRecyclerView recycleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so refreshDate receives events for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }


    /**
     * Read from the fragment arguments; when true, the first page loads as soon as the views are
     * ready.
     */
    private boolean isLoadData = false;
    /**
     * Guards the first load, so initView and initFirstData together fetch the first page at most
     * once.
     */
    private boolean isFirst = true;

    @AfterViews
    public void initView() {
        // Arguments without the key fall back to false, which leaves the first load to
        // initFirstData.
        isLoadData = getArguments().getBoolean("isLoadData", false);
        initview();
        if (isLoadData) {
            getData();
            isFirst = false;
        }

        initEvent();
    }

    /**
     * 初始化首次加载
     */
    public void initFirstData() {
        hideProgress();

        if (isFirst) {
            getData();
            isFirst = false;
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        showProgress();
        GetCircleListRequest setCircleLikeRequest = new GetCircleListRequest();
        setCircleLikeRequest.setMemberId(UserSpreManager.getInstance().getLoginResponseCache().getMemberId());
        // The page index travels as a string; the type is fixed to "1".
        setCircleLikeRequest.setCurrentPage(CurturnPage + "");
        setCircleLikeRequest.setType("1");
        // A request for page 0 drops the cursor, so the first page is fetched without an end id.
        if (CurturnPage == 0) {
            getLastCircleItem = null;
        }
        // Each later page passes the circle id of the last post already received as endCircleId.
        if (CurturnPage!=0&&getLastCircleItem != null) {
            setCircleLikeRequest.setEndCircleId(getLastCircleItem.getCircleId());
        }

        addSubscription(new InterfaceManager().getCircleList(setCircleLikeRequest, new ResultResponseListener<GetCircleListResponse>() {
            @Override
            public void success(GetCircleListResponse object, String pageSize, String message, String code) {
                hideProgress();
                // recycleView is nulled when the view is destroyed, so a response that arrives
                // after that is dropped without touching the list.
                if (recycleView == null) {
                    return;
                }
                // Ends the refresh or load-more indicator before the rows are applied.
                recycleView.refreshCompleted();

                // pageSize must be a decimal string; otherwise Integer.valueOf throws
                // NumberFormatException.
                totalPage = Integer.valueOf(pageSize);
                // A null list counts as 0 rows; with a positive page size, the next load-more then
                // marks the list as fully loaded.
                dataLine = object.getDataList() == null ? 0 : object.getDataList().size();
                // Only a first-page result replaces the list. An empty first page shows a single
                // EmptyPage placeholder and returns before any cursor is stored.
                if (CurturnPage == 0) {
                    adapter.clear();
                    if (object.getDataList() == null || object.getDataList().size() <= 0) {
                        adapter.add(new EmptyPage());
                        return;
                    }
                }

                // The last row becomes the cursor for the next request; an empty later page leaves
                // the previous cursor in place.
                if (object.getDataList() != null && object.getDataList().size() > 0) {
                    getLastCircleItem = object.getDataList().get(object.getDataList().size() - 1);
                }

                if (object.getDataList() != null) adapter.addAll(object.getDataList());
            }

            @Override
            public void fialed(String msg, String code, boolean showMsg) {
                hideProgress();
                if (recycleView == null) {
                    return;
                }
                // On failure, a list that already has rows is kept; the placeholder appears only
                // when the first page fails with nothing displayed.
                if (CurturnPage == 0 && adapter.getList().size() <= 0) {
                    adapter.clear();
                    adapter.add(new EmptyPage());
                }
                recycleView.refreshCompleted();
            }
        }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        View view = getView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initview() {
        // adapterClickListener is a field initializer, so it is already set when initview passes
        // it to the adapter.
        adapter = new FindFunSendCircleHotAdapter(adapterClickListener);

        int spance = getResources().getDimensionPixelSize(R.dimen.dp_5);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recycleView.getRecycleView().getItemAnimator()).setSupportsChangeAnimations(false);
        recycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        recycleView.getRecycleView().setNestedScrollingEnabled(false);

        // With no item animator, rows are added and refreshed without animation.
        recycleView.getRecycleView().setItemAnimator(null);
        adapter.setType(1);
        recycleView.setAdapter(adapter);
        recycleView.setOnRefreshListener(new MyPtrClassicListener() {
            @Override
            public void setScrollY(float y) {
            }

            @Override
            public void onRefreshBegin() {
                // Pull-to-refresh restarts from page 0, which also makes getData clear the list
                // and the cursor.
                CurturnPage = 0;
                getData();
            }

            @Override
            public void onLoadMoreBegin() {
                // Worked example: with a page size of 10, a last response of 7 rows gives 7 < 10
                // and marks everything as loaded, while 10 rows moves to the next page and fetches
                // it.
                if (dataLine != -1 ) {
                    if(dataLine < totalPage) {
                        recycleView.setLoadAll(true);
                    }else {
                        CurturnPage++;
                        getData();
                    }
                }

            }
        });
    }

    /**
     * Adds half of the given space to the left and right of every item, so neighbours end up one
     * full space apart; for example, 10 px gives 5 px on each side.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public SpacesItemDecoration(int space, Context context) {
            super();
            this.space = space / 2;
        }

        private int space;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }


    /**
     * The post whose pictures are being shared, set by the share click.
     */
    GetCircleItem shareSizeItem;
    private FindFunShareDialog shareDialog;
    /**
     * Row callbacks from the adapter: open the product detail, open the photo viewer, copy text,
     * or start sharing.
     */
    FindFunSendCircleHotAdapterClickListener adapterClickListener = new FindFunSendCircleHotAdapterClickListener() {

        @Override
        public void onHeadClick(GetCircleItem item, int position) {

        }

        @Override
        public void onDetail(GetCircleItem item, int position) {
            Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
            // The product id travels under the extra key "propValId".
            intent.putExtra("propValId", item.getProductId());
            startActivity(intent);
        }

        @Override
        public void onItemClick(ArrayList imageList, int position) {
            Intent ToNext = new Intent(getActivity(), ShowPhotoAcitivity_.class);
            // The viewer receives the full image list and the tapped index to start from.
            ToNext.putExtra("imagepathList", imageList);
            ToNext.putExtra("position", position);
            startActivity(ToNext);
        }

        @Override
        public void copy(GetCircleItem item, int position, String copy) {
            // Uses android.text.ClipboardManager, whose setText replaces the current clip with the
            // post text.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService
                    (Context.CLIPBOARD_SERVICE);
            clipboard.setText(copy);
            ToastUtil.showToast("复制成功~");
        }

        @Override
        public void share(GetCircleItem item, int position, String copy) {
            // Users with no stored user id, or with member type "4", are sent to login instead;
            // nothing is copied in that case.
            if (TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()) || "4".equals(UserSpreManager.getInstance().getMemberType())) {
                Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
                intent.putExtra("resultLogin", true);
                startActivity(intent);
                return;
            }
            shareSizeItem = item;
            // The URL list is replaced, not appended to, so only the current post's pictures are
            // downloaded.
            pictureUrl.clear();
            pictureUrl.addAll(shareSizeItem.getCirclePicList());
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService
                    (Context.CLIPBOARD_SERVICE);
            // The post text goes onto the clipboard before the dialog opens.
            clipboard.setText(copy);
            shareDialog();
        }

        @Override
        public void onClick(GetCircleItem item, int position) {
        }
    };


    public void shareDialog() {
        // The dialog is created once and after that only re-shown. Its listeners are attached at
        // creation and read the shared fields, so they act on whichever post was clicked last.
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
                    // 1 selects WeChat chat and 2 below selects Moments; share() switches on this
                    // value after the downloads finish.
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
            });
        }
    }

    private ShareManager shareManager;
    int shareType = -1;

    /**
     * The progress shown here stays up until share() or the download callbacks close it.
     */
    void shareWechat() {
        showProgress();
        downLoadPicture(true);
    }

    /**
     * Local paths of downloaded pictures that exist on disk, in the order their callbacks arrive.
     */
    private ArrayList<String> pictureLocal = new ArrayList<>();
    /**
     * Counts finished download callbacks, success or failure; share runs when this count reaches
     * loadAllSize.
     */
    private int loadPictureSuccessSize = -1;
    private int loadAllSize = -1;


    /**
     * 分享
     */
    public void share() {
        // A shareType other than 1 or 2 only closes the progress.
        closeProgress();
        switch (shareType) {
            case 1:
                if (pictureLocal.size() == 0) {
                    ToastUtil.showToast("分享失败");
                    return;
                }
                // Deletes the file at the unscaled share path, the same path each download is
                // given as its save location.
                Tool.deletePic(new File(Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE));
                if (pictureLocal.size() == 1) {
                    Tool.shareWechat("", "",
                            "", pictureLocal.get(0), false);
                } else {
                    // Several pictures for chat are passed to ShareManager as the whole
                    // pictureLocal list.
                    share(0, "", "wchat");
                }
                break;
            case 2:
                if (pictureLocal.size() == 0) {
                    ToastUtil.showToast("分享失败");
                    return;
                }
                Tool.deletePic(new File(Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE));
                if (pictureLocal.size() == 1) {
                    Tool.shareWechatComment("", "",
                            "", pictureLocal.get(0), false);
                } else {
                    // Several pictures for Moments are not sent directly: each one is saved to the
                    // gallery, and a dialog offers to open WeChat.
                    showAlertDialog();
                    for (int i = 0; i < pictureLocal.size(); i++) {
                        FileUtil.saveImageToGallery(getActivity(), pictureLocal.get(i));
                    }
                }
                break;
        }
    }

    private void showAlertDialog() {
        ProductDetailShareAlertDialog myAlertDialog = new ProductDetailShareAlertDialog(getActivity());
        myAlertDialog.show();
        // The positive button opens WeChat through Tool.gotoWxin and closes the dialog.
        myAlertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.gotoWxin(getActivity());
                myAlertDialog.dismiss();
            }
        });
    }

    //分享-----------------------------------------------------------------------------
    private void share(int type, String url, String title) {
        // A new ShareManager is built for each share; an empty pictureLocal leaves it unused.
        shareManager = new ShareManager(getActivity());
        if (pictureLocal != null && pictureLocal.size() > 0) {
            shareManager.setShareImage(type, pictureLocal, url, title, getActivity());
        }
    }

    /**
     * 获取分享的图片
     */
    private ArrayList<String> pictureUrl = new ArrayList<>();

    /**
     * 下载分享图片到本地
     *
     * @param needCutOut 是否需要压缩
     */
    public void downLoadPicture(boolean needCutOut) {
        // Without both storage permissions, the progress is closed and nothing downloads; the two
        // strings are the title and message passed to PermissionUtili.
        if (!needPermission()) {
            closeProgress();
            return;
        }
        // Counters and results are reset before any task starts, so callbacks from this run
        // compare against fresh totals.
        loadPictureSuccessSize = 0;
        loadAllSize = 0;
        pictureLocal.clear();
        for (int i = 0; i < pictureUrl.size(); i++) {
            // loadAllSize is incremented before each task starts; type "0004" tags these tasks so
            // that the success callback recognises them.
            loadAllSize++;
            downLoadPicture(pictureUrl.get(i), "0004", Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE, needCutOut);
        }
        // With no URLs, no callback will come, so the progress is closed here.
        if (loadAllSize == 0) {
            closeProgress();
        }
    }

    private boolean needPermission() {
        String[] permissionStr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionUtili.checkPermission(getActivity(), permissionStr,
                "需要设置手机权限", "需要读取手机文件权限，请到设置中设置应用权限。")) {
            return false;
        }
        return true;
    }


    /**
     * 下载图片
     *
     * @param url             下载图片的网址
     * @param type            下载类型，用于区分是什么类型的图片
     * @param pathPicture     保存图片地址（无裁剪效果）
     * @param needCapPathList 是否需要压缩
     */
    public synchronized void downLoadPicture(String url, String type,
                                             String pathPicture, boolean needCapPathList) {
        // No task starts while the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        ImageDownLoadBean image = new ImageDownLoadBean();
        image.setUrl(url);
        image.setType(type);
        image.setPath(pathPicture);
        // Each image carries the unscaled save path, the normal share path and the compress flag.
        image.setPathScale(Constant.PRODUCT_DETAIL_SHARE_PICTURE_NORMAL);
        image.setNeedCompress(needCapPathList);
        new GetImageCacheAsyncTask(new GetImageCacheAsyncTask.DownLoadSuccessListener() {
            @Override
            public void downLoadSuccess(String type, String localPath, String url) {
                // Only type "0004" results count. Each success increments the finished count, but
                // a missing file is left out of pictureLocal.
                if ("0004".equals(type)) {
                    loadPictureSuccessSize++;
                    if (FileUtil.isFileExists(localPath)) {
                        pictureLocal.add(localPath);
                    }
                    // Worked example: 3 URLs with 2 successes and 1 failure in any order; the
                    // third callback brings the count to 3, and share() runs with 2 paths.
                    if (loadAllSize == loadPictureSuccessSize) {
                        share();
                    }
                }
            }

            @Override
            public void downLoadFaild() {
                loadPictureSuccessSize++;
                if (loadAllSize == loadPictureSuccessSize) {
                    // When the last callback is a failure, sharing still goes ahead if any picture
                    // arrived; otherwise it reports failure.
                    if (pictureLocal.size() > 0) {
                        share();
                    } else {
                        closeProgress();
                        ToastUtil.showToast("分享失败");
                    }
                }
            }

            @Override
            public void skip(String image) {

            }

            @Override
            public void downLoadSuccess(String localPath, String url) {

            }
        }).execute(image);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the superclass teardown ends event delivery to refreshDate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void refreshDate(RefreshListener refreshListener) {
        // Events not flagged as fresh are ignored.
        if (!refreshListener.isfresh) {
            return;
        }
        // Tag "4LOGINREFRESH" reloads the first page. adapter stays null until initview runs, so
        // events that arrive before the views are set up are dropped.
        if ("4LOGINREFRESH".equals(refreshListener.Tag)) {
            if (adapter == null) {
                return;
            }
            CurturnPage = 0;
            getData();
        }
    }

    /**
     * Last post of the most recent non-empty page, sent as endCircleId with the next page; cleared
     * when page 0 is requested.
     */
    private GetCircleItem getLastCircleItem;

    private void initEvent() {

    }
}
