/*
 * Drives the broadcaster's on-screen controls for a live push stream, showing either a preview
 * layout or a live layout, each inflated lazily from its own ViewStub according to pushStatu. The
 * host activity feeds in init data, push codes, product cards, comments, viewer counts and price
 * changes. The setters cache what they receive so it can be applied once the matching layout
 * exists. Button clicks open fragments through BaseActivity.showFragment, start activities, call
 * back into LivePushstreanActivity (camera switch, start, give up, stop publishing) or go through
 * the presenter, which must be set via setPresenter before the live-layout close and finish
 * buttons are used.
 */
package com.jq.mz.fragments.living;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.activities.living.beforeBroadcastSetting.LiveFanPushActivity;
import com.jq.mz.activities.living.beforeBroadcastSetting.LivePayAttentionToRemindActivity;
import com.jq.mz.activities.living.player.LivePushstreanActivity;
import com.jq.mz.adapters.living.LiveCommentAdapter;
import com.jq.mz.base.common.BaseCommonFragment;
import com.jq.mz.contract.living.LivePushMainContact;
import com.jq.mz.fragments.base.BaseFragment;
import com.jq.mz.fragments.living.findDynamic.AddGoodHomeFragment;
import com.jq.mz.interfaces.LivePushstreamStyleListener;
import com.jq.mz.interfaces.SettingListener;
import com.jq.mz.models.CardProduct;
import com.jq.mz.models.socket.MessageProcutChangpruceModel;
import com.jq.mz.network.models.responses.LivePageInfoResponse;
import com.jq.mz.network.models.responses.LiveScenePageInfoResponse;
import com.jq.mz.network.models.responses.living.PushcodeResponse;
import com.jq.mz.utils.Utils;
import com.jq.mz.views.widget.LiveViewPlayerMechtcard;
import com.jq.mz.views.widget.ToastUtil;
import com.jq.mz.views.widget.dialog.LivePushsteamStyleDialog;
import com.jq.mz.views.widget.dialog.LivePushstreamSettingDialog;
import com.jq.mz.views.widget.dialog.MyAlertDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscription;

public class LivePushMainfragment extends BaseCommonFragment implements LivePushMainContact.LivePushMainView {


    /**
     * Sent to every opened screen under the key "liveSceneId"; it stays empty until
     * setMainfragmentInitdata runs.
     */
    private String liveSceneId = "";
    private LivePushMainContact.LivePushMainPresenter presenter;
    private LivePageInfoResponse dataInit;
    private PushcodeResponse initPushcode;
    /**
     * Any value other than 0 takes the live branch in switchPushView, but setProductCount and
     * setMechtCard only react to exactly 0 or 1.
     */
    private int pushStatu = 0; //0 预览 1 正在直播

    //预览
    private ViewStub prewViewStub;
    /**
     * Stays null until the preview stub is inflated; once set, switchPushView only toggles its
     * visibility instead of inflating again.
     */
    private View prewView;
    private LiveViewPlayerMechtcard liveMechtCard;
    private ImageView ivMore;
    private ImageView ivClose;
    private ImageView ivProduct;
    private ImageView ivPlay;
    private ImageView ivSetting;
    private TextView tvProductCount;
    private LinearLayout llCloseliving;
    private TextView tvSecsetting;
    private TextView tvGiceup;
    private RelativeLayout rlRoot;

    /**
     * The last non-empty online count, kept so it can be written into the live layout once that
     * layout is inflated.
     */
    private String viewCount;

    /**
     * A copy of the latest card list. It is rebound when the live layout is first built and is
     * edited in place by price-change messages.
     */
    private List<CardProduct> cacheCardProductList = new ArrayList<>();

