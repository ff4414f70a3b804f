/*
 * Checks the member's activity-message list: one message shows its title, content and date, and
 * tapping the title opens the web screen at the message's decorateUrl; no messages shows the empty
 * page text. Both tests log in before building the activity, so the request can carry memberId m1.
 */
package com.jq.mz.jobs.promo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.SelectedActivitiesActivity_;
import com.jq.mz.activities.WebActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.autorefresh.AutoLoadMoreRecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Selected activities: the member's activity messages, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class SelectedActivitiesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void activitiesOpenTheirPage() throws Exception {
        TestUser.login("m1", "t1");
        // The reply nests the messages under page.list.
        servers.reply("api/y/getAppMemberMessageByType", "{\"page\":{\"list\":[{\"title\":\"周年庆\",\"content\":\"全场五折起\",\"msgDate\":\"06-18 10:00\","
                + "\"decorateUrl\":\"http://h5.example/anniversary\"}]}}");
        Activity activity = Robolectric.buildActivity(SelectedActivitiesActivity_.class).setup().get();
        RecyclerView list = ((AutoLoadMoreRecyclerView) activity.findViewById(R.id.mAutoLoadRecycler)).getRecycleView();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        String body = Screen.body(servers, "getAppMemberMessageByType");
        // The request asks for message type 3 and page 0 for member m1.
        assertTrue(body, body.contains("\"memberId\":\"m1\"") && body.contains("\"type\":\"3\"") && body.contains("\"currentPage\":\"0\""));
        List<String> row = Screen.texts(Screen.row(list, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("周年庆", "全场五折起", "06-18 10:00")));

        Screen.tap(Screen.row(list, 0), "周年庆");
        // The tap starts WebActivity_ with the URL extra set to the message's decorateUrl.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity_.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/anniversary", web.getStringExtra("URL"));
    }

    @Test
    public void noActivitiesShowTheEmptyPage() throws Exception {
        TestUser.login("m1", "t1");
        servers.reply("api/y/getAppMemberMessageByType", "{\"page\":{\"list\":[]}}");
        Activity activity = Robolectric.buildActivity(SelectedActivitiesActivity_.class).setup().get();
        // Waits until the empty page's text view can be found, then checks its text.
        Wait.until(() -> activity.findViewById(R.id.textView191) != null);
        assertEquals("暂无数据~", ((TextView) activity.findViewById(R.id.textView191)).getText().toString());
    }
}
