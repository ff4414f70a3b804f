/*
 * Drives the complaint screens end to end under Robolectric: canned HTTP answers are registered on
 * the StandInServers rule before a screen opens, and the request bodies are read back afterwards.
 * ComplainActivity takes an uploaded photo, a type picked from a dialog and the contact fields,
 * then submits them. ComplainQARActivity loads one complaint's thread and accepts a message, with
 * or without photos, through LeaveComplainDialog. Each test logs a user in first and uses
 * Wait.until whenever an asynchronous answer must reach the views before the next tap, and the
 * last test checks that incomplete input is refused with a toast and nothing is sent.
 */
package com.jq.mz.jobs.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.jq.mz.activities.ComplainActivity;
import com.jq.mz.activities.ComplainQARActivity;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.StandInServers;
import com.jq.mz.testsupport.TestUser;
import com.jq.mz.testsupport.Wait;
import com.jq.mz.views.widget.dialog.LeaveComplainDialog;
import com.jq.mz.views.widget.dialog.RecycleViewDialog;

import java.io.File;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    /**
     * JUnit builds a fresh instance per test, so both rules start empty each time; the temporary
     * folder receives the JPEG files the screens upload.
     */
    @Rule
    public final StandInServers servers = new StandInServers(false);
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void complainAboutAnOrderWithAPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity starts, since the screen goes on to read
        // a photo file from storage.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestUser.login("41", "tk");
        // Two complaint types come back; the row tapped later is index 1, so its statusValue "3"
        // must turn up as appealType in the submitted body.
        servers.reply("api/n/getDataDic", "[{\"statusValue\":\"2\",\"statusDesc\":\"发错货\"},{\"statusValue\":\"3\",\"statusDesc\":\"质量问题\"}]");
        // The upload answers with a JSON string; that address must replace the local file and
        // later travel as "pic" in the complaint.
        servers.reply("api/y/uploadPic", "\"http://img.example/c1.jpg\"");
        // An empty JSON string is enough of a success answer for the screen to toast and finish.
        servers.reply("api/y/addComplaint", "\"\"");
        // as the order detail opens it
        Intent intent = new Intent(app, ComplainActivity.class).putExtra("subOrderId", "S5").putExtra("OrderDtlId", "D6").putExtra("mchtId", "M7");
        // setup() runs the activity through create, start and resume, so its requests (the type
        // dictionary among them) start here.
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();

        File photo = new File(tmp.newFolder("storage"), "shot.jpg");
        // A real 8x8 RGB JPEG is written so the upload has a readable file rather than an empty
        // path.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The path is handed straight to the activity as if it had been chosen, skipping the
        // picker UI.
        activity.choiceImagePath(photo.getPath());
        RecyclerView grid = activity.findViewById(R.id.mRecyclerView);
        // the delete mark shows once the uploaded address replaced the local file
        Wait.until(() -> grid.findViewHolderForAdapterPosition(0) != null
                && grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView24).getVisibility() == View.VISIBLE);
        // Screen.sent checks that a recorded uploadPic request mentions the file name.
        assertTrue(Screen.sent(servers, "uploadPic", "shot.jpg"));

        // the picker copies the types the screen holds when it opens: their answer must have come back
        Wait.until(() -> ((List<?>) ReflectionHelpers.getField(activity, "apperList")).size() == 2);
        // Tapping the type button opens a RecycleViewDialog listing the types copied from
        // apperList.
        Screen.tap(activity.findViewById(R.id.btnBes));
        RecyclerView types = ((RecycleViewDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.mRecycleView);
        Screen.tap(Screen.row(types, 1));
        // The button's text becomes the chosen type's description, confirming index 1 was taken.
        assertEquals("质量问题", ((TextView) activity.findViewById(R.id.btnBes)).getText().toString());

        ((EditText) activity.findViewById(R.id.contactName)).setText("王女士");
        ((EditText) activity.findViewById(R.id.contactPhone)).setText("13700001111");
        ((EditText) activity.findViewById(R.id.edtBes)).setText("衣服有破洞");
        // After a successful submit the activity finishes, which is what the next wait detects.
        Screen.tap(activity.findViewById(R.id.tv_submit));
        Wait.until(activity::isFinishing);
        String body = Screen.body(servers, "addComplaint");
        // The intent extras reappear in the body under body keys, OrderDtlId as orderDtlId,
        // alongside the typed fields, type "3" and the uploaded address.
        for (String part : new String[]{"\"subOrderId\":\"S5\"", "\"orderDtlId\":\"D6\"", "\"mchtId\":\"M7\"", "\"appealType\":\"3\"",
                "\"contactName\":\"王女士\"", "\"contactPhone\":\"13700001111\"", "\"remarks\":\"衣服有破洞\"", "\"pic\":\"http://img.example/c1.jpg\""}) {
            assertTrue(body, body.contains(part));
        }
        assertEquals("提交成功", Screen.toast());
    }

    @Test
    public void leaveAMessageOnAComplaint() throws Exception {
        TestUser.login("41", "tk");
        // Quantity 2 must render as "x2" and salePrice "59.00" as "¥59.00"; the two memberInfoList
        // entries become two thread rows.
        servers.reply("api/y/getComplaintList", "{\"isExist\":\"1\",\"isCloseComplaint\":false,"
                + "\"productMap\":{\"productName\":\"纯棉T恤\",\"productPropDesc\":\"白色 XL\",\"quantity\":2,\"salePrice\":\"59.00\"},"
                + "\"memberInfoList\":[{\"content\":\"衣服有破洞\",\"memberNick\":\"王女士\",\"picMapList\":[]},{\"content\":\"已联系商家\",\"memberNick\":\"官网\",\"picMapList\":[]}]}");
        servers.reply("api/y/addComplaintLogMessage", "\"\"");
        // appealOrderId goes in as an int extra 77 and is expected in request bodies as the string
        // "77".
        ComplainQARActivity activity = Robolectric.buildActivity(ComplainQARActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplainQARActivity.class).putExtra("appealOrderId", 77)).setup().get();
        TextView title = activity.findViewById(R.id.textView105);
        // The title only fills once the list answer arrives, so everything below waits on it.
        Wait.until(() -> "纯棉T恤".equals(title.getText().toString()));
        assertEquals("x2", ((TextView) activity.findViewById(R.id.textView107)).getText().toString());
        assertEquals("¥59.00", ((TextView) activity.findViewById(R.id.textView135)).getText().toString());
        RecyclerView thread = activity.findViewById(R.id.mRecycleView);
        assertEquals(2, thread.getAdapter().getItemCount());

        // The reply control on row 1 opens a LeaveComplainDialog, fetched next as the latest
        // dialog.
        Screen.tap(Screen.row(thread, 1).findViewById(R.id.textView197));
        LeaveComplainDialog dialog = (LeaveComplainDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.leaveEdit)).setText("请尽快处理");
        Screen.tap(dialog.findViewById(R.id.applyTxt));
        // The dialog dismisses itself once the message request has been answered.
        Wait.until(() -> !dialog.isShowing());
        String body = Screen.body(servers, "addComplaintLogMessage");
        assertTrue(body, body.contains("\"appealOrderId\":\"77\"") && body.contains("\"content\":\"请尽快处理\""));
        // The first recorded API call is the thread load, which also carried the complaint id.
        assertTrue(servers.api.calls().get(0).body.contains("\"appealOrderId\":\"77\""));
        assertEquals("申请成功", Screen.toast());
    }

    @Test
    public void aPhotoDeletedFromAMessageStaysOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestUser.login("41", "tk");
        // A one-entry thread is enough here; the test is about the dialog's photo grid.
        servers.reply("api/y/getComplaintList", "{\"isExist\":\"1\",\"productMap\":{\"productName\":\"纯棉T恤\"},\"memberInfoList\":[{\"content\":\"衣服有破洞\",\"picMapList\":[]}]}");
        servers.reply("api/y/addComplaintLogMessage", "\"\"");
        ComplainQARActivity activity = Robolectric.buildActivity(ComplainQARActivity.class,
                new Intent(app, ComplainQARActivity.class).putExtra("appealOrderId", 77)).setup().get();
        RecyclerView thread = activity.findViewById(R.id.mRecycleView);
        Wait.until(() -> thread.getAdapter().getItemCount() == 1);
        Screen.tap(Screen.row(thread, 0).findViewById(R.id.textView197));
        LeaveComplainDialog dialog = (LeaveComplainDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.mRecyclerView);
        File folder = tmp.newFolder("storage");

        File first = new File(folder, "first.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", first);
        // Each upload answer is registered just before its photo is chosen, so the two photos get
        // different addresses.
        servers.reply("api/y/uploadPic", "\"http://img.example/first.jpg\"");
        activity.choiceImagePath(first.getPath());
        Wait.until(() -> grid.findViewHolderForAdapterPosition(0) != null
                && grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView24).getVisibility() == View.VISIBLE);
        // Tapping the delete mark on the first uploaded photo drops it, leaving the grid at a
        // single item.
        Screen.tap(Screen.row(grid, 0).findViewById(R.id.imageView24));
        assertEquals(1, grid.getAdapter().getItemCount());

        File second = new File(folder, "second.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", second);
        servers.reply("api/y/uploadPic", "\"http://img.example/second.jpg\"");
        // The second photo goes through the same upload and wait as the first.
        activity.choiceImagePath(second.getPath());
        Wait.until(() -> grid.findViewHolderForAdapterPosition(0) != null
                && grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView24).getVisibility() == View.VISIBLE);
        ((EditText) dialog.findViewById(R.id.leaveEdit)).setText("见图");
        Screen.tap(dialog.findViewById(R.id.applyTxt));
        Wait.until(() -> !dialog.isShowing());
        // the deleted photo is not sent again, so no new address of it joins the message
        assertEquals(2, Screen.count(servers, "uploadPic"));
        // Only the second photo's address is expected in the message's pic field.
        assertTrue(Screen.body(servers, "addComplaintLogMessage"), Screen.sent(servers, "addComplaintLogMessage", "\"pic\":\"http://img.example/second.jpg\""));
    }

    @Test
    public void missingEntriesAreRefused() throws Exception {
        TestUser.login("41", "tk");
        // the form asks for the complaint types: answered, so no late failure toast covers the ones read below
        servers.reply("api/n/getDataDic", "[]");
        Application app = RuntimeEnvironment.getApplication();
        // Only subOrderId is passed, which is enough for the form to run its checks.
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class, new Intent(app, ComplainActivity.class).putExtra("subOrderId", "S5")).setup().get();
        View submit = activity.findViewById(R.id.tv_submit);
        // With every field empty, the contact name is checked first.
        Screen.tap(submit);
        assertEquals("请输入联系人", Screen.toast());
        ((EditText) activity.findViewById(R.id.contactName)).setText("王女士");
        ((EditText) activity.findViewById(R.id.contactPhone)).setText("23700001111");
        Screen.tap(submit);
        assertEquals("请输入正确的手机号码", Screen.toast());
        ((EditText) activity.findViewById(R.id.contactPhone)).setText("13700001111");
        Screen.tap(submit);
        assertEquals("请选择投诉类型", Screen.toast());

        servers.reply("api/y/getComplaintList", "{\"isExist\":\"1\",\"productMap\":{\"productName\":\"纯棉T恤\"},\"memberInfoList\":[{\"content\":\"衣服有破洞\",\"picMapList\":[]}]}");
        ComplainQARActivity thread = Robolectric.buildActivity(ComplainQARActivity.class,
                new Intent(app, ComplainQARActivity.class).putExtra("appealOrderId", 77)).setup().get();
        RecyclerView list = thread.findViewById(R.id.mRecycleView);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        Screen.tap(Screen.row(list, 0).findViewById(R.id.textView197));
        // Applying with an empty message is refused by the dialog itself.
        Screen.tap(((LeaveComplainDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.applyTxt));
        assertEquals("留言内容不能为空", Screen.toast());
        // Neither the complaint nor the message request may have been sent by any of the refused
        // taps.
        assertEquals(0, Screen.count(servers, "addComplaint") + Screen.count(servers, "addComplaintLogMessage"));
    }
}
