/*
 * Builds a post from pictures, one video with a cover image, text of at least 10 characters and an
 * optional product, then sends it to the server. Picking starts with a storage-permission check;
 * perGranted then opens a camera-or-gallery dialog, and the chosen paths reach setAdapterImage,
 * which either uploads a video cover or queues picture tiles. The grid adapter calls back through
 * listener to upload each picture and the video. callback_image counts the replies and, once they
 * match the adapter's upload count, initSuceessView rebuilds photos from the returned URLs. The
 * product arrives over EventBus after AddGoodsActivity, and addReleaseDynamics sends what photos,
 * videoUrl, coverPictureUrl and getSelectReleaseProduct hold.
 */
package com.jq.mz.activities.living.findDynamic;

import android.Manifest;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.adapters.living.PublishDynamicPictureAdapter;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.eventbus.AddGoodsEventBus;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.PublishDynamicPictureAdapterClickListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.GetReleaseProduct;
import com.jq.mz.models.PublishDynamicPictureModel;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.living.AddReleaseDynamicsRequest;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works with BasePermissionActivity: checkPermissions leads to perGranted, a single chosen path
 * arrives in choiceImagePath, and initView, initData and getLayoutId are hooks the base class
 * calls.
 */
public class PublishDynamicActivity extends BasePermissionActivity implements View.OnClickListener {


    NavBar2 mNavbar;
    RecyclerView mRecyclerView;
    PublishDynamicPictureAdapter adapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Placeholder tiles seeded in initView: one empty picture tile, then one video tile, both with
     * status 0.
     */
    List<Object> list = new ArrayList<>();
    /**
     * Number of picture upload replies, success or failure, since the last rebuild; it is compared
     * with the adapter's upload count and reset to 0 in initSuceessView.
     */
    private int imgcount = 0;
    /**
     * URLs returned by picture uploads in the current batch; initSuceessView turns them into
     * status-3 pictures and then empties the list.
     */
    public List<String> successPath = new ArrayList<>();
    //视频
    private int videoCount = 0;
    /**
     * URL from a finished video upload; when null or empty, addReleaseDynamics sends an empty
     * video path.
     */
    private String videoUrl;
    private String coverPictureUrl = "";
    /**
     * Set by selectVedioCoverImage and cleared by selectImage, so the shared picker flow knows
     * whether setAdapterImage should upload a cover or add pictures.
     */
    private boolean selectingCover = false;
    //商品
    RelativeLayout rlNoSelectGoods;
    RelativeLayout rlHasSelectGoods;
    EditText etEdit;
    ImageView ivGoodsPicture;
    TextView tvProductName;
    TextView tvPrice;

    /**
     * Grid callbacks: taps open the pickers, deletes keep photos, vedios and the video fields in
     * step with the adapter, and the upload hooks start the network calls.
     */
    PublishDynamicPictureAdapterClickListener listener = new PublishDynamicPictureAdapterClickListener() {
        @Override
        public void onPictureClick(PublishDynamicPictureModel.Picture picture, int index) {
            selectImage();
        }

        @Override
        public void onPictureDeleteClick(PublishDynamicPictureModel.Picture picture, int index) {
            // Removes from photos only when index is within it; the adapter removes its tile
            // either way.
            if (index < photos.size()) {
                photos.remove(index);
            }
            adapter.deletePicture(index);
        }

        @Override
        public void onPictureUpload(PublishDynamicPictureModel.Picture picture, int index) {
            File file = new File(picture.getPath());
            // Replies go to callback_image, which counts them against the adapter's upload count.
            updataImage(picture.getPath(), file.getPath(), callback_image);
        }

        @Override
        public void onVedioClick(PublishDynamicPictureModel.Video video, int index) {
            selectVedio();
        }

        @Override
        public void onVedioDeleteClick(PublishDynamicPictureModel.Video video, int index) {
            // Clears the cover, the video list and videoUrl, so a later publish sends empty video
            // fields and selectVedio's one-video check no longer blocks.
            coverPictureUrl = "";
            vedios.clear();
            videoUrl = "";
            adapter.deleteVedio(index);
        }

        @Override
        public void onVedioUpload(PublishDynamicPictureModel.Video video, int index) {
            File file = new File(video.getPath());
            uploadVedio(file);
        }

        @Override
        public void onVedioSelectCoverClick(PublishDynamicPictureModel.Video video, int index) {
            selectVedioCoverImage();

        }
    };

