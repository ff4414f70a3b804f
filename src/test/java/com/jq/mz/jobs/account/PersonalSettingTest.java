/*
 * Tests the personal settings screen for a signed-in member. The nickname test opens the update
 * page from the nickname row, saves a padded name, hands the page's result back by hand, and
 * checks the row and the request. The avatar test first puts two JPEGs into the media store with
 * albumPhoto. It then picks the album from the choice dialog, builds the gallery activity from the
 * started intent, and clicks the larger photo. Finally it decodes the uploaded base64 data to
 * check the name, the JPEG start and the scaled size.
 */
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
import android.graphics.BitmapFactory;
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
import java.util.Base64;

import cn.finalteam.rxgalleryfinal.MediaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        // The row's right text is filled only after the user-info reply, so the test waits for
        // "老王".
        Wait.until(() -> "老王".equals(nickRow.getRightText()));

        Screen.tap(nickRow);
        Intent started = Screen.started(personal, UpdatePageActivity_.class);
        UpdatePageActivity_ page = Robolectric.buildActivity(UpdatePageActivity_.class, started).setup().get();
        EditText content = page.findViewById(R.id.edtContent);
        // The spaces around the name test trimming: both the row and the request must carry "小李".
        content.setText("  小李 ");
        Screen.tap(page.findViewById(R.id.ivMenuRightTxt));
        // Saving finishes the page right away, before its result is handed back below.
        assertTrue(page.isFinishing());
        shadowOf(personal).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        // The row is updated from the returned result; the update request itself is answered with
        // an empty string.
        Wait.until(() -> "小李".equals(nickRow.getRightText()));
        String body = Screen.body(servers, "api/y/updateUserInfo");
        assertTrue(body, body.contains("\"memberId\":\"m33\"") && body.contains("\"nick\":\"小李\""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeAvatarFromTheAlbum() throws Exception {
        TestUser.login("m33", "t-m33", "1");
        servers.reply("api/y/getUserInfo", "{\"nick\":\"老王\",\"pic\":\"\"}");
        servers.reply("api/y/uploadUserPic", "{}");
        // two photos in the device album: a small one and one larger than the app sends
        albumPhoto("me.jpg", 40, 30);
        String large = albumPhoto("trip.jpg", 2000, 1500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PersonalSettingActivity personal = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        Screen.tap(personal.findViewById(R.id.imgChange));
        // The choice dialog is added as a fragment after the tap, so the test waits until one is
        // present before it takes the first.
        Wait.until(() -> personal.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment choice = (DialogFragment) personal.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        Screen.tap(choice.getDialog().findViewById(R.id.txtPhoto));

        Intent gallery = Screen.started(personal, MediaActivity.class);
        MediaActivity picker = Robolectric.buildActivity(MediaActivity.class, gallery).setup().get();
        // The grid is the first child of the first view in the content frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(0);
        assertEquals(2, grid.getAdapter().getCount());
        // The grid order is not assumed: if item 0 matches the large photo's path it is used,
        // otherwise position 1.
        int chosen = large.equals(grid.getAdapter().getItem(0)) ? 0 : 1;
        grid.performItemClick(null, chosen, chosen);

        Wait.until(() -> Screen.body(servers, "api/y/uploadUserPic") != null);
        JsonObject sent = JsonParser.parseString(Screen.body(servers, "api/y/uploadUserPic")).getAsJsonObject().getAsJsonObject("data");
        // the chosen photo goes up as a base64 JPEG ("/9j/" is its FF D8 FF start) with its path
        assertEquals("m33", sent.get("memberId").getAsString());
        assertEquals(large, sent.get("fileName").getAsString());
        assertTrue(sent.get("pic").getAsString().startsWith("/9j/"));
        // decoded from the file at half size, as its longer side is over 1280
        byte[] jpeg = Base64.getDecoder().decode(sent.get("pic").getAsString());
        Bitmap up = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // 2000 by 1500 halved gives 1000 by 750.
        assertEquals(1000, up.getWidth());
        assertEquals(750, up.getHeight());
    }

    /** Puts a JPEG of that size into the media store's images and returns its path. */
    private static String albumPhoto(String name, int width, int height) throws Exception {
        // Inserts a row into the media store, reads back the file path the store gave it, then
        // writes a blank JPEG of that size to that path.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor c = resolver.query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        // The folder for the given path may not exist yet, so it is created before the file is
        // written.
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            // A new ARGB bitmap is all one colour; only its size matters here, and it is written
            // as a quality-90 JPEG.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path is what the test compares against the grid items and the uploaded fileName.
        return path;
    }
}
