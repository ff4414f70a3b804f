/*
 * Checks the settings screen for a logged-in member. A 3000-byte file placed in the app cache must
 * show as its size and disappear when the cache is cleared. Logging out must send loginOut with
 * the member id and then wipe the member, token, stored password and auto-login flag from
 * UserSpreManager.
 */
package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.activities.SettingActivity_;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void clearCacheThenLogOut() throws Exception {
        // The two setters below add a saved password and the auto-login flag, which logout must
        // both clear.
        TestUser.login("m34", "t-m34", "1");
        UserSpreManager user = UserSpreManager.getInstance();
        user.setLoginConnect(true);
        user.setUserPasswd("abc123");
        // Gives the screen's user-info request an answer.
        servers.reply("api/y/getUserInfo", "{\"isAcceptPush\":\"1\"}");
        servers.reply("api/y/loginOut", "\"\"");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/p1.jpg");
        cached.getParentFile().mkdirs();
        // 3000 zero bytes under cacheDir/pictures: 3000 / 1024 = 2.9297, shown to two decimals as
        // 2.93KB.
        Files.write(cached.toPath(), new byte[3000]);

        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        TextView size = setting.findViewById(R.id.txtCachnum);
        assertEquals("2.93KB", size.getText().toString());
        Screen.tap(setting.getWindow().getDecorView(), "清除缓存");
        // Once the cache is cleared, the label reads 0K, which is not the same format as the KB
        // value above.
        Wait.until(() -> "0K".equals(size.getText().toString()));
        assertFalse(cached.exists());

        Screen.tap(setting.getWindow().getDecorView(), "退出登录");
        // Logout closes the screen, so the toast and the cleared session can be checked after
        // this.
        Wait.until(setting::isFinishing);
        assertEquals("退出成功", Screen.toast());
        assertTrue(Screen.body(servers, "api/y/loginOut").contains("\"memberId\":\"m34\""));
        // the session is gone: no member, no stored password, no auto-login
        assertTrue(TextUtils.isEmpty(user.getUserId()));
        assertTrue(TextUtils.isEmpty(user.getToken()));
        assertEquals("", user.getUserPasswd());
        assertFalse(user.isLoginConnect());
    }
}
