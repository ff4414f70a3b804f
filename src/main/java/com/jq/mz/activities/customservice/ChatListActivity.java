/*
 * Runs a customer-service chat with one merchant, whose id arrives in the "mechatId" extra,
 * optionally showing an order card or a product card that can be sent into the chat. Outgoing
 * text, image, product and order messages go out through a bound SocketClientChatService. Each one
 * is also appended to the adapter locally, while incoming messages arrive as
 * "broad_cast_websocket" broadcasts carrying JSON. History and the chat user info come from
 * ChatListPresenter through the ChatListView callbacks. A send only happens once both
 * chatuserModel and socketService are non-null; otherwise the user info is requested again. After
 * each append the list scrolls to the end and setStackFromEnd re-measures whether rows should
 * stack from the bottom.
 */
package com.jq.mz.activities.customservice;

import android.os.Build;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jq.mz.R;
import com.jq.mz.adapters.ChatMessageAdapter;
import com.jq.mz.base.common.permission.BaseVPPermisActivity;
import com.jq.mz.contract.customservice.ChatListPresenter;
import com.jq.mz.contract.customservice.view.ChatListView;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ChartProductEntity;
import com.jq.mz.models.ChatListEntity;
import com.jq.mz.models.ChatOrderEntity;
import com.jq.mz.models.OrderInfoEntity;
import com.jq.mz.models.ProductInfoEntity;
import com.jq.mz.network.models.responses.ChatUserInfoResponse;
import com.jq.mz.network.models.responses.LoginResponse;
import com.jq.mz.server.SocketClientChatService;
import com.jq.mz.utils.AppManager;
import com.jq.mz.utils.FileUtil;
import com.jq.mz.utils.GsonInstance;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.chat.EaseChatInputMenu;
import com.jq.mz.views.widget.dialog.diglog.ChoicePhotoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Gets its presenter from getPresenter and receives its results through the setUserInfo,
 * setAdapterData and updatePicture callbacks; permission results arrive in perGranted.
 */
public class ChatListActivity extends BaseVPPermisActivity<ChatListPresenter> implements ChatListView {

    SmartRefreshLayout rerefreshLayout;
    RecyclerView recyclerView;
    EaseChatInputMenu inputMenu;
    ChatMessageAdapter chatMessageAdapter;
    LinearLayout ll_order;
    TextView tvOrderCode, tvCreatDate;
    RelativeLayout rl_product;
    TextView tvOrderName, tvOrderStatu, tvOrderPrice, tvProductName, tvProductPrice;
    ImageView ivOrderPicture, ivProductPic;

    ChatUserInfoResponse chatuserModel;
    private ChoicePhotoDialog choicePhotoDialog;
    private ChatOrderEntity orderEntity;//订单
    private ChartProductEntity productEntity;//商品
    private MySocketReceiver mySocketReceiver;
    SocketClientChatService socketService;
    /**
     * Set once measured rows reach the list's height or more than 7 messages exist; after that,
     * mathHeightTosetStackFromEnd does no more measuring.
     */
    private boolean heigherThanRl = false;//默认false 是向上排列
    /**
     * Filled by a post in initView after the first layout, so it stays 0 until then.
     */
    private int recyclerViewHeight = 0;
    /**
     * Read from the intent in initData and used as the merchant id in every socket send and
     * presenter request.
     */
    String mechatId;