    ResponseResultListener callback_image = new ResponseResultListener<String>() {
        @Override
        public void success(String result) {
            // Failures are counted too, so one failed upload does not hold up the batch. Example:
            // 3 pictures queued, 2 succeed and 1 fails; the third reply makes imgcount 3, equal to
            // the upload count, and the grid is rebuilt with the 2 URLs.
            imgcount++;
            if (!TextUtils.isEmpty(result)) {
                successPath.add(result);
            }
            if (adapter.getUploadcount() == imgcount) {
                initSuceessView();
            }
        }

        @Override
        public void fialed(String url, String error) {
            imgcount++;
            if (adapter.getUploadcount() == imgcount) {
                initSuceessView();
            }
        }
    };

    /**
     * Receives the result of a cover upload started in setAdapterImage; on failure nothing
     * changes, so the previous cover stays.
     */
    ResponseResultListener callbackVedioCover = new ResponseResultListener<String>() {
        @Override
        public void success(String result) {
            coverPictureUrl = result;
            adapter.updateVedioCover(result);
        }

        @Override
        public void fialed(String url, String error) {

        }
    };

    /**
     * Binds the views and click handlers; initProductInfo relies on these views being set before
     * it does anything.
     */
    private void findView() {
        mNavbar = ((NavBar2) (this.findViewById(R.id.mNavbar)));
        mRecyclerView = ((RecyclerView) this.findViewById(R.id.mRecyclerView));
        rlNoSelectGoods = ((RelativeLayout) this.findViewById(R.id.rl_no_select_goods));
        rlHasSelectGoods = ((RelativeLayout) this.findViewById(R.id.rl_has_select_goods));
        ivGoodsPicture = ((ImageView) this.findViewById(R.id.iv_goods_picture));
        etEdit = ((EditText) this.findViewById(R.id.et_content));
        tvProductName = ((TextView) this.findViewById(R.id.tv_product_name));
        tvPrice = ((TextView) this.findViewById(R.id.tv_price));
        rlNoSelectGoods.setOnClickListener(this);
        this.findViewById(R.id.tv_publish).setOnClickListener(this);
        this.findViewById(R.id.iv_delete).setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The base class calls initView before initData, so the views are found here.
        findView();
        mNavbar.setLeftMenuIcon(R.drawable.icon_back_login);
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {
            @Override
            public void onLeftMenuClick(View leftImageView) {
                super.onLeftMenuClick(leftImageView);
                finish();
            }
        });

        // Three-column grid holding the picture and video tiles.
        gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PublishDynamicPictureAdapter(listener);
        mRecyclerView.setAdapter(adapter);

        // The video tile is added after the picture tile; uploadVedio only updates the video when
        // it is the adapter's last item.
        PublishDynamicPictureModel.Picture picture = new PublishDynamicPictureModel.Picture();
        picture.setStatus(0);     //0 新建，1正在上传，2上传成功,3无操作
        list.add(picture);

        PublishDynamicPictureModel.Video video = new PublishDynamicPictureModel.Video();
        video.setStatus(0);  //0 新建，1正在上传，2上传成功,3无操作
        list.add(video);

        adapter.addAll(list);

