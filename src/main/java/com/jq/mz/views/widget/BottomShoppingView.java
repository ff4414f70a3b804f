/*
 * Bottom action bar with service, shop, favourite, cart, buy and trial controls. A subclass
 * inflates the layout, fills the @ViewById fields and then calls initView. Callers attach click
 * listeners through the setters. They switch the bar between sale states by calling one state
 * method. Each state method rewrites the buy button's label and colours, shows or hides the
 * add-to-cart button, and records in canclick whether a buy should go ahead. No method here
 * disables a button, so canclick only matters to callers that read isCanclick.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The base constructors do not inflate anything, so the fields stay null until BottomShoppingView_
 * binds them. Create the bar through BottomShoppingView_.build or through the layout.
 */
@EViewGroup(R.layout.view_shopping_cart)
public class BottomShoppingView extends LinearLayout
{
    @ViewById(R.id.itemServer)
    RelativeLayout itemServer;

    @ViewById(R.id.itemShopcar)
    RelativeLayout itemShopcar;

    @ViewById(R.id.addShopcar)
    TextView addShopcar;

    @ViewById(R.id.severCount)
    TextView severCount;

    @ViewById(R.id.shopingCount)
    TextView shopingCount;

    @ViewById(R.id.tvAddShoppingCar)
    TextView tvAddShoppingCar;

    @ViewById(R.id.itemShop)
    RelativeLayout itemShop;

    @ViewById(R.id.itemCollect)
    RelativeLayout itemCollect;

    @ViewById(R.id.imageCollect)
    ImageView imageCollect;

    @ViewById(R.id.tvCollect)
    TextView tvCollect;

    @ViewById(R.id.line_right_btn)
    LinearLayout line_right_btn;
    @ViewById(R.id.rela_trail)
    RelativeLayout rela_trail;
     /**
      * Normal buy area. setTrailButton shows either this or rela_trail, never both.
      */
     @ViewById(R.id.rl_right)
     RelativeLayout rlRight;
    @ViewById(R.id.textView233)
    TextView  tv_endTime ;
    @ViewById(R.id.tv_btndes)
    TextView  tv_btndes ;
    @ViewById(R.id.textView112)
    TextView  tv_trail_money ;
    @ViewById(R.id.tv_cart_bottom_top_clues)
    TextView  tv_cart_bottom_top_clues ;
    /**
     * Overlay that setBuyAndPutGrayAndTopCluesText shows over the buttons.
     */
    @ViewById(R.id.v_foreground)
    View  v_foreground ;



    /**
     * Used for resource lookups in setCollectView. The other methods call getResources() directly.
     */
    private Context context;

    public BottomShoppingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public BottomShoppingView(Context context)
    {
        super(context);
        this.context = context;
    }

    @AfterViews
    public void initView()
    {
        // Both count badges start hidden. Only setSeverCount can make the service badge visible.
        severCount.setVisibility(View.INVISIBLE);
        shopingCount.setVisibility(View.INVISIBLE);
    }

    /**
     * 客服的点击事件
     *
     * @param listener
     */
    public void setOnServerClickListener(View.OnClickListener listener)
    {
        itemServer.setOnClickListener(listener);
    }

    /**
     * 进入店铺的点击事件
     */
    public void setOnShopHomeClickListener(View.OnClickListener listener)
    {
        itemShop.setOnClickListener(listener);
    }

    /**
     * 收藏的点击事件
     *
     * @param listener
     */
    public void setOnCollectClickListener(View.OnClickListener listener)
    {
        itemCollect.setOnClickListener(listener);
    }

    /**
     * 缴纳保证金的点击事件
     *
     * @param listener
     */
    public void setOnDepositClickListener(View.OnClickListener listener)
    {
        rela_trail.setOnClickListener(listener);
    }

    /**
     * 收藏之后对控件的展示
     *
     * @param isCollect
     */
    public void setCollectView(boolean isCollect)
    {
        // The icon, text colour and label switch on the same flag, so they always agree.
        imageCollect.setImageDrawable(isCollect ? context.getResources().getDrawable(R.drawable.ic_customer_collect) : context.getResources().getDrawable(R.drawable.ic_customer_uncollect));
        tvCollect.setTextColor(isCollect ? context.getResources().getColor(R.color.strokeColor) : context.getResources().getColor(R.color.color_333333));
        tvCollect.setText(isCollect ? context.getResources().getString(R.string.tab_collected) : context.getString(R.string.tab_collect));
    }

