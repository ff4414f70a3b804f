/*
 * Checks the rules for publishing a live scene through the publish form and its confirm screen,
 * with HTTP answers set per test on the servers rule. Before each test the user logs in and the
 * form opens as a copy of scene "old", so its name, introduction and goods 12 and 34 come from the
 * scene-info answer. Each test then taps create or next and reads the addScene body the servers
 * recorded. The cases are a refused answer, blank fields, a product removed in the goods picker,
 * and a product added or swiped away on the confirm screen.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.living.findDynamic.AddGoodsActivity;
import com.jq.mz.activities.living.publish.LivingPublishActivity;
import com.jq.mz.activities.living.publish.LivingPublishSureActivity;
import com.jq.mz.network.models.requests.living.LivingAddSceneRequest;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LivePublishRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    private LivingPublishActivity publish;

    /** The publish form filled from scene "old" (cover and goods 12, 34), as the manager's copy opens it. */
    @Before
    public void openACopiedScene() throws Exception {
        TestUser.login("m1", "t1");
        // The info answer is set before the activity is built, so it is ready for the load that
        // the liveSceneId extra starts.
        servers.reply("api/y/liveScene/info", "{\"name\":\"旧场次\",\"mchtCode\":\"M9\",\"sceneCover\":\"http://img.example/c.jpg\","
                + "\"introduction\":\"好物推荐\",\"sceneProductViewList\":[{\"productId\":\"12\"},{\"productId\":\"34\"}]}");
        Intent copy = new Intent(RuntimeEnvironment.getApplication(), LivingPublishActivity.class).putExtra("liveSceneId", "old");
        publish = Robolectric.buildActivity(LivingPublishActivity.class, copy).setup().get();
        // The info answer arrives after setup() returns, so tests must wait for the copied name
        // before they tap anything.
        Wait.until(() -> "旧场次".equals(((EditText) publish.findViewById(R.id.et_live_name)).getText().toString()));
    }

    @Test
    public void aRefusedPublishShowsTheReasonAndStays() throws Exception {
        // The refusal is a whole answer with returnCode 4004 and no returnData, and its returnMsg
        // is expected back as the toast.
        servers.json("api/y/liveBroadcast/addScene", "{\"returnCode\":\"4004\",\"returnMsg\":\"直播名称含有敏感词\",\"returnData\":null}");
        Screen.tap(publish.findViewById(R.id.tv_creat_live));
        Wait.until(() -> "直播名称含有敏感词".equals(Screen.toast()));
        // After a refusal the form must stay open and start nothing, so the user can edit it and
        // send again.
        assertFalse(publish.isFinishing());
        assertNull(shadowOf(publish).getNextStartedActivity());
    }

    @Test
    public void aMissingNameOrIntroductionIsAskedForBeforeSending() {
        ((EditText) publish.findViewById(R.id.et_live_name)).setText("  ");
        Screen.tap(publish.findViewById(R.id.tv_creat_live));
        assertEquals("请输入直播间的名称", Screen.toast());
        ((EditText) publish.findViewById(R.id.et_live_name)).setText("新场次");
        ((EditText) publish.findViewById(R.id.et_live_introduct)).setText("");
        Screen.tap(publish.findViewById(R.id.tv_creat_live));
        assertEquals("请填写直播简介", Screen.toast());
        // A null body means neither blocked tap sent an addScene request.
        assertNull(Screen.body(servers, "addScene"));
    }

    @Test
    public void aProductTakenOutInThePickerLeavesTheOthers() throws Exception {
        // The picker's answer lists only product 34, so its row shows as already chosen.
        servers.reply("api/y/liveBroadcast/findProductForLiveScene", "[{\"productId\":\"34\",\"productName\":\"风衣\",\"salePrice\":\"199\",\"tagPrice\":\"299\"}]");
        servers.reply("api/y/liveBroadcast/addScene", "{\"liveSceneId\":\"s9\"}");
        Screen.tap(publish.findViewById(R.id.tv_live_select_product));
        Intent goods = shadowOf(publish).getNextStartedActivity();
        // The chosen ids go to the picker as one string with a comma between ids and at each end:
        // goods 12 and 34 become ",12,34,".
        assertEquals(",12,34,", goods.getStringExtra("publishLiveGoodsId"));
        AddGoodsActivity picker = Robolectric.buildActivity(AddGoodsActivity.class, goods).setup().get();
        // The picker fills its list after setup(), so the remove icon is only tapped once it is
        // shown.
        Wait.until(() -> picker.findViewById(R.id.iv_remove) != null && picker.findViewById(R.id.iv_remove).isShown());
        Screen.tap(picker.findViewById(R.id.iv_remove));
        // The picker returns no result before create is tapped, so the form must already reflect
        // the removal when it builds its request.
        Screen.tap(publish.findViewById(R.id.tv_creat_live));
        // The form finishing is taken as the sign that the addScene answer came back as success.
        Wait.until(publish::isFinishing);
        assertTrue(Screen.body(servers, "addScene").contains("\"productIdList\":[\"12\"]"));
    }

    /** The confirm screen opened with a filled request (start time, tag 美妆), after 围巾 (56) was picked on it. */
    private LivingPublishSureActivity confirmWithAScarfPicked() throws Exception {
        servers.reply("api/y/liveBroadcast/findProductForLiveScene", "[{\"productId\":\"56\",\"productName\":\"围巾\",\"salePrice\":\"59\",\"tagPrice\":\"99\"}]");
        servers.reply("api/y/liveBroadcast/addScene", "{\"liveSceneId\":\"s10\"}");
        // The request starts with an empty product array, so 56 can only reach the body by being
        // picked on the confirm screen.
        LivingAddSceneRequest filled = new LivingAddSceneRequest("新场次", "1797768000000", "2026年12月20日 20:00", "t3", "美妆",
                "http://img.example/c.jpg", "好物推荐", "0", "", "M9", new String[]{});
        Intent toConfirm = new Intent(RuntimeEnvironment.getApplication(), LivingPublishSureActivity.class).putExtra("LivingAddSceneRequest", filled);
        LivingPublishSureActivity confirm = Robolectric.buildActivity(LivingPublishSureActivity.class, toConfirm).setup().get();
        Screen.tap(confirm.findViewById(R.id.tv_live_select_product));
        // The confirm screen opens the same picker, built here from the intent it started.
        AddGoodsActivity picker = Robolectric.buildActivity(AddGoodsActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        // A product that is not yet chosen shows the add icon, so tapping it picks 围巾 (56).
        Wait.until(() -> picker.findViewById(R.id.iv_add) != null && picker.findViewById(R.id.iv_add).isShown());
        Screen.tap(picker.findViewById(R.id.iv_add));
        return confirm;
    }

    @Test
    public void theConfirmedSceneKeepsItsStartTimeAndTagAndCarriesThePickedProducts() throws Exception {
        LivingPublishSureActivity confirm = confirmWithAScarfPicked();
        Screen.tap(confirm.findViewById(R.id.tv_next));
        Wait.until(confirm::isFinishing);
        String sent = Screen.body(servers, "addScene");
        // The begin time expected in the body is the formatted text passed to the request, not the
        // millisecond value.
        assertTrue(sent, sent.contains("\"sceneBeginDateTime\":\"2026年12月20日 20:00\"") && sent.contains("\"tagName\":\"美妆\"")
                && sent.contains("\"productIdList\":[\"56\"]"));
    }

    @Test
    public void aProductSwipedAwayOnTheConfirmScreenIsNotPublished() throws Exception {
        LivingPublishSureActivity confirm = confirmWithAScarfPicked();
        RecyclerView list = confirm.findViewById(R.id.recyclerview);
        // a finger swipes the scarf's row left to open its menu, and taps 删除
        Screen.drag(Screen.row(list, 0), -300, 0);
        Screen.tap(Screen.row(list, 0), "删除");
        Screen.tap(confirm.findViewById(R.id.tv_next));
        Wait.until(confirm::isFinishing);
        String sent = Screen.body(servers, "addScene");
        // No quoted "56" may appear anywhere in the body, so the check covers every field.
        assertFalse(sent, sent.contains("\"56\""));
        // The swipe must also empty the confirm screen's list.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
