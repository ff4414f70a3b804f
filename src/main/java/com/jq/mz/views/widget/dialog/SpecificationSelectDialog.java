/*
 * A bottom-anchored dialog lets the user pick one value for each specification property and a
 * quantity, then hands the result to a subclass through getsubmitData. The chosen values live in
 * hashMapPosition (property id to value id), a map shared by reference with the caller and with
 * FlowSelectAdapter. Each pick is recorded there and forwarded to refreshListener, and the caller
 * is expected to push the matching SKU back through setNewData. onCreate must run first: it binds
 * the views in initView, which showBtnView, initData, initListener and setNewData all read.
 * showBtnView picks the buttons and labels from activity type, timestamps, jump-flow flag and
 * stock.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ShowPhotoAcitivity_;
import com.jq.mz.activities.SuperVIPActivity_;
import com.jq.mz.adapters.FlowSelectAdapter;
import com.jq.mz.interfaces.OnSelectListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;
import com.jq.mz.views.widget.NumberSelectView;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 底部规格选择dialog
 */

public abstract class SpecificationSelectDialog extends Dialog implements View.OnClickListener {


    /**
     * All of these are bound in initView, so they stay null until onCreate has run.
     */
    private TextView txtSelect, selectTxt, unitprice, discount, limitcount, submitTxt, tvAddShopcar, tvCantClick,tv_sip_price;
    /**
     * A private copy of the property list given to the constructor; setNewData keeps using it and
     * only swaps the selection map.
     */
    private List<StandardMapModle> mStandList = new ArrayList<>();
    private FlowSelectAdapter flowSelectAdapter;
    private NumberSelectView numberSelect;
    private OnSelectListener refreshListener;
    private ImageView goodimg, dismissdialog,img_svip;
    private ArrayList<String> listPic = new ArrayList<>();
    /**
     * Maps property id to selected value id; the constructor keeps the caller's own map, so
     * entries written here are visible to the caller too.
     */
    private HashMap<Integer, String> hashMapPosition;
    private ProductModel productModel;
    private RelativeLayout relaTop;
    private boolean fromBottom = true;//用于判断是直接购买还是加入购物车
    private boolean addshoppingcar = false;
    private long nowtimestamp;
    private long startTimestamp;
    private long endTimestamp;
    /**
     * Parsed stock; a value of 0 makes showBtnView hide the buy buttons whatever the activity
     * state.
     */
    private int mStock = 0;
    private String skuSmallPic;
    private String preSellAuditStatus;
    /**
     * When "1", showBtnView never shows the separate add-to-cart button and the stock-zero label
     * varies.
     */
    private String jumpFlow = "0";
    private LinearLayout llBottom;
    private String svipSalePrice;


    /**
     * Adapter callbacks pass through here so each pick is stored in hashMapPosition before the
     * caller is told; cancleSelect only forwards and leaves the map as it is.
     */
    OnSelectListener onSelectListener = new OnSelectListener() {
        @Override
        public void onSelected(int flag, StandardMapModle standardMapModel, ColorModle colorModel) {
            hashMapPosition.put(standardMapModel.getPropId(), colorModel.getPropValId());//记录
            refreshListener.onSelected(flag, standardMapModel, colorModel);
        }

        @Override
        public void cancleSelect(StandardMapModle standardMapModel) {
            refreshListener.cancleSelect(standardMapModel);
        }
    };
    private String activityType;
    private Activity activity;
    String preheatTime;