    /**
     * Opens the chat with a product card shown; the product goes in as a Serializable extra under
     * "productEntity".
     */
    public static void start(String mechatId, ChartProductEntity product) {
        Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), ChatListActivity.class);
        intent.putExtra("mechatId", mechatId);
        intent.putExtra("productEntity", product);
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * Opens the chat with an order card shown, passed under "orderEntity"; initView reads both
     * keys and hides whichever card is absent.
     */
    public static void start(String mechatId, ChatOrderEntity orderEntity) {
        Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), ChatListActivity.class);
        intent.putExtra("mechatId", mechatId);
        intent.putExtra("orderEntity", orderEntity);
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * Opens a plain chat: with neither entity extra, both cards are hidden.
     */
    public static void start(String entId) {
        Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), ChatListActivity.class);
        intent.putExtra("mechatId", entId);
        AppManager.getAppManager().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected ChatListPresenter getPresenter() {
        return new ChatListPresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();
        rerefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.mAutoLoadRecycler);
        inputMenu = findViewById(R.id.inputMenu);
        ll_order = findViewById(R.id.ll_order);
        tvOrderCode = findViewById(R.id.tv_order_code);
        tvCreatDate = findViewById(R.id.tv_cerat_date);
        tvOrderName = findViewById(R.id.tv_order_name);
        ivOrderPicture = findViewById(R.id.iv_order_picture);
        tvOrderPrice = findViewById(R.id.tv_order_price);
        tvOrderStatu = findViewById(R.id.tv_order_statu);
        rl_product = findViewById(R.id.rl_product);
        ivProductPic = findViewById(R.id.iv_product_picture);
        tvProductName = findViewById(R.id.tv_product_name);
        tvProductPrice = findViewById(R.id.tv_product_price);

        // Binding is asynchronous, so socketService is only set later, in onServiceConnected.
        bindSocketService();//绑定服务
        initReceive();//初始化广播
        //订单
        orderEntity = (ChatOrderEntity) getIntent().getSerializableExtra("orderEntity");
        productEntity = (ChartProductEntity) getIntent().getSerializableExtra("productEntity");
        ll_order.setVisibility(orderEntity != null ? View.VISIBLE : View.GONE);
        rl_product.setVisibility(productEntity != null ? View.VISIBLE : View.GONE);
        if (orderEntity != null) {
            tvOrderCode.setText("订单号" + orderEntity.getOrderCode());
            tvCreatDate.setText(orderEntity.getOrderTime());
            tvOrderName.setText(orderEntity.getOrderName());
            tvOrderStatu.setText(orderEntity.getOrderStatu());
            tvOrderPrice.setText("￥" + orderEntity.getOrderPrice());
            ImageLoader.loadImage(orderEntity.getOrderPic(), ivOrderPicture);
        }
        if (productEntity != null) {
            tvProductName.setText(productEntity.getProductName());
            tvProductPrice.setText(productEntity.getProductPrice());
            ImageLoader.loadImage(productEntity.getProductPicture(), ivProductPic);
        }

        inputMenu.init();
        inputMenu.showAddButton(true);
        inputMenu.setHintText("请输入内容");
        // Only pull-down is used, and it loads older history.
        rerefreshLayout.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        chatMessageAdapter = new ChatMessageAdapter();
        recyclerView.setAdapter(chatMessageAdapter);

        // Posting defers the read until the view has been measured; a height read here directly
        // could still be 0.
        recyclerView.post(() ->
                recyclerViewHeight = recyclerView.getHeight()
        );

        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入内容");
                } else {
                    // Without chat user info or a bound service nothing is sent. User info is
                    // requested again instead, and the typed content is not kept.
                    if (chatuserModel != null && socketService != null) {
                        // The local row and the socket message share this one timestamp string.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        String createDate = dateFormat.format(new Date());
                        // Content type "1" marks plain text; images use "2", products "3" and
                        // orders "4".
                        socketService.sendSocketMessage(mechatId, content, chatuserModel.getChatId(), "1", createDate);
                        ChatListEntity chatEntity = new ChatListEntity();
                        chatEntity.setChatId(chatuserModel.getChatId());
                        chatEntity.setMchtId(mechatId);
                        chatEntity.setContent(content);
                        chatEntity.setContentType("1");
                        chatEntity.setCreateDate(createDate);
                        // Sayer type 2 marks rows this user sent locally, whether text, image or
                        // card.
                        chatEntity.setSayerType(2);
                        if (chatMessageAdapter != null) {
                            chatMessageAdapter.addData(chatEntity);
                            // The 100 ms delay gives the newly added row time to be laid out
                            // before the scroll and the height measurement run.
                            rerefreshLayout.postDelayed(() -> {
                                recyclerView.scrollToPosition(chatMessageAdapter.getData().size() - 1);
                                mathHeightTosetStackFromEnd();
                            }, 100);
                        }
                    } else {
                        getP().getChatUserinfo(OKHTTP_TAG, mechatId);
                    }
                }
            }

            @Override
            public void onAddPicture() {
                // Storage permission comes first; perGranted then opens the photo choice dialog.
                checkPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
                inputMenu.getPrimaryMenu().hideKeyboard();
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {

            }
        });

        // Returning false lets the RecyclerView still handle the touch and scroll; the touch only
        // hides the keyboard.
        recyclerView.setOnTouchListener((v, event) -> {
            inputMenu.getPrimaryMenu().hideKeyboard();
            return false;
        });


        // The first adapter item is the oldest loaded message, so its id asks the presenter for
        // the page before it. With an empty list there is nothing to page from, and the refresh
        // just ends.
        rerefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (chatMessageAdapter != null && chatMessageAdapter.getData().size() > 0) {
                String previousId = chatMessageAdapter.getData().get(0).getId();
                getP().getChatDtlList(OKHTTP_TAG, mechatId, previousId);
            } else {
                rerefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Returns at once once the list is known to be taller than the view. In every other case both
     * branches lead to setStackFromEnd, so the size check does not change the outcome.
     */
    final void mathHeightTosetStackFromEnd() {
        if (heigherThanRl) return;
        if (chatMessageAdapter != null && chatMessageAdapter.getData().size() < 7) {
            setStackFromEnd();
        } else if (!heigherThanRl) {
            setStackFromEnd();
        }
    }

    /**
     * Measures in a post so that the rows just added are laid out before their heights are summed.
     */
    private void setStackFromEnd() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalHeight = 0;//所有item的高度
                // Only children currently attached to the layout manager are counted, so the sum
                // covers at most the rows on screen.
                for (int i = 0; i < layoutManager.getChildCount(); i++) {
                    View childAt = layoutManager.getChildAt(i);
                    totalHeight += childAt.getHeight();
                }
                // Example: with recyclerViewHeight 1200 and five rows of 200, total 1000 and 5
                // messages give false, so rows stay at the top. A sixth row makes 1200 <= 1200 and
                // gives true. If recyclerViewHeight is still 0, the result is always true.
                heigherThanRl = recyclerViewHeight <= totalHeight || chatMessageAdapter.getData().size() > 7 ? true : false;
                layoutManager.setStackFromEnd(heigherThanRl);
            }
        });
    }

    @Override
    protected void initData() {
        // mechatId is set here, and sends and history requests use it from then on.
        mechatId = getIntent().getStringExtra("mechatId");
        // Both requests go out together. Until setUserInfo runs, sends fall back to asking for
        // user info again.
        getP().getChatUserinfo(OKHTTP_TAG, mechatId);
        getP().refreshData(OKHTTP_TAG, mechatId);
    }

    @Override
    public void setUserInfo(ChatUserInfoResponse userInfoResponse) {
        chatuserModel = userInfoResponse;
        if (chatMessageAdapter != null) {
            // The adapter gets the user model too, for drawing the rows.
            chatMessageAdapter.setChatUserModel(chatuserModel);
        }
    }

    @Override
    public void setAdapterData(List<ChatListEntity> chatListEntityList, String status) {
        // The refresh indicator is stopped first, whichever page came back.
        rerefreshLayout.finishRefresh();
        // Status "0" means a fresh first page: it replaces the list and scrolls to the newest
        // message. Any other status is an older page from pull-down, inserted at index 0 with no
        // scroll.
        if (status.equals("0")) {
            chatMessageAdapter.setNewData(chatListEntityList);
            rerefreshLayout.postDelayed(() -> {
                recyclerView.scrollToPosition(chatMessageAdapter.getData().size() - 1);
                mathHeightTosetStackFromEnd();
            }, 100);
        } else {
            chatMessageAdapter.addData(0, chatListEntityList);
        }
    }

    private void bindSocketService() {
        Intent intent = new Intent(getActivity(), SocketClientChatService.class);
        // BIND_AUTO_CREATE starts the service if it isn't running. unbindService in onDestroy
        // releases this binding.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void initReceive() {
        mySocketReceiver = new MySocketReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The action must match the one the receiver checks in onReceive.
        intentFilter.addAction("broad_cast_websocket");
        // The receiver is not exported, so only broadcasts from this app reach it.
        // androidx core 1.3 has no registerReceiver with flags; the platform call takes them from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(mySocketReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(mySocketReceiver, intentFilter);
    }

    @Override
    public void perGranted(String permission) {
        // Storage permission leads to the photo source dialog. Camera permission takes a photo and
        // then dismisses that dialog, since the camera request came from it.
        switch (permission) {
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                choicePhoto();
                break;
            case "android.permission.CAMERA":
                takePhoto();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void choiceImagePath(String imagePath) {
        // The base class gets the path first; this override then prepares and uploads the image.
        super.choiceImagePath(imagePath);
        File file = new File(imagePath);
        // An empty result from FileUtil.scal is treated as an unusable image and nothing is
        // uploaded.
        String path = FileUtil.scal(imagePath);
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showToast(getActivity(), "图片损毁，请重新选择图片");
        } else {
            // Newlines are stripped from the scal result before it goes to upLoadImage, together
            // with the original file's name.
            path = path.replace("\n", "");
            getP().upLoadImage(path, file.getName());
        }
    }

    private void choicePhoto() {
        choicePhotoDialog = new ChoicePhotoDialog();
        // 1 is the camera option, which first asks for camera permission; 2 opens the gallery.
        choicePhotoDialog.setSelectedCallBack(aInteger -> {
            switch (aInteger) {
                //拍照
                case 1:
                    checkPermissions("android.permission.CAMERA");
                    break;
                //相册
                case 2:
                    RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(this);
                    rxGalleryFinal
                            .image()
                            .maxSize(1)
                            .imageLoader(ImageLoaderType.GLIDE)
                            .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                                @Override
                                protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                    List<MediaBean> result = imageMultipleResultEvent.getResult();
                                    choiceImagePath(result.get(0).getOriginalPath());
                                }
                            })
                            .openGallery();
                    break;
            }
        });
        choicePhotoDialog.show(getSupportFragmentManager());
    }

    @Override
    public String contextAddressName() {
        return getClass().getSimpleName();
    }

    /**
     * Runs after a successful upload and sends the returned file URL as content type "2", built
     * the same way as a text message. If user info or the service is missing, the URL is not sent
     * and user info is requested again.
     */
    @Override
    public void updatePictureSuccess(String fileUrl) {
        if (chatuserModel != null && socketService != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String createData = simpleDateFormat.format(new Date());
            socketService.sendSocketMessage(mechatId, fileUrl, chatuserModel.getChatId(), "2", createData);
            ChatListEntity chatEntity = new ChatListEntity();
            chatEntity.setChatId(chatuserModel.getChatId());
            chatEntity.setMchtId(mechatId);
            chatEntity.setContent(fileUrl);
            chatEntity.setContentType("2");
            chatEntity.setCreateDate(createData);
            chatEntity.setSayerType(2);
            if (chatMessageAdapter != null) {
                chatMessageAdapter.addData(chatEntity);
                rerefreshLayout.postDelayed(() -> {
                    recyclerView.scrollToPosition(chatMessageAdapter.getData().size() - 1);
                    mathHeightTosetStackFromEnd();
                }, 100);
            }
        } else {
            getP().getChatUserinfo(OKHTTP_TAG, mechatId);
        }
    }

    /**
     * A failed upload leaves the screen unchanged.
     */
    @Override
    public void updatePictureFail() {

    }

    /**
     * tv_submit_order sends the order's sub-order id as type "4", and tv_submit_product sends the
     * product id as type "3". Either way the local row is built by setAdapterItem.
     */
    public void viewClick(View view) {
        // Both cards share one timestamp taken before the switch. A card is sent only when it, the
        // chat user info and the bound service are present.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String createDate = dateFormat.format(new Date());
        switch (view.getId()) {
            case R.id.tv_submit_order:
                if (orderEntity != null && chatuserModel != null && socketService != null) {
                    socketService.sendSocketMessage(mechatId, orderEntity.getSubOrderId(), chatuserModel.getChatId(), "4", createDate);
                    // Both entities are passed, so a product still on screen also affects the
                    // local row built here.
                    setAdapterItem(orderEntity, productEntity, createDate);
                }
                break;
            case R.id.tv_submit_product:
                if (productEntity != null && chatuserModel != null && socketService != null) {
                    socketService.sendSocketMessage(mechatId, productEntity.getProductId(), chatuserModel.getChatId(), "3", createDate);
                    setAdapterItem(orderEntity, productEntity, createDate);
                }
                break;
        }

    }

    /**
     * Builds the local card row. The order block runs first and the product block second, so when
     * both entities exist the row ends up with content type "3" and the product id, with the order
     * info still attached.
     */
    private void setAdapterItem(ChatOrderEntity orderEntity, ChartProductEntity productEntity, String createDate) {
        ChatListEntity chatEntity = new ChatListEntity();
        chatEntity.setChatId(chatuserModel.getChatId());
        chatEntity.setMchtId(mechatId);
        if (orderEntity != null) {
            chatEntity.setContent(orderEntity.getSubOrderId());
            chatEntity.setContentType("4");
            OrderInfoEntity orderInfoEntity = new OrderInfoEntity();
            orderInfoEntity.setAmount(orderEntity.getOrderPrice());
            orderInfoEntity.setProductName(orderEntity.getOrderName());
            orderInfoEntity.setPic(orderEntity.getOrderPic());
            orderInfoEntity.setSubOrderCode(orderEntity.getOrderCode());
            orderInfoEntity.setSubOrderId(orderEntity.getSubOrderId());
            orderInfoEntity.setCombineOrderId(orderEntity.getCombineOrderId());
            orderInfoEntity.setStatus(orderEntity.getStatu());
            orderInfoEntity.setStatusDesc(orderEntity.getOrderStatu());
            chatEntity.setOrderInfo(orderInfoEntity);
        }
        if (productEntity != null) {
            chatEntity.setContentType("3");
            chatEntity.setContent(productEntity.getProductId());
            ProductInfoEntity productInfoEntity = new ProductInfoEntity();
            productInfoEntity.setPic(productEntity.getProductPicture());
            productInfoEntity.setPrice(productEntity.getProductPrice());
            productInfoEntity.setName(productEntity.getProductName());
            productInfoEntity.setProductId(productEntity.getProductId());
            chatEntity.setProductInfo(productInfoEntity);
        }
        chatEntity.setCreateDate(createDate);
        chatEntity.setSayerType(2);
        if (chatMessageAdapter != null) {
            chatMessageAdapter.addData(chatEntity);
            rerefreshLayout.postDelayed(() -> {
                recyclerView.scrollToPosition(chatMessageAdapter.getData().size() - 1);
                mathHeightTosetStackFromEnd();
                // After any card is sent, both card views are hidden.
                rl_product.setVisibility(View.GONE);
                ll_order.setVisibility(View.GONE);
            }, 100);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: receiver, then input layout listener, then the service binding, then the
        // socket, then the dialog.
        super.onDestroy();
        if (mySocketReceiver != null) {
            unregisterReceiver(mySocketReceiver);
        }
        if (inputMenu != null) {
            // Keeps the input menu's layout listener from firing after this activity is gone.
            inputMenu.removeGlobalLaoutlistener();
        }
        unbindService(serviceConnection);
        if (socketService != null) {
            // The connection is closed explicitly as well as unbinding, because unbinding alone
            // does not call closeConnect.
            socketService.closeConnect();
        }
        dismiss();
    }

    private void dismiss() {
        if (choicePhotoDialog != null) {
            choicePhotoDialog.dismiss();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Needs a cached login response, since its member id goes into the socket URL.
            LoginResponse userInfoResponse = UserSpreManager.getInstance().getLoginResponseCache();
            // A 16-character string from Utils.getStringRandom becomes the last URL segment.
            String token = Utils.getStringRandom(16);
            String memberid = userInfoResponse.getMemberId();
            // The URL has the form configured base + "/2/" + memberId + "/" + token.
            String websocketUrl = UserSpreManager.getInstance().getSysconfigResponseCache().getWebsocketUrl()
                    + "/" + "2" + "/" + memberid + "/" + token;

            // socketService stays null until this callback runs, and every send on this screen
            // checks it first.
            socketService = ((SocketClientChatService.JWebSocketClientBinder) service).getService();
            // The URI must be set before creatSocketClient, which connects using it.
            socketService.setUri(websocketUrl);
            socketService.creatSocketClient();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Closes the connection on the service instance held from onServiceConnected.
            socketService.closeConnect();
        }
    };

    /**
     * Registered in initReceive and unregistered in onDestroy.
     */
    public class MySocketReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("broad_cast_websocket".equals(intent.getAction())) {
                // "messageData" holds one message as JSON, parsed by Gson into a ChatListEntity.
                String messageJson = intent.getStringExtra("messageData");
                ChatListEntity chatEntity = GsonInstance.getInstance().fromJson(messageJson, ChatListEntity.class);
                if (chatMessageAdapter != null) {
                    // Incoming messages are appended and scrolled to in the same way as sent ones.
                    chatMessageAdapter.addData(chatEntity);
                    rerefreshLayout.postDelayed(() -> {
                        recyclerView.scrollToPosition(chatMessageAdapter.getData().size() - 1);
                        mathHeightTosetStackFromEnd();
                    }, 100);
                }
            }
        }
    }

}
