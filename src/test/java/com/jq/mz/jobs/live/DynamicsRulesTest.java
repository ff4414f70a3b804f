/*
 * Checks the refusals on the dynamic screens: an empty comment, a like on a detail that failed to
 * load, a guest's like, and a publish without a picture, plus unliking an already liked dynamic.
 * The open helper queues a detail and an empty comment list, builds DynamicDetailActivity with a
 * dynamicItem holding only releaseId r7, and returns once the shown like count equals the one
 * given, so each test acts on a loaded screen. Each refusal is checked by its visible result and
 * by Screen.body returning null for the endpoint that must not be called.
 */
package com.jq.mz.jobs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jq.mz.R;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.living.findDynamic.DynamicDetailActivity;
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

@RunWith(RobolectricTestRunner.class)
public class DynamicsRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /**
     * likeStatus and likeCount are spliced into the JSON as quoted strings, the form the detail
     * reply uses.
     */
    private DynamicDetailActivity open(String likeStatus, String likeCount) throws Exception {
        servers.reply("api/n/getReleaseDynamics", "{\"content\":\"春天的第一件风衣\",\"likeStatus\":\"" + likeStatus + "\",\"likeCount\":\"" + likeCount + "\"}");
        servers.reply("api/n/getReleaseDynamicsCommentList", "{\"commentCount\":\"0\",\"dataList\":[]}");
        // Gson builds the item from JSON, so only releaseId is set and every other field keeps its
        // default.
        GetReleaseDynamicListItemResponse item = new Gson().fromJson("{\"releaseId\":\"r7\"}", GetReleaseDynamicListItemResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicItem", item);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // Waiting on the shown count, not just on setup, ensures the detail reply has been applied
        // before the test acts.
        Wait.until(() -> likeCount.equals(((TextView) activity.findViewById(R.id.tv_like_count)).getText().toString()));
        return activity;
    }

    @Test
    public void anEmptyCommentIsRefusedAndALikedDynamicIsUnliked() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/y/editMemberDynamicLike", "{\"likeCount\":\"4\"}");
        // likeStatus "1" marks the dynamic as already liked by m1, so a tap on the heart must
        // unlike it.
        DynamicDetailActivity activity = open("1", "5");
        ((EditText) activity.findViewById(R.id.et_edit)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论内容不能为空", Screen.toast());
        // A null body means the comment endpoint got no request at all.
        assertNull(Screen.body(servers, "addReleaseDynamicsComment"));

        Screen.tap(activity.findViewById(R.id.ll_like));
        Wait.until(() -> "4".equals(((TextView) activity.findViewById(R.id.tv_like_count)).getText().toString()));
        // An unlike sends type 2, and the count drops from 5 to the 4 in the reply.
        assertTrue(Screen.body(servers, "editMemberDynamicLike").contains("\"type\":\"2\""));
        // The like reply has no nickStr, and the liker names must end up empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_like_man_name)).getText().toString());
    }

    @Test
    public void aLikeOnADynamicThatFailedToLoadSendsNothing() throws Exception {
        TestUser.login("m1", "t1");
        // A whole error response, returnCode 9999 with null data, so the detail never loads.
        servers.json("api/n/getReleaseDynamics", "{\"returnCode\":\"9999\",\"returnMsg\":\"系统繁忙\",\"returnData\":null}");
        GetReleaseDynamicListItemResponse item = new Gson().fromJson("{\"releaseId\":\"r7\"}", GetReleaseDynamicListItemResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicItem", item);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // the failed detail shows the empty view in place of its stub
        Wait.until(() -> activity.findViewById(R.id.mViewStub) == null);
        // With no detail loaded, the like tap must send no request.
        Screen.tap(activity.findViewById(R.id.ll_like));
        assertNull(Screen.body(servers, "editMemberDynamicLike"));
    }

    @Test
    public void aGuestIsSentToLoginToLike() throws Exception {
        // No TestUser.login here, so the screen is opened as a guest.
        DynamicDetailActivity activity = open("0", "5");
        Screen.tap(activity.findViewById(R.id.ll_like));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginNewActivity_.class.getName(), login.getComponent().getClassName());
        assertNull(Screen.body(servers, "editMemberDynamicLike"));
    }

    @Test
    public void aDynamicNeedsAPictureBeforeItIsSent() {
        TestUser.login("m1", "t1");
        // Only the text is filled in; no picture is picked, so publishing must be refused.
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("这件风衣很适合春天穿搭");
        Screen.tap(activity.findViewById(R.id.tv_publish));
        assertEquals("图片至少选择一张", Screen.toast());
        assertNull(Screen.body(servers, "addReleaseDynamics"));
    }
}
