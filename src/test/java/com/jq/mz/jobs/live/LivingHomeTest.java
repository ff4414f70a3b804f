/*
 * Drives the live home screen's scene list and its follow page (关注) with canned list answers. The
 * list tests feed pages of ten scenes and check the page number and size that each request sends.
 * They also check that a page shorter than ten stops further loading and shows the 没有更多数据了 footer,
 * and that a failed page is asked for again. Other tests check the go-live button for an anchor
 * and for a viewer, the player intent that a row starts, and the empty page. The follow-page tests
 * check how a reminder tap that servers.slowNetwork holds back interacts with a second tap and
 * with pull-to-refresh.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.living.LivingHomeActivity;
import com.jq.mz.activities.living.player.LivingPlayerActivity;
import com.jq.mz.activities.living.publish.LivingPublishActivity;
import com.jq.mz.fragments.living.LiveHomeAttentionFragment;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.UserInfoResponse;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivingHomeTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void listsTheLiveScenes() throws Exception {
        // a full first page of ten scenes, then a second page of two
        StringBuilder first = new StringBuilder("[{\"id\":\"s1\",\"liveSceneName\":\"春装上新\",\"nick\":\"小敏\",\"playCount\":\"12\",\"likeCount\":\"5\"},"
                + "{\"id\":\"s2\",\"liveSceneName\":\"鞋包专场\",\"nick\":\"阿猪\",\"playCount\":\"3\",\"likeCount\":\"0\"}");
        // Adds s3 to s10 with names only, so together with s1 and s2 the first page holds exactly
        // ten scenes, a full page.
        for (int i = 3; i <= 10; i++) {
            first.append(",{\"id\":\"s").append(i).append("\",\"liveSceneName\":\"场次").append(i).append("\"}");
        }
        servers.reply("api/n/liveScene/list", first.append("]").toString());
        LivingHomeActivity activity = Robolectric.buildActivity(LivingHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The row checks below read getChildAt(0), so the wait needs laid-out rows as well as ten
        // items in the adapter.
        Wait.until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 1);
        TextView name = list.getChildAt(0).findViewById(R.id.tvDescrip);
        assertEquals("春装上新", name.getText().toString());
        // A row shows playCount followed by 观看, so playCount 12 becomes "12观看".
        assertEquals("12观看", ((TextView) list.getChildAt(0).findViewById(R.id.tvLooknum)).getText().toString());
        // calls().get(0) is the first request made, and its page number starts at 0 with a page
        // size of 10.
        String firstPage = servers.api.calls().get(0).body;
        assertTrue(firstPage, firstPage.contains("\"currentPage\":0") && firstPage.contains("\"pageSize\":10"));

        // scrolling to the end asks for the second page; a page shorter than ten is the last
        servers.reply("api/n/liveScene/list", "[{\"id\":\"s11\",\"liveSceneName\":\"夏日清凉\"},{\"id\":\"s12\",\"liveSceneName\":\"童装特卖\"}]");
        // A scroll of 100000 pixels reaches the list's end whatever the row height is.
        list.scrollBy(0, 100_000);
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, Screen.count(servers, "liveScene/list"));
        // Screen.body gives the latest matching request, here the second one, which must ask for
        // page 1.
        String secondPage = Screen.body(servers, "liveScene/list");
        assertTrue(secondPage, secondPage.contains("\"currentPage\":1") && secondPage.contains("\"pageSize\":10"));
        // The pause lets the two-item page settle before the list is scrolled to its end again.
        Wait.millis(500);
        list.scrollBy(0, 100_000);
        Wait.millis(500);
        // The count stays at 2, so a page of two, being shorter than ten, ended the loading.
        assertEquals(2, Screen.count(servers, "liveScene/list"));
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("没有更多数据了"));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        StringBuilder first = new StringBuilder("[{\"id\":\"s1\",\"liveSceneName\":\"春装上新\"}");
        // Scenes s2 to s10 join s1 to make a full first page, so a second page is expected.
        for (int i = 2; i <= 10; i++) {
            first.append(",{\"id\":\"s").append(i).append("\",\"liveSceneName\":\"场次").append(i).append("\"}");
        }
        servers.reply("api/n/liveScene/list", first.append("]").toString());
        LivingHomeActivity activity = Robolectric.buildActivity(LivingHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 1);

        // the second page fails once, then loads when the user scrolls to the end again
        servers.json("api/n/liveScene/list", "{\"returnCode\":\"1000\",\"returnMsg\":\"系统繁忙\"}");
        list.scrollBy(0, 100_000);
        // The failing request must have gone out before the retry answer is set.
        Wait.until(() -> Screen.count(servers, "liveScene/list") == 2);
        Wait.millis(500);
        servers.reply("api/n/liveScene/list", "[{\"id\":\"s11\",\"liveSceneName\":\"夏日清凉\"}]");
        // The list already sits at its end after the failed load, so it is moved away first and
        // the next scroll reaches the end anew.
        list.scrollBy(0, -100_000);
        list.scrollBy(0, 100_000);
        Wait.until(() -> list.getAdapter().getItemCount() == 11);
        String retried = Screen.body(servers, "liveScene/list");
        // The retry asks for page 1 again, so the failure did not move the page counter forward.
        assertTrue(retried, retried.contains("\"currentPage\":1"));
    }

    @Test
    public void anAnchorGoesLiveFromHereAndAViewerOpensALive() throws Exception {
        TestUser.login("m1", "t1");
        // A login together with a cached user info that has liveAble true shows the go-live
        // button; the viewer test, which has neither, expects it gone.
        UserSpreManager.getInstance().setUserInfoResponseCache(new Gson().fromJson("{\"liveAble\":true}", UserInfoResponse.class));
        servers.reply("api/n/liveScene/list", "[{\"id\":\"s1\",\"liveSceneName\":\"春装上新\",\"liveSceneCover\":\"http://img.example/c1.jpg\"}]");
        LivingHomeActivity activity = Robolectric.buildActivity(LivingHomeActivity.class).setup().get();
        View openLive = activity.findViewById(R.id.iv_open_live);
        assertEquals(View.VISIBLE, openLive.getVisibility());
        Screen.tap(openLive);
        // The go-live button opens the publish form.
        assertEquals(LivingPublishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getChildCount() == 1);
        Screen.tap(list.getChildAt(0));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivingPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The row's id and liveSceneCover reach the player as the extras liveSceneId and
        // liveBackpicture.
        assertEquals("s1", player.getStringExtra("liveSceneId"));
        assertEquals("http://img.example/c1.jpg", player.getStringExtra("liveBackpicture"));
    }

    @Test
    public void aViewerSeesNoGoLiveButtonAndAnEmptyListShowsTheEmptyPage() throws Exception {
        // An empty first page is the case that should show the empty page.
        servers.reply("api/n/liveScene/list", "[]");
        LivingHomeActivity activity = Robolectric.buildActivity(LivingHomeActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_open_live).getVisibility());
        // the empty page shows from the start: the list's footer says when the empty answer is in
        Wait.until(() -> Screen.texts(activity.getWindow().getDecorView()).contains("没有更多数据了")
                && activity.findViewById(R.id.mEmptyViewhold).getVisibility() == View.VISIBLE);
        // The title bar's back shows its picture and closes the screen at a finger's tap.
        ImageView back = activity.findViewById(R.id.left_image);
        // A drawable together with a non-zero width shows that the back image is loaded and laid
        // out.
        assertTrue(back.getDrawable() != null && back.getWidth() > 0);
        Screen.tap(back);
        assertTrue(activity.isFinishing());
    }

    /** The live home's follow page (关注), in the home's container, loading its first page at once. */
    private static LiveHomeAttentionFragment openTheFollowPage() {
        // The home activity serves only as the host whose container shows the fragment.
        LivingHomeActivity home = Robolectric.buildActivity(LivingHomeActivity.class).setup().get();
        LiveHomeAttentionFragment follow = new LiveHomeAttentionFragment();
        Bundle arguments = new Bundle();
        // initData true makes the fragment load its first page as soon as it is shown.
        arguments.putBoolean("initData", true);
        follow.setArguments(arguments);
        home.showActivityFragment(follow);
        // The fragment's view appears after it is shown, and the callers read their list from that
        // view.
        Wait.until(() -> follow.getView() != null);
        return follow;
    }

    /**
     * Builds a follow-page answer whose liveSceneInfoList holds scenes from to to, both included;
     * a comma goes before every entry but the first. For example, scenes(1, 2) lists s1 with a1
     * and s2 with a2, each with liveStatus "3".
     */
    private static String scenes(int from, int to) {
        StringBuilder scenes = new StringBuilder("{\"liveSceneInfoList\":[");
        for (int i = from; i <= to; i++) {
            scenes.append(i == from ? "" : ",").append("{\"id\":\"s").append(i).append("\",\"liveMemberId\":\"a").append(i)
                    .append("\",\"liveSceneName\":\"场次").append(i).append("\",\"liveStatus\":\"3\"}");
        }
        return scenes.append("]}").toString();
    }

    @Test
    public void aReminderTappedWhileAnotherIsOnItsWayLeavesItsSceneAsItWas() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/y/liveBroadcast/getFollowHomePageInfo", scenes(1, 2));
        // The reminder answer is the JSON string "4" for every reminder call in this test.
        servers.reply("api/y/liveBroadcast/setAttentionReminder", "\"4\"");
        RecyclerView list = openTheFollowPage().getView().findViewById(R.id.mRecyclerView);
        Wait.until(() -> list.getChildCount() == 2);
        // the first scene's reminder is still on its way when the second scene's is tapped
        Runnable answer = servers.slowNetwork();
        Screen.tap(Screen.row(list, 0).findViewById(R.id.tv_live_type));
        Screen.tap(Screen.row(list, 1).findViewById(R.id.tv_live_type));
        answer.run();
        // Only the first row flips to 取消提醒 and the second stays 提醒, so the tap made while a
        // reminder was pending did nothing.
        Wait.until(() -> "取消提醒".equals(Screen.text(Screen.row(list, 0), R.id.tv_live_type)));
        assertEquals("提醒", Screen.text(Screen.row(list, 1), R.id.tv_live_type));
        // Exactly one reminder request went out, the one for s1.
        assertEquals(1, Screen.count(servers, "setAttentionReminder"));
        assertTrue(Screen.body(servers, "setAttentionReminder").contains("\"liveSceneId\":\"s1\""));
    }

    @Test
    public void aPullToRefreshWhileAReminderIsOnItsWayLeavesTheNextPageToLoad() throws Exception {
        TestUser.login("m1", "t1");
        // Ten scenes make a full first page, so scrolling to the end loads a second one.
        servers.reply("api/y/liveBroadcast/getFollowHomePageInfo", scenes(1, 10));
        servers.reply("api/y/liveBroadcast/setAttentionReminder", "\"4\"");
        RecyclerView list = openTheFollowPage().getView().findViewById(R.id.mRecyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 1);
        servers.reply("api/y/liveBroadcast/getFollowHomePageInfo", scenes(11, 20));
        list.scrollBy(0, 100_000);
        Wait.until(() -> list.getAdapter().getItemCount() == 20);

        // the refresh pulled while a reminder is on its way is not sent
        Runnable answer = servers.slowNetwork();
        Screen.tap(Screen.row(list, 0).findViewById(R.id.tv_live_type));
        // Dragging the list 600 pixels down is the pull-to-refresh, made while the reminder is
        // still held back.
        Screen.drag(list, 0, 600);
        answer.run();
        Wait.until(() -> "取消提醒".equals(Screen.text(Screen.row(list, 0), R.id.tv_live_type)));
        // Two follow-page requests, the first and second pages, mean the refresh was never sent.
        assertEquals(2, Screen.count(servers, "getFollowHomePageInfo"));
        // once its spinner has closed, the end of the list asks for the third page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        servers.reply("api/y/liveBroadcast/getFollowHomePageInfo", scenes(21, 22));
        list.scrollBy(0, 100_000);
        Wait.until(() -> Screen.count(servers, "getFollowHomePageInfo") == 3);
        String third = Screen.body(servers, "getFollowHomePageInfo");
        // The third page is number 2 counted from 0 and is sent here as a string, so the skipped
        // refresh did not reset the page counter.
        assertTrue(third, third.contains("\"currentPage\":\"2\""));
    }
}
