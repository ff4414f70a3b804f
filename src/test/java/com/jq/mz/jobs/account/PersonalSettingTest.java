package com.jq.mz.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jq.mz.R;
import com.jq.mz.activities.PersonalSettingActivity;
import com.jq.mz.activities.UpdatePageActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.ItemIconTextIcon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.MediaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);

    @Test
    public void changeNickname() throws Exception {
        TestUser.login("m33", "t-m33", "1");
        servers.reply("api/y/getUserInfo", "{\"nick\":\"老王\",\"pic\":\"\"}");
        servers.reply("api/y/updateUserInfo", "\"\"");
        PersonalSettingActivity personal = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        ItemIconTextIcon nickRow = personal.findViewById(R.id.itemIconTextIcon5);
        Wait.until(() -> "老王".equals(nickRow.getRightText()));

        nickRow.performClick();
        Intent started = Screen.started(personal, UpdatePageActivity_.class);
        UpdatePageActivity_ page = Robolectric.buildActivity(UpdatePageActivity_.class, started).setup().get();
        EditText content = page.findViewById(R.id.edtContent);
        content.setText("  小李 ");
        page.findViewById(R.id.ivMenuRightTxt).performClick();
        assertTrue(page.isFinishing());
        shadowOf(personal).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        Wait.until(() -> "小李".equals(nickRow.getRightText()));
        String body = Screen.body(servers, "api/y/updateUserInfo");
        assertTrue(body, body.contains("\"memberId\":\"m33\"") && body.contains("\"nick\":\"小李\""));
    }

    @Test
    public void changeAvatarFromTheAlbum() throws Exception {
        TestUser.login("m33", "t-m33", "1");
        servers.reply("api/y/getUserInfo", "{\"nick\":\"老王\",\"pic\":\"\"}");
        servers.reply("api/y/uploadUserPic", "{}");
        // a photo in the device album
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "me.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor c = resolver.query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PersonalSettingActivity personal = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        personal.findViewById(R.id.imgChange).performClick();
        Wait.until(() -> personal.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment choice = (DialogFragment) personal.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        choice.getDialog().findViewById(R.id.txtPhoto).performClick();

        Intent gallery = Screen.started(personal, MediaActivity.class);
        MediaActivity picker = Robolectric.buildActivity(MediaActivity.class, gallery).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(0);
        grid.performItemClick(null, 0, 0);

        Wait.until(() -> Screen.body(servers, "api/y/uploadUserPic") != null);
        JsonObject sent = JsonParser.parseString(Screen.body(servers, "api/y/uploadUserPic")).getAsJsonObject().getAsJsonObject("data");
        // the chosen photo goes up as a base64 JPEG ("/9j/" is its FF D8 FF start) with its path
        assertEquals("m33", sent.get("memberId").getAsString());
        assertEquals(path, sent.get("fileName").getAsString());
        assertTrue(sent.get("pic").getAsString().startsWith("/9j/"));
    }
}
