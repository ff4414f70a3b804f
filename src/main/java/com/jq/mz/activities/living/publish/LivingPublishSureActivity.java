/*
 * Shows the details of a live scene that an earlier screen collected, lets the user attach or
 * remove products, and submits the scene. The request object arrives as an Intent extra and fills
 * the read-only views. Product picks arrive as bus events from the picker screen. Those events,
 * and the swipe-to-delete menu, keep the adapter list and the addGoodIds string in step. Pressing
 * next copies the ids into the request and hands it to the presenter. On success the activity
 * opens the push-stream screen, broadcasts a finish event and closes itself.
 */
package com.jq.mz.activities.living.publish;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jq.mz.R;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.living.findDynamic.AddGoodsActivity;
import com.jq.mz.activities.living.player.LivePushstreanActivity;
import com.jq.mz.adapters.living.LivingPublishLiveAdapter;
import com.jq.mz.base.BaseVPActivity;
import com.jq.mz.contract.living.LivePublishLiveSurePresenter;
import com.jq.mz.contract.living.view.LivePublishLiveSureView;
import com.jq.mz.eventbus.AddGoodsEventBus;
import com.jq.mz.eventbus.LivingPublishFinishEventBus;
import com.jq.mz.models.ProductForLiveSceneModel;
import com.jq.mz.network.models.requests.living.LivingAddSceneRequest;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.EaseCommonTitleBar;
import com.jq.mz.views.widget.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingPublishSureActivity extends BaseVPActivity<LivePublishLiveSurePresenter> implements LivePublishLiveSureView {


    /**
     * Comma-delimited ids of the products attached on this screen. The string always starts and
     * ends with a comma, so each id can be matched as ",id,". Tracing two adds: "," then ",12,"
     * then ",12,34,". Removing 12 replaces ",12," with "," and leaves ",34,".
     */
    private String addGoodIds = ",";

    /**
     * Scene request read from the Intent in initSetData. Its productIdList is overwritten on
     * submit only when at least one product was attached here.
     */
    private LivingAddSceneRequest livingAddSceneRequest;

    //RecyclerView
    private SwipeMenuRecyclerView recyclerView;
    private TextView tvNext;

    //创建新组件
    private TextView tvLiveName; //直播名称
    private TextView tvLiveStartTime;//直播开始时间选择
    private TextView tvLiveTag;//直播标签
    private ImageView ivLiveCover; //直播封面
    private RelativeLayout rlLivingPreviewPhoto;//预告图片
    private TextView tvLiveIntroduct; //直播简介
    private ImageView ivLivePic; //预告封面
    private TextView tvLiveSelectProduct; //精选直播商品

    //进一步封装适配器
    private LivingPublishLiveAdapter mAdapter;
    //创建菜单
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Header rows get no swipe menu. Only product rows can be swiped to delete.
        if (viewType == BaseQuickAdapter.HEADER_VIEW) {
            return;
        }
        // Every product row gets one right-side delete item, 75dp wide and as tall as the row.
        int width = getResources().getDimensionPixelSize(R.dimen.dm_75dp);
        SwipeMenuItem srtuckItem = new SwipeMenuItem(getActivity())
                .setBackground(R.color.color_ff5050)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(srtuckItem); // 在Item右侧添加一个菜单。

    };
    //菜单点击监听
    private SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The menu is closed first, so the row snaps back even when the click does nothing.
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
        int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
        // Adapter positions include header rows, so the header count is subtracted to get the data
        // index. With one header, position 3 becomes index 2. The header itself gives -1 and is
        // ignored.
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
            // 如果是右侧菜单：删除。
            if (adapterPosition - mAdapter.getHeaderLayoutCount() > -1) {
                deleteAddGoodsId(adapterPosition - mAdapter.getHeaderLayoutCount());
            }
        }
    };

    @Override
    protected LivePublishLiveSurePresenter getPresenter() {
        return new LivePublishLiveSurePresenter(this);
    }

    @Override
    public void creatView() {
        //标题
        setTitleBar((EaseCommonTitleBar) findViewById(R.id.mTitleBar), "确认信息", true);
        recyclerView = findViewById(R.id.recyclerview);
        //确定按钮
        tvNext = findViewById(R.id.tv_next);

        //直播名称
        tvLiveName = findViewById(R.id.tv_live_name);
        //直播开始时间
        tvLiveStartTime = findViewById(R.id.tv_live_start_time);
        //直播标签
        tvLiveTag = findViewById(R.id.tv_live_tag);
        //直播封面图
        ivLiveCover = findViewById(R.id.iv_live_cover);
        //预告图片
        rlLivingPreviewPhoto = findViewById(R.id.rl_living_preview_photo);
        //直播简介
        tvLiveIntroduct = findViewById(R.id.tv_live_introduct);
        //预告封面
        ivLivePic = findViewById(R.id.iv_live_pic);
        //精选直播商品
        tvLiveSelectProduct = findViewById(R.id.tv_live_select_product);

        //创建布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 解决数据更改时闪烁的问题。
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast on the line above needs the default animator to still be set, so it must come
        // before this line. Setting null then turns off all item animations.
        recyclerView.setItemAnimator(null);
        // 设置菜单Item点击监听。
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // 设置监听器。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        //创建适配器
        mAdapter = new LivingPublishLiveAdapter(false);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initSetData() {
        // If the extra is missing, the views keep their layout defaults.
        livingAddSceneRequest = (LivingAddSceneRequest) getIntent().getSerializableExtra("LivingAddSceneRequest");
        //预告是否开启
        if (livingAddSceneRequest != null) {
            // Only the exact string "0" hides the preview-photo row. Any other value, null
            // included, shows it.
            if ("0".equals(livingAddSceneRequest.isAdvanceNotice)) {
                rlLivingPreviewPhoto.setVisibility(View.GONE);
            } else {
                rlLivingPreviewPhoto.setVisibility(View.VISIBLE);
            }
            tvLiveName.setText(livingAddSceneRequest.name);//直播名称
            tvLiveStartTime.setText(livingAddSceneRequest.sceneBeginDateTime);//直播开始时间
            tvLiveTag.setText(livingAddSceneRequest.tagName);//直播标签
            tvLiveIntroduct.setText(livingAddSceneRequest.introduction);//直播介绍
            // Both images fall back to the defaultmage drawable while loading or when there is no
            // picture.
            ImageLoader.loadImage(livingAddSceneRequest.sceneCover, ivLiveCover, R.drawable.defaultmage);//直播封面
            ImageLoader.loadImage(livingAddSceneRequest.advanceNoticePic, ivLivePic, R.drawable.defaultmage);//预告封面
        }

    }

    /**
     * 设置点击事件
     */
    @Override
    protected void setViewClick() {
        // Tapping a product row opens its detail page. The product id is passed under the key
        // "propValId".
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_living) {
               //点击拉出商品
                ProductForLiveSceneModel productBean = (ProductForLiveSceneModel) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                intent.putExtra("propValId", productBean.getProductId());
                startActivity(intent);
                ToastUtil.showToast("点击了" + position + "商品");
            }
        });
        tvNext.setOnClickListener(v -> {
            // ",12,34," gives ["12","34"] (split drops the trailing empty string); with no product
            // picked here the request keeps the ids it came with.
            if (addGoodIds.length() > 1) {
                livingAddSceneRequest.productIdList = addGoodIds.substring(1).split(",");
            }
            // This submits the request as it stands. addSceneSuccess is the view callback that
            // handles the result.
            mPresenter.addScene(livingAddSceneRequest);
        });
        tvLiveSelectProduct.setOnClickListener(v -> { //精选直播商品
            //选择商品
            Intent intent = new Intent(getActivity(), AddGoodsActivity.class);
            // The current id string goes to the picker, so it can see which products are already
            // attached.
            intent.putExtra("add_good_type", "2");
            intent.putExtra("publishLiveGoodsId", addGoodIds);
            startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_pulish_live_sure;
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
        // Reports the view inactive once finishing has begun.
        return !isFinishing();
    }

    @Override
    public String contextAddressName() {
        return getClass().getSimpleName();
    }

    @Override
    public void handleErrorMsg(boolean b, String errorCode, String errorMessage) {
        onErrorHandle(b, errorCode, errorMessage);
    }

    /**
     * Runs on the main thread because it changes the adapter and its RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProduct(AddGoodsEventBus addGoodsEventBus) {
        // Type "0003" appends the product to the list and adds its id. Type "0004" removes it. Any
        // other type is ignored.
        if ("0003".equals(addGoodsEventBus.getType())) { //新增后
            //拿到需要新增的商品数据，然后更新适配器
            Object object = addGoodsEventBus.getObject();
            if (object != null && object instanceof ProductForLiveSceneModel) {
                ProductForLiveSceneModel productForLiveSceneModel = (ProductForLiveSceneModel) object;
                if (productForLiveSceneModel != null) {
                    mAdapter.addData(productForLiveSceneModel);
                    //拼接用来新增的ID
                    addGoodIds = addGoodIds + productForLiveSceneModel.getProductId() + ",";
                }
            }
        } else if ("0004".equals(addGoodsEventBus.getType())) { //新增取消后
            //拿到需要移除的商品数据，然后更新适配器
            Object object = addGoodsEventBus.getObject();
            if (object != null && object instanceof ProductForLiveSceneModel) {
                ProductForLiveSceneModel productForLiveSceneModel = (ProductForLiveSceneModel) object;
                if (productForLiveSceneModel != null) {
                    List<ProductForLiveSceneModel> listData = mAdapter.getData();
                    // Matching is by product id. Only the first match is removed, thanks to the
                    // break. If no row matches, neither the list nor addGoodIds changes.
                    for (int i = 0, length = listData.size(); i < length; i++) {
                        if (listData.get(i).getProductId().equals(productForLiveSceneModel.getProductId())) {
                            mAdapter.remove(i);
                            //移除对应的ID
                            addGoodIds = addGoodIds.replace("," + productForLiveSceneModel.getProductId() + ",", ",");
                            break;
                        }
                    }
                }
            }
        }
    }

    //新增成功后
    @Override
    public void addSceneSuccess(String liveSceneId) { //新增成功后
        // The new scene id from the server goes to the push-stream screen under the key
        // "liveSceneId".
        Intent intent = new Intent(getActivity(), LivePushstreanActivity.class);
        //场景id
        intent.putExtra("liveSceneId", liveSceneId);
        startActivity(intent);
        // Posted before finish, so any subscribers to the finish event can close as well.
        EventBus.getDefault().post(new LivingPublishFinishEventBus());
        ToastUtil.showToast("发布成功!");
        finish();
    }

    /**
     * 删除新增的
     */
    private void deleteAddGoodsId(int position) {
        // The model is read before the row is removed. After the removal, this index would point
        // at the next product.
        ProductForLiveSceneModel productForLiveSceneModel = mAdapter.getData().get(position);
        //移除对应的ID
        addGoodIds = addGoodIds.replace("," + productForLiveSceneModel.getProductId() + ",", ",");
        mAdapter.remove(position);
    }
}
