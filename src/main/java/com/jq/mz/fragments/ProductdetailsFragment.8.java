package com.jq.mz.fragments;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jq.mz.R;
import com.jq.mz.adapters.ColorPictureAdapter;
import com.jq.mz.adapters.FlowSelectAdapter;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.ImageLoadListener;
import com.jq.mz.interfaces.RefreshListener;
import com.jq.mz.interfaces.StockEmptyNotify;
import com.jq.mz.models.ColorModle;
import com.jq.mz.models.ProductModel;
import com.jq.mz.models.StandardMapModle;
import com.jq.mz.network.models.responses.ProductinfolistResponse;
import com.jq.mz.network.models.responses.SkuModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.MathTool;
import com.jq.mz.utils.Tool;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.dialog.SpecificationSelectDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {

    @ViewById(R.id.textView21)
    TextView txtProductName;

    @ViewById(R.id.tv_range)
    TextView tv_range;

    @ViewById(R.id.tv_day)
    TextView tv_day;
    @ViewById(R.id.tv_activitytype_nomal_money)
    TextView tv_activitytype_nomal_money;
    @ViewById(R.id.tv_activitytype_nomal_time)
    TextView tv_activitytype_nomal_time;

    @ViewById(R.id.tv_platform_preferencial_money)
    TextView tv_platform_preferencial_money;

    @ViewById(R.id.tv_platform_price)
    TextView tv_platform_price;

    @ViewById(R.id.rl_platform)
    RelativeLayout rl_platform;

    @ViewById(R.id.tv_svip_price)
    TextView tv_svip_price;

    @ViewById(R.id.tv_svip_content)
    TextView tv_svip_content;

    @ViewById(R.id.textView83)
    TextView tvColorDes;

    @ViewById(R.id.line)
    View line;

    @ViewById(R.id.lineColor)
    View lineColor;

    @ViewById(R.id.relaColor)
    RelativeLayout relaColor;

    private String productId;
    private ProductinfolistResponse dataMap;
    private String day = "";
    private SpecificationSelectDialog selectDialog;

    private long recLen = 0;
    private String liveSceneId;
    private String activityType = "0";
    private ProductModel productModel;

    private boolean addshoppingcar;
    private boolean fromBottom;

    private String jumpFlow = "0";

    private List<StandardMapModle> mStandList = new ArrayList<>();
    private HashMap<Integer, String> hashMapPosition = new HashMap<>();
    private StandardMapModle curturnMapModle = new StandardMapModle();

    FlowSelectAdapter flowSelectAdapter;
    ColorPictureAdapter colorAdapter;

    List<ColorModle> mStandListColor = new ArrayList<>();
    List<StandardMapModle> mStandListNew = new ArrayList<>();
    MyHandler myHandler = new MyHandler(this);


    /**
     * Picks the label in front of the product name. A manageSelf value of "1" wins over everything
     * else. Otherwise activity type "0" with source "1" uses the remote area label image. Every
     * other case uses a local icon chosen by activity type.
     */
    private void setProductName()
    {
        if ("1".equals(dataMap.getManageSelf())) {
            setLocalLabel(R.drawable.icon_manage_self);
        } else if (activityType.equals("0") && "1".equals(dataMap.getSource())) {
            if (!TextUtils.isEmpty(dataMap.getAreaLabelPic())) {
                // The label image loads asynchronously. A failed load, a null drawable or an empty
                // label URL all fall back to the text label from setNameData().
                ImageLoader.loadImage(txtProductName, dataMap.getAreaLabelPic(), new ImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Two leading spaces: the ImageSpan replaces the first character and the
                        // second leaves a gap before the name.
                        String place = "  " + productModel.getName();
                        SpannableString ss = new SpannableString(place);
                        Drawable iconDraw = bitmap2Drawable(bitmap);
                        if (iconDraw != null) {
                            // Sets the icon height to the line height minus 2dp and scales the
                            // width to keep the bitmap's aspect ratio. For example, a 60x20 bitmap
                            // with a 50px line height at density 3 gives 50-6=44px high and
                            // 44*3=132px wide.
                            iconDraw.setBounds(0, 0, (int) ((iconDraw.getIntrinsicWidth() + 0.0f) / (iconDraw.getIntrinsicHeight() + 0.0f) * (txtProductName.getLineHeight() - Utils.dip2px(getActivity(), 2))), txtProductName.getLineHeight() - Utils.dip2px(getActivity(), 2));

                            ImageSpan span = new ImageSpan(iconDraw, ImageSpan.ALIGN_BASELINE); //ALIGN_BOTTOM：与文字行貌似有下边可以对其，ALIGN_BASELINE：以基线对齐
                            //设置图片
                            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            txtProductName.setText(ss);
                        } else {
                            setNameData();
                        }
                    }

                    @Override
                    public void onFail() {
                        setNameData();
                    }
                });
            } else {
                setNameData();
            }
        } else {
            // Any other activity type leaves id at -1, so setLocalLabel() shows the bare name with
            // no icon.
            int id = -1;
            if (activityType.equals("0")) {
                id = R.drawable.icon_productdetail_temai;
            } else if (activityType.equals("1")) {
                id = R.drawable.icon_productdetail_newuser;
            } else if (activityType.equals("3")) {
                id = R.drawable.icon_productdetail_seckil;
            } else if (activityType.equals("5")) {
                id = R.drawable.icon_productdetail_integer;
            } else if (activityType.equals("6")) {
                id = R.drawable.icon_productdetail_qingcang;
            }
            setLocalLabel(id);
        }

    }

    /**
     * A labelPicId of -1 means no icon. The two-space prefix is only added when there is an icon
     * to cover its first character.
     */
    public void setLocalLabel(int labelPicId) {
        String place = "";
        if (labelPicId != -1) {
            place = "  " + productModel.getName();
        } else {
            place = productModel.getName();
        }


        SpannableString ss = new SpannableString(place);
        if (labelPicId != -1) {
            Drawable iconDraw = getResources().getDrawable(labelPicId);
            iconDraw.setBounds(0, 0, iconDraw.getIntrinsicWidth(), iconDraw.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(iconDraw, ImageSpan.ALIGN_BASELINE); //ALIGN_BOTTOM：与文字行貌似有下边可以对其，ALIGN_BASELINE：以基线对齐
            //设置图片
            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtProductName.setText(ss);
    }


    Drawable bitmap2Drawable(Bitmap bitmap) {
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        return bd;
    }


    /**
     * The span covers the leading space, the content and one of the two spaces. For example,
     * content "ABC" gives " ABC  name" with len 5, covering " ABC ". With no content, len is 0 and
     * the span is empty.
     */
    public SpannableString setNameData() {
        SpannableString word;
        String place = "";
        int len = 0;
        if (!TextUtils.isEmpty(dataMap.getActivityTypeContent())) {
            place = " " + dataMap.getActivityTypeContent() + "  " + productModel.getName();
            len = dataMap.getActivityTypeContent().length() + 2;
        } else {
            place = productModel.getName();
        }

        word = new SpannableString(place);
        word.setSpan(new VerticalCenterSpan(), 0,
                len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtProductName.setText(word);
        return word;
    }

    /**
     * Only hides the range for type "0" and never shows it. Other types show it from
     * setLastTimeDes().
     */
    private void setActivityTime() {
        if (activityType.equals("0")) {
            tv_range.setVisibility(View.GONE);
        }
    }

    /**
     * Only activity type "0" fills these fields. Other types leave them as they are.
     */
    private void showActivityTypeNomal(String activityEndTime) {
        String activityPrice = dataMap.getDataMap().getActivityPrice();
        if (activityType.equals("0")) {
            tv_activitytype_nomal_money.setText("¥" + Tool.formatPrice(activityPrice, 2));
            tv_activitytype_nomal_time.setText(activityEndTime);
        }
    }

    /**
     * The platform row is shown only when the subsidy parses to a value above zero. If parsing
     * throws, the row keeps whatever visibility it already had.
     */
    public void initPlatformPreferencial() {
        if (!TextUtils.isEmpty(dataMap.getPlatformPreferential())) {
            try {
                double predouble = Double.parseDouble(dataMap.getPlatformPreferential());
                double saleprice = Double.parseDouble(productModel.getSalePrice());
                if (predouble > 0) {
                    rl_platform.setVisibility(View.VISIBLE);
                    tv_platform_preferencial_money.setText("平台补贴：¥ " + Tool.formatPrice(predouble, 2));
                    // The shown price is the sale price minus the subsidy, e.g. 99.00 - 10 =
                    // "89.00".
                    String preStr = Tool.formatPrice(MathTool.subDouble(saleprice, predouble), 2);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_platform_price.getLayoutParams();
                    // The right margin is one fifth of the screen width, e.g. 216px on a
                    // 1080px-wide screen.
                    int width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels / 5.0f);

                    lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    lp.setMargins(0, 0, width, 0);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tv_platform_price.setGravity(Gravity.BOTTOM);
                    tv_platform_price.setLayoutParams(lp);
                    tv_platform_price.setPadding(0, Utils.dip2px(getActivity(), 18), Utils.dip2px(getActivity(), 5), Utils.dip2px(getActivity(), 5));

                    Spannable wordtohigh_salePrice = getPlatformPreferencial("¥ " + preStr);
                    tv_platform_price.setText(wordtohigh_salePrice);
                } else {
                    rl_platform.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rl_platform.setVisibility(View.GONE);
        }
    }


    /**
     * Updates only the price text, and only when the subsidy is above zero. Layout and row
     * visibility are left untouched.
     */
    public void setPlatformPreferencialText(String saleprice) {
        if (!TextUtils.isEmpty(dataMap.getPlatformPreferential())) {
            try {
                double predouble = Double.valueOf(dataMap.getPlatformPreferential());
                if (predouble > 0) {
                    String preStr = Tool.formatPrice(Double.parseDouble(saleprice) - predouble, 2);
                    Spannable wordtohigh_salePrice = getPlatformPreferencial("¥ " + preStr);
                    tv_platform_price.setText(wordtohigh_salePrice);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enlarges the characters from index 1 (after "¥") up to the decimal point to 24dp. For "¥
     * 89.00", p is 4, so " 89" is enlarged and ".00" keeps the view's size. Without a dot, the
     * span runs to the end.
     */
    public Spannable getPlatformPreferencial(String str) {
        Spannable wordtohigh;
        wordtohigh = new SpannableString(str);
        int p = str.indexOf(".");
        if (p > 0) {
            wordtohigh.setSpan(new AbsoluteSizeSpan(24, true), 1, p, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            wordtohigh.setSpan(new AbsoluteSizeSpan(24, true), 1, wordtohigh.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return wordtohigh;
    }


    private void setLastTimeDes() {
        // Clears every pending tick first, so repeated calls do not stack several countdowns on
        // the handler.
        myHandler.removeCallbacksAndMessages(null);

        // Long.valueOf throws on null or non-numeric values, and nothing here catches it.
        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());

        // Each branch splits time into three windows: before begin, from begin up to but not
        // including end, and from end on. recLen comes from the response's current time, not the
        // device clock.
        if (jumpFlow.equals("1")) {
            if (currentTime < activityBeginTime) {
                productState = pNotStart;
                recLen = activityBeginTime - currentTime;
                SeckillExploSoon();
                setToolbarTitle("距离本场开始");
                day = "距开始";
                // The first countdown tick runs one second later.
                myHandler.postDelayed(runnable, 1000);
                // 尚未开始
            } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
                productState = pStart;
                recLen = activityEndTime - currentTime;
                SeckillExplo();
                setToolbarTitle("距离本场结束");
                day = "距结束";
                String content = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") +
                        " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
                tv_range.setText(content);
                tv_range.setVisibility(View.VISIBLE);
                myHandler.postDelayed(runnable, 1000);
            } else if (currentTime >= activityEndTime) {
                setToolbarTitle("");
                productState = pFinish;
                setActivityFinish();
                setToolbarSubTitle("");
                day = "已结束";
                tv_day.setTextSize(12);
                tv_day.setText(day);
            }
        } else {
            // For type "101" the countdown runs only when hasNotStartActivity is set. Otherwise
            // tv_day shows the shop name and the range is hidden. buyActiviyGood() runs in every
            // phase.
            if (activityType.equals("101")) {
                setToolbarTitle("");
                productState = pStart;
                if (dataMap.getDataMap().isHasNotStartActivity()) {
                    if (currentTime < activityBeginTime) {
                        productState = pNotStart;
                        recLen = activityBeginTime - currentTime;
                        day = "距开始";
                        myHandler.postDelayed(runnable, 1000);
                        // 尚未开始
                    } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
                        productState = pStart;
                        recLen = activityEndTime - currentTime;
                        day = "距结束";
                        String content = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") +
                                " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
                        tv_range.setText(content);
                        tv_range.setVisibility(View.VISIBLE);
                        myHandler.postDelayed(runnable, 1000);
                    } else if (currentTime >= activityEndTime) {
                        setToolbarTitle("");
                        productState = pFinish;
                        day = "已结束";
                        tv_day.setTextSize(12);
                        tv_day.setText(day);
                    }
                } else {
                    tv_day.setTextSize(14);
                    tv_day.setText(dataMap.getShopName());
                    tv_range.setVisibility(View.GONE);
                }

                buyActiviyGood();
            } else {
                if (currentTime < activityBeginTime) {
                    productState = pNotStart;
                    recLen = activityBeginTime - currentTime;
                    alertActivityStart(dataMap.isExist(), activityType);
                    setToolbarTitle("距离本场开始");
                    day = "距开始";
                    myHandler.postDelayed(runnable, 1000);
                    // 尚未开始
                } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
                    productState = pStart;
                    recLen = activityEndTime - currentTime;
                    setToolbarTitle("距离本场结束");
                    day = "距结束";
                    String content = "活动时间：" + Tool.timeStamp2Date(activityBeginTime + "", "MM-dd  HH:mm") +
                            " 至 " + Tool.timeStamp2Date(activityEndTime + "", "MM-dd  HH:mm");
                    tv_range.setText(content);
                    tv_range.setVisibility(View.VISIBLE);
                    if (activityType.equals("1")) {
                        SeckillExplo();
                    } else {
                        buyActiviyGood();
                    }
                    myHandler.postDelayed(runnable, 1000);
                } else if (currentTime >= activityEndTime) {
                    setToolbarTitle("");
                    productState = pFinish;
                    setActivityFinish();
                    setToolbarSubTitle("");
                    day = "";
                    tv_day.setTextSize(12);
                    tv_day.setText(day);
                }
            }
        }

        // The stock check runs after the phase handling so it can override the buttons set above.
        // A finished activity still shows the finished state rather than stock-empty.
        if (dataMap.getDataMap().getStock().equals("0")) {
            if (productState == pFinish) {
                setActivityFinish();
            } else {
                if (jumpFlow.equals("1")) {
                    if (currentTime < activityBeginTime) {
                        SeckillExploSoon();
                    } else {
                        stockDeneySkill();
                    }
                    // In the jumpFlow "1" path, stock-empty is broadcast through EventBus even
                    // before the activity begins.
                    StockEmptyNotify stockEmpty = new StockEmptyNotify("ProductdetailsFragment", productId);
                    EventBus.getDefault().post(stockEmpty);
                } else {
                    if (!activityType.equals("101")) {
                        // Types other than "101" report empty stock only once the activity has
                        // begun. Type "101" always reports it.
                        if (currentTime >= activityBeginTime) { //活动开始后才提示库存不足
                            stockDeney();
                        }
                    } else {
                        stockDeney();
                    }
                }
            }
        }

        // A live scene gets the last word on the product view, chosen by stock.
        if (!TextUtils.isEmpty(liveSceneId)) {
            if (dataMap.getDataMap().getStock().equals("0")) {
                liveProductShowNostock();
            } else {
                liveProductShow();
            }
        }
    }

    /**
     * Property id 1 feeds the colour list and everything else feeds the flow list. tvColorDes ends
     * up with the name of the last id-1 entry.
     */
    void refreshFlowSelectAdapterAndColorAdapter() {
        mStandListColor.clear();
        mStandListNew.clear();
        for (int i = 0; i < mStandList.size(); i++) {
            if (mStandList.get(i).getPropId() == 1) {
                tvColorDes.setText(mStandList.get(i).getPropName());
                mStandListColor.addAll(mStandList.get(i).getPropValueMapList());
            } else {
                mStandListNew.add(mStandList.get(i));
            }
        }
        if (flowSelectAdapter != null) {
            flowSelectAdapter.replaceAll(mStandListNew);
        } else {
            flowSelectAdapter.addAll(mStandListNew);
        }
        if (colorAdapter != null) {
            colorAdapter.replaceAll(mStandListColor);
        } else {
            colorAdapter.addAll(mStandListColor);
        }

        // line follows the colour list and lineColor follows the other properties.
        line.setVisibility(mStandListColor.size() > 0 ? View.VISIBLE : View.GONE);
        lineColor.setVisibility(mStandListNew.size() > 0 ? View.VISIBLE : View.GONE);

        if (mStandListColor.size() == 0) {
            relaColor.setVisibility(View.GONE);
        } else {
            relaColor.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Phase codes for productState, which starts as pNotStart.
     */
    private int pNotStart = 0;
    private int pStart = 1;
    private int pFinish = 2;
    private int productState = pNotStart;

    /**
     * Recomputes only productState from the stored timestamps. recLen and the timer are left
     * alone.
     */
    private void getOrderState() {
        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());

        if (currentTime < activityBeginTime) {
            productState = pNotStart;
        } else if (currentTime >= activityBeginTime && currentTime < activityEndTime) {
            productState = pStart;
        } else if (currentTime >= activityEndTime) {
            productState = pFinish;
        }
    }


    /**
     * Resets the bottom buttons and toolbar title for the current phase without touching the
     * countdown or the range text.
     */
    private void bottomShoppingViewType() {
        getOrderState();
        if (jumpFlow.equals("1")) {
            if (productState == pNotStart) {
                // Below 300, the remaining recLen is passed with an "s" suffix.
                if (recLen < 5 * 60) {
                    SeckillExploSoon(recLen + "s");
                } else {
                    SeckillExploSoon();
                }
                setToolbarTitle("距离本场开始");
            } else if (productState == pStart) {
                SeckillExplo();
                setToolbarTitle("距离本场结束");
            } else if (productState == pFinish) {
                setActivityFinish();
                setToolbarSubTitle("");
            }
        } else {
            if (activityType.equals("101")) {
                setToolbarTitle("");
                buyActiviyGood();
            } else {
                if (productState == pNotStart) {
                    alertActivityStart(dataMap.isExist(), activityType);
                    setToolbarTitle("距离本场开始");
                } else if (productState == pStart) {
                    setToolbarTitle("距离本场结束");
                    if (activityType.equals("1")) {
                        SeckillExplo();
                    } else {
                        buyActiviyGood();
                    }
                } else if (productState == pFinish) {
                    // 活动已经结束
                    setToolbarTitle("");
                    setActivityFinish();
                    setToolbarSubTitle("");
                }
            }
        }
        if (dataMap.getDataMap().getStock().equals("0")) {
            if (productState == pFinish) {
                setActivityFinish();
            } else {
                if (jumpFlow.equals("1")) {
                    // Unlike setLastTimeDes(), nothing is posted here, and the not-started button
                    // is kept as it is.
                    if (productState != pNotStart) {
                        stockDeneySkill();
                    }
                } else {
                    if (!activityType.equals("101")) {
                        if (productState != pNotStart) { //活动开始前不提示库存不足
                            stockDeney();
                        }
                    } else {
                        stockDeney();
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(liveSceneId)) {
            if (dataMap.getDataMap().getStock().equals("0")) {
                liveProductShowNostock();
            } else {
                liveProductShow();
            }
        }

    }


    /**
     * Copies the chosen SKU's price, discount, stock and picture into productModel, then
     * recomputes which property values can be selected.
     */
    private void refreshTypeData(SkuModel skuModel) {

        productModel.setSalePrice(skuModel.getSalePrice());
        productModel.setTagPrice(skuModel.getTagPrice());
        productModel.setDiscount(skuModel.getDiscount());
        productModel.setStock(skuModel.getStock());
        productModel.setSkuPic(skuModel.getSkuPic());

        // Values of the property currently being picked keep their status. All other values start
        // as unavailable.
        HashMap<Object, Boolean> radeMap = new HashMap<>();
        for (StandardMapModle gm : mStandList) {
            for (ColorModle cModle : gm.getPropValueMapList()) {
                if (gm.getPropId() == curturnMapModle.getPropId()) {
                    radeMap.put(cModle.getPropValId(), cModle.isStatus());
                } else {
                    radeMap.put(cModle.getPropValId(), false);
                }
            }
        }

        // Any value that appears in this SKU becomes available. Values missing from mStandList are
        // ignored.
        for (StandardMapModle stan : skuModel.getStandardMapList()) {
            for (ColorModle cModle : stan.getPropValueMapList()) {
                if (radeMap.containsKey(cModle.getPropValId())) {
                    radeMap.put(cModle.getPropValId(), true);
                }
            }
        }

        for (StandardMapModle sm : mStandList) {
            for (ColorModle cModle : sm.getPropValueMapList()) {
                // Every key was added by the first loop, so each lookup finds a value.
                cModle.setStatus(radeMap.get(cModle.getPropValId()));
            }
        }


        long currentTime = Long.valueOf(dataMap.getCurrentTime());
        long activityBeginTime = Long.valueOf(dataMap.getActivityBeginTime());
        long activityEndTime = Long.valueOf(dataMap.getActivityEndTime());
        // The adapters are rebuilt after the statuses change so the new states appear.
        refreshFlowSelectAdapterAndColorAdapter();

        // Uses the SKU's SVIP price when it is above zero, otherwise the product-level price and
        // text.
        if (!TextUtils.isEmpty(skuModel.getSvipSalePrice()) && Double.valueOf(skuModel.getSvipSalePrice()) > 0) {
            tv_svip_price.setText("¥" + Tool.formatPrice(skuModel.getSvipSalePrice(), 2));
            tv_svip_content.setText(skuModel.getSvipContent());
        } else {
            tv_svip_price.setText("¥" + Tool.formatPrice(dataMap.getSvipSalePrice(), 2));
            tv_svip_content.setText(dataMap.getSvipContent());
        }


        // The dialog is only updated once it exists.
        if (selectDialog != null) {
            selectDialog.setNewData(hashMapPosition, skuModel, fromBottom, addshoppingcar, activityType, currentTime, activityBeginTime, activityEndTime, dataMap.getDataMap().getStock(), jumpFlow, dataMap.getSvipSalePrice(), dataMap.getPreheatTime());
        }
    }


    /**
     * EventBus handler: only the login and home cart refresh tags reload data. Null events and
     * other tags are ignored.
     */
    @Subscribe
    public void refresh(RefreshListener eventbusRefereshListener) {
        if (eventbusRefereshListener != null && !TextUtils.isEmpty(eventbusRefereshListener.Tag)) {
            if ("4LOGINREFRESH".equals(eventbusRefereshListener.Tag) ||
                    "HOMESHOPPINGCARTREFRESH".equals(eventbusRefereshListener.Tag)) {
                refreshData();
            }
        }
    }


}
