/*
 * Drives the platform-rule, about-us and web screens under Robolectric against a local API server
 * whose replies each test writes beforehand. It then checks what the screens show, which intents
 * they start and which request bodies the server recorded. Every test starts signed in as member
 * 63 with token tk, and with a boot config whose privacyPolicyUrl is the base of every rule URL
 * asserted here. Web screens are opened through openPage, which checks the URL loaded during
 * create before the rest of the lifecycle runs. Their web view is read through page, so the same
 * shadow checks work for either web view type.
 */
package com.jq.mz.jobs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.AboutusActivity_;
import com.jq.mz.activities.MyCenterPlatformRuleActivity_;
import com.jq.mz.activities.ProductDetailActivity_;
import com.jq.mz.activities.RuleActivity_;
import com.jq.mz.activities.RuleListActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.activities.WebPrivacyActivity_;
import com.jq.mz.manager.H5PluginManager;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.SystemBootPagesResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.AgreementAlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RulesAndWebTest {
    /**
     * A new server per test, without the chat server; before each test it also clears the app's
     * process-wide database, event bus and repeated-request memory.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Before
    public void signedIn() {
        // The id 63 and token tk reappear in the javascript:getMemberId call the bridge tests
        // expect, so changing them means changing those assertions.
        TestUser.login("63", "tk");
        UserSpreManager.getInstance().setSystemBootData(new Gson().fromJson("{\"privacyPolicyUrl\":\"http://app.example/rule\"}", SystemBootPagesResponse.class));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the screen is resumed and
        // shown on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps row i of a loaded rule list and returns what it opened. */
    private static Intent tapRule(Activity screen, int i) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Two rows because every catalog reply written in this file holds exactly two entries.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        Screen.tap(list.findViewHolderForAdapterPosition(i).itemView);
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be read
        // once.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The platform web view (the X5 one runs on it here). */
    private static android.webkit.WebView page(Activity web) {
        Object view = web.findViewById(R.id.webview);
        // The SDK web view wraps a platform view returned by getView; any other view is cast
        // directly, so shadowOf works on the result either way.
        return (android.webkit.WebView) (view instanceof com.tencent.smtt.sdk.WebView ? ((com.tencent.smtt.sdk.WebView) view).getView() : view);
    }

    /** Opens a web screen, checking the page it loads first. */
    private static <T extends Activity> T openPage(Class<T> type, Intent intent, String url) {
        // Stops after create so the URL loaded while the screen is created can be checked before
        // resume loads anything else, such as the member script.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        assertEquals(url, shadowOf(page(controller.get())).getLastLoadedUrl());
        // The remaining steps setup() would have taken after create.
        return controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void platformRulesOpenARulePage() throws Exception {
        // Id 16 has type 1 and opens a sub list; id 15 has type 2 and opens a web page. The test
        // taps one of each.
        servers.reply("api/y/getCatalogList", "[{\"id\":\"16\",\"type\":\"1\",\"name\":\"交易规则\"},{\"id\":\"15\",\"type\":\"2\",\"name\":\"退货规则\"}]");
        servers.reply("api/n/downLoadInformationWordUrl", "{\"downLoadButton\":true,\"downLoadInformationWordUrl\":\"http://app.example/rule15.doc\"}");
        MyCenterPlatformRuleActivity_ platform = open(MyCenterPlatformRuleActivity_.class, null);
        Screen.tap(platform.findViewById(R.id.itemIconTextIcon11));
        RuleActivity_ rules = open(RuleActivity_.class, shadowOf(platform).getNextStartedActivity());

        // Row 0 is id 16 of type 1, which opens a list titled with that entry's name.
        RuleListActivity_ sub = open(RuleListActivity_.class, tapRule(rules, 0));
        assertEquals("交易规则", ((TextView) sub.findViewById(R.id.tv_title)).getText().toString());
        // The sub list reads the same reply file, so its row 1 is again id 15, type 2.
        Intent web = tapRule(sub, 1);
        // The sub list asks for the children of rule 16.
        assertTrue(Screen.sent(servers, "getCatalogList", "\"ruleId\":\"16\""));
        // Type 2 rows open the boot URL with type and id appended: type 2 and id 15 give
        // ?type=2&id=15.
        assertEquals("http://app.example/rule?type=2&id=15", web.getStringExtra("URL"));

        WebActivity_ rule = openPage(WebActivity_.class, web, "http://app.example/rule?type=2&id=15");
        assertEquals("退货规则", ((TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        TextView download = rule.findViewById(R.id.ivMenuRightTxt);
        // The label is set only after the download reply arrives, so it is waited for.
        Wait.until(() -> "下载".contentEquals(download.getText()));
        // The download request names rule 15, the id in the opened URL.
        assertTrue(Screen.sent(servers, "downLoadInformationWordUrl", "\"ruleId\":\"15\""));
    }

    @Test
    public void aboutUsListsRulesAndOpensThePrivacyPolicy() throws Exception {
        servers.reply("api/y/getCatalogList", "[{\"id\":\"3\",\"type\":\"2\",\"name\":\"营业执照\"},{\"id\":\"4\",\"type\":\"2\",\"name\":\"资质证明\"}]");
        MyCenterPlatformRuleActivity_ platform = open(MyCenterPlatformRuleActivity_.class, null);
        Screen.tap(platform.findViewById(R.id.itemIconTextIcon8));
        AboutusActivity_ about = open(AboutusActivity_.class, shadowOf(platform).getNextStartedActivity());
        // The version name must contain 1.0.0.
        assertTrue(((TextView) about.findViewById(R.id.tvVersionName)).getText().toString().contains("1.0.0"));
        View bar = about.findViewById(R.id.mNavbar);
        assertEquals("关于我们", Screen.text(bar, R.id.tv_title));
        // the rule list gets its rows laid out by the screen, below the nav bar
        RecyclerView rules = about.findViewById(R.id.recycleview);
        Wait.until(() -> rules.getAdapter().getItemCount() == 2);
        // Screen.row scrolls row 1 into view before its position is read.
        View rule = Screen.row(rules, 1);
        int[] barAt = new int[2];
        int[] rulesAt = new int[2];
        bar.getLocationInWindow(barAt);
        rules.getLocationInWindow(rulesAt);
        // The list's top must sit at or below the bar's bottom: a bar at y 0 and 144 high needs
        // the list at y 144 or more.
        assertTrue(rulesAt[1] >= barAt[1] + bar.getHeight());
        Screen.tap(rule);
        // Row 1 is id 4 of type 2, giving ?type=2&id=4.
        assertEquals("http://app.example/rule?type=2&id=4", shadowOf(about).getNextStartedActivity().getStringExtra("URL"));
        // get(0) is the first request the server recorded in this test, so the list request must
        // come first; it asks for rules of type 2.
        assertTrue(servers.api.calls().get(0).body.contains("\"ruleType\":\"2\""));

        Screen.tap(about.findViewById(R.id.itemIconTextIcon6));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        // The privacy entry reuses the boot URL with only type 1, and it also passes rule_type 1.
        assertEquals("http://app.example/rule?type=1", privacy.getStringExtra("URL"));
        assertEquals("1", privacy.getStringExtra("rule_type"));
    }

    @Test
    public void pageTalksToTheAppThroughTheBridge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity_.class).putExtra("URL", "http://app.example/act?id=9");
        // On app.example the load after the page is the member script, checked next.
        WebActivity_ web = openPage(WebActivity_.class, intent, "http://app.example/act?id=9");
        // the member is handed to the page
        assertEquals("javascript:getMemberId(\"63\",\"tk\",\"Android\",\"Android\",\"1\")", shadowOf(page(web)).getLastLoadedUrl());

        // The bridge object registered on the platform view under the name H5PluginManager;
        // calling it directly stands in for a page's call.
        H5PluginManager bridge = (H5PluginManager) shadowOf(page(web)).getJavascriptInterface("H5PluginManager");
        // the page calls in from the web view's own thread
        Thread js = new Thread(() -> bridge.intentProductDetail("888", "3"));
        js.start();
        // join lets the bridge call finish; Screen.started still waits, since the start may be
        // posted to the main thread.
        js.join();
        Intent product = Screen.started(web, ProductDetailActivity_.class);
        // The two bridge arguments arrive as the extras propValId and activityAreaId, in that
        // order.
        assertEquals("888", product.getStringExtra("propValId"));
        assertEquals("3", product.getStringExtra("activityAreaId"));

        // an unknown link type is dropped, link type 4 closes the page
        bridge.interactiveWithApp("{\"linkType\":9,\"linkValue\":\"x\"}");
        assertFalse(web.isFinishing());
        bridge.interactiveWithApp("{\"linkType\":4,\"linkValue\":\"\"}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndTheMember() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity_.class).putExtra("URL", "http://other.example/news");
        WebActivity_ outside = openPage(WebActivity_.class, intent, "http://other.example/news");
        // No member script follows a page on another host: the page URL stays the last load.
        assertEquals("http://other.example/news", shadowOf(page(outside)).getLastLoadedUrl());
        assertNull(shadowOf(page(outside)).getJavascriptInterface("H5PluginManager"));

        // a link from the app's page to another host leaves the bridge behind; a link back brings it
        WebActivity_ web = openPage(WebActivity_.class, intent.putExtra("URL", "http://app.example/act?id=9"), "http://app.example/act?id=9");
        // The client is called as a link would be, and the bridge is checked after each call: it
        // is removed for other.example and added again for app.example.
        android.webkit.WebViewClient links = shadowOf(page(web)).getWebViewClient();
        links.shouldOverrideUrlLoading(page(web), "http://other.example/news");
        assertNull(shadowOf(page(web)).getJavascriptInterface("H5PluginManager"));
        links.shouldOverrideUrlLoading(page(web), "http://app.example/act?id=10");
        assertNotNull(shadowOf(page(web)).getJavascriptInterface("H5PluginManager"));
    }

    @Test
    public void privacyPageOffersItsDocument() throws Exception {
        servers.reply("api/n/downLoadInformationWordUrl", "{\"downLoadButton\":true,\"downLoadInformationWordUrl\":\"http://app.example/privacy.doc\"}");
        // as the splash's consent dialog opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPrivacyActivity_.class).putExtra("ActionbarTitle", "隐私政策")
                .putExtra("URL", "http://app.example/rule?type=1").putExtra("need_title_right_downLoad", "1").putExtra("rule_type", "1");
        // With need_title_right_downLoad set to 1, the download label below appears once the reply
        // arrives.
        WebPrivacyActivity_ privacy = openPage(WebPrivacyActivity_.class, intent, "http://app.example/rule?type=1");
        TextView download = privacy.findViewById(R.id.ivMenuRightTxt);
        Wait.until(() -> "下载".contentEquals(download.getText()));

        Screen.tap(download);
        // The download tap shows an agreement dialog; confirming copies the document URL to the
        // clipboard.
        AgreementAlertDialog dialog = (AgreementAlertDialog) ShadowDialog.getLatestDialog();
        Screen.tap(dialog.findViewById(R.id.relaSure));
        ClipboardManager clipboard = (ClipboardManager) privacy.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://app.example/privacy.doc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Screen.toast reads the latest toast's own TextView when it has one.
        assertEquals("复制成功", Screen.toast());
    }

    @Test
    public void privacyScreenGivesTheBridgeAndTheMemberToTheAppsOwnPagesOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPrivacyActivity_.class).putExtra("URL", "http://other.example/terms");
        WebPrivacyActivity_ outside = openPage(WebPrivacyActivity_.class, intent, "http://other.example/terms");
        // A page on another host loads alone, with no member script and no bridge.
        assertEquals("http://other.example/terms", shadowOf(page(outside)).getLastLoadedUrl());
        assertNull(shadowOf(page(outside)).getJavascriptInterface("H5PluginManager"));

        WebPrivacyActivity_ privacy = openPage(WebPrivacyActivity_.class, intent.putExtra("URL", "http://app.example/rule?type=1"), "http://app.example/rule?type=1");
        assertEquals("javascript:getMemberId(\"63\",\"tk\",\"Android\",\"Android\",\"1\")", shadowOf(page(privacy)).getLastLoadedUrl());
        // A link out from the app's page removes the bridge on this screen too.
        shadowOf(page(privacy)).getWebViewClient().shouldOverrideUrlLoading(page(privacy), "http://other.example/terms");
        assertNull(shadowOf(page(privacy)).getJavascriptInterface("H5PluginManager"));
    }
}
