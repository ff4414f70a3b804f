/*
 * Checks two search rules against the servers rule: from the home page, sending an empty search
 * box searches the hot word on show and that word then appears in the search history, and a
 * keyword the server marks forbidden shows the no-result message with the keyword quoted. The
 * search page is a ShoppingmallSearchFragment inside MainActivity, found by its class-name tag.
 */
package com.jq.mz.jobs.home;

import static com.jq.mz.testsupport.Screen.sent;
import static com.jq.mz.testsupport.Screen.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jq.mz.R;
import com.jq.mz.activities.MainActivity_;
import com.jq.mz.activities.ShopMallListActivity_;
import com.jq.mz.fragments.ShoppingmallSearchFragment;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Search rules: an empty keyword searches the hot word on show and keeps it in the history; a forbidden word finds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchRulesTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    /** The open search page, or null. */
    private static View searchPage(Activity main) {
        // Null both before the fragment is added under that tag and while it has no view yet, so
        // the waits below can poll it.
        Fragment page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(ShoppingmallSearchFragment.class.getName());
        return page == null ? null : page.getView();
    }

    @Test
    public void emptyKeywordSearchesTheShownHotWordAndKeepsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only randomHotSearchWord is answered, with the single word 保温杯, which the home page
        // shows before the search page opens.
        servers.reply("api/n/randomHotSearchWord", "[{\"searchName\":\"保温杯\"}]");
        servers.reply("api/n/getShoppingMallProductListData", "{\"forbidden\":\"0\",\"dataList\":[" + SearchTest.PRODUCT + "]}");
        Activity main = Robolectric.buildActivity(MainActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        View decor = main.getWindow().getDecorView();
        Wait.until(() -> texts(decor).contains("保温杯"));
        Screen.tap(main.findViewById(R.id.relaSearch));
        Wait.until(() -> searchPage(main) != null);
        // The search page lies over the home tab, where a finger reaches its box.
        EditText box = searchPage(main).findViewById(R.id.txtSearchMsg);
        Screen.tap(box);
        // No text is typed, so the box is still empty when sent, and the request below must carry
        // 保温杯.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Wait.until(() -> texts(decor).contains("法式碎花连衣裙"));
        assertTrue(sent(servers, "api/n/getShoppingMallProductListData", "\"searchName\":\"保温杯\""));

        // The search page opened again lists the word in its history.
        main.onBackPressed();
        Screen.tap(main.findViewById(R.id.relaSearch));
        Wait.until(() -> searchPage(main) != null && texts(searchPage(main)).contains("保温杯"));
    }

    @Test
    public void forbiddenWordFindsNothing() throws Exception {
        // forbidden "1" with an empty dataList is the server's answer for a forbidden keyword.
        servers.reply("api/n/getShoppingMallProductListData", "{\"forbidden\":\"1\",\"dataList\":[]}");
        // The keyword enters through the searchKey extra, so no search page is involved.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopMallListActivity_.class).putExtra("searchKey", "违禁品");
        Activity list = Robolectric.buildActivity(ShopMallListActivity_.class, open).setup().get();
        Wait.until(() -> texts(list.getWindow().getDecorView()).contains("没有找到\"违禁品\"相关的宝贝"));
        assertTrue(sent(servers, "api/n/getShoppingMallProductListData", "\"searchName\":\"违禁品\""));
    }
}