    /**
     * 购物车的点击监听事件
     *
     * @param listener
     */
    public void setOnShopClickLisetner(View.OnClickListener listener)
    {
        itemShopcar.setOnClickListener(listener);
    }

    /**
     * 加入购物车的点击事件
     *
     * @param listener
     */
    public void setOnAddtoshopcarClickListener(View.OnClickListener listener)
    {
        tvAddShoppingCar.setOnClickListener(listener);
    }

    /**
     * 立即购买
     *
     * @param listener
     */
    public void setOnBuyNowClickListener(View.OnClickListener listener)
    {
        addShopcar.setOnClickListener(listener);
    }
    /**
     * Shows the tip text and the blocking overlay. No method of this class hides either of them
     * again.
     */
    public void  setBuyAndPutGrayAndTopCluesText(String string){
        v_foreground.setVisibility(View.VISIBLE);
        // 拦截点击，使下方按钮不可点
        v_foreground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_cart_bottom_top_clues.setVisibility(View.VISIBLE);
        tv_cart_bottom_top_clues.setText(string);
    }
    /**
     * 设置客服的数量
     *
     * @param severCount
     */
    public void setSeverCount(String severCount)
    {
        // Null or empty text hides the badge. Otherwise the text must parse as an integer: "0"
        // hides it and "5" shows "5". Text such as "abc" throws NumberFormatException.
        if (TextUtils.isEmpty(severCount))
        {
            this.severCount.setVisibility(View.INVISIBLE);
        } else
        {
            if (Integer.valueOf(severCount) == 0)
            {
                this.severCount.setVisibility(View.INVISIBLE);
            } else
            {
                this.severCount.setVisibility(View.VISIBLE);
                this.severCount.setText(severCount);
            }
        }
    }

    /**
     * 购物车的数量去掉
     *
     * @param severCount
     */
    public void setShopingCount(String severCount)
    {

        shopingCount.setVisibility(View.INVISIBLE);
    }

    /**
     * 是否可点击
     */
    private boolean canclick = true;

    /**
     * 设置活动已结束，按钮置灰
     */
    public void setActivityFinish()
    {
        // Besides greying the buy button, this hides the cart entry. A later buyActiviyGood brings
        // back the add-to-cart button but not the cart entry.
        addShopcar.setText("\u5df2\u7ed3\u675f");
        itemShopcar.setVisibility(GONE);
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setBackgroundColor(Color.GRAY);
        canclick = false;
    }

