/*
 * Runs a form for publishing a live broadcast: name, start time, cover image, introduction,
 * merchant name and a list of products. If the intent carries a "liveSceneId", the presenter loads
 * that scene and `initLiveScene` fills the form. The chosen products are tracked twice: as rows in
 * the adapter and as the comma-delimited id string `addGoodIds`, which the add, remove,
 * swipe-delete and load paths all keep in step. A cover goes from storage permission to a camera
 * or gallery choice, then to a format and size check, compression and upload; `setPic` then
 * records the result in `coverImgPath`. The create button checks the form, sends a
 * `LivingAddSceneRequest`, and on success opens the push-stream screen and closes this one.
 */
package com.jq.mz.activities.living.publish;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.living.findDynamic.AddGoodsActivity;
import com.jq.mz.activities.living.player.LivePushstreanActivity;
import com.jq.mz.adapters.living.LivingPublishLiveAdapter;
import com.jq.mz.base.common.permission.BaseVPPermisActivity;
import com.jq.mz.contract.living.LivePublishLivePresenter;
import com.jq.mz.contract.living.view.LivePublishLiveView;
import com.jq.mz.eventbus.AddGoodsEventBus;
import com.jq.mz.eventbus.LivingPublishFinishEventBus;
import com.jq.mz.models.GetReleaseProduct;
import com.jq.mz.models.LivingTagBean;
import com.jq.mz.models.ProductForLiveSceneModel;
import com.jq.mz.network.models.requests.living.LivingAddSceneRequest;
import com.jq.mz.network.models.responses.living.LivingGetLiveSceneResponse;
import com.jq.mz.utils.AndroidBug5497Workaround;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.PermissionUtili;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;
import com.jq.mz.wheel.view.AfterTimePickerView;
import com.jq.mz.wheel.view.OptionsPickerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingPublishActivity extends BaseVPPermisActivity<LivePublishLivePresenter> implements LivePublishLiveView {
    private SwipeMenuRecyclerView recyclerView;
    private TextView tvCreatLive;
    private EditText etLiveName;
    private TextView tvLiveStartTime;
    private TextView tvLiveCover;
    private ImageView ivLiveStartTime;
    private ImageView ivLiveTag;
    private ImageView ivLiveCover;
    private ImageView ivLiveCoverClose;
    private EditText etLiveIntroduct;
    private EditText etLiveShopName;
    private TextView tvLiveSelectProduct;
    private AfterTimePickerView pvTime;
    private OptionsPickerView<String> pvOptionLivingTag;
    private LivingPublishLiveAdapter mAdapter;
    /**
     * Holds the cover image path; empty means no cover is set. It is set by `setPic` and
     * `initLiveScene`, cleared by the close icon, and must be non-empty before a scene can be
     * created.
     */
    private String coverImgPath = "";
    private ChoicePhotoDialog choicePhotoDialog;
    /**
     * Holds the selected product ids, each followed by a comma, after a leading comma: for example
     * ",12,34,". This keeps every id wrapped in commas, so a removal can replace ",12," with ","
     * without also matching an id such as 123.
     */
    private String addGoodIds = ",";
    /**
     * Holds the start time in epoch milliseconds, set either by the time picker or at submit time
     * when the label still reads "现在".
     */
    private long sceneBeginDateTimeData;
    /**
     * Holds the same start time as the text produced by `timeStamp2Date`, also shown in
     * `tvLiveStartTime`.
     */
    private String sceneBeginDateTime;
    private String liveSceneId;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_pulish_live;

    }

    @Override
    protected LivePublishLivePresenter getPresenter() {
        return new LivePublishLivePresenter(this);
    }

    @Override
    public void initTagOptions(List<LivingTagBean> stringList) {
    }

    @Override
    protected void initData() {
        AndroidBug5497Workaround.assistActivity(getActivity());
        // When this extra is non-empty, the form is filled from the existing scene further down.
        liveSceneId = getIntent().getStringExtra("liveSceneId");
        EaseCommonTitleBar mTitleBar = findViewById(R.id.mTitleBar);
        setTitleBar(mTitleBar, "发布直播", true);
        recyclerView = findViewById(R.id.recyclerview);
        tvCreatLive = findViewById(R.id.tv_creat_live);
        etLiveName = findViewById(R.id.et_live_name);
        tvLiveStartTime = findViewById(R.id.tv_live_start_time);
        tvLiveCover = findViewById(R.id.tv_live_cover);
        ivLiveStartTime = findViewById(R.id.iv_live_start_time);
        ivLiveTag = findViewById(R.id.iv_live_tag);
        ivLiveCover = findViewById(R.id.iv_live_cover);
        ivLiveCoverClose = findViewById(R.id.iv_live_cover_close);
        etLiveIntroduct = findViewById(R.id.et_live_introduct);
        etLiveShopName = findViewById(R.id.et_live_shop_name);
        tvLiveSelectProduct = findViewById(R.id.tv_live_select_product);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Removes the item animator completely, so adds and removes of product rows happen without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        mAdapter = new LivingPublishLiveAdapter(false);
        recyclerView.setAdapter(mAdapter);

        initpvTime();

        if (!TextUtils.isEmpty(liveSceneId)) {
            // Requests the stored scene; the presenter's result arrives in `initLiveScene`.
            mPresenter.getLiveScene(liveSceneId);
        }
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Only taps on the row's `rl_living` child open product details, passing the product
            // id under "propValId".
            if (view.getId() == R.id.rl_living) {
                ProductForLiveSceneModel dataBean = (ProductForLiveSceneModel) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", dataBean.getProductId());
                startActivity(intent);
            }
        });
        // Checks the name, then the cover, then the introduction, showing a toast and stopping at
        // the first one missing. The merchant name may stay empty.
        tvCreatLive.setOnClickListener(v -> {
            String liveName = etLiveName.getText().toString().trim();
            if (TextUtils.isEmpty(liveName)) {
                ToastUtil.showToast("请输入直播间的名称");
                return;
            }
            if (TextUtils.isEmpty(coverImgPath)) {
                ToastUtil.showToast("请选择直播封面");
                return;
            }
            String description = etLiveIntroduct.getText().toString().trim();
            if (TextUtils.isEmpty(description)) {
                ToastUtil.showToast("请填写直播简介");
                return;
            }
            String goodsId;
            // Strips the leading comma, so ",12,34," becomes "12,34,". Splitting that yields
            // ["12","34"], because `String.split` drops trailing empty strings. The bare ","
            // becomes "", which is left as an empty array.
            if (addGoodIds.startsWith(",")) {
                goodsId = addGoodIds.substring(1);
            } else {
                goodsId = addGoodIds;
            }
            String[] goodsSIds = new String[]{};
            if (!TextUtils.isEmpty(goodsId)) {
                goodsSIds = goodsId.split(",");
            }


            // The label still reads "现在" only while no time has been picked, because the picker
            // callback overwrites it. In that case the start time is taken at the moment of the
            // click.
            if ("现在".equals(tvLiveStartTime.getText().toString())) {
                Date date = new Date();
                sceneBeginDateTime = timeStamp2Date(date);
                sceneBeginDateTimeData = date.getTime();
            }

            // Sends the start time twice, as a millisecond string and as formatted text, along
            // with the goods id array.
            LivingAddSceneRequest livingAddSceneRequest = new LivingAddSceneRequest(
                    liveName,
                    String.valueOf(sceneBeginDateTimeData),
                    sceneBeginDateTime,
                    "",
                    "",
                    coverImgPath,
                    description,
                    "0",
                    "",
                    etLiveShopName.getText().toString(),
                    goodsSIds);

            // On success the presenter calls `addSceneSuccess`; errors go through
            // `handleErrorMsg`.
            mPresenter.addScene(livingAddSceneRequest);
        });


        tvLiveStartTime.setOnClickListener(view -> {
            // Hides the soft keyboard first, so it does not cover the time picker.
            Tool.hideInputMethod(this, ivLiveStartTime);
            pvTime.show();
        });


        ivLiveCover.setOnClickListener(view -> {
            // Opens the picker only when no cover is set; to replace a cover, the user first
            // clears it with the close icon.
            if (TextUtils.isEmpty(coverImgPath)) {
                selectImage();
            }
        });
        ivLiveCoverClose.setOnClickListener(view -> {
            ivLiveCover.setImageResource(R.drawable.live_icon_image_add);
            ivLiveCoverClose.setVisibility(View.GONE);
            // Clearing the path makes the cover tappable again and makes the create button reject
            // the form until a new cover is uploaded.
            coverImgPath = "";
        });
        // Passes the current id string and merchant name to the product picker. Its choices come
        // back as `AddGoodsEventBus` events handled in `onAddProduct`.
        tvLiveSelectProduct.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
            intent.putExtra("add_good_type", "2");
            intent.putExtra("publishLiveGoodsId", addGoodIds);
            intent.putExtra("publishLiveMechat", etLiveShopName.getText().toString());
            startActivity(intent);
        });
    }

    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Header rows get no swipe menu; every other row gets one 75dp-wide delete item of full
        // row height on the right.
        if (viewType == BaseQuickAdapter.HEADER_VIEW) return;
        int width = getResources().getDimensionPixelSize(R.dimen.dm_75dp);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.color.color_ff5050)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);

    };
    //删除商品
    private SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // Converts the adapter position into a data index by subtracting the header count. With
        // one header, adapter position 3 gives index 2; a negative result means a header row and
        // is ignored.
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int pposition = menuBridge.getAdapterPosition();
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && (pposition - mAdapter.getHeaderLayoutCount()) > -1) {
            deleteAddGoodsId(pposition - mAdapter.getHeaderLayoutCount());
        }
    };


    private void deleteAddGoodsId(int remve) {
        // Reads the product id before the row is removed, then drops that id from `addGoodIds`,
        // keeping the id string and the list in step.
        ProductForLiveSceneModel data = mAdapter.getData().get(remve);
        addGoodIds = addGoodIds.replace("," + data.getProductId() + ",", ",");
        mAdapter.remove(remve);
    }

    private void initpvTime() {
        //时间选择器
        pvTime = new AfterTimePickerView(LivingPublishActivity.this, AfterTimePickerView.Type.ALL);
        // Uses non-cyclic wheels that can be dismissed. The picked date is stored both as millis
        // and as text and shown in the start-time label.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(date -> {
            this.sceneBeginDateTimeData = date.getTime();
            this.sceneBeginDateTime = timeStamp2Date(date);
            tvLiveStartTime.setText(sceneBeginDateTime);
        });
    }


    //压缩图片和上传图片
    void updataImage(String path, String pathTo) {
        // Both storage permissions must be granted. Otherwise the method returns without compressing
        // or uploading.
        if (!PermissionUtili.checkPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, "需要设置手机权限",
                "需要使用相机和读取相册权限，请到设置中设置应用权限。")) {
            return;
        }
        // Compresses the image and returns a path; line breaks are removed from that path. An
        // empty result means nothing is uploaded.
        String compressPath = FileUtil.scal(path);
        compressPath = compressPath.replace("\n", "");
        if (!TextUtils.isEmpty(compressPath)) {
            //上传图片
            mPresenter.uploadPic(compressPath, pathTo);
        }
    }

    /**
     * 格式化时间
     * yyyy年MM月dd日 HH:mm
     */
    public String timeStamp2Date(Date date) {
        // A new `SimpleDateFormat` with the default locale is created on each call; a null date
        // yields "".
        String format = "yyyy年MM月dd日 HH:mm";
        if (date == null) return "";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        closeProgress();
    }

    @Override
    public boolean isActive() {
        // Returns false once finishing has begun.
        return !isFinishing();
    }

    @Override
    public String contextAddressName() {
        // Uses the simple class name as this view's identifier.
        return this.getClass().getSimpleName();
    }

    @Override
    public void handleErrorMsg(boolean isOperation, String errorCode, String errorMsg) {
        // Passes errors to the base handler with no extra fourth argument.
        onErrorHandle(isOperation, errorCode, errorMsg, null);
    }

    @Override
    public void setPic(String pic) {
        // Shows the uploaded image, reveals the close icon and records the path that the create
        // request will send.
        ImageLoader.loadImage(pic, ivLiveCover, R.drawable.defaultmage);
        ivLiveCoverClose.setVisibility(View.VISIBLE);
        coverImgPath = pic;
    }

    @Override
    public void initLiveScene(LivingGetLiveSceneResponse livingGetLiveSceneResponse) {
        etLiveName.setText(livingGetLiveSceneResponse.getName());
        etLiveIntroduct.setText(livingGetLiveSceneResponse.getIntroduction());
        // The merchant id from the response fills the merchant-name field, which the create
        // request later sends back.
        etLiveShopName.setText(livingGetLiveSceneResponse.getMchtId());
        coverImgPath = livingGetLiveSceneResponse.getSceneCover();
        ImageLoader.loadImage(coverImgPath, ivLiveCover, R.drawable.defaultmage);
        ivLiveCoverClose.setVisibility(View.VISIBLE);
        List<GetReleaseProduct> sceneProductViewList = livingGetLiveSceneResponse.getSceneProductViewList();
        List<ProductForLiveSceneModel> fEntities = new ArrayList<>();
        // Converts each returned product into a row marked as added and appends its id to
        // `addGoodIds`. Starting from ",", products 12 and 34 give ",12,34,".
        for (int i = 0; i < sceneProductViewList.size(); i++) {
            GetReleaseProduct releaseProduct = sceneProductViewList.get(i);
            addGoodIds = addGoodIds + releaseProduct.getProductId() + ",";
            ProductForLiveSceneModel fEntity = new ProductForLiveSceneModel();
            fEntity.setAdded(true);
            fEntity.setEstimateCommission(releaseProduct.getEstimateCommission());
            fEntity.setProductId(releaseProduct.getProductId());
            fEntity.setProductName(releaseProduct.getProductName());
            fEntity.setProductPic(releaseProduct.getPic());
            fEntity.setSalePrice(releaseProduct.getSalePrice());
            fEntity.setTagPrice(releaseProduct.getTagPrice());
            fEntities.add(fEntity);
        }
        // Replaces all adapter rows with the loaded products.
        mAdapter.setNewData(fEntities);
    }

    private void selectImage() {
        // Asks for storage write permission; once it is granted, `perGranted` opens the
        // photo-source dialog.
        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(LivingPublishFinishEventBus message) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProduct(AddGoodsEventBus message) {
        // Type "0003" adds a product row and appends its id. Type "0004" removes the first row
        // with a matching id and strips that id. Payloads that are not `ProductForLiveSceneModel`,
        // and any other types, are ignored.
        if ("0003".equals(message.getType())) {
            Object object = message.getObject();
            if (object != null && object instanceof ProductForLiveSceneModel) {
                ProductForLiveSceneModel product = (ProductForLiveSceneModel) object;
                if (product != null) {
                    mAdapter.addData(product);
                    addGoodIds = addGoodIds + product.getProductId() + ",";
                }
            }
        } else if ("0004".equals(message.getType())) {
            Object object = message.getObject();
            if (object != null && object instanceof ProductForLiveSceneModel) {
                ProductForLiveSceneModel product = (ProductForLiveSceneModel) object;
                if (product != null) {
                    List<ProductForLiveSceneModel> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getProductId().equals(product.getProductId())) {
                            mAdapter.remove(i);
                            addGoodIds = addGoodIds.replace("," + product.getProductId() + ",", ",");
                            // Stops after the first match, so at most one row is removed per
                            // event.
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addSceneSuccess(String sceneId) {
        // Opens the push-stream screen for the new scene, tells subscribers to finish, then closes
        // this screen.
        Intent intent = new Intent(getActivity(), LivePushstreanActivity.class);
        intent.putExtra("liveSceneId", sceneId);
        startActivity(intent);
        EventBus.getDefault().post(new LivingPublishFinishEventBus());
        ToastUtil.showToast("发布成功!");
        finish();
    }

    @Override
    public void perGranted(String permission) {
        // Camera permission starts the camera capture and closes the dialog; write permission
        // opens the photo-source dialog. Other permissions do nothing here.
        switch (permission) {
            case Manifest.permission.CAMERA:
                takePhoto();
                dismiss();
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto();
                break;
        }
    }

    @Override
    public void choiceImagePath(String imagePath) {
        // Wraps the single returned path in a list so it goes through the same checks and upload
        // as gallery picks.
        super.choiceImagePath(imagePath);
        List<String> paths = new ArrayList<>();
        paths.add(imagePath);
        setAdapterImage(paths);
    }

    private void dismiss() {
        // Null-safe, because the dialog exists only after `choicePhoto` has run.
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    private void choicePhoto() {
        // Builds a new dialog each time it is shown. Choice 1 asks for camera permission, and
        // choice 2 opens a gallery limited to one image, loaded with Glide.
        choicePhotoDialog = new ChoicePhotoDialog();
        choicePhotoDialog.setSelectedCallBack(selectedCallBack -> {
            switch (selectedCallBack) {
                // 1: camera, 2: gallery
                case 1:
                    checkPermissions(Manifest.permission.CAMERA);
                    break;
                case 2:
                    RxGalleryFinal
                            .with(LivingPublishActivity.this.getActivity())
                            .image()
                            .maxSize(1)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent multipleResultEvent) throws Exception {
                                    // Collects the original file paths of the picked media and
                                    // sends them through the format and size checks.
                                    List<MediaBean> list = multipleResultEvent.getResult();
                                    List<String> strings = new ArrayList<>();
                                    for (MediaBean mediaBean : list) {
                                        strings.add(mediaBean.getOriginalPath());
                                    }
                                    setAdapterImage(strings);
                                }
                            }).openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open photo dialog so it is not left attached to a destroyed screen.
        dismiss();
    }

    final void setAdapterImage(List<String> pathStrs) {
        List<String> paths = new ArrayList<>();
        for (String path : pathStrs) {

            //判断图片是否是png或者jpg格式
            if (!(path.endsWith(".jpg")
                    || path.endsWith(".png")
                    || path.endsWith(".JPG")
                    || path.endsWith(".PNG"))) {
                ToastUtil.showToast("图片格式错误，请重新选择");
                continue;
            }
            //判断图片的大小
            File file = new File(path);
            // `File.length` returns 0 for both empty and missing files, so either case is
            // rejected.
            if (file.length() < 1) {
                ToastUtil.showToast("图片损毁，请重新选择");
                continue;
            }
            paths.add(path);
            // Each accepted path starts its own compression and upload.
            updataImage(path, file.getPath());
        }
    }

}
