/*
 * Builds a member's homepage screen. onCreate binds views by hand, decides whether the page is the
 * logged-in member's own, creates one child fragment per tab and requests the profile. The profile
 * response fills the header and sets attentionStatus, which the follow button both displays and
 * toggles through editMemberAttention(). Child fragments load their lists lazily, the first at
 * once and the others when their tab is selected, and report list sizes back through
 * changeTabCount().
 */
package com.jq.mz.activities.living.findDynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.adapters.ComFragmentAdapter;
import com.jq.mz.fragments.living.findDynamic.PersonalHomepageChildFragment;
import com.jq.mz.fragments.living.findDynamic.PersonalHomepageChildFragment_;
import com.jq.mz.interfaces.ResultResponseListener;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.InterfaceManager;
import com.jq.mz.network.models.requests.living.EditMemberAttentionRequest;
import com.jq.mz.network.models.requests.living.GetReleaseMemberInfoRequest;
import com.jq.mz.network.models.responses.living.EditMemberAttentionResponse;
import com.jq.mz.network.models.responses.living.GetReleaseMemberInfoResponses;
import com.jq.mz.utils.ImageLoader;
import com.jq.mz.views.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal homepage of the member "releaseMemberId": profile, counts, following, and the member's dynamics
 * (type "3") and liked dynamics (type "4") in tabs.
 */
public class PersonalHomepageActivity extends BaseActivity {

    /**
     * The indexes line up: TAB_TYPES[i] is the list type of the tab labelled TAB_NAMES[i] and of
     * fragmentList.get(i).
     */
    private static final String[] TAB_TYPES = {"3", "4"};
    private static final String[] TAB_NAMES = {"动态", "喜欢"};

    ImageView ivBg;
    ImageView ivHead;
    TextView tvNick;
    TextView tvSignature;
    TextView tvLikeCount;
    TextView tvFansCount;
    TextView tvAttentionCount;
    TextView tvAttention;
    TabLayout tabLayout;
    ViewPager viewPager;

