package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity;
import com.jq.mz.activities.customservice.ChatListActivity;
import com.jq.mz.adapters.ColorPictureAdapter;
import com.jq.mz.adapters.FlowSelectAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.EventBusNormal;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ChartProductEntity;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.PictureModel;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.requests.AddShopCarRequest;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.utils.LogUtil;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.MiddleLineTextView;
import com.jq.mz.views.widget.dialog.SharePlatformDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {

    @ViewById(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @ViewById(R.id.rvIntegra)
    RecyclerView rvIntegra;
    @ViewById(R.id.txtSendTo)
    TextView txtSendTo;
    @ViewById(R.id.textView21)
    TextView txtProductName;
    @ViewById(R.id.singMoney)
    TextView txtSingMoney;
    @ViewById(R.id.originalMoney)
    MiddleLineTextView originalMoney;
    @ViewById(R.id.textView19)
    TextView txtDiscount;
    //平台优惠券
    @ViewById(R.id.tvMall)
    TextView tvMall;
    //平台显示6.36
    @ViewById(R.id.textView125)
    TextView tvMall636;
    @ViewById(R.id.relaMall636)
    RelativeLayout relaMall636;
    @ViewById(R.id.mRihgt)
    ImageView mRihgt;
    @ViewById(R.id.include_trail)
    View include_trail;
    @ViewById(R.id.rl_money)
    RelativeLayout rl_money;
    @ViewById(R.id.tv_trail_moneydes)
    TextView tv_trail_moneydes;
    @ViewById(R.id.trail_singMoney)
    TextView trail_singMoney;
    @ViewById(R.id.trail_originalMoney)
    MiddleLineTextView trail_originalMoney;
    @ViewById(R.id.trail_singMoney_info)
    TextView trail_singMoney_info;
    @ViewById(R.id.ll_dayandrange)
    LinearLayout ll_dayandrange;
    @ViewById(R.id.ll_activitytype_nomal)
    RelativeLayout ll_activitytype_nomal;


    //是否点击了预约 关注活动
    private boolean isCollect;
    ColorPictureAdapter colorAdapter;
    FlowSelectAdapter flowSelectAdapter;
    private String activityAreaId;
    private String activityId;
    private String from;
    private String liveSceneId;
    private String productId;
    private String sourceNicheId;
    private String spreadAmount;
    private String ztkMemberId;
    /**
     * Sent with the detail request and compared against "0", "11" and "101" to choose the price
     * layout.
     */
    private String activityType = "0";//商品信息 活动类型 用来获取 sku用
    private String singleProductActivityId = "";
    private String productItemId = "";
    //规格
    private List<StandardMapModle> mStandList = new ArrayList<>();
    //每个规格 选中的标示
    private HashMap<Integer, String> hashMapPosition = new HashMap<>();
    private ProductinfolistResponse dataMap;
    private ProductModel productModel;
    private ColorModle curturnColorModle = new ColorModle();


    @Override
    public boolean onBackPressed() {
        // When hosted by the detail activity the whole activity closes; otherwise only this
        // fragment is removed.
        if (getActivity() instanceof ProductDetailActivity){
            getActivity().finish();
        }else {
            finishFragment();
        }

        return super.onBackPressed();

    }

    public void setServer()
    {
        // Without a member id the user is sent to login instead of chat.
        if( TextUtils.isEmpty(UserSpreManager.getInstance().getLoginResponseCache().getMemberId()))
        {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            startActivity(intent);
        }else{
            //点击客服，取dataMap的图
            String imageStr =  "";
            // Uses the first non-empty picture. If none exists the chat gets an empty picture
            // string. dataMap must be loaded.
            for( PictureModel item : dataMap.getPicMapList())
            {
                if( !TextUtils.isEmpty(item.getPic()) )
                {
                    imageStr = item.getPic();
                    break;
                }
            }

            // Name and price are read from what is on screen, so they match the currently
            // displayed SKU price.
            String productname  =  txtProductName.getText().toString();

            String productPrice =  txtSingMoney.getText().toString();

            String sellerId = "" + dataMap.getDataMap().getMchtId();

            //跳转到聊天
            ChartProductEntity chartProductEntity = new ChartProductEntity();
            chartProductEntity.setProductId(productId);
            chartProductEntity.setProductName(productname);
            chartProductEntity.setProductPrice(productPrice);
            chartProductEntity.setProductPicture(imageStr);
            ChatListActivity.start(sellerId, chartProductEntity);
        }
    }

    //刷新页面
    void refreshData() {
        this.getProductInfoList();
        //获取用户信息
        this.getUserInfo();
        if (!TextUtils.isEmpty(UserSpreManager.getInstance().getSendProvenctId())) {
            if (!TextUtils.isEmpty(UserSpreManager.getInstance().getSendProvenct())
                    && UserSpreManager.getInstance().getSendProvenct().length() > 2) {
                txtSendTo.setText(UserSpreManager.getInstance().getSendProvenct().substring(0, 2) + "..");
                this.getareabyparentIdFreight(UserSpreManager.getInstance().getSendProvenctId());
            } else {
                txtSendTo.setText("北京..");
                this.getareabyparentIdFreight("");
            }
        } else {
            txtSendTo.setText("北京..");
            this.getareabyparentIdFreight("");
        }
    }

    public ProductinfolistResponse getData(){
        return dataMap;
    }
    // Request data

    ResponseResultListener callback_addfootprint = new ResponseResultListener<String>() {
        @Override
        public void success(String s) {
            LogUtil.E("success","success");
        }

        @Override
        public void fialed(String info, String errorCode) {
            LogUtil.E("fialed","fialed");
        }
    };

    private void addMemberFootprint()
    {
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_addfootprint);
        UserManager.addMemberFootprint(this.productId, "1", subscriber);
    }

    //获取详情
    private void getProductInfoList() {
        // The progress indicator is shown before the request goes out.
        showProgress();
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_detail);
        // The second argument is always an empty string.
        UserManager.getProductInfoList(productId, "", activityAreaId, activityType, subscriber);
    }

    //根据颜色，选中sku信息
    private void getProductItemsById(String skuId,String color_id) {

        String specs2 = "";
        String specs =  "";
        // Joins every spec's prop id in list order with commas, so ids 3 and 7 give "3,7".
        for (StandardMapModle item : mStandList) {
            if (!"".equals(specs) && !TextUtils.isEmpty(specs)) {
                specs = specs + "," + item.getPropId();
            } else {
                specs = specs + item.getPropId();
            }
        }
        // Joins the selected values in HashMap iteration order, not in the order the specs are
        // listed.
        Iterator<Map.Entry<Integer, String>> iter = hashMapPosition.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, String> entry = iter.next();

            String item = entry.getValue();
            if (TextUtils.isEmpty(specs2)) {
                specs2 = specs2 + item;
            } else {
                specs2 = specs2 + "," + item;
            }
        }
        String memberId =UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_sku);//发起请求

        // The current colour model's value id is sent alongside the colour id passed in.
        UserManager.getProductItemsById(skuId,specs,productId,color_id,curturnColorModle.getPropValId(),specs2,memberId,subscriber);
    }

    //根据父级 id获取下一个等级的地址
    private void getareabyparentIdFreight(String pId) {
        //最后级禁止再搜索
        if (pId.equals("0")) {
            pId = "";
            UserSpreManager.getInstance().setSendProvenctId("");
        }
        Subscriber subscriber = new PostSubscriber<>().getSubscriber(callback_getprovenceFreight);
        UserManager.getareabyparentIdFreight(this.productId, pId, subscriber);
    }



    /**
     * Holds the last quantity passed to addShoppingCart and starts at 1.
     */
    private int quality=1;
    //购物车
    private void addShoppingCart(String number) {
        // Throws NumberFormatException if number is not an integer string. dataMap must already be
        // loaded before this call.
        quality = Integer.valueOf(number);
        Iterator<Map.Entry<Integer, String>> iter = hashMapPosition.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, String> entry = iter.next();
            String item = entry.getValue();
        }

        String memberId =UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        AddShopCarRequest addShopCarRequest = new AddShopCarRequest(
                memberId, productId, productItemId,
                number, activityId,activityType,singleProductActivityId,dataMap.getDataMap().getIsSingleProp()
        );
        addShopCarRequest.setLiveSceneId(this.liveSceneId);
        addShopCarRequest.setType("0");
        addShopCarRequest.setSourceNicheId(sourceNicheId);
        addShopCarRequest.setZtkMemberId(ztkMemberId);
        UserManager.addShoppingCart(addShopCarRequest,new PostSubscriber().getSubscriber(callback_addshopcar));//发起请求
    }


    //分享
    private SharePlatformDialog sharePlatformDialog;

    public void setShare() {

        if( dataMap == null || dataMap.getDataMap() == null )
        {
           return;
        }

        String  bitmap = "";
        if( dataMap.getPicMapList().size() > 0 ){
            bitmap =  dataMap.getPicMapList().get(0).getPic();
        }

        if(TextUtils.isEmpty(UserSpreManager.getInstance().getUserId()))
        {
            Intent intent = new Intent(getActivity(), LoginNewActivity_.class);
            intent.putExtra("resultLogin", true);
            startActivity(intent);
        }else {

            String title = "分享到";
            // Throws NumberFormatException if spreadAmount is non-numeric. A zero or negative
            // amount is cleared so no earnings subtitle is shown.
            if(!TextUtils.isEmpty(spreadAmount)  && Double.valueOf(spreadAmount)  > 0){
                title = "分享赚分润";
            }else{
                spreadAmount = "";
            }

            // The title and subtitle are set only when the dialog is first built, so a later
            // change in spreadAmount does not update them. setParam runs on every call.
            if( sharePlatformDialog == null) {
                sharePlatformDialog = new SharePlatformDialog(getActivity(), sharePlatformListener);
                sharePlatformDialog.show();
                sharePlatformDialog.initShareVisiable(true, false, false, false, true, false);
                sharePlatformDialog.setShareTitle(title);
                if(!TextUtils.isEmpty(spreadAmount) ){
                    String content = "下级好友下单，预估最高可赚 <font color=\"#FF0000\">"+spreadAmount+"元</font>";
                    sharePlatformDialog.setShareSubTitle(content);
                }
            }

            sharePlatformDialog.setParam("我在示例商城发现了一个不错的商品，赶快来看看吧。"
                    , dataMap.getShareMainTitle(), dataMap.getShareUrl(), bitmap, dataMap.getOriginalId(),dataMap.getWxPath(),
                    dataMap.getXcxShareType(),"");

            // Avoids showing twice, since a freshly built dialog was already shown above.
            if(!sharePlatformDialog.isShowing()){
                sharePlatformDialog.show();
            }
        }

    }

    ////////////////////////////////////////////////////////////

    private void initTagflow() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list does not scroll on its own; it moves with the outer scrolling container.
        mRecycleView.setNestedScrollingEnabled(false);
        // The adapter gets this same map instance, so selections it records are read here by
        // getProductItemsById.
        flowSelectAdapter = new FlowSelectAdapter(onSelectListener, hashMapPosition);
        mRecycleView.setAdapter(flowSelectAdapter);

        colorAdapter = new ColorPictureAdapter(onColorSelectListener);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        rvIntegra.setLayoutManager(layoutManager);
        rvIntegra.setAdapter(colorAdapter);
        ((SimpleItemAnimator) rvIntegra.getItemAnimator()).setSupportsChangeAnimations(false);
        rvIntegra.getItemAnimator().setChangeDuration(0);

        refreshFlowSelectAdapterAndColorAdapter();
    }


    void setShoppingmallMoneyContent(String money) {
        // Acts only for type "101" with a not-yet-started activity; any other state leaves these
        // views unchanged.
        if( activityType.equals("101")  ){
            if(dataMap.getDataMap().isHasNotStartActivity()){
                tvMall636.setText(money);
                if (TextUtils.isEmpty(dataMap.getActivityTypeContent())) {
                    tvMall.setVisibility(View.INVISIBLE);
                } else {
                    tvMall.setVisibility(View.VISIBLE);
                }
                mRihgt.setVisibility(View.INVISIBLE);
                tvMall.setText(dataMap.getActivityTypeContent());
            }
        }
    }

    private void setPriceColumnStytle(){
        //是平台活动 并且 没有单品活动
        if( activityType.equals("101")){
            ll_activitytype_nomal.setVisibility(View.GONE);
            if(dataMap.getDataMap().isHasNotStartActivity()){
                relaMall636.setVisibility(View.VISIBLE);
                ll_dayandrange.setVisibility(View.GONE);
                if (TextUtils.isEmpty(dataMap.getActivityTypeContent())) {
                    tvMall.setVisibility(View.INVISIBLE);
                } else {
                    tvMall.setVisibility(View.VISIBLE);
                }
                mRihgt.setVisibility(View.INVISIBLE);
            }else{
                relaMall636.setVisibility(View.GONE);
                ll_dayandrange.setVisibility(View.VISIBLE);
            }
        }else if(activityType.equals("0")){
            ll_dayandrange.setVisibility(View.GONE);
            relaMall636.setVisibility(View.GONE);
            ll_activitytype_nomal.setVisibility(View.VISIBLE);
        }else{
            ll_dayandrange.setVisibility(View.VISIBLE);
            relaMall636.setVisibility(View.GONE);
            ll_activitytype_nomal.setVisibility(View.GONE);
        }
    }

    /**
     * 通过规格  获取sku ， 设置金额
     * @param skuModel
     */
    void reViewSkuData( SkuModel skuModel){
            //如果是预售 则显示  取双价格

        Spannable spany = getSingMone("¥ " + Tool.formatPrice(productModel.getSalePrice(),2));
        txtSingMoney.setText(spany);

        //测试：根据平台优惠券的 salePrice  来展示优惠信息。
        setPlatformPreferencialText(productModel.getSalePrice());

        // Presale is shown when the type is "11" or the presale audit status is "2".
        // getPreSellAuditStatus() must be non-null, and the three times must be numeric strings,
        // or Long.valueOf throws.
        if( "11".equals(activityType) || dataMap.getDataMap().getPreSellAuditStatus().equals("2") )
        {
            // Three windows: before preheat, from preheat up to activity begin, and from begin
            // onward. The last window also catches a begin time earlier than preheat.
            if( Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime()) ) {
                //预热时间前一天到真实预售时间
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                //还差XX定金时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                        " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                        " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价：减掉优惠卷，加上定金
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");

            }else if( Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) &&  Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime()) ){
                //去真实预售时间
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                //还差XX定金时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                        " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                        " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价.
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");


            }else{
                // 预售 应付尾款 已结束
                include_trail.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.GONE);
                //还差XX定金时间
                tv_trail_moneydes.setText("定金支付已结束");
                //单价.
                trail_singMoney.setText(""+Tool.formatPrice(productModel.getSalePrice(),2));
                // After the deposit window only the sale price is shown, labelled as the activity
                // price.
                trail_singMoney_info.setText("活动价：¥ ");
            }
        }else{
            include_trail.setVisibility(View.GONE);
            rl_money.setVisibility(View.VISIBLE);
        }

        //活动价原价
        originalMoney.setText(Tool.formatPrice(skuModel.getTagPrice(),2));
        trail_originalMoney.setText(Tool.formatPrice(skuModel.getTagPrice(),2));
        // The discount fraction is scaled to the ten-point scale before formatting, so 0.85
        // becomes 8.5.
        txtDiscount.setText(Tool.formatPrice((Double.valueOf(skuModel.getDiscount())*10),2) + "折");

        setPriceColumnStytle();
        //平台优惠券相关
        setShoppingmallMoneyContent("¥ "+Tool.formatPrice(skuModel.getActivityPrice(),2));
    }


    /**
     * 通过默认sku  设置金额
     */
    void reViewSkuData(){
        Spannable spany = getSingMone("¥ " + Tool.formatPrice(productModel.getSalePrice(),2));
        txtSingMoney.setText(spany);

        //测试：根据平台优惠券的 salePrice  来展示优惠信息。
        setPlatformPreferencialText(productModel.getSalePrice());

        // Unlike the SKU overload, the presale branches here never touch the visibility of
        // include_trail or rl_money, so the views keep whatever a previous call set.
        if( "11".equals(activityType) || dataMap.getDataMap().getPreSellAuditStatus().equals("2") )
        {
            if( Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getPreheatTime()) ) {
                //预热时间前一天到真实预售时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                                " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                                " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价.
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");

            }else if( Long.valueOf(dataMap.getPreheatTime()) <= Long.valueOf(dataMap.getCurrentTime()) &&  Long.valueOf(dataMap.getCurrentTime()) < Long.valueOf(dataMap.getActivityBeginTime()) ){
                //去真实预售时间
                //还差XX定金时间
                String moneyDesc  =" 原售价 ¥ "+ Tool.formatPrice(productModel.getSalePrice(),2) +
                        " 定金 ¥ "+Tool.formatPrice(productModel.getDeposit(),2)+
                        " 可抵 ¥ "+Tool.formatPrice(productModel.getDeductAmount(),2);
                tv_trail_moneydes.setText(moneyDesc);
                //单价.
                double moeny = MathTool.addDouble(
                        MathTool.subDouble(Double.valueOf(Tool.formatPrice(productModel.getSalePrice(),2)), Double.valueOf(Tool.formatPrice(productModel.getDeductAmount(),2))),
                        Double.valueOf(productModel.getDeposit()));
                trail_singMoney.setText(""+Tool.formatPrice(moeny,2));
                trail_singMoney_info.setText("到手价：¥ ");


            }else{
                // 预售 应付尾款 已结束
                //还差XX定金时间
                tv_trail_moneydes.setText("定金支付已结束");
                //单价.
                trail_singMoney.setText(""+Tool.formatPrice(productModel.getSalePrice(),2));
                trail_singMoney_info.setText("活动价：¥ ");
            }
        }else{
            include_trail.setVisibility(View.GONE);
            rl_money.setVisibility(View.VISIBLE);
        }



        //活动价原价
        originalMoney.setText(Tool.formatPrice(productModel.getTagPrice(),2));
        trail_originalMoney.setText(Tool.formatPrice(productModel.getTagPrice(),2));
        txtDiscount.setText(Tool.formatPrice((Double.valueOf(productModel.getDiscount())*10),2) + "折");

        setPriceColumnStytle();
        //平台优惠券相关
        setShoppingmallMoneyContent("¥ "+Tool.formatPrice(dataMap.getDataMap().getActivityPrice(),2));
    }

    /**
     * 处理单位货币，字体大小不同的样式
     */
    Spannable getSingMone(String sMon) {
        Spannable spannable = new SpannableString(sMon);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        spannable.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Index 0 is the currency sign, which is drawn at 12dp while the digits keep the view's
        // size. An empty string would make this span run past the text and throw.
        int dixth = sMon.indexOf(".");
        return spannable;
    }

    /**
     * 已选处理单位货币，前后文字颜色不同的样式
     */
    Spannable getShopSingMone(String sMon) {
        Spannable spannable = new SpannableString(sMon);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#444444"));
        spannable.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanN = new ForegroundColorSpan(Color.parseColor("#ff6060"));
        // The text must be at least five characters long, or these spans run past its end.
        // Characters 0–3 are grey and 5 to the end are red. The character at index 4 gets neither
        // span and keeps the view's colour.
        spannable.setSpan(colorSpanN, 5, sMon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    public void updateCollectForMyCollect(){
        // Posts only when opened from SingleGoodsFragment, not collected, and the audit status is
        // not "1". dataMap must be loaded.
        if( !TextUtils.isEmpty(from) && from.equals("SingleGoodsFragment") )
        {
            if(!isCollect && !dataMap.getAuditStatus().equals("1")){
                EventBusNormal eventBusNormal =  new EventBusNormal("0011" , "" , productId );
                EventBus.getDefault().post(eventBusNormal);
            }
        }
    }
}
