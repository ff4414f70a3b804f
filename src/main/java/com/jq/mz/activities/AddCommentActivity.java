/*
 * Screen where a user rates each item of a sub-order, attaches photos, and then posts a new
 * comment or edits existing ones. initData reads the sub-order id, seed scores and an optional
 * list of existing comments from the intent. It loads the commentable rows through
 * UserManager.getCanCommentOrderDtl and shows one adapter row per item plus a trailing
 * AddCommentBottomModel that carries the shop and logistics scores. Adapter callbacks in
 * dataChange record scores, pending deletions and the row that wants photos; picking passes
 * through a permission check and ChoicePhotoDialog into setAdapterImage. commitComment copies each
 * row into addCommentListBeans and calls the add or the update endpoint.
 */
package com.jq.mz.activities;

import android.Manifest;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.adapters.AddcommentAdapter;
import com.jq.mz.base.common.permission.BasePermissionActivity;
import com.jq.mz.interfaces.AddCommentRefreshListener;
import com.jq.mz.interfaces.ResponseResultExtendListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.AddCommentBottomModel;
import com.jq.mz.models.AddCommentListBean;
import com.jq.mz.models.AddCommentResponseBean;
import com.jq.mz.models.MyCommentListBean;
import com.jq.mz.network.models.requests.AddCommentRequest;
import com.jq.mz.network.models.requests.OrderDetailRequest;
import com.jq.mz.network.models.responses.AddCommentResponse;
import com.jq.mz.network.models.responses.AddCommentResponses;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.views.widget.NavBar2;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.CancleListenerAlertDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCommentActivity extends BasePermissionActivity {
    RecyclerView mRecyclerView;
    NavBar2 mNavbar;
    TextView tv_commit;
    ViewStub stubEmpty;
    private View emptyView;
    private List<Object> commentList = new ArrayList<>();
    private AddcommentAdapter addCommentAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * One submission bean per item row, at the same index as its adapter row; created after
     * loading and filled in by commitComment.
     */
    ArrayList<AddCommentListBean> addCommentListBeans = new ArrayList<>();
    private String subOrderId;//子订单id
    private String memberId;//会员id
    /**
     * Scores are kept as strings defaulting to "5"; the intent extras and later the bottom row's
     * callback overwrite them.
     */
    private String mchtScore = "5";//商户评分
    private String wuliuScore = "5";
    private String productScore = "5";
    private String content;
    private boolean isInit = true;//photos是否已经初始化
    /**
     * Per-row photo lists indexed by adapter position, created lazily by setAdapterImage.
     */
    private ArrayList<ArrayList<String>> photos = new ArrayList<>();
    private ArrayList<MyCommentListBean> myCommentList;
    private ChoicePhotoDialog choicePhotoDialog;
    /**
     * Holds the adapter position of the row whose photos are being picked, not an activity request
     * code.
     */
    private int requestCode;
    private int mPosition;//标识是哪一个photo图片
    private boolean isDelete;//图片是不是删除操作
    private ArrayList<String> mphotos = new ArrayList<>();//记录删除图片存到photos
    private CancleListenerAlertDialog alertDialog;


    AddcommentAdapter.DataChange dataChange = new AddcommentAdapter.DataChange() {

        @Override
        public void addCommentShopViewHoldChange(int position, float score_mcht, float score_wuliu) {
            // A float turns into text like "4.0": a 4-star rating gives mchtScore "4.0", not "4".
            mchtScore = score_mcht + "";
            wuliuScore = score_wuliu + "";
            // The position must be that of the bottom row; an item row would make this cast fail.
            AddCommentBottomModel addCommentBottomModel = (AddCommentBottomModel) addCommentAdapter.get(position);
            addCommentBottomModel.setMchtScore(mchtScore);
            addCommentBottomModel.setWuliuScore(wuliuScore);

        }

        @Override
        public void ImageDelete(int position, ArrayList<String> photos) {
            // Nothing is removed here; the new list is stored and applied the next time
            // setAdapterImage runs for this same row.
            isDelete = true;
            mPosition = position;
            mphotos.clear();
            mphotos.addAll(photos);
        }

        @Override
        public void selectImage(int position) {
            // Records the target row first, because perGranted opens the picker and its result is
            // written to photos.get(requestCode).
            requestCode = position;
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcomment;
    }

    @Override
    public void initData() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_commit = findViewById(R.id.tv_commit);
        stubEmpty = findViewById(R.id.emptyView);
        mNavbar = findViewById(R.id.mNavbar);
        mNavbar.setRightMenuVisible(View.VISIBLE);
        mNavbar.setRightTxt("评价规则");
        mNavbar.setOnMenuClickListener(new NavBar2.OnMenuClickListener() {

            @Override
            public void onLeftMenuClick(View v) {
                super.onLeftMenuClick(v);
                AddCommentActivity.this.finish();
            }


            @Override
            public void onRightMenuClick(View v) {
                super.onRightMenuClick(v);
                // Rules page address is the privacy-policy base address with "?type=6" appended.
                String url = UserSpreManager.getInstance().getPrivacyPolicyUrl() + "?type=6";
                Intent intent = new Intent(getActivity(), WebActivity_.class);
                intent.putExtra("ActionbarTitle", getString(R.string.evaluation_rule));
                intent.putExtra("URL", url);
                intent.putExtra("need_title_right_downLoad", "1");
                intent.putExtra("rule_type", "6");
                startActivity(intent);
            }
        });

        addCommentAdapter = new AddcommentAdapter(this, dataChange);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(addCommentAdapter);

        subOrderId = getIntent().getStringExtra("subOrderId");
        // A missing extra keeps the default "5" rather than leaving the score null.
        if (null == getIntent().getStringExtra("mchtScore")) {
            mchtScore = "5";
        } else {
            mchtScore = getIntent().getStringExtra("mchtScore");
        }
        if (null == getIntent().getStringExtra("wuliuScore")) {
            wuliuScore = "5";
        } else {
            wuliuScore = getIntent().getStringExtra("wuliuScore");
        }
        // A non-empty list switches the screen to edit mode: it sets the title, merges the old
        // comments into the loaded rows, and makes commitComment call updateOrderComment.
        myCommentList = (ArrayList<MyCommentListBean>) getIntent().getSerializableExtra("isChangeComment");
        if (myCommentList != null && myCommentList.size() != 0) {
            mNavbar.setMiddleTitle("修改评价");
        }
        memberId = UserSpreManager.getInstance().getUserId();
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest(memberId, subOrderId);
        //获取评价列表
        showProgress();
        UserManager.getCanCommentOrderDtl(orderDetailRequest, new ResponseResultExtendListener<AddCommentResponses>() {
            @Override
            public void success(AddCommentResponses addCommentResponses, String platRspCode, String platRspTitle, String platRspMsg) {
                closeProgress();
                if (addCommentResponses != null && addCommentResponses.getDataList() != null && addCommentResponses.getDataList().size() > 0) {
                    List<AddCommentResponseBean> dataList = addCommentResponses.getDataList();
                    if (myCommentList != null && myCommentList.size() > 0) {
                        // Old comment i is copied onto loaded row i by index; dataList needs at
                        // least as many entries as myCommentList, or get(i) throws.
                        for (int i = 0; i < myCommentList.size(); i++) {
                            dataList.get(i).setOrderDtlId(myCommentList.get(i).getOrderDtlId());
                            dataList.get(i).setSkuPic(myCommentList.get(i).getSkuPic());
                            dataList.get(i).setPhotos(myCommentList.get(i).getCommentPics());
                            dataList.get(i).setProductScore(myCommentList.get(i).getProductScore());
                            dataList.get(i).setProductContent(myCommentList.get(i).getContent());
                        }
                    }
                    // commentList holds the items followed by exactly one bottom model, so the
                    // adapter has items + 1 rows and commitComment stops one short of the end.
                    commentList.addAll(dataList);
                    // 添加底部
                    commentList.add(new AddCommentBottomModel(mchtScore, wuliuScore));
                    addCommentAdapter.addAll(commentList);

                    for (int i = 0; i < dataList.size(); i++) {
                        // Starts each bean with the default product score and null content; the
                        // orderDtlId comes from the same list just updated, so in edit mode it is
                        // the old comment's id.
                        AddCommentListBean addCommentListBean = new AddCommentListBean(productScore, content, addCommentResponses.getDataList().get(i).getOrderDtlId());
                        addCommentListBeans.add(addCommentListBean);
                    }
                    hideEmptyView();
                } else {
                    //空数据
                    showEmptyView();
                }
            }

            @Override
            public void fialed(String platRspCode, String platRspMsg) {
                closeProgress();
                //获取评价列表失败
                showEmptyView();
            }
        });
    }

    private void showEmptyView() {
        // The stub is inflated on the first call only, since a ViewStub can be inflated just once;
        // later calls only make the inflated view visible again.
        if (null != emptyView) {

            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        } else {
            if (mRecyclerView != null) mRecyclerView.setVisibility(View.INVISIBLE);
            if (tv_commit != null) tv_commit.setVisibility(View.GONE);
            emptyView = stubEmpty.inflate();

        }


    }

    private void hideEmptyView() {
        // Reverses showEmptyView, bringing the list and the commit button back and hiding the
        // empty view if it has been inflated.
        if (mRecyclerView != null) mRecyclerView.setVisibility(View.VISIBLE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        if (tv_commit != null) tv_commit.setVisibility(View.VISIBLE);
    }

    /**
     * 评价抽奖
     */
    void showLuckdraw(AddCommentResponse addCommentResponse) {
        alertDialog = new CancleListenerAlertDialog(getActivity(), true);
        alertDialog.show();
        alertDialog.setTitle("提示");
        alertDialog.setContent("您的评价成功发布啦，恭喜您获得一次抽奖机会~");
        alertDialog.setRightText("返回");
        alertDialog.setLeftText("去抽奖");
        alertDialog.setRightColor(R.color.color_333333);
        alertDialog.setLeftColor(R.color.colorPrimary);
        // Both listeners dismiss the dialog and finish this screen; the positive one first opens
        // LuckAdrwActivity_ with the integral and the sub-order id from the response.
        alertDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCommentActivity.this, LuckAdrwActivity_.class);
                intent.putExtra("integral", addCommentResponse.getIntegral());
                intent.putExtra("subOrderId", addCommentResponse.getSubOrderId());
                startActivity(intent);
                alertDialog.dismiss();
                finish();
            }
        });

        alertDialog.setCancleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();

            }
        });
    }


    public void commitComment(View view) {
        // Loops over item rows only; size() - 1 leaves out the trailing bottom model.
        for (int i = 0; i < addCommentAdapter.size() - 1; i++) {
            //获取评论的文本列表
            String pics = "";
            AddCommentResponseBean addCommentResponseBean = (AddCommentResponseBean) addCommentAdapter.get(i);
            //新增评论时图片列表可能为空，需判空
            if (null != addCommentResponseBean && null != addCommentResponseBean.getPhotos()) {
                LogUtil.E("addCommentResponseBean", addCommentResponseBean.getPhotos().size());
                //获取评论的图片路径
                ArrayList<String> photoslist = (ArrayList<String>) addCommentResponseBean.getPhotos();
                for (String photoPatg : photoslist) {
                    //修改评论时候网络下来的文件路径，和新增评论时候的路径分开对待
                    if (photoPatg.contains("/storage/") || photoPatg.contains("/DCIM/")) {
                        continue;
                    }
                    if (TextUtils.isEmpty(pics)) {
                        pics = photoPatg;
                    } else
                        pics += "," + photoPatg;
                }

            }


            // pics stays "" when the row has no photos or only local ones.
            addCommentListBeans.get(i).setPics(pics);


            addCommentListBeans.get(i).setProductScore(addCommentResponseBean.getProductScore());
            //设置商品评价的文本内容
            addCommentListBeans.get(i).setContent(addCommentResponseBean.getProductContent());
        }


        // The scores sent are the latest values from the bottom row's callback, or the intent or
        // defaults if it never fired.
        AddCommentRequest addCommentRequest = new AddCommentRequest("1", memberId, subOrderId, mchtScore, wuliuScore);
        addCommentRequest.setDataList(addCommentListBeans);
        showProgress("正在提交");


        //非修改评论
        if (myCommentList == null || myCommentList.size() == 0) {
            UserManager.addMemberComment(addCommentRequest, new ResponseResultExtendListener<AddCommentResponse>() {
                @Override
                public void success(AddCommentResponse addCommentResponse, String platRspCode, String platRspTitle, String platRspMsg) {
                    closeProgress();
                    // After the dialog is set up, refresh listeners are told through EventBus that
                    // a comment was added.
                    showAlertDialog(addCommentResponse);
                    EventBus.getDefault().post(new AddCommentRefreshListener(true));
                }

                @Override
                public void fialed(String platRspCode, String platRspMsg) {
                    closeProgress();
                }
            }, this);
        } else {
            //修改评论
            UserManager.updateOrderComment(addCommentRequest, new ResponseResultExtendListener<String>() {

                @Override
                public void success(String s, String platRspCode, String platRspTitle, String platRspMsg) {
                    closeProgress();
                    // Result code 821 reports a successful edit to the calling screen.
                    setResult(821);
                    //修改评价成功
                    ToastUtil.showToast("修改评价成功");
                    finish();
                }

                @Override
                public void fialed(String platRspCode, String platRspMsg) {
                    closeProgress();
                }
            });
        }
    }


    private void showAlertDialog(AddCommentResponse addCommentResponse) {
        // The draw request is sent on every successful new comment before any dialog, and its
        // result is not used.
        addMemberCommentDraw();//调用抽奖接口
        SpannableString ss = null;
        if (addCommentResponse.isIsHasActivity()) {
            ss = new SpannableString("恭喜您获得" + addCommentResponse.getIntegral() + "猪币");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.strokeColor));
            // The highlight starts at index 5, just after the five-character prefix, and covers
            // the integral text: an integral of "20" colors characters 5 and 6.
            ss.setSpan(foregroundColorSpan, 5,
                    addCommentResponse.getIntegral().length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        //判断是否有抽奖活动
        if (addCommentResponse.isIsHasActivity()) {
            // With an activity, a dialog shows the highlighted text and finishes on confirm;
            // without one, a toast is shown and the screen closes at once.
            MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), false);
            myAlertDialog.show();
            myAlertDialog.setTitle("评价成功");
            myAlertDialog.setContent(ss);
            myAlertDialog.setOnPositiveListener(view -> finish());
        } else {
            //评价成功
            ToastUtil.showToast("评价成功");
            finish();
        }

    }

    /**
     * @方法说明:评价增加抽奖机会
     */
    private void addMemberCommentDraw() {
        String userId = UserSpreManager.getInstance().getUserId();
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest(userId, subOrderId);
        UserManager.addMemberCommentDraw(orderDetailRequest, new ResponseResultListener<OrderDetailRequest>() {
            @Override
            public void fialed(String platRspCode, String platRspMsg) {
            }

            @Override
            public void success(OrderDetailRequest orderDetailRequestSuccess) {

            }
        });
    }

    @Override
    public void choiceImagePath(String imagePath) {
        super.choiceImagePath(imagePath);
        // A photo from the camera takes the same route as a gallery pick, as a one-element list.
        List<String> list = new ArrayList<>();
        list.add(imagePath);
        setAdapterImage(list);
    }

    /**
     * 提供选择照片的方式：1 直接拍照；2 图库中选择
     */
    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        choicePhotoDialog.setSelectedCallBack(type -> {
            switch (type) {
                //拍照
                case 1:
                    // Camera capture waits for its own permission; perGranted then calls
                    // takePhoto.
                    checkPermissions(Manifest.permission.CAMERA);
                    break;

                //图片库
                case 2:
                    // The gallery allows up to 6 images, and their original paths are handed to
                    // setAdapterImage.
                    RxGalleryFinal
                            .with(getActivity())
                            .image()
                            .maxSize(6)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> mediaBeans = imageMultipleResultEvent.getResult();
                                    List<String> list = new ArrayList<>();
                                    for (MediaBean mediaBean : mediaBeans) {
                                        list.add(mediaBean.getOriginalPath());
                                    }
                                    setAdapterImage(list);
                                }
                            })
                            .openGallery();
                    break;
                default:
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }


    /*申请权限成功调用此方法*/
    @Override
    public void perGranted(String premission) {
        // Called after a granted permission: the camera permission leads to capture and the
        // storage permission to the photo-source dialog.
        switch (premission) {
            case Manifest.permission.CAMERA:
                takePhoto();
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                choicePhoto();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the photo-source dialog, if one was created, when the screen is destroyed.
        dismiss();
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    final void setAdapterImage(List<String> paths) {
        // Makes one empty list per commentList entry, bottom model included, and only while photos
        // is still empty.
        if (photos.size() == 0) {
            //使用for循环初始数组photos，防止出现空指针异常
            for (int i = 0; i < commentList.size(); i++) {
                photos.add(i, new ArrayList<>());
            }
        }
        // Only on the first call in edit mode, each slot i is seeded with entry i's existing
        // pictures. A pending delete is then applied over that seed.
        if (null != myCommentList && myCommentList.size() > 0 && isInit) {
            // The seed appends to the slots, so it must run just once; clearing isInit below
            // ensures that.
            for (int i = 0; i < photos.size(); i++) {
                for (int j = 0; j < myCommentList.size(); j++)
                    if (null != myCommentList.get(j).getCommentPics() && myCommentList.get(j).getCommentPics().size() > 0 && i == j)
                        photos.get(j).addAll(myCommentList.get(j).getCommentPics());
            }
        }
        // A pending delete is applied only if it came from the row now picking; otherwise it stays
        // pending for a later call.
        if (isDelete && mPosition == (requestCode)) {
            photos.get(requestCode).clear();
            photos.get(requestCode).addAll(mphotos);
            isDelete = false;
        }

        isInit = false;

        //对选中的多张照片中格式尺寸不符合的照片过滤掉
        List<String> _paths = new ArrayList<>();
        for (String path : paths) {
            // Only these four exact endings pass; ".jpeg" or ".Jpg" are rejected with a format
            // toast.
            if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".JPG") || path.endsWith(".PNG")) {
                //当图片大小为零的时候，剔除掉该图片
                File file = new File(path);
                // File.length() is 0 for a missing file too, so a path that does not exist is also
                // rejected as damaged.
                if (file.length() < 1) {
                    //图片损坏，请重新选择
                    ToastUtil.showToast("图片损坏，请重新选择");
                } else {
                    _paths.add(path);
                }
            } else {
                //"图片格式错误，请重新选择"
                ToastUtil.showToast("图片格式错误，请重新选择");
            }

        }

        // The bean is given the slot list itself, so later changes to photos also change the
        // bean's list. New paths are added without duplicates, up to the item's 6 photos in total.
        for (String path : _paths) {
            // With 4 photos in the slot and 3 new distinct paths, the first two are added and the
            // third is dropped.
            if (photos.get(requestCode).size() < 6 && !photos.get(requestCode).contains(path)) {
                photos.get(requestCode).add(path);
            }
        }
        ((AddCommentResponseBean) addCommentAdapter.get(requestCode)).setPhotos(photos.get(requestCode));
        // Redraws only the changed row rather than the whole list.
        addCommentAdapter.notifyItemChanged(requestCode);
    }
}
