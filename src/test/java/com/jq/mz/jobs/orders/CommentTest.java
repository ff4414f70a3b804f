/*
 * Exercises the comment screens: commenting an order's item, appending to that comment, listing my
 * comments, and picture uploads into the append screen's grid. start() builds any of these
 * activities with one string extra and runs it through setup. Each test logs a member in, queues
 * the server answers, drives the views and then checks the request bodies, toasts and result
 * codes. The picture tests write files into a temporary folder and hand their paths straight to
 * choiceImagePath. appendToTheGreenTeaComment and picture are the shared setup for those tests.
 */
package com.jq.mz.jobs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.AddCommentActivity;
import com.jq.mz.activities.AppendCommentActivity;
import com.jq.mz.activities.MyCommentActivity_;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Comment an order, append to a comment, see my comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CommentTest {
    @Rule
    public final StandInServers servers = new StandInServers(false);
    /**
     * JUnit deletes the folder and the pictures written there after each test.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds the intent with a single string extra, then creates, starts and resumes the activity
     * through setup.
     */
    static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void anInsertPastTheLimitIsRefusedAndTheDescriptionKept() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getCanCommentOrderDtl", "{\"dataList\":[{\"orderDtlId\":\"D1\",\"productScore\":\"5\",\"productName\":\"Green tea\"}]}");
        AddCommentActivity add = start(AddCommentActivity.class, "subOrderId", "S2");
        RecyclerView items = add.findViewById(R.id.mRecyclerView);
        // Two items: the product and the shop scores.
        Wait.until(() -> items.getAdapter().getItemCount() == 2);
        EditText describe = Screen.row(items, 0).findViewById(R.id.edt_addcommentitem_describe);
        // 27 characters times 7 is 189, and "Buy it." brings the text to 196.
        String text = "Fresh and tasty green tea. ".repeat(7) + "Buy it.";
        describe.setText(text); // 196 characters
        // Inserting 12 characters would make 208, past the limit of 200, so a toast is expected.
        describe.getText().insert(30, "really very ");
        assertTrue(Screen.toasted("亲最多输入200个中文哟"));
        servers.reply("api/y/addMemberComment", "{\"isHasActivity\":false}");
        servers.reply("api/y/addMemberCommentDraw", "{}");
        Screen.tap(add.findViewById(R.id.tv_commit));
        String body = Screen.awaitBody(servers, "api/y/addMemberComment");
        // The body holds the 196-character text unchanged: the insert was dropped.
        assertTrue(body, body.contains("\"content\":\"" + text + "\",\"orderDtlId\":\"D1\""));
    }

    @Test
    public void addAppendAndMine() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getCanCommentOrderDtl", "{\"dataList\":[{\"orderDtlId\":\"D1\",\"productScore\":\"5\",\"productName\":\"Green tea\"}]}");
        AddCommentActivity add = start(AddCommentActivity.class, "subOrderId", "S2");
        RecyclerView items = add.findViewById(R.id.mRecyclerView);
        Wait.until(() -> items.getAdapter().getItemCount() == 2); // the product and the shop scores
        ((EditText) Screen.row(items, 0).findViewById(R.id.edt_addcommentitem_describe)).setText("Tasty");
        servers.reply("api/y/addMemberComment", "{\"isHasActivity\":false}");
        servers.reply("api/y/addMemberCommentDraw", "{}");
        Screen.tap(add.findViewById(R.id.tv_commit));
        String body = Screen.awaitBody(servers, "api/y/addMemberComment");
        // No scores were entered, so the shop and delivery scores are sent as 5, as type 1.
        assertTrue(body, body.contains("\"type\":\"1\",\"memberId\":\"7\",\"subOrderId\":\"S2\",\"mchtScore\":\"5\",\"wuliuScore\":\"5\""));
        assertTrue(body, body.contains("\"content\":\"Tasty\",\"orderDtlId\":\"D1\""));
        // The screen closes after a successful comment.
        Wait.until(add::isFinishing);
        Wait.until(() -> Screen.toasted("评价成功"));

        servers.reply("api/y/getAppendCommentProduct", "{\"productName\":\"Green tea\",\"content\":\"Tasty\",\"subOrderId\":\"S2\",\"createDate\":\"d\"}");
        AppendCommentActivity append = start(AppendCommentActivity.class, "orderDtlId", "D1");
        TextView title = append.findViewById(R.id.tv_append_title);
        Wait.until(() -> "Green tea".equals(title.getText().toString()));
        ((EditText) append.findViewById(R.id.edt_append_describe)).setText("Still good");
        // Answered with return code 0000 and empty return data.
        servers.json("api/y/addMemberComment", "{\"returnCode\":\"0000\",\"returnData\":{}}");
        Screen.tap(append.findViewById(R.id.tv_commit));
        Wait.until(() -> Screen.count(servers, "api/y/addMemberComment") == 2);
        body = Screen.awaitBody(servers, "api/y/addMemberComment");
        // The append goes to the same endpoint with type 2 and the subOrderId from the loaded
        // comment.
        assertTrue(body, body.contains("\"type\":\"2\",\"memberId\":\"7\",\"subOrderId\":\"S2\""));
        assertTrue(body, body.contains("\"content\":\"Still good\",\"orderDtlId\":\"D1\""));
        Wait.until(append::isFinishing);
        // The append screen finishes with result code 73.
        assertEquals(73, shadowOf(append).getResultCode());

        servers.reply("api/y/getOrderCommentList", "{\"mchtScore\":\"5\",\"wuliuScore\":\"4\",\"modifyCommentButton\":true,"
                + "\"dataList\":[{\"orderDtlId\":\"D1\",\"content\":\"Tasty\",\"productScore\":\"5\",\"commentPics\":[],\"appendDataList\":[]}]}");
        MyCommentActivity_ mine = start(MyCommentActivity_.class, "subOrderId", "S2");
        RecyclerView comments = mine.findViewById(R.id.mRecyclerView);
        Wait.until(() -> comments.getAdapter().getItemCount() == 2); // the comment and the scores
        // The right menu opens AddCommentActivity for editing, carrying the wuliuScore "4" from
        // the list answer.
        Screen.tap(mine.findViewById(R.id.ivMenuRightTxt));
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("4", edit.getStringExtra("wuliuScore"));
    }

    /** A logged-in member opens the append screen of the green tea comment, and it has loaded. */
    private AppendCommentActivity appendToTheGreenTeaComment() throws Exception {
        TestUser.login("7", "tok");
        servers.reply("api/y/getAppendCommentProduct", "{\"productName\":\"Green tea\",\"content\":\"Tasty\",\"subOrderId\":\"S2\",\"createDate\":\"d\"}");
        AppendCommentActivity append = start(AppendCommentActivity.class, "orderDtlId", "D1");
        TextView title = append.findViewById(R.id.tv_append_title);
        // Returns only after the title shows the loaded product name.
        Wait.until(() -> "Green tea".equals(title.getText().toString()));
        return append;
    }

    /** A small picture in the phone's storage. */
    private static File picture(File folder, String name) throws Exception {
        File picture = new File(folder, name);
        // Writes an 8 by 8 RGB JPEG with ImageIO.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        return picture;
    }

    /**
     * NATIVE graphics mode lets Robolectric decode real image files.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatCannotBeReadLeavesTheGrid() throws Exception {
        AppendCommentActivity append = appendToTheGreenTeaComment();
        File bad = new File(tmp.newFolder("storage"), "bad.jpg");
        // A .jpg file that holds plain text.
        Files.write(bad.toPath(), "not a picture".getBytes());
        append.choiceImagePath(bad.getPath());
        RecyclerView grid = append.findViewById(R.id.mRecyclerView);
        // nothing can be sent for it, so it counts as a failed upload: it leaves and only the add slot stays
        Wait.until(() -> grid.getAdapter().getItemCount() == 1);
        // No upload was attempted.
        assertEquals(0, Screen.count(servers, "uploadPic"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChosenOfflineLeavesTheGrid() throws Exception {
        AppendCommentActivity append = appendToTheGreenTeaComment();
        File photo = picture(tmp.newFolder("storage"), "shot.jpg");
        // With no active network, the app sees itself as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        append.choiceImagePath(photo.getPath());
        RecyclerView grid = append.findViewById(R.id.mRecyclerView);
        // the upload fails at once, offline: the picture leaves and only the add slot stays
        Wait.until(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(Screen.toasted("您的网络好像不太给力，请稍后重试"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChosenWhileAnotherIsUploadingKeepsBoth() throws Exception {
        AppendCommentActivity append = appendToTheGreenTeaComment();
        File folder = tmp.newFolder("storage");
        File first = picture(folder, "first.jpg");
        File second = picture(folder, "second.jpg");
        RecyclerView grid = append.findViewById(R.id.mRecyclerView);
        servers.reply("api/y/uploadPic", "\"http://img.example/first.jpg\"");
        // The answer to the first upload is held back until firstAnswers runs.
        Runnable firstAnswers = servers.slowNetwork();
        append.choiceImagePath(first.getPath());
        // Fetches row 0, so the first picture is in the grid before the second is chosen.
        Screen.row(grid, 0);
        // the second picture is chosen while the first one's upload has not answered
        Runnable secondAnswers = servers.slowNetwork();
        append.choiceImagePath(second.getPath());
        Screen.row(grid, 1);
        firstAnswers.run();
        // Waits until the first upload has been counted before queuing the second answer, so each
        // upload gets its own address.
        Wait.until(() -> Screen.count(servers, "uploadPic") == 1);
        servers.reply("api/y/uploadPic", "\"http://img.example/second.jpg\"");
        secondAnswers.run();
        // Three items: two pictures and the add slot. The delete mark on row 1 shows once that
        // picture has uploaded.
        Wait.until(() -> grid.getAdapter().getItemCount() == 3
                && grid.findViewHolderForAdapterPosition(1) != null
                && grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView24).getVisibility() == View.VISIBLE);
        // each picture was sent once, and both uploaded addresses are shown
        assertEquals(2, Screen.count(servers, "uploadPic"));
        // Copies the private photos field, so later deletes do not change this list.
        List<String> shown = new ArrayList<>(ReflectionHelpers.<List<String>>getField(append, "photos"));
        // Compared as sets: the order of the two addresses is not checked.
        assertEquals(new HashSet<>(Arrays.asList("http://img.example/first.jpg", "http://img.example/second.jpg")), new HashSet<>(shown));
        // and the delete mark works: the tapped picture leaves, the other one is submitted
        Screen.tap(Screen.row(grid, 0).findViewById(R.id.imageView24));
        // The tapped picture leaves the grid, which goes from 3 to 2.
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) append.findViewById(R.id.edt_append_describe)).setText("Still good");
        servers.reply("api/y/addMemberComment", "{}");
        Screen.tap(append.findViewById(R.id.tv_commit));
        String body = Screen.awaitBody(servers, "api/y/addMemberComment");
        // Expects the second copied address, the one left after row 0 was deleted.
        assertTrue(body, body.contains("\"pics\":\"" + shown.get(1) + "\""));
    }
}
