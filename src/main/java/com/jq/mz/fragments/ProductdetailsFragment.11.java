package com.jq.mz.fragments;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;
import com.jq.mz.R;
import com.jq.mz.activities.RedBagRainGameActivity_;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.interfaces.RedBagsRainEvent;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.CouponRainInfoModel;
import com.jq.mz.models.CouponRainParticipateResponse;
import com.jq.mz.models.PushcodeResponse;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.CouponRainParticipateRequest;
import com.jq.mz.network.models.requests.living.PushcodeRequest;
import java.lang.ref.WeakReference;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.fragment_productdetail)
public class ProductdetailsFragment extends BaseFragment {
    @ViewById(R.id.tv_redbagrain_text)
    TextView tvRedbagrainText;
    @ViewById(R.id.tv_redbagrain_click_text)
    TextView tv_redbagrainClickText;
    @ViewById(R.id.tv_redbagrain)
    TextView tvRedbagrain;
    @ViewById(R.id.redBagRain)
    View redBagRain;

    private void couponRainParticipate(final CouponRainInfoModel couponRainInfoModel) {
        // Every callback path must call closeProgress to pair with this.
        showProgress();
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        CouponRainParticipateRequest request = new CouponRainParticipateRequest(memberId, couponRainInfoModel.getId());

        addSubscription(new InterfaceManager().couponRainParticipate(request, new ResultResponseListener<CouponRainParticipateResponse>() {
            @Override
            public void success(CouponRainParticipateResponse response, String code, String message, String timestamp) {
                closeProgress();
                // Posted as sticky before the recordId check, so the start/end status reaches
                // current and later subscribers even when no game is launched.
                EventBus.getDefault().postSticky(new RedBagsRainEvent(0, RedBagsRainEvent.REDBAGSRAINSTATUS_STARTEND, null));
                // The game screen opens only with a non-empty recordId; a null response or empty
                // id just ends the progress.
                if (response != null && !TextUtils.isEmpty(response.getRecordId())) {
                    Intent intent = new Intent(getActivity(), RedBagRainGameActivity_.class);
                    intent.putExtra("CouponRainInfoModel", couponRainInfoModel);
                    intent.putExtra("recordId", response.getRecordId());
                    intent.putExtra("rainType", response.getRainType());
                    startActivity(intent);
                }
            }

            @Override
            public void fialed(String code, String message, boolean isLogin) {
                closeProgress();
                // A failed participation hides the red bag rain entry.
                redBagRain.setVisibility(View.GONE);                }
        }));
    }
    /**
     * 显示红包雨倒计时时间
     */
    private void setRedPacketCountDownTimeVisibility() {
        // The countdown views and the click text are shown one set at a time.
        tvRedbagrain.setVisibility(View.VISIBLE);
        tvRedbagrainText.setVisibility(View.VISIBLE);
        tv_redbagrainClickText.setVisibility(View.GONE);
    }

    /**
     * 显示可参与文本
     */
    private void setRedPacketClickTextVisibility() {
        tvRedbagrain.setVisibility(View.GONE);
        tvRedbagrainText.setVisibility(View.GONE);
        tv_redbagrainClickText.setVisibility(View.VISIBLE);
    }

    //获得浮窗广告
    private void getFloatingWindowAd() {
        PushcodeRequest request = new PushcodeRequest();
        new InterfaceManager().getFloatingWindowAd(request, new ResultResponseListener<PushcodeResponse>() {
            @Override
            public void success(PushcodeResponse pushcodeResponse, String code, String message, String timestamp) {

            }

            @Override
            public void fialed(String failure, String message, boolean isRequest) {

            }
        });
    }

    /**
     * Holds the fragment through a WeakReference so a queued message does not keep the fragment
     * alive; once it has been collected, the message is simply dropped.
     */
    private static class MyHandler extends Handler {

        WeakReference<ProductdetailsFragment> mFragment;

        MyHandler(ProductdetailsFragment fragment) {
            mFragment = new WeakReference<ProductdetailsFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProductdetailsFragment adFragment = mFragment.get();

            if (adFragment != null) {
                adFragment.changeView();
            }


        }

    }

    /**
     * Inner class because it reads the fragment's resources; draws the span as white 12sp text on
     * a rounded colorPrimary background.
     */
    public class VerticalCenterSpan extends ReplacementSpan {
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            CharSequence mWord = text.subSequence(start, end);
            // Measured with the same 12sp paint as draw, so the reserved width equals the
            // background width; fm is left untouched.
            return (int) getCustomTextPaint(paint).measureText(mWord.toString());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float ascent = metrics.ascent;
            float descent = metrics.descent;
            float top1 = metrics.top;
            float bootom = metrics.bottom;
            CharSequence mWord = text.subSequence(start, end);
            TextPaint customTextPaint = getCustomTextPaint(paint);
            TextPaint customTextPaint1 = getCustomTextPaint(customTextPaint);
            // Both paints share the 12sp size, so v1 matches the width from getSize.
            float v1 = customTextPaint1.measureText(mWord.toString());
            // This recolors and restyles the paint that was passed in, not a copy.
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, top, v1, bottom), 2, 2, paint);


            customTextPaint.setColor(getResources().getColor(R.color.white));
            Paint.FontMetricsInt FontMetricsInt = customTextPaint.getFontMetricsInt();
            // baseline shifted by the text's center and half the line height
            int yPos = (y + y + FontMetricsInt.descent + FontMetricsInt.ascent) / 2 - ((bottom - top) / 2);
             // Example: with y = 40, ascent = -14, descent = 4, top = 10 and bottom = 50, yPos =
             // (40 + 40 + 4 - 14) / 2 - (50 - 10) / 2 = 35 - 20 = 15, so the baseline is drawn at
             // 25.
             canvas.drawText(mWord.toString(), x, y - yPos, customTextPaint);

        }

        private TextPaint getCustomTextPaint(Paint srcPaint) {
            TextPaint paint = new TextPaint(srcPaint);
            paint.setTextSize(getResources().getDimension(R.dimen.sp_12));
            return paint;
        }
    }

}
