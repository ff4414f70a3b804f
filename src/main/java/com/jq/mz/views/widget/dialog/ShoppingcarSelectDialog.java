/*
 * A bottom-anchored dialog where the user picks one value per spec (prop) and a quantity, then
 * hands the chosen SKU to an AddShoppingcarListener. resetData stores the server response and
 * seeds selections; onCreate builds the views from those fields. Each tap or untap in
 * FlowSelectAdapter goes through onSelectListener, which updates hashMapPosition and asks
 * UserManager.getProductItemsById for the matching SKU. callback_sku then updates the item id,
 * value availability, picture and prices via setNewData. hashMapPosition (prop id to value id) is
 * the same map the adapter holds, and it drives both the selection text and the confirm check.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.adapters.FlowSelectAdapter;
import com.jq.mz.interfaces.AddShoppingcarListener;
import com.jq.mz.interfaces.OnSelectListener;
import com.jq.mz.interfaces.ResponseResultListener;
import com.jq.mz.manager.UserManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.PostSubscriber;
import com.jq.mz.network.models.responses.ShoppingcarSkuModelResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NumberSelectView;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShoppingcarSelectDialog extends Dialog {

    private String skuSmallPic;
    private FlowSelectAdapter flowSelectAdapter;
    /**
     * A value of 0 means no purchase limit, both for the limit label and for the add button.
     */
    private int limitBuy;
    private ImageView goodimg, dismissdialog,img_svip;
    private NumberSelectView numberSelect;
    private TextView unitprice, discount, selectTxt, limitcount, submitTxt, tvAddShopcar, tvCantClick,tv_sip_price;
    private String activityId, productPic, shopCardIds, activityType;
    private TextView txtSelect;
    private String productItemId;
    private String originalPrice;
    private String salePrice;
    /**
     * Source of the full spec list and picture, reloaded when every selection is cleared; initData
     * dismisses the dialog if it is still null.
     */
    private ShoppingcarSkuModelResponse responseModel;
    private String svipSalePrice;

    /**
     * Loads a new item into the dialog; responseModel must be non-null. Before onCreate,
     * flowSelectAdapter is null, so only fields are stored and initView later reads them; after
     * onCreate the views are refreshed here directly.
     */
    public void resetData(ShoppingcarSkuModelResponse responseModel, int limitBuy, String activityId, String shopCardIds, int selectNumber,
                          String activityType, String salePrice, String productItemId, String productPic, String originalPrice,String svipSalePrice) {
        mStandList.clear();
        this.responseModel = responseModel;
        this.productItemId = productItemId;
        // Old and current item ids start equal; they diverge only after a successful SKU lookup.
        oldProductItemId = productItemId;
        mStandList.addAll(responseModel.getStandardMapList());
        skuSmallPic = responseModel.getPic();
        this.limitBuy = limitBuy;
        this.activityId = activityId;
        this.shopCardIds = shopCardIds;
        productId = responseModel.getProductId();
        selectCount = selectNumber;
        this.activityType = activityType;
        this.productPic = productPic;
        hashMapPosition.clear();
        this.salePrice = salePrice;
        this.originalPrice = originalPrice;
        this.svipSalePrice=svipSalePrice;
        // Seeds selections from the server's isSelection flags; if several values of one prop are
        // flagged, the last one put into the map wins.
        for (StandardMapModle modle1 : mStandList) {
            List<ColorModle> colorList = modle1.getPropValueMapList();
            for (ColorModle colorModel : colorList) {
                if (colorModel.isSelection()) {
                    hashMapPosition.put(modle1.getPropId(), colorModel.getPropValId());
                }
            }
        }
        if (flowSelectAdapter != null) {
            if (!TextUtils.isEmpty(originalPrice) && Double.valueOf(originalPrice) > 0) {
                // With an empty or non-positive original price the label keeps whatever text it
                // had before.
                unitprice.setText("¥ " + originalPrice);
            }
            if (!TextUtils.isEmpty(svipSalePrice) && Double.valueOf(svipSalePrice) > 0) {
                img_svip.setVisibility(View.VISIBLE);
                tv_sip_price.setText("¥ " + Tool.formatPrice(svipSalePrice, 2));
            }else{
                img_svip.setVisibility(View.GONE);
                tv_sip_price.setText("");
            }
            flowSelectAdapter.setHashPosition(hashMapPosition);
            flowSelectAdapter.replaceAll(mStandList);
            setSelectDes();
            numberSelect.setNumber(selectNumber);
            ImageLoader.loadImageRadio(productPic, goodimg, 10, R.drawable.defaultmage);
            // A limit of 0 leaves the label blank; for example, 3 shows 限购3件.
            if (limitBuy == 0) {
                limitcount.setText("");
            } else {
                limitcount.setText("限购" + limitBuy + "件");
            }
        }
    }

    private String productId;
    private List<StandardMapModle> mStandList = new ArrayList<>();
    //选择的商品属性存储
    private HashMap<Integer, String> hashMapPosition = new HashMap<Integer, String>();
    private AddShoppingcarListener addShoppingcarListener;
    /**
     * Quantity shown when the views are first built; it defaults to 1 unless resetData set it.
     */
    private int selectCount = 1;
    /**
     * The prop and value last touched; callback_sku uses the prop to decide which row keeps its
     * statuses, and the failure path removes that prop's selection.
     */
    private StandardMapModle curturnMapModle;
    private ColorModle curturnColorModel;
    /**
     * Item id from before the last successful lookup, passed to the listener together with the new
     * one.
     */
    private String oldProductItemId;

    OnSelectListener onSelectListener = new OnSelectListener() {
        @Override
        public void onSelected(int position, StandardMapModle key, ColorModle color) {
            curturnMapModle = key;
            // Putting by prop id replaces any earlier value of the same prop, so each prop holds
            // at most one value.
            hashMapPosition.put(key.getPropId(), color.getPropValId());
            curturnColorModel = color;
            getProductItemsById(key);
        }

        @Override
        public void cancleSelect(StandardMapModle modle) {
            curturnMapModle = modle;
            if (hashMapPosition.containsKey(modle.getPropId())) {
                hashMapPosition.remove(modle.getPropId());

                // Once no prop is selected, the list and picture revert to the original response,
                // so the full spec set is shown again.
                if (hashMapPosition.size() == 0) {
                    mStandList.clear();
                    mStandList.addAll(responseModel.getStandardMapList());
                    skuSmallPic = responseModel.getPic();
                }
            }
            // The lookup runs even when the prop was not selected; curturnColorModel is not
            // cleared here, so the request still carries the last tapped value.
            getProductItemsById(modle);
        }
    };

    /**
     * Builds the SKU query. propNameArr joins every prop id in list order, for example props 3 and
     * 5 give "3,5". checkProps joins the selected value ids in HashMap iteration order, for
     * example {3:"a",5:"b"} gives "a,b".
     */
    private void getProductItemsById(StandardMapModle modle) {
        String checkProps = "";
        String propNameArr = "";
        for (StandardMapModle modle1 : mStandList) {
            if ("".equals(propNameArr) || TextUtils.isEmpty(propNameArr)) {
                propNameArr = propNameArr + modle1.getPropId();
            } else {
                propNameArr = propNameArr + "," + modle1.getPropId();
            }
        }
        for (Map.Entry<Integer, String> entry : hashMapPosition.entrySet()) {
            int key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(checkProps)) {
                checkProps = checkProps + value;
            } else {
                checkProps = checkProps + "," + value;
            }
        }
        String changeSpecification = "";
        if (curturnColorModel != null) {
            changeSpecification = curturnColorModel.getPropValId();
        }
        // Reads the member id from the cached login response, so a login must have been cached.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        Subscriber subscriber = new PostSubscriber<SkuModel>().getSubscriber(callback_sku);
        UserManager.getProductItemsById(modle.getPropId() + "", propNameArr, productId,
                modle.getPropName(), changeSpecification, checkProps, memberId, subscriber);
    }

    /**
     * Handles the SKU lookup result, recomputing which values stay tappable before redrawing.
     */
    ResponseResultListener callback_sku = new ResponseResultListener<SkuModel>() {
        @Override
        public void success(SkuModel skuModel) {
            oldProductItemId = productItemId;
            productItemId = skuModel.getSkuId();
            skuSmallPic = skuModel.getSkuPic_S();
            // Maps value id to enabled. In the touched prop's row each value keeps its current
            // status; in every other row it starts disabled.
            HashMap<String, Boolean> propId = new HashMap<>();
            for (StandardMapModle modle1 : mStandList) {
                List<ColorModle> standardMapModle = modle1.getPropValueMapList();
                for (ColorModle colorModle : standardMapModle) {
                    if (modle1.getPropId() == curturnMapModle.getPropId()) {
                        propId.put(colorModle.getPropValId(), colorModle.isStatus());
                    } else {
                        propId.put(colorModle.getPropValId(), false);
                    }
                }
            }
            List<StandardMapModle> standardList = skuModel.getStandardMapList();
            // A value that appears in the returned spec list is enabled. For example, if the
            // touched row is color and the response lists size S only, size S is enabled and size
            // M stays disabled.
            for (StandardMapModle standardMapModle : standardList) {
                List<ColorModle> colorModels = standardMapModle.getPropValueMapList();
                for (ColorModle colorModel : colorModels) {
                    if (propId.containsKey(colorModel.getPropValId())) {
                        propId.put(colorModel.getPropValId(), true);
                    }
                }
            }
            for (StandardMapModle modle1 : mStandList) {
                List<ColorModle> colorModels = modle1.getPropValueMapList();
                for (ColorModle colorModel : colorModels) {
                    // Every value id was entered in the first pass, so get finds an entry for each
                    // value here.
                    colorModel.setStatus(propId.get(colorModel.getPropValId()));
                }
            }
            setNewData(skuModel);
        }

        @Override
        public void fialed(String code, String message) {
            // Without a matching SKU the touched spec is left unselected, so confirm asks for it
            // again instead of sending the previous item id.
            if (curturnMapModle != null) {
                hashMapPosition.remove(curturnMapModle.getPropId());
            }
            // With null, setNewData only rebinds the adapter, so the selection text is refreshed
            // separately on the next line.
            setNewData(null);
            setSelectDes();
        }
    };

    /**
     * The activity is kept for toasts, the layout manager and starting the photo viewer.
     */
    public ShoppingcarSelectDialog(Activity activity, AddShoppingcarListener addShoppingcarListener) {
        super(activity, R.style.MyDialogTheme);
        this.activity = activity;
        this.addShoppingcarListener = addShoppingcarListener;
    }

    private Activity activity;

    /**
     * setContentView must come before initView's lookups, and initView must run before initData
     * and initListener because both use the views it binds; it also creates the adapter that
     * resetData checks for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_specification);
        setViewLocation();
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initListener();
    }


    private void initListener() {
        dismissdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingcarSelectDialog.this.dismiss();
            }
        });
        numberSelect.setReduceListener(new NumberSelectView.onReduceListener() {
            @Override
            public void onClick(View v) {
                // Decrease is ignored at 1, so the quantity never goes below one.
                int number = Integer.valueOf(numberSelect.getNumber());
                if (number > 1) {
                    number--;
                    numberSelect.setNumber(number);
                    numberSelect.setReduce();
                    numberSelect.setAddTextColor();
                }
            }
        });
        numberSelect.setAddListener(new NumberSelectView.onAddListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.valueOf(numberSelect.getNumber());
                if (limitBuy == 0) {
                    number++;
                    numberSelect.setNumber(number);
                } else {
                    // The remaining quota is the limit minus what the user has already bought. For
                    // example, with a limit of 5 and 2 bought, the count can rise only while it is
                    // below 3, so it stops at 3.
                    int productBuyNum = responseModel.getProductBuyNum();
                    if (number < (limitBuy - productBuyNum)) {
                        number++;
                        numberSelect.setNumber(number);
                    } else {
                        if (responseModel.getProductBuyNum() == 0) {
                            com.jq.mz.views.widget.ToastUtil.showToast(activity,"每人限购" + limitBuy + "件");
                        } else {
                            com.jq.mz.views.widget.ToastUtil.showToast(activity,"每人限购" + limitBuy + "件,您已购买" + responseModel.getProductBuyNum() + "件");
                        }
                    }
                }
                // The button states are refreshed whether or not the count changed.
                numberSelect.setReduce();
                numberSelect.setAddTextColor();
            }
        });
        tvAddShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every prop in the current list needs a selection; the first missing one is named
                // in a toast and nothing is submitted.
                for (StandardMapModle specificationModle : mStandList) {
                    if (!hashMapPosition.containsKey(specificationModle.getPropId())) {
                        com.jq.mz.views.widget.ToastUtil.showToast("请选择" + specificationModle.getPropName());
                        return;
                    }
                }
                // Both the new and the previous item id are passed, along with the cart ids given
                // to resetData.
                addShoppingcarListener.addShoppingcar(numberSelect.getNumber(), productItemId, oldProductItemId, productId, activityId, activityType, shopCardIds);
            }
        });
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addShoppingcarListener.intentProductDetail(productId, activityId);
            }
        });
        goodimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the photo viewer with this single picture at index 0, and only when a
                // picture is known.
                if (!TextUtils.isEmpty(skuSmallPic)) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(skuSmallPic);
                    Intent intent = new Intent(activity, ShowPhotoAcitivity_.class);
                    intent.putExtra("imagepathList", imgs);
                    intent.putExtra("position", 0);
                    activity.startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        // A dialog shown before resetData has no response model and closes itself.
        if (responseModel != null) {
            if (!TextUtils.isEmpty(skuSmallPic)) {
                ImageLoader.loadImageRadio(productPic, goodimg, 10, R.drawable.defaultmage);
            }
            // The discount stays hidden until a SKU response sets it.
            discount.setVisibility(View.INVISIBLE);
            if (limitBuy == 0) {
                limitcount.setText("");
            } else {
                limitcount.setText("每人限购" + limitBuy + "件");
            }
        } else {
            ShoppingcarSelectDialog.this.dismiss();
        }
    }

    private void initView() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        goodimg = (ImageView) findViewById(R.id.imageView8);
        dismissdialog = (ImageView) findViewById(R.id.imageView9);
        unitprice = (TextView) findViewById(R.id.textView8);
        txtSelect = (TextView) findViewById(R.id.textView7);
        discount = (TextView) findViewById(R.id.textView10);
        selectTxt = (TextView) findViewById(R.id.textView11);
        limitcount = (TextView) findViewById(R.id.textView15);
        numberSelect = (NumberSelectView) findViewById(R.id.numberSelect);
        submitTxt = (TextView) findViewById(R.id.submitTxt);
        tvAddShopcar = (TextView) findViewById(R.id.tvAddShopcar);
        RelativeLayout relaTop = (RelativeLayout) findViewById(R.id.relaTop);
        tvCantClick = (TextView) findViewById(R.id.tvCantClick);
        img_svip = (ImageView) findViewById(R.id.img_svip);
        tv_sip_price =(TextView) findViewById(R.id.tv_sip_price);
        tvCantClick.setVisibility(View.GONE);
        tvAddShopcar.setText("确定");
        submitTxt.setText("查看详情");
        // selectCount comes from resetData and is 1 by default.
        numberSelect.setNumber(selectCount);
        if (!TextUtils.isEmpty(originalPrice) && Double.valueOf(originalPrice) > 0) {
            unitprice.setText("¥ " + originalPrice);
        }
        if (!TextUtils.isEmpty(svipSalePrice) && Double.valueOf(svipSalePrice) > 0) {
            img_svip.setVisibility(View.VISIBLE);
            tv_sip_price.setText("¥ " + Tool.formatPrice(svipSalePrice, 2));

        }else{
            img_svip.setVisibility(View.GONE);
            tv_sip_price.setText("");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same map instance, so selections recorded by the listener are seen
        // by the adapter without copying.
        flowSelectAdapter = new FlowSelectAdapter(onSelectListener, hashMapPosition);
        mRecyclerView.setAdapter(flowSelectAdapter);
        flowSelectAdapter.addAll(mStandList);

        // Seeds selections from the isSelection flags, as resetData does, so the selection text
        // shows them on first display.
        for (StandardMapModle modle1 : mStandList) {
            List<ColorModle> colorList = modle1.getPropValueMapList();
            for (ColorModle colorModel : colorList) {
                if (colorModel.isSelection()) {
                    hashMapPosition.put(modle1.getPropId(), colorModel.getPropValId());
                }
            }
        }
        setSelectDes();
    }

    /**
     * Anchors the dialog to the bottom of the screen at full width and content height, then
     * applies the changed params to the window.
     */
    private void setViewLocation() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        this.onWindowAttributesChanged(lp);
    }

    /**
     * Rebinds the spec list whenever the adapter exists; only a non-null SKU updates the picture,
     * prices, discount and selection text.
     */
    public void setNewData(SkuModel skuModel) {
        if (flowSelectAdapter != null) {
            flowSelectAdapter.setHashPosition(hashMapPosition);
            flowSelectAdapter.replaceAll(mStandList);
        }
        if (skuModel != null) {
            // The large SKU picture replaces skuSmallPic, so tapping the image opens this one.
            skuSmallPic = skuModel.getSkuPic();
            ImageLoader.loadImageRadio(skuSmallPic, goodimg, 10, R.drawable.defaultmage);
            // The sale price is always shown; the member price and its icon appear only when that
            // price is positive.
            if (!TextUtils.isEmpty(skuModel.getSvipSalePrice()) && Double.valueOf(skuModel.getSvipSalePrice()) > 0) {
                unitprice.setText("¥ " + Tool.formatPrice(skuModel.getSalePrice(), 2));
                img_svip.setVisibility(View.VISIBLE);
                tv_sip_price.setText("¥ " + Tool.formatPrice(skuModel.getSvipSalePrice(), 2));
            }else{
                unitprice.setText("¥ " + Tool.formatPrice(skuModel.getSalePrice(), 2));
                img_svip.setVisibility(View.INVISIBLE);
                tv_sip_price.setText("");
            }
            // The discount is a fraction shown in tenths, so 0.85 becomes 8.5 before formatting,
            // followed by 折.
            discount.setText(Tool.formatPrice(Double.valueOf(Tool.formatPrice(skuModel.getDiscount(), 2)) * 10, 2) + "折");
            // Values of 0 or 1 mean there is no real discount, so the label is hidden.
            if (Double.valueOf(Tool.formatPrice(skuModel.getDiscount(), 2)) == 0
                    || Double.valueOf(Tool.formatPrice(skuModel.getDiscount(), 2)) == 1) {
                discount.setVisibility(View.INVISIBLE);
            } else {
                discount.setVisibility(View.VISIBLE);
            }
            setSelectDes();
        }
    }

    /**
     * Joins the names of selected values in list order with a full-width semicolon. For example,
     * color Red and size M give "Red；M". Props without a selection are skipped.
     */
    private void setSelectDes() {
        String selectDes = "";
        for (StandardMapModle modle1 : mStandList) {
            if (hashMapPosition.containsKey(modle1.getPropId())) {
                List<ColorModle> colorList = modle1.getPropValueMapList();
                String colorStr = hashMapPosition.get(modle1.getPropId());
                for (ColorModle colorModel : colorList) {
                    if (colorModel.getPropValId().equals(colorStr)) {
                        if (TextUtils.isEmpty(selectDes)) {
                            selectDes = colorModel.getPropValue();
                        } else {
                            selectDes = selectDes + "；" + colorModel.getPropValue();
                        }
                    }
                }
            }
        }
        selectTxt.setText(selectDes);
        // The 选择： prefix appears only when at least one value is selected.
        if (TextUtils.isEmpty(selectDes)) {
            txtSelect.setText("");
        } else {
            txtSelect.setText("选择：");
        }
    }
}