    //直播中
    private ViewStub livingViewStub;
    /**
     * Stays null until the live stub is inflated, and is used the same way as prewView.
     */
    private View livingView;
    private LiveViewPlayerMechtcard liveLivingMechtCard;
    private ImageView ivLivingMore;
    private TextView tv_message;
    private TextView tvLivingNowsee;
    private ImageView ivLivingClose;
    private ImageView ivLivingProduct;
    private TextView tvLivingProductCount;
    private TextView tvLivingSaysomething;
    private ImageView tvLivingSetting;
    private TextView tvLivingpause;
    private TextView tvLivingFinish;
    private RelativeLayout rlLivingClose;
    private TextView tvLivingSeecount;
    private TextView tvLingOrdercount;
    private RecyclerView commentRecy;

    /**
     * Null until the live layout exists; setCommentMessage uses this to decide whether to show a
     * comment or buffer it.
     */
    private LiveCommentAdapter liveCommentAdapter;

    /**
     * Buffers comments that arrive before the live layout exists; switchPushView replays them and
     * then clears the list.
     */
    private List<String> listMessage = new ArrayList<>();

    /**
     * Replaced by a new PopupWindow on every showSwitchCameraPop call.
     */
    private PopupWindow switchCameraPop;
    /**
     * Shared by the preview and live setting buttons, and created on first use with
     * settingListener.
     */
    private LivePushstreamSettingDialog settingDialog;

    /**
     * Built once, with the push addresses current at that moment; later changes to initPushcode do
     * not reach an existing dialog.
     */
    private LivePushsteamStyleDialog pushsteamStyleDialog;