    /**
     * Only stores state; no view exists yet. A null or empty stock counts as 0, and a non-numeric
     * one makes Integer.valueOf throw NumberFormatException, e.g. "12" gives 12 and "" gives 0.
     */
    public SpecificationSelectDialog(Activity context, List<StandardMapModle> mStandList, HashMap<Integer, String> hashMapPosition, OnSelectListener refreshListener, ProductModel productModel, String preSellStatus, boolean fromBottom, boolean addshoppingcar, String activityType, long nowtimestamp, long startTimestamp, long endTimestamp, String stock, String skuSmallPic, String preSellAuditStatus, String isJumpFlow, String svipSalePrice, String preheatTime) {
        super(context, R.style.MyDialogTheme);
        this.activityType = activityType;
        this.activity = context;
        //传递进来的全局变量
        this.hashMapPosition = hashMapPosition;
        this.refreshListener = refreshListener;
        this.productModel = productModel;
        this.mStandList.clear();
        this.mStandList.addAll(mStandList);
        this.fromBottom = fromBottom;
        this.addshoppingcar = addshoppingcar;
        this.nowtimestamp = nowtimestamp;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.mStock = Integer.valueOf(TextUtils.isEmpty(stock) ? "0" : stock);
        this.skuSmallPic = skuSmallPic;
        this.preSellAuditStatus = preSellAuditStatus;
        this.jumpFlow = isJumpFlow;
        this.svipSalePrice = svipSalePrice;
        this.preheatTime = preheatTime;


    }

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
                dismiss();
            }
        });
        numberSelect.setReduceListener(new NumberSelectView.onReduceListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1: at 1 the click changes nothing.
                int number = Integer.valueOf(numberSelect.getNumber());
                if (number > 1) {
                    number--;
                    numberSelect.setNumber(number);
                    //设置减号和加号的有效性
                    numberSelect.setReduce();
                    numberSelect.setAddTextColor();
                }
            }
        });
        numberSelect.setAddListener(new NumberSelectView.onAddListener() {
            @Override
            public void onClick(View v) {
                int number = Integer.valueOf(numberSelect.getNumber());
                // A limitBuy of 0 means no cap; otherwise the quantity may rise only while below
                // getEnableBuy. Example: limitBuy 3, enableBuy 2, quantity 2 shows the limit toast
                // instead of going to 3.
                if (productModel.getLimitBuy() == 0) {
                    number++;
                    numberSelect.setNumber(number);
                } else {
                    if (number < productModel.getEnableBuy()) {
                        number++;
                        numberSelect.setNumber(number);
                    } else {
                        // The already-bought count is added to the toast only when productBuyNum
                        // is not "0".
                        if (productModel.getProductBuyNum().equals("0")) {
                            ToastUtil.showToast(activity, "每人限购" + productModel.getLimitBuy() + "件");
                        } else {
                            ToastUtil.showToast(activity, "每人限购" + productModel.getLimitBuy() + "件,您已购买" + productModel.getProductBuyNum() + "件");
                        }
                    }
                }
                // The button states are refreshed after every click, including one blocked by the
                // limit.
                numberSelect.setReduce();
                numberSelect.setAddTextColor();
            }
        });

        tvAddShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first property with no selection and names only that one.
                for (StandardMapModle bean : mStandList) {
                    if (!hashMapPosition.containsKey(bean.getPropId())) {
                        ToastUtil.showToast("请选择" + bean.getPropName());
                        return;
                    }
                }

                // For activity types "1", "3", "4" and "5" this button submits nothing. Otherwise
                // the bottom-launched case passes the stored addshoppingcar flag and the other
                // case forces true.
                if (!(activityType.equals("3") || activityType.equals("4")||activityType.equals("1")||activityType.equals("5"))) {
                    if (fromBottom)
                        getsubmitData(selectTxt.getText().toString(), numberSelect.getNumber(), addshoppingcar);
                    else {
                        getsubmitData(selectTxt.getText().toString(), numberSelect.getNumber(), true);
                    }
                }
            }
        });

        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the cart button, every missing property name is gathered with no
                // separator. For example, missing Color and Size gives "请选择ColorSize".
                boolean allSelected = true;
                StringBuffer stringBuffer = new StringBuffer();
                for (StandardMapModle bean : mStandList) {
                    if (!hashMapPosition.containsKey(bean.getPropId())) {
                        allSelected = false;
                        stringBuffer.append(bean.getPropName());
                    }
                }
                if (!allSelected) {
                    ToastUtil.showToast("请选择" + stringBuffer.toString());
                    return;
                }
                // For those activity types, or when launched from the bottom, the stored
                // addshoppingcar flag passes through; otherwise false is sent for the buy-now
                // path.
                if (activityType.equals("3") || activityType.equals("4") || activityType.equals("1") || activityType.equals("5")) {
                    getsubmitData(selectTxt.getText().toString(), numberSelect.getNumber(), addshoppingcar);
                } else {
                    if (fromBottom) {
                        getsubmitData(selectTxt.getText().toString(), numberSelect.getNumber(), addshoppingcar);
                    } else {
                        getsubmitData(selectTxt.getText().toString(), numberSelect.getNumber(), false);
                    }
                }
            }
        });
        img_svip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String memeberId = UserSpreManager.getInstance().
                        getLoginResponseCache().getMemberId();
                String type = UserSpreManager.getInstance().
                        getLoginResponseCache().getType();
                // A non-empty member id whose cached type is not "4" opens the SVIP page; anything
                // else goes to login with resultLogin set.
                if (!TextUtils.isEmpty(memeberId) && !"4".equals(type)) {
                    Intent intent = new Intent(activity, SuperVIPActivity_.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginNewActivity_.class);
                    intent.putExtra("resultLogin", true);
                    activity.startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        // A null product dismisses the dialog, but the views and adapter are already built by
        // then.
        if (productModel != null) {
            listPic.clear();
            // listPic holds the full-size picture for the photo viewer, while the thumbnail
            // prefers skuSmallPic.
            listPic.add(productModel.getSkuPic());
            if (!TextUtils.isEmpty(skuSmallPic)) {
                ImageLoader.loadImageRadio(skuSmallPic, goodimg, 10, R.drawable.defaultmage);
            } else {
                ImageLoader.loadImageRadio(productModel.getSkuPic_S(), goodimg, 10, R.drawable.defaultmage);
            }
            unitprice.setText("¥" + Tool.formatPrice(productModel.getSalePrice(),2));
            // The discount is rounded to two places and multiplied by 10 for the 折 label, e.g.
            // 0.85 becomes 8.5 before the final formatting.
            discount.setText(Tool.formatPrice(Double.valueOf(Tool.formatPrice(productModel.getDiscount(),2))*10,2) + "折");
            // A discount of exactly 0 or 1 hides the label; INVISIBLE keeps its space in the
            // layout.
            if (Double.valueOf(Tool.formatPrice(productModel.getDiscount(),2)) == 0 || Double.valueOf(Tool.formatPrice(productModel.getDiscount(),2)) ==1) {
                discount.setVisibility(View.INVISIBLE);
            } else {
                discount.setVisibility(View.VISIBLE);
            }
            if (productModel.getLimitBuy() == 0) {
                limitcount.setText("");
            }else {
                limitcount.setText( "每人限购" + productModel.getLimitBuy() + "件");
            }
        } else {
            this.dismiss();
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
        relaTop = (RelativeLayout) findViewById(R.id.relaTop);
        tvCantClick = (TextView) findViewById(R.id.tvCantClick);
        llBottom = (LinearLayout) findViewById(R.id.llBottom);
        img_svip = findViewById(R.id.img_svip);
        tv_sip_price = findViewById(R.id.tv_sip_price);

        // showBtnView only needs the views bound above, and it reads activityType and
        // preSellAuditStatus, so both must be non-null here.
        showBtnView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the same selection map, so the choices it highlights match what this
        // dialog records.
        flowSelectAdapter = new FlowSelectAdapter(onSelectListener, hashMapPosition);
        mRecyclerView.setAdapter(flowSelectAdapter);

        flowSelectAdapter.addAll(mStandList);
        // Joins the names of already-selected values with "；" in property-list order, e.g. Red and
        // XL give "Red；XL". A selected id not found in its property's value list adds nothing.
        String des = "";
        for (StandardMapModle bean : mStandList) {
            if (hashMapPosition.containsKey(bean.getPropId())) {
                List<ColorModle> beanList = bean.getPropValueMapList();
                String typeId = hashMapPosition.get(bean.getPropId());

                for (ColorModle typeBean : beanList) {
                    if (typeBean.getPropValId().equals(typeId)) {
                        des += (TextUtils.isEmpty(des) ? "" : "；") + typeBean.getPropValue();
                    }
                }
            }
        }
        setSelectDes(des);
        goodimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo viewer opens only when no small SKU picture was supplied; setNewData
                // clears skuSmallPic, so after any SKU update a tap always opens it.
                if (TextUtils.isEmpty(skuSmallPic)) {
                    Intent intent = new Intent(activity, ShowPhotoAcitivity_.class);
                    intent.putExtra("imagepathList", listPic);
                    intent.putExtra("position", 0);
                    activity.startActivity(intent);
                }
            }
        });
        // The SVIP badge and price show only for a non-empty price that parses above 0; a
        // non-numeric string throws NumberFormatException.
        if(!TextUtils.isEmpty(svipSalePrice)&&Double.valueOf(svipSalePrice)>0){
            img_svip.setVisibility(View.VISIBLE);
            tv_sip_price.setText("¥ "+Tool.formatPrice(svipSalePrice,2));
        }else{
            img_svip.setVisibility(View.GONE);
            tv_sip_price.setText("");
        }

    }

    /**
     * Places the dialog at the bottom of the screen; the width fills the screen.
     */
    private void setViewLocation() {
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        p.x = 0;     //新位置X坐标
        p.y = 0;    //新位置Y坐标
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度
        // p is the window's own attributes object, and this call applies the edited gravity and
        // size to the dialog window.
        onWindowAttributesChanged(p);
    }

    //选择的材质变化,需要显示的东西
    public void setNewData(HashMap<Integer, String> newPosition, SkuModel skuModel, boolean fromBottom, boolean addshoppingcar, String type, long nowtimestamp, long startTimestamp, long endTimestamp, String stock, String isFlow, String svipSalePrice, String actId) {
        // Clearing the small picture lets the thumbnail follow skuModel and re-enables the photo
        // viewer on tap. The method needs onCreate to have run, because it writes to views without
        // null checks.
        skuSmallPic = "";
        this.fromBottom = fromBottom;
        this.activityType = type;
        this.addshoppingcar = addshoppingcar;
        hashMapPosition = newPosition;
        this.nowtimestamp = nowtimestamp;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.jumpFlow = isFlow;
        this.svipSalePrice = svipSalePrice;
        mStock = Integer.valueOf(TextUtils.isEmpty(stock) ? "0" : stock);
        // The buttons are recomputed from the new state before the price and picture are updated;
        // preSellAuditStatus and preheatTime keep their constructor values.
        showBtnView();
        // The adapter is re-filled with the unchanged property list but pointed at the new map, so
        // its highlights follow the new selection.
        if (flowSelectAdapter != null) {
            this.hashMapPosition = newPosition;
            flowSelectAdapter.setHashPosition(newPosition);
            flowSelectAdapter.replaceAll(this.mStandList);
        }

        // A null SKU leaves the picture, prices and description as they were; only the buttons and
        // adapter are refreshed.
        if (skuModel != null) {
            listPic.clear();
            listPic.add(skuModel.getSkuPic());
            ImageLoader.loadImageRadio(skuModel.getSkuPic_S(), goodimg, 10, R.drawable.defaultmage);

            unitprice.setText("¥" + Tool.formatPrice(skuModel.getSalePrice(),2));
            discount.setText(Tool.formatPrice(Double.valueOf(Tool.formatPrice(skuModel.getDiscount(),2))*10,2) + "折");
            if (Double.valueOf(Tool.formatPrice(skuModel.getDiscount(),2)) == 0 || Double.valueOf(Tool.formatPrice(skuModel.getDiscount(),2)) == 1) {
                discount.setVisibility(View.INVISIBLE);
            } else {
                discount.setVisibility(View.VISIBLE);
            }

            // Builds the same "；"-joined description as initView, from the replaced map.
            String des = "";
            for (StandardMapModle bean : mStandList) {
                if (hashMapPosition.containsKey(bean.getPropId())) {
                    List<ColorModle> beanList = bean.getPropValueMapList();
                    String typeId = hashMapPosition.get(bean.getPropId());
                    for (ColorModle typeBean : beanList) {
                        if (typeBean.getPropValId().equals(typeId)) {
                            if (TextUtils.isEmpty(des)) {
                                des += typeBean.getPropValue();
                            } else {
                                des += "；" + typeBean.getPropValue();
                            }
                        }
                    }
                }
            }
            if(!TextUtils.isEmpty(skuModel.getSvipSalePrice())&&Double.valueOf(skuModel.getSvipSalePrice())>0){
                img_svip.setVisibility(View.VISIBLE);
                tv_sip_price.setText("¥ "+Tool.formatPrice(skuModel.getSvipSalePrice(),2));
            }else{
                img_svip.setVisibility(View.GONE);
                tv_sip_price.setText("");
            }
            setSelectDes(des);
        }
    }

    /**
     * Runs in two stages: first activity and time decide the visible buttons and labels, then a
     * stock of 0 overrides that result. Example: type "5", start ≤ now < end, stock 5, jumpFlow
     * "0", fromBottom false shows both buttons with 立即购买, or 确定 when addshoppingcar is set.
     */
    public void showBtnView() {
        if (activityType.equals("101")) {
            tvCantClick.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            // For type "101", a bottom-launched dialog shows a single 确定 button; otherwise it
            // shows cart plus buy-now, with no time checks.
            if (fromBottom) {
                tvAddShopcar.setVisibility(View.GONE);
                submitTxt.setText("确定");
            } else {
                tvAddShopcar.setVisibility(View.VISIBLE);
                tvAddShopcar.setText("加入购物车");
                submitTxt.setText("立即购买");
            }
        } else {
            //判断活动，活动显示位置
            //1.预热
            if ("11".equals(activityType) && Long.valueOf(preheatTime) <= nowtimestamp && nowtimestamp < startTimestamp) {
                tvCantClick.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                submitTxt.setText("立即提交");
                tvAddShopcar.setVisibility(View.GONE);
            } else if (preSellAuditStatus.equals("2")) {
                tvCantClick.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                submitTxt.setText("立即提交");
                tvAddShopcar.setVisibility(View.GONE);

            } else if (nowtimestamp < startTimestamp) {
                tvCantClick.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                tvCantClick.setText("即将开抢");
            } else if (nowtimestamp < endTimestamp) {
                //活动中
                tvCantClick.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                // With jumpFlow "1" the cart button is hidden even when the dialog was not
                // launched from the bottom.
                if (jumpFlow.equals("1")) {
                    if (addshoppingcar)
                        submitTxt.setText("确定");
                    else
                        submitTxt.setText("立即购买");
                    tvAddShopcar.setVisibility(View.GONE);
                } else {
                    if (fromBottom) {
                        tvAddShopcar.setVisibility(View.GONE);
                        if (addshoppingcar) {
                            submitTxt.setText("确定");
                        } else {
                            submitTxt.setText("立即购买");
                        }
                    } else {
                        tvAddShopcar.setVisibility(View.VISIBLE);
                        tvAddShopcar.setText("加入购物车");
                        if (addshoppingcar) {
                            submitTxt.setText("确定");
                        } else {
                            submitTxt.setText("立即购买");
                        }
                    }
                }
            } else if (nowtimestamp >= endTimestamp) {
                tvCantClick.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                tvCantClick.setText("已结束");
            }
        }

        // Stock 0 wins over all branches above. The gray background is set only on the sold-out
        // paths, so other labels keep whatever background the view already had. Example: stock 0,
        // jumpFlow "0", type "5", now < start shows 即将开抢.
        if (mStock == 0) {
            //(库存等于0)全部置灰不可买
            tvCantClick.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            if (jumpFlow.equals("1")) {
                // Under jumpFlow "1", type "101", type "11" or audit status "2" always shows 已抢光,
                // with no time check.
                if (activityType.equals("101") || "11".equals(activityType) || preSellAuditStatus.equals("2")) {
                    tvCantClick.setText("已抢光");
                } else {
                    if (nowtimestamp < startTimestamp) {
                        tvCantClick.setText("即将开抢");
                    } else {
                        tvCantClick.setText("已抢光");
                    }
                }
            } else {
                if (activityType.equals("101")) {
                    tvCantClick.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                    tvCantClick.setText("已售罄");
                } else {
                    if (nowtimestamp < startTimestamp) {
                        tvCantClick.setText("即将开抢");
                    } else {
                        tvCantClick.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                        tvCantClick.setText("已售罄");
                    }
                }
            }
        }
    }

    //获取当前选择的props
    public String getSelectTxt() {
        // Returns "" before onCreate, because selectTxt is bound only in initView.
        if (selectTxt == null) {
            return "";
        } else {
            return selectTxt.getText().toString();
        }
    }

    private void setSelectDes(String des) {
        //把之前的‘选择：’取消
        des = des.replace("选择：", "");


        selectTxt.setText(des);
        //判断没有des的时候，标题取消
        if(TextUtils.isEmpty(des)){
            txtSelect.setText("");
        }else{
            txtSelect.setText("选择：");
        }
    }

    /**
     * Implemented by the subclass to act on the choice: it gets the description text, the quantity
     * as a string, and the flag each button handler picks, either the stored addshoppingcar or a
     * forced true (cart button) or false (submit button).
     */
    public abstract void getsubmitData(String getSelectPro, String number, boolean addshopping);

    /**
     * Empty; every click in this dialog goes through the listeners attached in initListener and
     * initView.
     */
    @Override
    public void onClick(View v) {

    }
}
