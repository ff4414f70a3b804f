/*
 * Renders a home-page floor with a flash-sale panel (left product slots, countdown) and a new-user
 * panel (right product slots) from one DecorateModuleSkillAndNewPeopleModel. A full bind() fills
 * texts, up to two products per side with click-through to ProductDetailActivity_, sets slot
 * visibility and seeds the countdown. A partial bind() or a direct setCountTime() call only
 * redraws the hour, minute and second texts from the stored model's countdown value, writing a
 * text view only when its two-digit string changed. The view fields are filled by
 * HomeFloorViewHold_ before afterView runs, so bind must not be called earlier; both public
 * methods are synchronized on the view.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.NewUserShareActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.SeckillActivity_;
import com.jq.mz.interfaces.HomeAdapterListener;
import com.jq.mz.models.DecorateModuleSkillAndNewPeopleModel;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.utils.Tool;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 新人专享和秒杀
 **/
@EViewGroup(R.layout.view_holder_floor_layout)
public class HomeFloorViewHold extends LinearLayout {

    /**
     * Kept from either constructor and used as the launcher for every startActivity call,
     * including those in the product click listeners.
     */
    private Context mContext;

    /**
     * Components of the last countdown split done by setCountTime, e.g. 3,725,400 ms gives hour 1,
     * min 2, second 5.
     */
    long hour;
    long min;
    long second;

    @ViewById(R.id.mRoot)
    LinearLayout mRoot;

    @ViewById(R.id.tv_skill_time_period)
    TextView tvSkillTimePeriod;

    @ViewById(R.id.tv_new_user_discount_info)
    TextView tvNewUserDiscountInfo;

    @ViewById(R.id.tv_new_user_info)
    TextView tvNewUserInfo;

    @ViewById(R.id.iv_product_left_one_picture)
    ImageView ivProductLeftOnePicture;

    @ViewById(R.id.tv_product_left_one_name)
    TextView tvProductLeftOneName;

    @ViewById(R.id.tv_product_left_one_price)
    TextView tvProductLeftOnePrice;

    @ViewById(R.id.iv_product_left_two_picture)
    ImageView ivProductLeftTwoPicture;

    @ViewById(R.id.tv_product_left_two_name)
    TextView tvProductLeftTwoName;

    @ViewById(R.id.tv_product_left_two_price)
    TextView tvProductLeftTwoPrice;

    @ViewById(R.id.iv_product_right_one_picture)
    ImageView ivProductRightOnePicture;

    @ViewById(R.id.tv_product_right_one_name)
    TextView tvProductRightOneName;

    @ViewById(R.id.tv_product_right_one_price)
    TextView tvProductRightOnePrice;

    @ViewById(R.id.iv_product_right_two_picture)
    ImageView ivProductRightTwoPicture;

    @ViewById(R.id.tv_product_right_two_name)
    TextView tvProductRightTwoName;

    @ViewById(R.id.tv_product_right_two_price)
    TextView tvProductRightTwoPrice;

    @ViewById(R.id.rl_skil)
    RelativeLayout rlSkil;
    @ViewById(R.id.ll_time)
    LinearLayout llTime;
    @ViewById(R.id.tv_hour)
    TextView tvHour;
    @ViewById(R.id.tv_minute)
    TextView tvMinute;
    @ViewById(R.id.tv_second)
    TextView tvSecond;
    @ViewById(R.id.tv_ms)
    TextView tvMs;

    @ViewById(R.id.ll_product_left_one)
    LinearLayout llProductLeftOne;
    @ViewById(R.id.ll_product_left_two)
    LinearLayout llProductLeftTwo;

    @ViewById(R.id.ll_product_right_one)
    LinearLayout llProductRightOne;
    @ViewById(R.id.ll_product_right_two)
    LinearLayout llProductRightTwo;

    /**
     * Last strings written to tvHour, tvMinute and tvSecond. An empty value never matches a padded
     * number, so after a reset the next setCountTime writes all three fields.
     */
    String lastHour = "";
    String lastMinute = "";
    String lastSecond = "";