    /**
     * Forwarded as "publishLiveMechat" when the add-product screen is opened.
     */
    private String mechtCode;

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_push_main;
    }

    @Override
    protected void initView(View view) {
        prewViewStub = view.findViewById(R.id.prewViewStub);
        livingViewStub = view.findViewById(R.id.livingViewStub);
        // switchPushView does nothing while getView() returns null, so if the root view is not yet
        // available here, the layout is built by a later setPushStatu call.
        switchPushView();
    }

    @Override
    protected void initData() {
    }

    /**
     * A null dataInit or initPushcode leaves the previous value in place, but the scene id is
     * always overwritten, even with null.
     */
    public void setMainfragmentInitdata(LivePageInfoResponse dataInit, PushcodeResponse initPushcode, String liveSceneIdCache) {
        if (dataInit != null) {
            // dataInit is stored before setPushStatu so that the view rebuild it triggers reads
            // the new product and online counts.
            this.dataInit = dataInit;
            //设置一下直播状态
            setPushStatu(Integer.valueOf(dataInit.getLiveStatus()));
        }
        if (initPushcode != null) {
            this.initPushcode = initPushcode;
        }
        liveSceneId = liveSceneIdCache;
    }

    public void setMechtCode(String mechtcode) {
        this.mechtCode = mechtcode;
    }

    /**
     * Always re-runs switchPushView, so calling it with the unchanged status still re-shows the
     * current layout and refreshes its counts.
     */
    public void setPushStatu(int pushStatu) {
        this.pushStatu = pushStatu;
        switchPushView();
    }

    /**
     * Writes only to the badge of the layout matching pushStatu. If that layout is not inflated
     * the value is dropped, though switchPushView later reapplies dataInit's count. Example: 120
     * shows "99+", 5 shows "5", and 0 hides the badge.
     */
    public void setProductCount(int productCount) {
        if (pushStatu == 0) {
            if (tvProductCount != null) {
                if (productCount > 99) {
                    tvProductCount.setText("99+");
                } else {
                    tvProductCount.setText(String.valueOf(productCount));
                }
                tvProductCount.setVisibility(productCount == 0 ? View.GONE : View.VISIBLE);
            }
        } else if (pushStatu == 1) {
            if (tvLivingProductCount != null) {
                if (productCount > 99) {
                    tvLivingProductCount.setText("99+");
                } else {
                    tvLivingProductCount.setText(String.valueOf(productCount));
                }
                tvLivingProductCount.setVisibility(productCount == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Inflates the layout for pushStatu on first use, hides the other one, and tells the host
     * activity whether its ViewPager may scroll (disabled in preview, enabled when live).
     */
    public void switchPushView() {
        if (getView() == null) return;
        //pushStatu 0 为预览 1 为直播中
        if (pushStatu == 0) {
            if (getActivity() instanceof LivePushstreanActivity) {
                ((LivePushstreanActivity) getActivity()).setViewpagerScroll(false);
            }
            if (livingView != null) {
                livingView.setVisibility(View.GONE);
            }

            // Already inflated: show it, refresh the counts and return early, skipping the shared
            // refresh at the end of the method.
            if (prewView != null) {
                prewView.setVisibility(View.VISIBLE);

                if (dataInit != null) {
                    setProductCount(dataInit.getProductCount());
                    // setViewCount caches the room count here even though its text view belongs to
                    // the live layout.
                    setViewCount(dataInit.getRoomOnlineCount());
                }
                return;
            }
            // A ViewStub can be inflated only once, because it removes itself from its parent, so
            // the null check above is what prevents a second inflate.
            prewView = prewViewStub.inflate();

            liveMechtCard = prewView.findViewById(R.id.liveMechtCard);
            ivMore = prewView.findViewById(R.id.iv_more);
            ivClose = prewView.findViewById(R.id.iv_close);
            ivProduct = prewView.findViewById(R.id.iv_product);
            ivPlay = prewView.findViewById(R.id.iv_play);
            ivSetting = prewView.findViewById(R.id.iv_setting);
            tvProductCount = prewView.findViewById(R.id.tv_product_count);

            llCloseliving = prewView.findViewById(R.id.ll_closeliving);
            tvSecsetting = prewView.findViewById(R.id.tv_secsetting);
            tvGiceup = prewView.findViewById(R.id.tv_giceup);
            rlRoot = prewView.findViewById(R.id.rlRoot);

            // Listeners can only be attached after the fields above are looked up, because the
            // handlers use those views.
            initPrewClick();
        } else {
            if (getActivity() instanceof LivePushstreanActivity) {
                ((LivePushstreanActivity) getActivity()).setViewpagerScroll(true);
            }
            if (prewView != null) {
                prewView.setVisibility(View.GONE);
            }

            if (livingView != null) {
                livingView.setVisibility(View.VISIBLE);

                if (dataInit != null) {
                    setProductCount(dataInit.getProductCount());
                }
                return;
            }
            // Inflated only once, guarded by the livingView null check above.
            livingView = livingViewStub.inflate();

            liveLivingMechtCard = livingView.findViewById(R.id.liveLivingMechtCard);
            ivLivingMore = livingView.findViewById(R.id.iv_living_more);
            tv_message = livingView.findViewById(R.id.tv_message);
            tvLivingNowsee = livingView.findViewById(R.id.tv_living_nowsee);
            ivLivingClose = livingView.findViewById(R.id.iv_living_close);
            ivLivingProduct = livingView.findViewById(R.id.iv_living_product);
            tvLivingProductCount = livingView.findViewById(R.id.tv_living_product_count);
            tvLivingSaysomething = livingView.findViewById(R.id.tv_living_saysomething);
            tvLivingSetting = livingView.findViewById(R.id.iv_living_setting);
            tvLivingpause = livingView.findViewById(R.id.tv_living_pause);
            tvLivingFinish = livingView.findViewById(R.id.tv_finish_living);

            rlLivingClose = livingView.findViewById(R.id.rl_living_close);
            tvLivingSeecount = livingView.findViewById(R.id.tv_living_seecount);
            tvLingOrdercount = livingView.findViewById(R.id.tv_order_count);

            commentRecy = livingView.findViewById(R.id.commentRecy);

            livingView.findViewById(R.id.vInputLive).setVisibility(View.GONE);

            // The adapter and RecyclerView must be ready before the replay loop; otherwise
            // setCommentMessage would append to listMessage while it is being iterated.
            liveCommentAdapter = new LiveCommentAdapter(false);
            commentRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
            commentRecy.setAdapter(liveCommentAdapter);

            for (String msd : listMessage) {
                setCommentMessage(msd);
            }

            // A fresh copy is passed because setMechtCard clears cacheCardProductList before
            // addAll, so passing the cache itself would empty it first.
            setMechtCard(new ArrayList<CardProduct>(cacheCardProductList));

            initLivingClick();

            // Cleared only after the replay, because the loop reads from this list.
            listMessage.clear();
        }

        // Reached only right after a first inflation, whether of the preview or the live layout.
        if (dataInit != null) {
            setProductCount(dataInit.getProductCount());
        }
        // Reapplies the cached online count; a null or empty cache is ignored by setViewCount.
        setViewCount(viewCount);
    }

    /**
     * With the live layout present, the comment is appended and the list scrolls to the new last
     * item only when the user isn't scrolling; e.g. with 3 items it scrolls to position 2. Without
     * the layout, the comment is buffered.
     */
    public void setCommentMessage(String message) {
        if (liveCommentAdapter != null && commentRecy != null) {
            liveCommentAdapter.addData(message);
            if (commentRecy.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                commentRecy.smoothScrollToPosition(liveCommentAdapter.getItemCount() - 1);
            }
        } else {
            listMessage.add(message);
        }
    }

    /**
     * A null list is ignored and leaves the cache untouched. Otherwise the cache is always
     * replaced, but only the card of the current status is updated; an empty list hides the card
     * without calling bindView.
     */
    public void setMechtCard(List<CardProduct> cardproductlist) {
        if (cardproductlist != null) {
            cacheCardProductList.clear();
            cacheCardProductList.addAll(cardproductlist);

            if (pushStatu == 0) {
                if (liveMechtCard != null) {
                    liveMechtCard.setVisibility(cardproductlist.size() == 0 ? View.GONE : View.VISIBLE);
                    if (cardproductlist.size() > 0) {
                        liveMechtCard.bindView(cardproductlist, null);
                    }
                }
            } else if (pushStatu == 1) {
                if (liveLivingMechtCard != null) {
                    liveLivingMechtCard.setVisibility(cardproductlist.size() == 0 ? View.GONE : View.VISIBLE);
                    if (cardproductlist.size() > 0) {
                        liveLivingMechtCard.bindView(cardproductlist, null);
                    }
                }
            }
        }
    }

    /**
     * Sets the sale price on every cached card whose id equals the message's product id, then
     * rebinds the whole cache to the card of the current status. Since the cache is non-empty
     * here, the card always ends up visible.
     */
    public void setMechtCardPriceChange(MessageProcutChangpruceModel changpruceModel) {
        if (changpruceModel != null && cacheCardProductList.size() > 0) {
            for (CardProduct cardProduct : cacheCardProductList) {
                if (cardProduct.getId().equals(changpruceModel.getProductId())) {
                    cardProduct.setAmount(changpruceModel.getSalePrice());
                }
            }

            if (pushStatu == 0) {
                if (liveMechtCard != null) {
                    liveMechtCard.setVisibility(cacheCardProductList.size() == 0 ? View.GONE : View.VISIBLE);
                    if (cacheCardProductList.size() > 0) {
                        liveMechtCard.bindView(cacheCardProductList, null);
                    }
                }
            } else if (pushStatu == 1) {
                if (liveLivingMechtCard != null) {
                    liveLivingMechtCard.setVisibility(cacheCardProductList.size() == 0 ? View.GONE : View.VISIBLE);
                    if (cacheCardProductList.size() > 0) {
                        liveLivingMechtCard.bindView(cacheCardProductList, null);
                    }
                }
            }
        }
    }

    /**
     * A null or empty count is ignored and the previous value is kept; otherwise it is cached and
     * formatted into the live layout's online label, if that label exists.
     */
    public void setViewCount(String viewCount) {
        if (!TextUtils.isEmpty(viewCount)) {
            this.viewCount = viewCount;
            if (tvLivingNowsee != null) {
                tvLivingNowsee.setText(getString(R.string.live_push_pushstream_online, this.viewCount));
            }
        }
    }

    /**
     * Called only after the live layout is inflated, since every handler uses views from that
     * layout.
     */
    private void initLivingClick() {
        ivLivingMore.setOnClickListener(view -> showSwitchCameraPop(ivLivingMore));

        ivLivingClose.setOnClickListener(view -> {
            // Asks the presenter for the scene page info; setLivingPeopleOrderCount is the view
            // callback that shows such a response in the rlLivingClose panel.
            presenter.getLiveScenePageInfo(liveSceneId);
        });

        tvLivingpause.setOnClickListener(view -> {
            //暂停直播未实现
        });

        // stopLiving is the view callback that stops publishing and finishes the activity.
        tvLivingFinish.setOnClickListener(view -> {
            //结束直播
            presenter.closeOrSuspendLive(liveSceneId);
        });

        // Tapping the end-of-live panel simply hides it again.
        rlLivingClose.setOnClickListener(view -> rlLivingClose.setVisibility(View.GONE));

        // The host is cast to BaseActivity without an instanceof check, so this button requires a
        // BaseActivity host.
        ivLivingProduct.setOnClickListener(view -> {
            if (getActivity() == null) return;
            BaseFragment fragment = LiveSceneProductInfoListManagerFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("liveSceneId", liveSceneId);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).showFragment(fragment);
        });

        // The same lazily created settingDialog serves both layouts; it is shown only if it is not
        // already showing.
        tvLivingSetting.setOnClickListener(view -> {
            if (settingDialog == null) {
                settingDialog = new LivePushstreamSettingDialog(getActivity(), settingListener);
            }
            if (!settingDialog.isShowing())
                settingDialog.show();
        });

        // Comment input is delegated to the host activity; this layout's own input view was hidden
        // when the layout was inflated.
        tvLivingSaysomething.setOnClickListener(view -> {
            if (getActivity() instanceof LivePushstreanActivity) {
                ((LivePushstreanActivity) getActivity()).commintCommemntListener();
            }
        });
    }

    @Override
    public void setPresenter(LivePushMainContact.LivePushMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently added to an activity.
        return isAdded();
    }

    @Override
    public void handleErrorMsg(boolean showToast, String code, String msg) {
        onErrorHandle(showToast, code, msg, null);
    }

    @Override
    public void addSubscription(Subscription subscription) {
    }

    /**
     * Called once, right after the preview stub is inflated.
     */
    private void initPrewClick() {
        // Tapping anywhere on the root dismisses the close menu if it is open.
        rlRoot.setOnClickListener(view -> {
            if (llCloseliving.getVisibility() == View.VISIBLE)
                llCloseliving.setVisibility(View.GONE);
        });

        ivMore.setOnClickListener(view -> showSwitchCameraPop(ivMore));

        // The close icon opens a menu with two choices: leave (tvSecsetting) or give up
        // (tvGiceup).
        ivClose.setOnClickListener(view -> llCloseliving.setVisibility(View.VISIBLE));

        ivProduct.setOnClickListener(view -> {
            if (getActivity() == null) return;
            BaseFragment fragment = LiveSceneProductInfoListManagerFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("liveSceneId", liveSceneId);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).showFragment(fragment);
        });

        ivPlay.setOnClickListener(view -> showStyleDialog());

        ivSetting.setOnClickListener(view -> {
            if (settingDialog == null) {
                settingDialog = new LivePushstreamSettingDialog(getActivity(), settingListener);
            }
            if (!settingDialog.isShowing())
                settingDialog.show();
        });

        // Leaving just finishes the activity, without calling giveupLiving on the host.
        tvSecsetting.setOnClickListener(view -> {
            llCloseliving.setVisibility(View.GONE);
            finishActivity();
        });

        tvGiceup.setOnClickListener(view -> {
            llCloseliving.setVisibility(View.GONE);
            // The dialog is shown before its texts are set. Its positive listener asks the host to
            // give up the live and then dismisses the dialog.
            MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity(), true);
            myAlertDialog.show();
            myAlertDialog.setTitle("提示");
            myAlertDialog.setContent("您确认放弃您的直播！");
            myAlertDialog.setLeftText("确认");
            myAlertDialog.setRightText("取消");
            myAlertDialog.setOnPositiveListener(view1 -> {
                if (getActivity() instanceof LivePushstreanActivity) {
                    ((LivePushstreanActivity) getActivity()).giveupLiving();
                }

                myAlertDialog.dismiss();
            });
        });

    }


    @Override
    public void setLivingPeopleOrderCount(LiveScenePageInfoResponse liveInfo) {
        rlLivingClose.setVisibility(View.VISIBLE);
        tvLivingSeecount.setText(liveInfo.getLiveMemberCount());
        tvLingOrdercount.setText(liveInfo.getOrderCount());
    }

    @Override
    public void stopLiving() {
        if (getActivity() instanceof LivePushstreanActivity) {
            ((LivePushstreanActivity) getActivity()).stopPublish();
        }
        finishActivity();
    }

    /**
     * Handed to the style dialog: the "other" choice finishes this activity, and the "self" choice
     * asks the host to start streaming from this device.
     */
    LivePushstreamStyleListener livePushstreamStyleListener = new LivePushstreamStyleListener() {
        @Override
        public void pushStreamUserOther() {
            finishActivity();
        }

        @Override
        public void pushStreamUserSefl() {
            if (getActivity() instanceof LivePushstreanActivity) {
                ((LivePushstreanActivity) getActivity()).startLivingSelf();
            }
        }
    };

    /**
     * Shared by both setting buttons. Each callback opens a screen or activity and gives it
     * liveSceneId; addProductListener also passes the mechtCode.
     */
    SettingListener settingListener = new SettingListener() {
        @Override
        public void addProductListener() {
            BaseFragment fragment = new AddGoodHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("add_good_type", "3");
            bundle.putString("liveSceneId", liveSceneId);
            bundle.putString("publishLiveMechat", mechtCode);
            bundle.putBoolean("isLiveScenePage", false);
            fragment.setArguments(bundle);
            // Unlike the product buttons, this handler checks the host type before casting, so it
            // silently does nothing if the host is not a BaseActivity.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showFragment(fragment);
            }
        }

        @Override
        public void fansPushListener() {
            Intent intent = new Intent(getActivity(), LiveFanPushActivity.class);
            intent.putExtra("liveSceneId", liveSceneId);
            startActivity(intent);
        }

        @Override
        public void mechtCardListener() {
            // The other fragment-opening callbacks return early without an activity, then cast the
            // host to BaseActivity.
            if (getActivity() == null) return;
            BaseFragment fragment = LiveSceneShopSmallCardFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("liveSceneId", liveSceneId);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).showFragment(fragment);
        }

        @Override
        public void LiverMessageListener() {
            if (getActivity() == null) return;
            BaseFragment fragment = LiveAnchorInfoFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("liveSceneId", liveSceneId);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).showFragment(fragment);
        }

        @Override
        public void BannerListener() {
            if (getActivity() == null) return;
            BaseFragment fragment = LiveCarouselBarFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("liveSceneId", liveSceneId);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).showFragment(fragment);
        }

        @Override
        public void NoticeListener() {
            Intent intent = new Intent(getActivity(), LivePayAttentionToRemindActivity.class);
            intent.putExtra("liveSceneId", liveSceneId);
            startActivity(intent);
        }

        @Override
        public void ForbiddenListener() {
            if (getActivity() == null) return;
            BaseFragment fragment = LiveBannedToPostFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("liveSceneId", liveSceneId);
            fragment.setArguments(bundle);
            ((BaseActivity) getActivity()).showFragment(fragment);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void showSwitchCameraPop(View view) {
        if (getActivity() == null) return;
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.live_pushstream_switchcamera, null);
        RelativeLayout relativeLayout = contentView.findViewById(R.id.rl_item);
        relativeLayout.setOnClickListener(view1 -> {
            if (getActivity() instanceof LivePushstreanActivity) {
                ((LivePushstreanActivity) getActivity()).switchCameraFace();
            }
            // The popup is dismissed after the host switches the camera face.
            switchCameraPop.dismiss();
        });

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = SmartUtil.dp2px(50);
        switchCameraPop = new PopupWindow(contentView, width, height, true);
        switchCameraPop.setTouchable(true);
        switchCameraPop.setTouchInterceptor((view1, motionEvent) -> false);
        switchCameraPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_empty_proudct));

        ColorDrawable colorDrawable = new ColorDrawable(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.transparent));
        switchCameraPop.setBackgroundDrawable(colorDrawable);


        int xOff = SmartUtil.dp2px(25);
        int yOff = SmartUtil.dp2px(10);

        // The negative offsets place the popup 25dp left and 10dp above the anchor's default
        // drop-down position.
        switchCameraPop.showAsDropDown(view, -xOff, -yOff);
    }

    private void showStyleDialog() {
        // A missing push code and any of its three empty addresses both show the same toast and
        // stop, so the dialog is never built from incomplete data.
        if (initPushcode == null) {
            ToastUtil.showToast("暂无播放地址，请稍后重试...");
            return;
        }

        if (TextUtils.isEmpty(initPushcode.getBaseStreamingAddress())
                || TextUtils.isEmpty(initPushcode.getStreamingAddress())
                || TextUtils.isEmpty(initPushcode.getPusherCode())) {
            ToastUtil.showToast("暂无播放地址，请稍后重试...");
            return;
        }

        // The dialog keeps the addresses from its first creation, as noted on the field.
        if (pushsteamStyleDialog == null) {
            pushsteamStyleDialog = new LivePushsteamStyleDialog(getActivity(), initPushcode.getBaseStreamingAddress(), initPushcode.getPusherCode(), initPushcode.getStreamingAddress(), livePushstreamStyleListener);
        }
        if (!pushsteamStyleDialog.isShowing()) {
            pushsteamStyleDialog.show();
        }

    }

    public void setRemindMessage(String message) {
        // Does nothing until the live layout is inflated. requireNonNull throws if the fragment
        // has no activity when a message arrives.
        if (tv_message != null) {

            AnimatorSet animatorSet = new AnimatorSet();
            // Over 500ms the label slides in from 215dp to the left while fading from 0 to 1, and
            // the text is set when the animation starts.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(tv_message, "translationX", -Utils.dip2px(Objects.requireNonNull(getActivity()), 215), 0),
                    ObjectAnimator.ofFloat(tv_message, "alpha", 0, 1)
            );
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    tv_message.setVisibility(View.VISIBLE);
                    tv_message.setText(message);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSet.setDuration(500).start();
        }
    }

    /**
     * Fades the label from 1 to 0 over 500ms and only then sets it GONE; the next setRemindMessage
     * starts again from alpha 0.
     */
    public void setRemindMessageGone() {
        if (tv_message == null) return;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(tv_message, "alpha", 1, 0)
        );
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tv_message.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.setDuration(500).start();
    }

    /**
     * Guards against a missing activity and against calling finish twice while it is already
     * finishing.
     */
    private void finishActivity() {
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().finish();
    }

}