        // No product is chosen at start; initProductInfo and the delete button switch between
        // these two panels.
        rlNoSelectGoods.setVisibility(View.VISIBLE);
        rlHasSelectGoods.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initEvent();
    }

    /**
     * The cover goes through the same permission and dialog path as pictures; the flag diverts the
     * picked file in setAdapterImage.
     */
    private void selectVedioCoverImage() {
        selectingCover = true;
        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void selectImage() {
        String[] WRITE_EXTERNAL_STORAGE = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Continues only when PermissionUtili reports camera and storage permissions held; the
        // count check then stops a pick once 5 pictures are held.
        boolean permission = PermissionUtili.checkPermission(getActivity(), WRITE_EXTERNAL_STORAGE, "需要设置手机权限", "需要使用相机和读取相册权限，请到设置中设置应用权限。");
        if (permission) {
            if (photos.size() >= 5) {
                ToastUtil.showToast("最多只能选择5个图片文件");
                return;
            }
            selectingCover = false;
            // The WRITE_EXTERNAL_STORAGE grant arrives in perGranted, which opens the choice
            // dialog.
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Uploads the video with a progress indicator and updates the adapter's last item when it is
     * the video tile: status 1 with a percentage while loading, then status 2 with the returned
     * URL when done.
     */
    public synchronized void uploadVedio(File file) {

        showProgress();
        UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.upload(file, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String transactionTag, String url, String errorMessage) {

                closeProgress();
                // Stored even when empty; in that case addReleaseDynamics sends an empty video
                // path.
                videoUrl = result;

                int size = adapter.getList().size();
                if (size > 0) {
                    if (adapter.getList().get(size - 1) instanceof PublishDynamicPictureModel.Video) {
                        PublishDynamicPictureModel.Video video = (PublishDynamicPictureModel.Video) adapter.getList().get(size - 1);
                        if (!TextUtils.isEmpty(result)) {
                            video.setUrl(result);
                        }
                        video.setStatus(2);  //0 新建，1正在上传，2上传成功,3无操作
                        // vedios is rebuilt to hold only this tile, so its size stays at most 1.
                        vedios.clear();
                        vedios.add(video);
                        adapter.setVedioData(vedios);
                    }
                }
            }

            @Override
            public void fialed(String transactionTag, String url, boolean isLoadingMessage) {
                closeProgress();
            }

            @Override
            public void onLoading(long total, long current) {

                // Progress may be reported off the UI thread, so the tile is updated inside
                // runOnUiThread, after checking that the adapter exists.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (adapter == null) {
                            return;
                        }
                        int size = adapter.getList().size();
                        if (size > 0) {
                            if (adapter.getList().get(size - 1) instanceof PublishDynamicPictureModel.Video) {
                                PublishDynamicPictureModel.Video video = (PublishDynamicPictureModel.Video) adapter.getList().get(size - 1);
                                video.setStatus(1);
                                // Guards against dividing by zero when the total size is not
                                // known.
                                if (total == 0) {
                                    video.setPogress(0);
                                } else {
                                    // The percentage is truncated to an int; for example, 512 of
                                    // 2048 bytes gives 0.25 × 100 = 25.
                                    int pogress = (int) (((float) current + 0.0f) / ((float) total + 0.0f) * 100.f);
                                    video.setPogress(pogress);
                                }
                                vedios.clear();
                                vedios.add(video);
                                adapter.setVedioData(vedios);
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * Picture tiles shown in the grid, both queued local files and uploaded pictures with URLs;
     * addReleaseDynamics publishes only those with a URL.
     */
    private ArrayList<PublishDynamicPictureModel.Picture> photos = new ArrayList<>();

    /**
     * Checks permissions, then shows a toast when a video is already held.
     */
    private void selectVedio() {
        String[] WRITE_EXTERNAL_STORAGE = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean permission = PermissionUtili.checkPermission(getActivity(), WRITE_EXTERNAL_STORAGE, "需要设置手机权限", "需要使用相机和读取相册权限，请到设置中设置应用权限。");
        if (permission) {
            if (vedios.size() >= 1) {
                ToastUtil.showToast("最多只能选择1个视频文件");
                return;
            }
        }
    }

    /**
     * Holds at most the one video tile; its size is what selectVedio checks.
     */
    private ArrayList<PublishDynamicPictureModel.Video> vedios = new ArrayList<>();

    /**
     * Scales the image at path with FileUtil.scal, strips newlines from the returned text and
     * uploads it with UserManager.uploadPic, reporting to listener. Nothing is sent, and listener
     * is not called, when the storage permissions are missing or the text is empty.
     */
    void updataImage(String path, String url, ResponseResultListener listener) {
        // Reading the picked file needs only the storage permissions; a cover picked from the
        // gallery comes without a camera grant.
        String[] WRITE_EXTERNAL_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean permission = PermissionUtili.checkPermission(this, WRITE_EXTERNAL_STORAGE, "需要设置手机权限", "需要使用相机和读取相册权限，请到设置中设置应用权限。");
        if (permission) {

            String scaled = FileUtil.scal(path);
            String base64 = scaled.replace("\n", "");
            if (!TextUtils.isEmpty(base64)) {
                UserManager.uploadPic(base64, url, new PostSubscriber<>().getSubscriber(listener));
            }

        }
    }

    /**
     * Rebuilds photos after a batch. It keeps earlier pictures that have a URL, then adds one
     * status-3 picture for each non-empty URL in successPath; queued local tiles without a URL
     * drop out. Example: 2 uploaded pictures plus a batch of 3 with 2 successes leaves 4 pictures,
     * and the counters reset for the next batch.
     */
    public void initSuceessView() {
        List<PublishDynamicPictureModel.Picture> pictures = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (!TextUtils.isEmpty(photos.get(i).getUrl())) {
                pictures.add(photos.get(i));
            }
        }
        for (int i = 0; i < successPath.size(); i++) {
            if (!TextUtils.isEmpty(successPath.get(i))) {
                PublishDynamicPictureModel.Picture picture = new PublishDynamicPictureModel.Picture();
                picture.setUrl(successPath.get(i));
                picture.setStatus(3);
                pictures.add(picture);
            }
        }
        photos.clear();
        photos.addAll(pictures);
        successPath.clear();
        imgcount = 0;
        adapter.setUploadcount(0);
        adapter.setPictureData(photos);
    }

    //发布
    public void addReleaseDynamics() {

        // Joins the picture URLs with commas and skips empty ones; for example, URLs a and b give
        // "a,b".
        String pics = "";
        for (int i = 0; i < photos.size(); i++) {
            if (!TextUtils.isEmpty(photos.get(i).getUrl())) {
                if (TextUtils.isEmpty(pics)) {
                    pics = pics + photos.get(i).getUrl();
                } else {
                    pics = pics + ("," + photos.get(i).getUrl());
                }
            }
        }
        if (TextUtils.isEmpty(pics)) {
            ToastUtil.showToast("图片至少选择一张");
            return;
        }
        // length() counts UTF-16 units, so ten Chinese characters pass the check.
        if (etEdit.getText().toString().length() < 10) {
            ToastUtil.showToast("文章内容不可少于10个字符");
            return;
        }
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();

        AddReleaseDynamicsRequest request = new AddReleaseDynamicsRequest();
        request.setMemberId(memberId);
        request.setPics(pics);
        request.setContent(etEdit.getText().toString() + "");
        // A missing video, cover or product is sent as an empty string, not null.
        if (TextUtils.isEmpty(videoUrl)) {
            request.setVideoPath("");
        } else {
            request.setVideoPath(videoUrl);
        }
        if (!TextUtils.isEmpty(coverPictureUrl)) {
            request.setVideoPic(coverPictureUrl);
        } else {
            request.setVideoPic("");
        }
        if (getSelectReleaseProduct != null) {
            request.setProductId(getSelectReleaseProduct.getProductId());
        } else {
            request.setProductId("");
        }


        InterfaceManager interfaceManager = new InterfaceManager();
        interfaceManager.addReleaseDynamics(request, new ResultResponseListener<String>() {
            @Override
            public void success(String result, String transactionTag, String url, String errorMessage) {

                closeProgress();
                // Posts event "0019", then opens MainActivity_ with gotoFind "1" and finishes this
                // screen.
                EventBus.getDefault().post(new EventBusNormal("0019", "", ""));

                ToastUtil.showToast("发布成功");
                Intent intent = new Intent(PublishDynamicActivity.this, MainActivity_.class);
                intent.putExtra("gotoFind", "1");
                startActivity(intent);
                finish();
            }

            @Override
            public void fialed(String transactionTag, String url, boolean isLoadingMessage) {

                closeProgress();
            }
        });
    }

    /**
     * Product chosen through AddGoodsActivity, or null when none is chosen; its id goes into the
     * request.
     */
    private GetReleaseProduct getSelectReleaseProduct;

    /**
     * Returns early if the views are not yet bound; a null product leaves the panels as they are.
     */
    public void initProductInfo(GetReleaseProduct getReleaseProduct) {
        if (rlHasSelectGoods == null) {
            return;
        }
        if (getReleaseProduct != null) {
            getSelectReleaseProduct = getReleaseProduct;
            rlNoSelectGoods.setVisibility(View.GONE);
            rlHasSelectGoods.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getReleaseProduct.getPic(), ivGoodsPicture);
            tvProductName.setText(getReleaseProduct.getProductName() + "");
            // Formats the sale price to two places after a ¥ sign, which getSingMone then shrinks.
            String price = "¥" + Tool.formatPrice(getReleaseProduct.getSalePrice(), 2);
            tvPrice.setText(getSingMone(price));
        }
    }

    /**
     * Sets the first character, the currency sign, to 12dp; the true flag makes the size
     * density-independent. The text must have at least one character.
     */
    Spannable getSingMone(String text) {

        //创建一个 SpannableString对象
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;

    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            // Opens product selection; the chosen product comes back through onAddProduct, not
            // through an activity result.
            case R.id.rl_no_select_goods: {

                Intent intent = new Intent(PublishDynamicActivity.this, AddGoodsActivity.class);
                intent.putExtra("from", "PublishDynamicActiviy");
                intent.putExtra("add_good_type", "1");
                startActivity(intent);
            }
            break;
            case R.id.tv_publish:
                addReleaseDynamics();
                break;
            // Clears the product so the next publish sends an empty product id.
            case R.id.iv_delete:
                rlNoSelectGoods.setVisibility(View.VISIBLE);
                rlHasSelectGoods.setVisibility(View.GONE);
                getSelectReleaseProduct = null;
                break;
        }
    }

    /**
     * Runs on the main thread; only type "0002" carrying a GetReleaseProduct fills the product
     * panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProduct(AddGoodsEventBus addGoodsEventBus) {

        if ("0002".equals(addGoodsEventBus.getType())) {
            //完成
            Object object = addGoodsEventBus.getObject();
            if (object != null && object instanceof GetReleaseProduct) {
                GetReleaseProduct getReleaseProduct = (GetReleaseProduct) object;
                if (getReleaseProduct != null) {

                    initProductInfo(getReleaseProduct);

                }
            }

        }
    }

    /**
     * The storage grant opens the camera-or-gallery dialog; the camera grant, requested from that
     * dialog, takes the photo and closes the dialog.
     */
    @Override
    public void perGranted(String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE: {

                choicePhoto();
            }
            break;
            case Manifest.permission.CAMERA: {
                takePhoto();
                dismiss();

            }
            break;
        }
    }


    /**
     * A single chosen path goes through the same format and size checks as gallery results.
     */
    @Override
    public void choiceImagePath(String path) {
        super.choiceImagePath(path);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        setAdapterImage(paths);
    }

    private ChoicePhotoDialog choicePhotoDialog;

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    /**
     * Option 1 requests the camera permission, which leads to perGranted; option 2 opens
     * RxGalleryFinal for up to 3 images and passes their original paths to setAdapterImage.
     */
    private void choicePhoto() {
        final PublishDynamicActivity activity = this;
        choicePhotoDialog = new ChoicePhotoDialog();
        choicePhotoDialog.setSelectedCallBack(integer -> {
            switch (integer) {
                case 1:  //拍摄
                    activity.checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:    //相册
                    RxGalleryFinal
                            .with(activity.getActivity())
                            .image()
                            .maxSize(3)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> list = imageMultipleResultEvent.getResult();
                                    List<String> urls = new ArrayList<>();
                                    for (MediaBean mediaBean : list) {
                                        urls.add(mediaBean.getOriginalPath());
                                    }
                                    activity.setAdapterImage(urls);
                                }
                            })
                            .openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the choice dialog if it is still showing when the screen is destroyed.
        dismiss();
    }

    /**
     * Filters the picked paths, then either uploads the first one as the video cover or adds the
     * paths as picture tiles.
     */
    final void setAdapterImage(List<String> images) {
        List<String> list = new ArrayList<>();
        for (String s : images) {
            // Only .jpg and .png in all-lowercase or all-uppercase pass; .jpeg or mixed case get
            // the format toast. File.length() is 0 for an empty or missing file, which gets the
            // damaged-picture toast.
            if (s.endsWith(".jpg") || s.endsWith(".png") ||
                    s.endsWith(".JPG") || s.endsWith(".PNG")) {
                File file = new File(s);
                if (file.length() < 1) {
                    ToastUtil.showToast("图片损毁，请重新选择");
                    continue;
                }
                list.add(s);
            } else {
                ToastUtil.showToast("图片格式错误，请重新选择");
            }
        }
        // In cover mode only the first valid path is uploaded, as the cover, and the flag resets
        // so the next pick adds pictures.
        if (selectingCover) {
            selectingCover = false;
            if (!list.isEmpty()) {
                updataImage(list.get(0), list.get(0), callbackVedioCover);
            }
            return;
        }
        // Accepted pictures join the grid as uploading tiles (status 2), up to 5 in all.
        int added = 0;
        for (String path : list) {
            // Paths beyond the cap are dropped, and added counts only the kept ones, so the upload
            // count that callback_image waits for grows only by the pictures actually queued.
            if (photos.size() >= PublishDynamicPictureAdapter.maxPicture) break;
            PublishDynamicPictureModel.Picture picture = new PublishDynamicPictureModel.Picture();
            picture.setPath(path);
            picture.setStatus(2);
            picture.setGotoDownLoad(true);
            photos.add(picture);
            added++;
        }
        adapter.setUploadcount(adapter.getUploadcount() + added);
        adapter.setPictureData(photos);
    }

    public void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_publish_dynamic;
    }

}
