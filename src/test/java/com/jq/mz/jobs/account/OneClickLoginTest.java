package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.FastAndPwdLoginActivity_;
import com.jq.mz.activities.LoginNewActivity_;
import com.jq.mz.activities.OneClickActivity;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The one-click SDK stand-in reports one-click login unavailable: the app falls back to its own login. */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void unavailableOneClickFallsBackToPhoneLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginNewActivity_ login = Robolectric.buildActivity(LoginNewActivity_.class).setup().get();
        Screen.tap(login.findViewById(R.id.textView221));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.mRecycleView);
        Screen.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // with the permission the SDK is initialised first; its failure opens the phone login page
        Intent next = Screen.started(login, FastAndPwdLoginActivity_.class);
        assertTrue(next.getBooleanExtra("resultLogin", false));

        // that page offers no one-click entry while the SDK is not initialised
        FastAndPwdLoginActivity_ page = Robolectric.buildActivity(FastAndPwdLoginActivity_.class, next).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.tv_login_phone).getVisibility());

        // the one-click page itself closes when the SDK cannot start, without asking the server
        Intent oneClick = new Intent(login, OneClickActivity.class).putExtra("activityType", "oneClickLogin").putExtra("resultLogin", true);
        OneClickActivity screen = Robolectric.buildActivity(OneClickActivity.class, oneClick).setup().get();
        assertTrue(screen.isFinishing());
        assertTrue(servers.api.calls().stream().noneMatch(c -> c.path.contains("fastLogin")));
    }
}