    /**
     * Model of the latest bind; setCountTime reads the countdown from its SeckillInfo, so it has
     * to be stored before any early return in bind.
     */
    DecorateModuleSkillAndNewPeopleModel decorateModuleSkillAndNewPeopleModel;

    HomeAdapterListener homeAdapterListener;


    public HomeFloorViewHold(Context context) {
        super(context);
        mContext = context;
    }


    public HomeFloorViewHold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Runs from HomeFloorViewHold_.onViewChanged once all view fields are bound; its body is
     * empty, so the fields are first usable here.
     */
    @AfterViews
    void afterView() {

    }

    /**
     * Wired by HomeFloorViewHold_ to rl_skil and rl_new_user_exclusive; rl_skil opens
     * SeckillActivity_, rl_new_user_exclusive opens NewUserShareActivity_, and any other id does
     * nothing.
     */
    @Click({R.id.rl_skil, R.id.rl_new_user_exclusive})
    public void Click(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_skil:
                intent = new Intent(mContext, SeckillActivity_.class);
                mContext.startActivity(intent);
                break;
            case R.id.rl_new_user_exclusive:
                intent = new Intent(mContext, NewUserShareActivity_.class);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * The listener argument is not stored. A full refresh reads getNewPeopleInfo() without a null
     * check, so it expects a non-null NewPeopleInfo; a partial refresh only stores the model and
     * redraws the countdown.
     */
    public synchronized void bind(final DecorateModuleSkillAndNewPeopleModel model, HomeAdapterListener listener, boolean isFullRefresh) {
        decorateModuleSkillAndNewPeopleModel = model;
        DecorateModuleSkillAndNewPeopleModel.SeckillInfo seckillInfo = this.decorateModuleSkillAndNewPeopleModel.getSeckillInfo();
        final DecorateModuleSkillAndNewPeopleModel.NewPeopleInfo peopleModelSeckillInfo = model.getNewPeopleInfo();
        // Partial refresh leaves texts, images, listeners and visibility as the last full bind set
        // them and only recomputes the countdown text.
        if (!isFullRefresh) {
            setCountTime();
            return;
        }
        // Clearing the caches forces the next setCountTime to rewrite all three fields, which also
        // covers the "00" texts set below without updating the caches.
        lastHour = "";
        lastMinute = "";
        lastSecond = "";
        tvNewUserInfo.setText(peopleModelSeckillInfo.getDesc1() + "");
        tvNewUserDiscountInfo.setText(peopleModelSeckillInfo.getDesc2() + "");
        // The first new-user product fills the right-one slot; its click opens
        // ProductDetailActivity_ with propValId set to the product id as a string and an empty
        // activityAreaId.
        if (peopleModelSeckillInfo.getProductList() != null && peopleModelSeckillInfo.getProductList().size() > 0) {
            ImageLoader.loadImage(peopleModelSeckillInfo.getProductList().get(0).getPic(), ivProductRightOnePicture, R.drawable.defaultmage);
            tvProductRightOneName.setText(peopleModelSeckillInfo.getProductList().get(0).getName() + "");
            tvProductRightOnePrice.setText("¥ " + Tool.formatPrice(peopleModelSeckillInfo.getProductList().get(0).getSalePrice(), 2));
            llProductRightOne.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductDetailActivity_.class);
                    // The list and index are read when the click happens, so the id comes from the
                    // list held at that moment.
                    intent.putExtra("propValId", String.valueOf(peopleModelSeckillInfo.getProductList().get(0).getId()));
                    intent.putExtra("activityAreaId", "");
                    mContext.startActivity(intent);
                }
            });

        }

        // The second product fills the right-two slot the same way; products past index 1 are not
        // shown.
        if (peopleModelSeckillInfo.getProductList() != null && peopleModelSeckillInfo.getProductList().size() > 1) {
            ImageLoader.loadImage(peopleModelSeckillInfo.getProductList().get(1).getPic(), ivProductRightTwoPicture, R.drawable.defaultmage);
            tvProductRightTwoName.setText(peopleModelSeckillInfo.getProductList().get(1).getName() + "");
            tvProductRightTwoPrice.setText("¥ " + Tool.formatPrice(peopleModelSeckillInfo.getProductList().get(1).getSalePrice(), 2));
            llProductRightTwo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductDetailActivity_.class);
                    intent.putExtra("propValId", String.valueOf(peopleModelSeckillInfo.getProductList().get(1).getId()));
                    intent.putExtra("activityAreaId", "");
                    mContext.startActivity(intent);
                }
            });
        }

        // Slot visibility follows the product count: none hides both, one shows only the first,
        // two or more show both. INVISIBLE keeps the slots' space, so the panel layout does not
        // shift.
        if (peopleModelSeckillInfo.getProductList() == null || peopleModelSeckillInfo.getProductList().size() == 0) {
            llProductRightOne.setVisibility(View.INVISIBLE);
            llProductRightTwo.setVisibility(View.INVISIBLE);
        } else if (peopleModelSeckillInfo.getProductList().size() == 1) {
            llProductRightOne.setVisibility(View.VISIBLE);
            llProductRightTwo.setVisibility(View.INVISIBLE);
        } else if (peopleModelSeckillInfo.getProductList().size() > 1) {
            llProductRightOne.setVisibility(View.VISIBLE);
            llProductRightTwo.setVisibility(View.VISIBLE);
        }


        // Without flash-sale info the timer shows 00:00:00 and the method returns, so rlSkil, the
        // left slots and their listeners keep whatever a previous bind set, and no countdown is
        // seeded.
        if (seckillInfo == null) {
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
            llTime.setVisibility(View.VISIBLE);
            return;
        }

        rlSkil.setVisibility(View.VISIBLE);
        tvSkillTimePeriod.setText(seckillInfo.getTabDesc() + "");
        // Left slots follow the same rules as the right ones, using the flash-sale product list.
        if (seckillInfo.getProductList() != null && seckillInfo.getProductList().size() > 0) {
            ImageLoader.loadImage(seckillInfo.getProductList().get(0).getPic(), ivProductLeftOnePicture, R.drawable.defaultmage);
            tvProductLeftOneName.setText(seckillInfo.getProductList().get(0).getName() + "");
            tvProductLeftOnePrice.setText("¥ " + Tool.formatPrice(seckillInfo.getProductList().get(0).getSalePrice(), 2));
            llProductLeftOne.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductDetailActivity_.class);
                    intent.putExtra("propValId", String.valueOf(seckillInfo.getProductList().get(0).getId()));
                    intent.putExtra("activityAreaId", "");
                    mContext.startActivity(intent);
                }
            });
        }

        if (seckillInfo.getProductList() != null && seckillInfo.getProductList().size() > 1) {
            ImageLoader.loadImage(seckillInfo.getProductList().get(1).getPic(), ivProductLeftTwoPicture, R.drawable.defaultmage);
            tvProductLeftTwoName.setText(seckillInfo.getProductList().get(1).getName() + "");
            tvProductLeftTwoPrice.setText("¥ " + Tool.formatPrice(seckillInfo.getProductList().get(1).getSalePrice(), 2));
            llProductLeftTwo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductDetailActivity_.class);
                    intent.putExtra("propValId", String.valueOf(seckillInfo.getProductList().get(1).getId()));
                    intent.putExtra("activityAreaId", "");
                    mContext.startActivity(intent);
                }
            });
        }

        if (seckillInfo.getProductList() == null || seckillInfo.getProductList().size() == 0) {
            llProductLeftOne.setVisibility(View.INVISIBLE);
            llProductLeftTwo.setVisibility(View.INVISIBLE);
        } else if (seckillInfo.getProductList().size() == 1) {
            llProductLeftOne.setVisibility(View.VISIBLE);
            llProductLeftTwo.setVisibility(View.INVISIBLE);
        } else if (seckillInfo.getProductList().size() > 1) {
            llProductLeftOne.setVisibility(View.VISIBLE);
            llProductLeftTwo.setVisibility(View.VISIBLE);
        }

        // Type "1" counts down to the end time: end 10,000,000 and current 6,400,000 give
        // 3,600,000 ms, shown as 01:00:00. A count of zero or less hides the timer. The count is
        // seeded only while getCountDown() is -1, so a later full bind keeps the value already
        // stored instead of restarting it.
        if ("1".equals(seckillInfo.getType())) {
            //倒计时到结束时间
            long count = seckillInfo.getEndTime() - seckillInfo.getSystemCurrentTime();
            if (count <= 0) {//已过期，不显示
                llTime.setVisibility(View.GONE);
            } else {//显示
                llTime.setVisibility(View.VISIBLE);
                if (seckillInfo.getCountDown() == -1) {
                    seckillInfo.setCountDown(count);
                    setCountTime();
                }
            }
        } else if ("2".equals(seckillInfo.getType())) {
            //秒杀未开始
            long count = seckillInfo.getBeginTime() - seckillInfo.getSystemCurrentTime();
            if (count <= 0) {//已开始，不显示
                llTime.setVisibility(View.GONE);
            } else {//显示
                llTime.setVisibility(View.VISIBLE);
                if (seckillInfo.getCountDown() == -1) {
                    seckillInfo.setCountDown(count);
                    setCountTime();
                }
            }
        } else {
            //不显示
            llTime.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without drawing when there is no model, no flash-sale info, or a negative countdown,
     * including the -1 unseeded value. Example: 3,725,400 ms gives hour = 1, min = 62 - 60 = 2,
     * second = 3725 - 3600 - 120 = 5, leaving 400 ms, and shows 01:02:05.
     */
    public synchronized void setCountTime() {
        long currentTime = -1;
        if (decorateModuleSkillAndNewPeopleModel != null && decorateModuleSkillAndNewPeopleModel.getSeckillInfo() != null) {
            currentTime = decorateModuleSkillAndNewPeopleModel.getSeckillInfo().getCountDown();
        }
        if (currentTime < 0) {
            return;
        }

        // currentTime is a long, so each division is done in long arithmetic; hours are not
        // capped, so 100 hours displays as "100".
        hour = currentTime / (1000 * 60 * 60);
        min = currentTime / (60 * 1000) - hour * 60;
        second = currentTime / 1000 - hour * 60 * 60 - min * 60;
        long ms = currentTime - second * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000;

        String currentHour = "";
        // Values below 10 get a leading zero to keep two digits; larger values are shown as they
        // are.
        if (hour < 10) {
            currentHour = "0" + hour;
        } else {
            currentHour = hour + "";
        }

        String currentMinute = "";
        if (min < 10) {
            currentMinute = "0" + min;
        } else {
            currentMinute = min + "";
        }

        String currentSecond = "";
        if (second < 10) {
            currentSecond = "0" + second;
        } else {
            currentSecond = second + "";
        }

        String currentMs = ms + "";
        // Comparing with the cached strings skips setText when a field's digits are unchanged, so
        // a tick that only changes seconds touches only tvSecond.
        if (!lastHour.equals(currentHour)) {
            tvHour.setText(currentHour + "");
            lastHour = currentHour;
        }
        if (!lastMinute.equals(currentMinute)) {
            tvMinute.setText(currentMinute + "");
            lastMinute = currentMinute;
        }
        if (!lastSecond.equals(currentSecond)) {
            tvSecond.setText(currentSecond + "");
            lastSecond = currentSecond;
        }
    }

    public LinearLayout getmRoot() {
        return mRoot;
    }

    public void setmRoot(LinearLayout mRoot) {
        this.mRoot = mRoot;
    }

}
