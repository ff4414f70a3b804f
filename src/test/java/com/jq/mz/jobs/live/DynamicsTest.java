/*
 * Walks the dynamics features as logged-in member m1. The tests cover commenting and liking on a
 * detail screen, publishing a photo with a product, following a member from their homepage and
 * liking from it, and two screens rebuilt by recreate that must still load their other tabs. Each
 * test queues the replies the screens will fetch, drives the views, and reads back what the app
 * sent with Screen.body. Where a later fetch of the same endpoint must see new data, its reply is
 * replaced mid-test, before the action that triggers that fetch.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.living.findDynamic.AddGoodsActivity;
import com.jq.mz.activities.living.findDynamic.DynamicDetailActivity;
import com.jq.mz.activities.living.findDynamic.PersonalHomepageActivity;
import com.jq.mz.activities.living.findDynamic.PublishDynamicActivity;
import com.jq.mz.network.models.responses.living.GetReleaseDynamicListItemResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * Template for one comment. Its three %s slots take the comment number, the text and the
     * commenter's member number, so String.format(COMMENT, 1, "好看", 2) gives commentId c1 from m2.
     */
    private static final String COMMENT = "{\"commentId\":\"c%s\",\"memberNick\":\"阿猪\",\"comment\":\"%s\",\"commentMemberId\":\"m%s\"}";

    @Test
    public void aDynamicIsCommentedAndLiked() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/n/getReleaseDynamics", "{\"content\":\"春天的第一件风衣\",\"memberNick\":\"小敏\",\"likeStatus\":\"0\",\"likeCount\":\"4\","
                + "\"commentCount\":\"1\",\"shareCount\":\"0\",\"picList\":[\"http://img.example/1.jpg\"]}");
        // One comment, c1 by m2, to match commentCount 1.
        servers.reply("api/n/getReleaseDynamicsCommentList", "{\"commentCount\":\"1\",\"dataList\":[" + String.format(COMMENT, 1, "好看", 2) + "]}");
        servers.reply("api/y/addReleaseDynamicsComment", "{}");
        servers.reply("api/y/editMemberDynamicLike", "{\"likeCount\":\"5\",\"nickStr\":\"小敏\"}");
        GetReleaseDynamicListItemResponse item = new Gson().fromJson("{\"releaseId\":\"r7\",\"releaseMemberId\":\"m9\"}", GetReleaseDynamicListItemResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicItem", item);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        TextView likeCount = activity.findViewById(R.id.tv_like_count);
        // The server sends one comment and the test waits for two adapter items. The wait on the
        // item count makes sure the list is filled before the counts are read.
        Wait.until(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("4", likeCount.getText().toString());
        // The header shows commentCount from the comment list reply.
        assertEquals("全部评论 1", ((TextView) activity.findViewById(R.id.tv_comment)).getText().toString());

        // Replaced before sending, so the list fetched after the comment is posted returns c2 then
        // c1, with commentCount 2.
        servers.reply("api/n/getReleaseDynamicsCommentList", "{\"commentCount\":\"2\",\"dataList\":["
                + String.format(COMMENT, 2, "多少钱", 1) + "," + String.format(COMMENT, 1, "好看", 2) + "]}");
        EditText input = activity.findViewById(R.id.et_edit);
        input.setText("多少钱");
        // The comment is sent through the input's IME send action.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // tv_comment_num only reaches 2 once the refreshed list has been applied, so this wait
        // also covers the reload.
        Wait.until(() -> "2".equals(((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString()));
        String sent = Screen.body(servers, "addReleaseDynamicsComment");
        assertTrue(sent, sent.contains("\"comment\":\"多少钱\"") && sent.contains("\"releaseId\":\"r7\""));
        // A successful send clears the input.
        assertEquals("", input.getText().toString());

        Screen.tap(activity.findViewById(R.id.ll_like));
        Wait.until(() -> "5".equals(likeCount.getText().toString()));
        // likeStatus was 0, so the tap likes the dynamic: it sends type 1 and the count goes from
        // 4 to the 5 in the reply.
        assertTrue(Screen.body(servers, "editMemberDynamicLike").contains("\"type\":\"1\""));

        // Tapping the author's head opens their homepage, keyed by the item's releaseMemberId m9.
        Screen.tap(activity.findViewById(R.id.iv_head));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("m9", home.getStringExtra("releaseMemberId"));
    }

    @Test
    public void aPhotoAndAProductArePublishedAsADynamic() throws Exception {
        TestUser.login("m1", "t1");
        StandInCamera.install();
        // The upload reply is a bare JSON string. That URL is what must later appear in pics.
        servers.reply("api/y/uploadPic", "\"http://img.example/d1.jpg\"");
        servers.reply("api/y/liveBroadcast/findProductForLiveScene", "[{\"productId\":\"p3\",\"productName\":\"风衣\",\"salePrice\":\"199\",\"tagPrice\":\"299\"}]");
        servers.reply("api/y/addReleaseDynamics", "\"\"");
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();

        // rl_first is the first picture slot. The wait below checks the chosen picture is shown.
        StandInCamera.takePhoto(activity, activity.findViewById(R.id.rl_first));
        Wait.until(() -> activity.findViewById(R.id.picImg) != null && activity.findViewById(R.id.picImg).isShown());

        Screen.tap(activity.findViewById(R.id.rl_no_select_goods));
        Intent goods = shadowOf(activity).getNextStartedActivity();
        // The goods picker is built from the intent the publish screen started. Its choice must
        // flow back, which the wait on tv_product_name checks.
        AddGoodsActivity picker = Robolectric.buildActivity(AddGoodsActivity.class, goods).setup().get();
        Wait.until(() -> picker.findViewById(R.id.iv_add) != null && picker.findViewById(R.id.iv_add).isShown());
        // iv_add on the only product row picks p3.
        Screen.tap(picker.findViewById(R.id.iv_add));
        Wait.until(() -> "风衣".equals(((TextView) activity.findViewById(R.id.tv_product_name)).getText().toString()));

        ((EditText) activity.findViewById(R.id.et_content)).setText("这件风衣很适合春天穿搭");
        Screen.tap(activity.findViewById(R.id.tv_publish));
        // The publish screen finishing marks the send as done, so the body is read after it.
        Wait.until(activity::isFinishing);
        String sent = Screen.body(servers, "addReleaseDynamics");
        assertTrue(sent, sent.contains("\"pics\":\"http://img.example/d1.jpg\"") && sent.contains("\"productId\":\"p3\"")
                && sent.contains("\"content\":\"这件风衣很适合春天穿搭\""));
    }

    @Test
    public void aMembersHomepageShowsTheProfileAndIsFollowed() throws Exception {
        TestUser.login("m1", "t1");
        // attentionStatus 0 means not followed, so the button must first offer to follow.
        servers.reply("api/y/getReleaseMemberInfo", "{\"nick\":\"小敏\",\"likeCount\":\"120\",\"fansCount\":\"8\",\"attentionCount\":\"3\",\"attentionStatus\":\"0\"}");
        servers.reply("api/y/editMemberAttention", "{}");
        servers.reply("api/y/getReleaseDynamicsList", "{\"releaseCount\":\"1\",\"dataList\":[{\"releaseId\":\"r7\",\"releaseMemberId\":\"m9\","
                + "\"content\":\"春天的第一件风衣\",\"likeStatus\":\"0\",\"likeCount\":\"4\"}]}");
        servers.reply("api/y/editMemberDynamicLike", "{\"likeCount\":\"5\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("releaseMemberId", "m9");
        PersonalHomepageActivity activity = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup().get();
        TextView follow = activity.findViewById(R.id.tv_attention);
        Wait.until(() -> "小敏".equals(((TextView) activity.findViewById(R.id.tv_nick)).getText().toString()));
        // fansCount 8 is shown with its label.
        assertEquals("8 粉丝", ((TextView) activity.findViewById(R.id.tv_fans_count)).getText().toString());
        assertEquals("+ 关注", follow.getText().toString());
        Screen.tap(follow);
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        String sent = Screen.body(servers, "editMemberAttention");
        // Following sends type 1 and the viewed member's id as attentionMemberId.
        assertTrue(sent, sent.contains("\"attentionMemberId\":\"m9\"") && sent.contains("\"type\":\"1\""));

        // The like count on a dynamic's card likes it, as the heart beside it does.
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("春天的第一件风衣"));
        // The tap goes to the like count text itself, not the heart.
        Screen.tap(activity.findViewById(R.id.tv_like_num));
        // The count moves from 4 to the 5 in the like reply.
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("5"));
        sent = Screen.body(servers, "editMemberDynamicLike");
        assertTrue(sent, sent.contains("\"releaseId\":\"r7\"") && sent.contains("\"type\":\"1\""));
    }

    @Test
    public void theLikedTabLoadsAfterTheScreenTurns() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/y/getReleaseMemberInfo", "{\"nick\":\"小敏\",\"attentionStatus\":\"0\"}");
        servers.reply("api/y/getReleaseDynamicsList", "{\"releaseCount\":\"1\",\"dataList\":[{\"releaseId\":\"r7\",\"content\":\"春天的第一件风衣\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("releaseMemberId", "m9");
        ActivityController<PersonalHomepageActivity> controller = Robolectric.buildActivity(PersonalHomepageActivity.class, intent).setup();
        // The first tab's list must show before the rebuild, so the restored pages have loaded
        // once.
        Wait.until(() -> Screen.texts(controller.get().getWindow().getDecorView()).contains("春天的第一件风衣"));
        // the screen turns: the pages are the ones the system restored
        controller.recreate();
        // recreate replaces the activity, so every view lookup after it goes through the new
        // instance.
        PersonalHomepageActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("春天的第一件风衣"));
        // Replaced after the first list loaded, so only the liked tab's fetch gets r8.
        servers.reply("api/y/getReleaseDynamicsList", "{\"releaseCount\":\"1\",\"dataList\":[{\"releaseId\":\"r8\",\"content\":\"喜欢的针织衫\"}]}");
        Screen.tap(activity.getWindow().getDecorView(), "喜欢");
        // Both must hold together: the pager on index 1 and r8's text inside that page.
        Wait.until(() -> pager.getCurrentItem() == 1 && Screen.texts(Screen.page(pager)).contains("喜欢的针织衫"));
        // The liked tab asks for type 4.
        assertTrue(Screen.body(servers, "getReleaseDynamicsList").contains("\"type\":\"4\""));
    }

    @Test
    public void afterTheScreenTurnsTheWholeSiteTabOfThePickerListsItsGoods() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/y/liveBroadcast/findProductForLiveScene", "[{\"productId\":\"p3\",\"productName\":\"风衣\",\"salePrice\":\"199\",\"tagPrice\":\"299\"}]");
        // The picker is opened directly with add_good_type "1".
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class).putExtra("add_good_type", "1");
        ActivityController<AddGoodsActivity> controller = Robolectric.buildActivity(AddGoodsActivity.class, goods).setup();
        Wait.until(() -> Screen.texts(controller.get().getWindow().getDecorView()).contains("风衣"));
        // the screen turns: the picker is built again over the pages the system restored
        controller.recreate();
        AddGoodsActivity picker = controller.get();
        // Waits for the rebuilt picker to show its tab titles before one is tapped.
        Wait.until(() -> Screen.texts(picker.getWindow().getDecorView()).contains("全站"));
        Screen.tap(picker.getWindow().getDecorView(), "全站");
        // The reply is the same list for both tabs, so the wait checks the request instead: the
        // whole-site tab asks with type 2.
        Wait.until(() -> Screen.sent(servers, "findProductForLiveScene", "\"type\":\"2\""));
        Wait.until(() -> Screen.texts(Screen.page(picker.findViewById(R.id.view_pager))).contains("风衣"));
    }
}