    /**
     * 设置限时购买即将开售
     */
    public void alertActivityStart(boolean saleStatus, String type)
    {
        // Type "3" or "4" picks the first label, and any other value picks the second. Calling
        // equals on the literal means a null type also takes the else branch.
        if ("3".equals(type) || "4".equals(type))
        {
            addShopcar.setText("\u5373\u5c06\u5f00\u62a2");
        } else
        {
            addShopcar.setText("\u5373\u5c06\u5f00\u552e");
        }
        addShopcar.setTextColor(Color.BLACK);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.color_ffdc50));
        tvAddShoppingCar.setVisibility(GONE);
        canclick = false;
    }

    /**
     * 展示立即购买
     */
    public void buyActiviyGood()
    {
        // Restores both buttons and allows buying. setTrailButton uses this for type "2".
        tvAddShoppingCar.setText("\u52a0\u5165\u8d2d\u7269\u8f66");
        addShopcar.setText("\u7acb\u5373\u8d2d\u4e70");
        addShopcar.setVisibility(VISIBLE);
        tvAddShoppingCar.setVisibility(VISIBLE);
        addShopcar.setTextColor(Color.WHITE);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        canclick = true;
    }

    /**
     * 直播商品展示购物车
     */
    public void liveProductShow()
    {
        // Shrinks the bar to a single buy button. Favourite, shop and cart are never made visible
        // again in this class. Only rela_trail comes back, through setTrailButton.
        addShopcar.setText("\u7acb\u5373\u8d2d\u4e70");
        addShopcar.setVisibility(VISIBLE);
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setTextColor(Color.WHITE);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        canclick = true;
        itemCollect.setVisibility(GONE);
        itemShop.setVisibility(GONE);
        itemShopcar.setVisibility(GONE);
        rela_trail.setVisibility(GONE);
    }

    /**
     * Same layout as liveProductShow, but the button is grey and canclick is false.
     */
    public void liveProductShowNostock()
    {
        addShopcar.setText("\u5df2\u62a2\u5149");
        addShopcar.setVisibility(VISIBLE);
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setTextColor(Color.WHITE);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.gray));
        canclick = false;
        itemCollect.setVisibility(GONE);
        itemShop.setVisibility(GONE);
        itemShopcar.setVisibility(GONE);
        rela_trail.setVisibility(GONE);
    }

    /**
     * 库存为0，已售罄
     */
    public void stockDeney()
    {
        // Unlike liveProductShowNostock, this leaves the cart, shop and favourite entries as they
        // were and only greys the buy button.
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setText("\u5df2\u552e\u7f44");
        addShopcar.setTextColor(Color.WHITE);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.gray));
        canclick = false;
    }

    /**
     * 秒杀抢光了
     */
    public void stockDeneySkill()
    {
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setText("\u5df2\u62a2\u5149");
        addShopcar.setTextColor(Color.WHITE);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.gray));
        canclick = false;
    }

    /**
     * 爆款立即抢购
     */

    public void SeckillExplo()
    {
        // Buyable state that also hides the cart entry.
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setText("\u7acb\u5373\u62a2\u8d2d");
        addShopcar.setTextColor(Color.WHITE);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        itemShopcar.setVisibility(GONE);
        canclick = true;
    }

    /**
     * 爆款即将开抢
     */
    public void SeckillExploSoon()
    {
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setText("\u5373\u5c06\u5f00\u62a2");
        addShopcar.setTextColor(Color.BLACK);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.color_ffd943));
        itemShopcar.setVisibility(GONE);
        canclick = false;
    }
    /** @Description  爆款即将开抢(倒计时)
     * @method     SeckillExploSoon
     */
    public void SeckillExploSoon(String time)
    {
        // Same state as the no-argument version, with time appended in parentheses. Each call
        // reapplies the whole state, so repeated calls only refresh the label.
        tvAddShoppingCar.setVisibility(GONE);
        addShopcar.setText("\u5373\u5c06\u5f00\u62a2("+time+")");
        addShopcar.setTextColor(Color.BLACK);
        addShopcar.setBackgroundColor(getResources().getColor(R.color.color_ffd943));
        itemShopcar.setVisibility(GONE);
        canclick = false;
    }
    /**
     * 设置试用设置
     */
    public void setTrailButton(String endTime ,String price,String des){
        // Swaps the buy area for the trial panel. Unlike the four-argument overload, this leaves
        // the panel colour and canclick unchanged.
        rlRight.setVisibility(GONE);
        rela_trail.setVisibility(VISIBLE);
        tv_btndes.setText(des);
        tv_endTime.setText(endTime);
        tv_trail_money.setText(price);
    }

    /**
     * Holds the value set by the last state method, or by setCanclick.
     */
    public boolean isCanclick()
    {
        return canclick;
    }

    public void setCanclick(boolean canclick)
    {
        this.canclick = canclick;
    }

    /**
     *
     * 设置试用按钮
     * 试用 0未开始 1预约中 2公售 3试用结束
     */
    public void setTrailButton(String type,String endTime ,String price,String des){
        // A null type, or any value other than "0" to "3", matches no branch and leaves the bar
        // unchanged.
        if("0".equals(type)){

            rlRight.setVisibility(GONE);
            rela_trail.setVisibility(VISIBLE);
            tv_btndes.setText(des);
            tv_endTime.setText(endTime);
            tv_trail_money.setText(price);
            // Only type "0" greys the panel. Type "1" restores the layout's colour.
            rela_trail.setBackgroundColor(Color.GRAY);
            canclick = false;

        }else  if("1".equals(type)){
            rlRight.setVisibility(GONE);
            rela_trail.setVisibility(VISIBLE);
            tv_btndes.setText(des);
            tv_endTime.setText(endTime);
            tv_trail_money.setText(price);
            rela_trail.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            canclick = true;

        } else if("2".equals(type)){
            rlRight.setVisibility(VISIBLE);
            rela_trail.setVisibility(GONE);
           // Shows the normal buy area with both buttons. buyActiviyGood already sets canclick to
           // true.
           buyActiviyGood();
            canclick = true;
        }else if("3".equals(type)){
            rlRight.setVisibility(VISIBLE);
            rela_trail.setVisibility(GONE);
             // Shows the buy area in its ended state. setActivityFinish also hides the cart entry.
             setActivityFinish();
            canclick = false;
        }
   }



}
