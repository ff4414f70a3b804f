/*
 * Drives the coupon screens under Robolectric with canned server replies set per request path. The
 * counts reply decides how many coupon pages the parent fragment builds. Each page then loads its
 * own coupon list. A link on the main screen starts a second activity whose tabs list coupons in
 * other states. The second test starts with no kinds, redeems a code through a dialog, and expects
 * the pages to be rebuilt from the counts reply that follows. `pages` is the shared lookup both
 * tests poll, because the pages only appear once the counts reply has been handled.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.CouponActivity_;
import com.jq.mz.activities.CouponOherStatusActivity_;
import com.jq.mz.fragments.CouponFragment;
import com.jq.mz.fragments.CouponOtherStatusFragment;
import com.jq.mz.fragments.CouponParentFragment;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My coupons by kind, then the used and expired ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CouponTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    // times are epoch milliseconds at noon UTC, so the shown day is the same in any zone
    static final String COUPONS = "{\"dataList\":[{\"id\":\"K1\",\"couponTypeName\":\"Shop\",\"couponPreferentialType\":\"1\",\"money\":\"10\","
            + "\"give\":\"0\",\"useDate\":\"1714564800000\",\"expiryBeginDate\":\"1704110400000\",\"expiryEndDate\":\"1735646400000\"},"
            + "{\"id\":\"K2\",\"couponTypeName\":\"All\",\"couponPreferentialType\":\"2\",\"discount\":\"8\",\"give\":\"0\","
            + "\"useDate\":\"1714651200000\",\"expiryBeginDate\":\"1704110400000\",\"expiryEndDate\":\"1719748800000\"}]}";

    @Test
    public void mineThenUsedAndExpired() throws Exception {
        TestUser.login("7", "tok");
        // Two kinds are reported and one of them has zero coupons, yet the test expects two pages,
        // so a page is made for every reported kind whatever its count.
        servers.reply("api/y/getMemberCouponCounts", "{\"dataList\":[{\"type\":\"1\",\"name\":\"Shop coupons\",\"couponCount\":2},"
                + "{\"type\":\"2\",\"name\":\"Platform coupons\",\"couponCount\":0}]}");
        servers.reply("api/y/getMemberCouponList", COUPONS);
        CouponActivity_ mine = Robolectric.buildActivity(CouponActivity_.class).setup().get();
        // Pages are built after the counts request returns, so the test polls instead of reading
        // the fragments straight after setup.
        Wait.until(() -> pages(mine).size() == 2);
        RecyclerView first = Screen.first(pages(mine).get(0).getView(), RecyclerView.class);
        Wait.until(() -> first.getAdapter().getItemCount() == 2);
        // The first page's list request carries the first kind's type, 1, together with status 1.
        assertTrue(Screen.awaitBody(servers, "api/y/getMemberCouponList").contains("\"type\":\"1\",\"status\":\"1\""));
        // Type 1 shows `money` with its unit, so K1's 10 reads "10 元". Type 2 in the next row
        // shows `discount` instead, so K2's 8 reads "8 折".
        assertEquals("10 元", Screen.text(Screen.row(first, 0), R.id.couponMoney));
        assertEquals("8 折", Screen.text(Screen.row(first, 1), R.id.couponMoney));
        // The validity text is expiryBeginDate and expiryEndDate formatted as year.month.day,
        // joined by " -" and ending in a space. The noon UTC times keep both days the same in any
        // zone.
        assertEquals("2024.01.01 -2024.12.31 ", Screen.text(Screen.row(first, 0), R.id.timeDescrip));

        Screen.tap(mine.findViewById(R.id.tv_coupon_look_unused));
        // Robolectric only records the started intent, so the other-status activity is built from
        // it by hand.
        Intent other = shadowOf(mine).getNextStartedActivity();
        CouponOherStatusActivity_ states = Robolectric.buildActivity(CouponOherStatusActivity_.class, other).setup().get();
        List<Fragment> tabs = states.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponOtherStatusFragment).collect(Collectors.toList());
        // Both used rows come from the same COUPONS reply, because every list request gets that
        // one answer whatever type or status it asks for.
        RecyclerView used = Screen.first(tabs.get(0).getView(), RecyclerView.class);
        Wait.until(() -> used.getAdapter().getItemCount() == 2);
        // The used tab asks with type 0 and status 2. The test checks the recorded calls without
        // waiting, because the list already holding two rows proves the request was answered.
        assertTrue(servers.api.calls().stream().anyMatch(c -> c.body.contains("\"type\":\"0\",\"status\":\"2\"")));
        // A used coupon shows its useDate followed by the used label, not its validity range.
        assertEquals("2024.05.01 已使用", Screen.text(Screen.row(used, 0), R.id.timeDescrip));
    }

    @Test
    public void aCodeRedeemedWithNoCouponsShowsItsKind() throws Exception {
        TestUser.login("7", "tok");
        // An empty counts list gives no pages. The screen shows the "no coupons of this kind"
        // message, which the next line waits for.
        servers.reply("api/y/getMemberCouponCounts", "{\"dataList\":[]}");
        servers.reply("api/y/getMemberCouponList", COUPONS);
        servers.reply("api/y/addReceiveCoupon", "{\"mark\":true,\"isCanReceive\":true,\"content\":\"\"}");
        CouponActivity_ mine = Robolectric.buildActivity(CouponActivity_.class).setup().get();
        Wait.until(() -> Screen.texts(mine.getWindow().getDecorView()).contains("您还没有此类优惠券，请到领券中心看看"));

        // The counts reply is replaced before redeeming, so the reload that follows a redemption
        // sees one kind and builds one page.
        servers.reply("api/y/getMemberCouponCounts", "{\"dataList\":[{\"type\":\"1\",\"name\":\"Shop coupons\",\"couponCount\":2}]}");
        Screen.tap(mine.getWindow().getDecorView(), "兑换");
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.etExchangCode)).setText("CODE7");
        // The dialog's button posts the typed code to addReceiveCoupon. The reply's mark and
        // isCanReceive are true, which the test treats as a success that triggers the reload.
        Screen.tap(exchange.findViewById(R.id.tvExchange));
        assertTrue(Screen.awaitBody(servers, "api/y/addReceiveCoupon").contains("CODE7"));
        Wait.until(() -> pages(mine).size() == 1);
        RecyclerView first = Screen.first(pages(mine).get(0).getView(), RecyclerView.class);
        Wait.until(() -> first.getAdapter().getItemCount() == 2);
        assertEquals("10 元", Screen.text(Screen.row(first, 0), R.id.couponMoney));
    }

    /**
     * Returns the child coupon pages of the first CouponParentFragment, keeping only those whose
     * view exists, so callers can wait on the size growing. It returns an empty list while the
     * parent fragment has not been added yet.
     */
    static List<Fragment> pages(CouponActivity_ screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponParentFragment) {
                return f.getChildFragmentManager().getFragments().stream()
                        .filter(p -> p instanceof CouponFragment && p.getView() != null).collect(Collectors.toList());
            }
        }
        return java.util.Collections.emptyList();
    }
}
