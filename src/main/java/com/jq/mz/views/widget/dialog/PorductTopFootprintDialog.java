/*
 * Shows a full-width, top-anchored dialog with the signed-in member's footprint list for the
 * current product, in a horizontal DiscreteScrollView carousel. onCreate sets up the window and
 * carousel. onStart then refills the adapter from the cached footprintResponsts, or requests the
 * list when nothing is cached. The request callback fills both the cache and the adapter. A single
 * empty FootprintResponst is shown as a placeholder when there is no member id, the result is
 * empty, or the request fails with nothing cached. Scroll callbacks fade item overlays and keep a
 * "(current/total)" counter, and dismiss cancels any pending request.
 */
package com.jq.mz.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.adapters.ProductDetailFootprintAdapter;
import com.jq.mz.adapters.base.ViewWrapper;
import com.jq.mz.adapters.viewholder.ProductDetailFootprintViewHold;
import com.jq.mz.interfaces.AdapterClickListener;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.FootprintListRequest;
import com.jq.mz.network.models.responses.FootprintResponst;
import com.jq.mz.views.discretescrollview.DSVOrientation;
import com.jq.mz.views.discretescrollview.DiscreteScrollView;
import com.jq.mz.views.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PorductTopFootprintDialog extends Dialog implements DiscreteScrollView.OnItemChangedListener<ViewWrapper<ProductDetailFootprintViewHold>>, DiscreteScrollView.ScrollStateChangeListener<ViewWrapper<ProductDetailFootprintViewHold>>  {

    private Context mContext;
    private ProductDetailFootprintAdapter productDetailFootprintAdapter;
    /**
     * Cache of the last successful result; dismiss does not clear it, so a later onStart reuses it
     * without a new request.
     */
    private List<FootprintResponst> footprintResponsts = new ArrayList<>();
    /**
     * Pending footprint request; getFootprintList starts a new one only when this is null or
     * already unsubscribed, and dismiss cancels it.
     */
    private Subscription subscription;
    private TextView tvFootprintNum;
    private String currentProductId;
    /**
     * Overlay alpha for the centred item (1.0) and for side items (0.4); onScroll blends between
     * the two while an item moves.
     */
    private float currentOverlayAlpha = 1.0f;
    private float oldOverlayAlpha = 0.4f;


    public PorductTopFootprintDialog(Context context, String productId) {
        super(context, R.style.MyDialogTheme);
        mContext = context;
        currentProductId = productId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This listener only fires when visibility changes, then puts the immersive fullscreen
        // flags back, so system bars that appear are hidden again.
        PorductTopFootprintDialog.this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });

        setContentView(R.layout.dialog_product_top_footprint);
        // Runs after setContentView so the top gravity, animation and full width apply to the
        // window that now holds the layout.
        setViewLocation();
        this.setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        tvFootprintNum = findViewById(R.id.tv_footprint_num);
        DiscreteScrollView scrollView = findViewById(R.id.dsv_picker);
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);
        scrollView.addOnItemChangedListener(this);
        scrollView.addScrollStateChangeListener(this);

        productDetailFootprintAdapter = new ProductDetailFootprintAdapter(new AdapterClickListener() {
            @Override
            public void setOnItemClickListener(int position, Object data) {
                FootprintResponst item = (FootprintResponst) data;
                // Items that are null or have no product id, which may include the placeholder, do
                // nothing on tap.
                if (item != null && !TextUtils.isEmpty(item.getProductId())){
                    Intent intent = new Intent(mContext, ProductDetailActivity_.class);
                    intent.putExtra("propValId", item.getProductId());
                    intent.putExtra("activityAreaId","");
                    mContext.startActivity(intent);
                    PorductTopFootprintDialog.this.dismiss();

                }
            }

            @Override
            public void setOnViewClickListener(Object data) {
                // The adapter reports a tap on its login view by passing the string "login"; any
                // other data is ignored.
                if (data instanceof String && "login".equals((String) data)) {
                    Intent intentLogin = new Intent(mContext, LoginNewActivity_.class);
                    intentLogin.putExtra("resultLogin", true);
                    mContext.startActivity(intentLogin);
                    PorductTopFootprintDialog.this.dismiss();
                }
            }
        });
        scrollView.setAdapter(productDetailFootprintAdapter);
        // Items settle in 150 ms, and the scale transformer shrinks off-centre items down to 80%
        // of their size.
        scrollView.setItemTransitionTimeMillis(150);
        scrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A non-empty cache comes only from an earlier successful load, so the adapter is rebuilt
        // from it without going to the network.
        if (footprintResponsts.size() > 0){
            if (productDetailFootprintAdapter != null){
                productDetailFootprintAdapter.clear();
                productDetailFootprintAdapter.addAll(footprintResponsts);
            }
        }else {
            getFootprintList();
        }
    }

    @Override
    public void dismiss() {
        // Cancels a request still in flight so its callback cannot refill the adapter of a dialog
        // that is closing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //设置Dialog的位置
    private void setViewLocation() {
        // Anchors the window to the top at full width and wrapped height;
        // onWindowAttributesChanged pushes the edited params to the window.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        // 设置弹出动画
        dialogWindow.setWindowAnimations(R.style.product_top_footprint_dialog_animstyle);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(params);
    }

    @Override
    public void onCurrentItemChanged(@Nullable ViewWrapper<ProductDetailFootprintViewHold> viewHolder, int adapterPosition) {
        if (tvFootprintNum != null){
            int total = footprintResponsts.size();
            int current;
            if (total > 0){
                // The modulo keeps the 1-based counter within the list size even when
                // adapterPosition is past it, e.g. total 5 and position 7 give 7 % 5 + 1 = 3,
                // shown as "（3/5）". With total 0 the text is left unchanged.
                current = adapterPosition%total+1;
                tvFootprintNum.setText("（" + current +"/" + total + "）");
            }
        }

        if (viewHolder != null) {
            // The item that has just become centred is shown at full overlay alpha, ending any
            // partial fade from onScroll.
            viewHolder.getView().setOverlayAlpha(currentOverlayAlpha);
        }
    }

    ResultResponseListener<List<FootprintResponst>> callback_footprint = new ResultResponseListener<List<FootprintResponst>>() {
        @Override
        public void success(List<FootprintResponst> result, String info, String code, String codeMessage) {
            // Success replaces the cache wholly with the new result, so a later onStart shows
            // exactly this list.
            footprintResponsts.clear();
            footprintResponsts.addAll(result);
            productDetailFootprintAdapter.clear();
            if (productDetailFootprintAdapter != null){
                // An empty result still gives the carousel one item, an empty FootprintResponst,
                // rather than leaving it blank.
                if (result.size() == 0){
                    productDetailFootprintAdapter.add(new FootprintResponst());
                }else {
                    productDetailFootprintAdapter.addAll(result);
                }
            }
        }

        @Override
        public void fialed(String code, String message, boolean isLoadad) {
            // On failure a placeholder is shown only when nothing is cached; otherwise the adapter
            // keeps the items it already has.
            if (productDetailFootprintAdapter != null && footprintResponsts.size() == 0){
                productDetailFootprintAdapter.clear();
                productDetailFootprintAdapter.add(new FootprintResponst());
            }
        }
    };

    private void getFootprintList() {
        // The member id comes from the cached login response; an empty id skips the request and
        // shows the placeholder instead.
        String memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        if (!TextUtils.isEmpty(memberId)) {
            if (productDetailFootprintAdapter != null){
                productDetailFootprintAdapter.clear();
            }
            // Avoids a second concurrent request when onStart runs again while one is still
            // pending.
            if(subscription == null || subscription.isUnsubscribed()) {
                FootprintListRequest request = new FootprintListRequest(memberId, "1", "1", currentProductId,0);
                InterfaceManager interfaceManager = new InterfaceManager();
                subscription = interfaceManager.getMemberFootprintList(request, callback_footprint);
            }
        }else{
            if (productDetailFootprintAdapter != null){
                productDetailFootprintAdapter.clear();
                productDetailFootprintAdapter.add(new FootprintResponst());
            }
        }
    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable ViewWrapper<ProductDetailFootprintViewHold> currentHolder, @Nullable ViewWrapper<ProductDetailFootprintViewHold> newCurrent) {
        // Both holders are needed to blend alphas; if either is missing, the frame is skipped.
        if (currentHolder == null || newCurrent == null) {
            return;
        }

        // Scroll position is something between 0 and 1
        final float positionOffset = Math.abs(scrollPosition);
        currentHolder.getView().setOverlayAlpha(interpolate(positionOffset, currentOverlayAlpha, oldOverlayAlpha));
        newCurrent.getView().setOverlayAlpha(interpolate(positionOffset, oldOverlayAlpha, currentOverlayAlpha));

    }

    @Override
    public void onScrollEnd(@NonNull ViewWrapper<ProductDetailFootprintViewHold> currentItemHolder, int adapterPosition) {

    }

    @Override
    public void onScrollStart(@NonNull ViewWrapper<ProductDetailFootprintViewHold> currentItemHolder, int adapterPosition) {

    }

    private float interpolate(float fraction, float start, float end) {
        // Linear interpolation: fraction 0 returns start, 1 returns end, e.g. fraction 0.25 from
        // 1.0 to 0.4 gives 0.85.
        return start - (start - end) * fraction;
    }
}