    private String memberId;
    private String releaseMemberId;
    /**
     * Empty until the profile arrives, so taps on the follow button are ignored until then, or for
     * good if the request fails.
     */
    private String attentionStatus = "";
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_homepage);
        ivBg = findViewById(R.id.iv_bg);
        ivHead = findViewById(R.id.iv_head);
        tvNick = findViewById(R.id.tv_nick);
        tvSignature = findViewById(R.id.tv_signature);
        tvLikeCount = findViewById(R.id.tv_like_count);
        tvFansCount = findViewById(R.id.tv_fans_count);
        tvAttentionCount = findViewById(R.id.tv_attention_count);
        tvAttention = findViewById(R.id.tv_attention);
        tabLayout = findViewById(R.id.mTabLayout);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvAttention.setOnClickListener(v -> editMemberAttention());

        memberId = UserSpreManager.getInstance().getLoginResponseCache().getMemberId();
        releaseMemberId = getIntent().getStringExtra("releaseMemberId");
        // showType "2" is the member's own page, which offers publishing a new dynamic.
        boolean isMine = releaseMemberId != null && releaseMemberId.equals(memberId);
        // isMine is false when the extra is missing, so the follow button shows and the visitor
        // show type "1" is used.
        tvAttention.setVisibility(isMine ? View.GONE : View.VISIBLE);
        initTabs(isMine ? "2" : "1");
        getMemberInfo();
    }

    private void initTabs(String showType) {
        for (int i = 0; i < TAB_TYPES.length; i++) {
            PersonalHomepageChildFragment fragment = PersonalHomepageChildFragment_.builder().build();
            Bundle bundle = new Bundle();
            bundle.putString("releaseMemberId", releaseMemberId);
            bundle.putString("showType", showType);
            bundle.putString("type", TAB_TYPES[i]);
            // Only the first tab loads on creation, because ViewPager does not call onPageSelected
            // for the page it starts on, so that tab has no other trigger.
            bundle.putBoolean("isLoadData", i == 0);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        final ComFragmentAdapter adapter = new ComFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps both fragments alive, so swiping back does not
        // rebuild a loaded list.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates tabs from the adapter's titles, so the names are set
        // afterward to override them.
        for (int i = 0; i < TAB_NAMES.length; i++) {
            tabLayout.getTabAt(i).setText(TAB_NAMES[i]);
        }
        // Every selection calls initFirstData(), including a return to a tab that has already
        // loaded.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((PersonalHomepageChildFragment) adapter.getItem(position)).initFirstData();
            }
        });
    }

    /**
     * Called by a tab's fragment with the count of its list.
     */
    public void changeTabCount(String type, String count) {
        // Tabs are matched by type, not position: changeTabCount("4", "12") labels the second tab
        // "喜欢 12", a null count shows 0, and an unknown type changes nothing.
        for (int i = 0; i < TAB_TYPES.length; i++) {
            if (TAB_TYPES[i].equals(type) && tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setText(TAB_NAMES[i] + " " + (count == null ? "0" : count));
            }
        }
    }

    /**
     * Failures are ignored, leaving the header as the layout drew it.
     */
    private void getMemberInfo() {
        GetReleaseMemberInfoRequest request = new GetReleaseMemberInfoRequest();
        request.setMemberId(memberId);
        request.setReleaseMemberId(releaseMemberId);
        addSubscription(new InterfaceManager().getReleaseMemberInfo(request, new ResultResponseListener<GetReleaseMemberInfoResponses>() {
            @Override
            public void success(GetReleaseMemberInfoResponses info, String code, String message, String timestamp) {
                // Nothing is shown for an empty body.
                if (info == null || tvNick == null) {
                    return;
                }
                ImageLoader.loadImage(info.getBgPic(), ivBg);
                ImageLoader.loadCircleImage(info.getPic(), ivHead, R.drawable.common_icon_user_header);
                tvNick.setText(info.getNick());
                tvSignature.setText(info.getSignature());
                // Each count is appended to a label, so a like count of 5 reads "5 获赞".
                tvLikeCount.setText(info.getLikeCount() + " 获赞");
                tvFansCount.setText(info.getFansCount() + " 粉丝");
                tvAttentionCount.setText(info.getAttentionCount() + " 关注");
                attentionStatus = info.getAttentionStatus();
                showAttentionStatus();
            }

            @Override
            public void fialed(String code, String message, boolean isLoadad) {
            }
        }));
    }

    private void showAttentionStatus() {
        // Any status other than "1", including the initial empty one, shows the follow prompt.
        tvAttention.setText("1".equals(attentionStatus) ? "已关注" : "+ 关注");
    }

    /**
     * Type "1" follows and "2" unfollows, as on the dynamic detail page.
     */
    private void editMemberAttention() {
        // Acts only when the profile gave a known state, "0" or "1".
        if (!"0".equals(attentionStatus) && !"1".equals(attentionStatus)) {
            return;
        }
        showProgress();
        EditMemberAttentionRequest request = new EditMemberAttentionRequest();
        request.setMemberId(memberId);
        request.setReleaseMemberId(releaseMemberId);
        // The viewed member is sent both as the release member and as the member to follow.
        request.setAttentionMemberId(releaseMemberId);
        // A followed state ("1") sends "2"; "0" sends "1".
        request.setType("1".equals(attentionStatus) ? "2" : "1");
        request.setAttentionCount("");
        addSubscription(new InterfaceManager().editMemberAttention(request, new ResultResponseListener<EditMemberAttentionResponse>() {
            @Override
            public void success(EditMemberAttentionResponse response, String code, String message, String timestamp) {
                closeProgress();
                // Success flips the local state without refetching: "0" becomes "1" with the
                // follow toast, and "1" becomes "0" with the unfollow toast.
                boolean followed = "0".equals(attentionStatus);
                attentionStatus = followed ? "1" : "0";
                ToastUtil.showToast(followed ? "关注成功" : "已取消关注");
                showAttentionStatus();
            }

            @Override
            public void fialed(String code, String message, boolean isLoadad) {
                // On failure only the progress closes; attentionStatus and the button text keep
                // their old values.
                closeProgress();
            }
        }));
    }
}
