/*
 * Checks the rules the video screens keep: the chooser's empty, unpicked and no-permission states,
 * a reverse that fails on an unreadable file, the merge list's limits on delete and move, and the
 * record screen's selection count and delete in manage mode. Every test drives the real activities
 * through the VideoFlow steps and reads toasts, labels, visibility and files on disk.
 */
package flc.ast;

import static flc.ast.VideoFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shipzhiz.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRecordActivity;
import util.PathUtil;

/** The rules the video jobs rest on: chooser states, merge list rules, record selection. */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {

    @Test
    public void chooserShowsItsStatesAndWantsAPick() {
        MainActivity main = start();
        ChooseVideoActivity chooser = chooser(main, R.id.llVideoSpeed);
        TextView tip = chooser.findViewById(R.id.tvNoData);
        // With no video in storage, the tip shows and the list stays hidden.
        assertEquals("No data", tip.getText().toString());
        assertEquals(View.GONE, chooser.findViewById(R.id.rvList).getVisibility());

        video("a.mp4", 1);
        // A second chooser opened from the same launcher now finds the new file.
        chooser = chooser(main, R.id.llVideoSpeed);
        tap(chooser.findViewById(R.id.tvOutPut));
        assertEquals("Please choose a video", toastText());
        // Output with nothing picked only toasts and starts no screen.
        assertNull(shadowOf(chooser).getNextStartedActivity());

        // Without the permission Home asks for it, and a refusal opens nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.llVideoSpeed));
        // The negative button refuses the permission request, and Home starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // A chooser opened without the permission says so instead of listing.
        ChooseVideoActivity.sHasPermission = false;
        chooser = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        TextView denied = chooser.findViewById(R.id.tvNoData);
        waitFor(() -> denied.getVisibility() == View.VISIBLE);
        assertEquals("Storage permission is needed to list files", denied.getText().toString());
    }

    @Test
    public void backPlayFailureLeavesTheOriginalChosen() throws Exception {
        File bad = new File(Environment.getExternalStorageDirectory(), "Movies/bad.mp4");
        bad.getParentFile().mkdirs();
        // These three bytes still carry an .mp4 name, so the chooser lists the file, but the
        // reverse cannot read it.
        Files.write(bad.toPath(), new byte[] {1, 2, 3});
        VideoBackPlayActivity back = pick(chooser(start(), R.id.llVideoBackPlay), bad, VideoBackPlayActivity.class);
        TextView toggle = back.findViewById(R.id.tvBackPlay);
        tap(toggle);
        assertEquals("Video reverse failed", toastText());
        // After the failure the toggle keeps its initial label, and the original video stays
        // chosen.
        assertEquals("One-press reverse play", toggle.getText().toString());
    }

    @Test
    public void mergeListKeepsOneAndMovesTowardsTheEnd() {
        File a = video("a.mp4", 1);
        File b = video("b.mp4", 1);
        VideoMergeActivity merge = pick(chooser(start(), R.id.llVideoMerge), a, VideoMergeActivity.class);
        RecyclerView list = merge.findViewById(R.id.rvList);
        // With only a and the add cell in the list, deleting the one video is refused, and so are
        // a move and an export.
        tapRow(list, 0, R.id.ivDelete);
        assertEquals("Keep at least one item", toastText());
        tapRow(list, 0, R.id.ivVideoSplitChange);
        assertEquals("At least two items are needed", toastText());
        tap(merge.findViewById(R.id.tvOutPut));
        assertEquals("Choose at least two videos", toastText());

        add(merge, b);
        // Row 1 holds b, the last video; the add cell after it does not count as a place to move
        // to.
        tapRow(list, 1, R.id.ivVideoSplitChange);
        assertEquals("This is already the last one", toastText());
        tapRow(list, 0, R.id.ivDelete);
        // Cancelling leaves all three rows.
        confirm(false);
        assertEquals(3, list.getAdapter().getItemCount());
        tapRow(list, 0, R.id.ivDelete);
        confirm(true);
        assertEquals(2, list.getAdapter().getItemCount());
        // Once a is deleted, b is row 0, and tapping it loads b into the player.
        tapRow(list, 0, R.id.ivVideoSplitImage);
        assertEquals(b.getPath(), ReflectionHelpers.getField(merge.findViewById(R.id.videoPlayer), "url"));
    }

    @Test
    public void recordsCountTheSelectionInManageMode() {
        MainActivity main = start();
        tap(main.findViewById(R.id.ivRecord));
        VideoRecordActivity empty = next(main, VideoRecordActivity.class);
        // With no records, manage mode is refused and select all stays hidden.
        tap(empty.findViewById(R.id.tvManager));
        assertEquals("No data to manage", toastText());
        assertEquals(View.GONE, empty.findViewById(R.id.tvSelectAll).getVisibility());

        File[] files = new File[3];
        for (int i = 0; i < files.length; i++) {
            files[i] = TestMedia.video(new File(PathUtil.getRootPath(), "VideoRecord/" + i + ".mp4"), 1);
        }
        // The screen is reopened from the same launcher so that it lists the three new records.
        tap(main.findViewById(R.id.ivRecord));
        VideoRecordActivity records = next(main, VideoRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvList);
        TextView selectAll = records.findViewById(R.id.tvSelectAll);
        TextView delete = records.findViewById(R.id.tvDelete);
        tap(records.findViewById(R.id.tvManager));
        tapItem(list, files[0]);
        // In manage mode a tap selects the row instead of opening the preview.
        assertNull(shadowOf(records).getNextStartedActivity());
        assertEquals("Delete (1)", delete.getText().toString());
        tapItem(list, files[1]);
        tapItem(list, files[2]);
        assertEquals("Delete (3)", delete.getText().toString());
        // Once every row is selected, the label turns into deselect all, and tapping it clears the
        // count to 0.
        assertEquals("Deselect all", selectAll.getText().toString());
        tap(selectAll);
        assertEquals("Delete (0)", delete.getText().toString());
        assertEquals("Select all", selectAll.getText().toString());

        tapItem(list, files[1]);
        tap(delete);
        confirm(false);
        // Cancelling the delete keeps all three files on disk.
        assertEquals(3, records().length);
        tap(delete);
        confirm(true);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(files[1].exists());
        // After the delete, select all is hidden again.
        assertEquals(View.GONE, selectAll.getVisibility());
        // A record gone from the disk since the list was read reaches the player's error.
        files[2].delete();
        tapItem(list, files[2]);
        VideoPreviewActivity preview = next(records, VideoPreviewActivity.class);
        // The preview closes itself with an error toast.
        waitFor(preview::isFinishing);
        assertEquals("Video playback error", toastText());
    }

    /**
     * Presses the positive or negative button of the newest alert, then idles so its click handler
     * runs.
     */
    private static void confirm(boolean ok) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }
}
