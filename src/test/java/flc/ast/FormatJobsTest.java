/*
 * Drives the Format tab end to end under Robolectric. Each test starts MainActivity through
 * VideoFlow and taps the Format tab. It then moves between screens by tapping views, reading the
 * next started intent and building that activity from it. Results arrive after the tap returns, so
 * await polls the main looper until a condition holds. Outputs are checked on disk in the
 * FormatRecord folder, reading container, streams and length back with ffprobe through TestMedia.
 * Every helper click first advances the shadow clock by a second and then idles the main looper.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.media.adapter.VideoAlbumAdapter;
import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoAviActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.fragment.FormatFragment;
import util.PathUtil;

/**
 * The Format tab's jobs, run as a user would from the launcher: conversion to each format, video
 * to WAV and the format records. Sources are short clips made with ffmpeg in shared storage.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests expect this folder to be absent until a conversion succeeds, so its existence is
     * itself asserted.
     */
    private final File records = new File(PathUtil.getRootPath(), "FormatRecord");
    private MainActivity main;

    @Before
    public void openFormatTab() {
        // A fresh MainActivity for each test, already on the Format tab when a test body starts.
        main = VideoFlow.start();
        tap(main, R.id.ivFormat);
    }

    /** Each tile opens the format screen on its format; the grid's tap picks what is written. */
    @Test
    public void convertsToEachFormatIntoTheRecords() {
        // The one-second source clip, whose name holds a space; choose picks it as the only clip
        // outside the records.
        TestMedia.video(new File(Environment.getExternalStorageDirectory(), "Movies/my clip.mp4"), 1);
        int[] tiles = {R.id.tvMp4, R.id.tvAvi, R.id.tvMkv, R.id.tv3gp, R.id.tvMov};
        String[] suffixes = {".mp4", ".avi", ".mkv", ".3gp", ".mov"};
        // The container: ffprobe's format name, and for the ISO family the major brand.
        String[] kinds = {"mp4", "avi", "matroska", "mp4", "mp4"};
        // An empty brand passes any startsWith check, so for avi and mkv only the format name is
        // verified.
        String[] brands = {"isom", "", "", "3gp", "qt"};
        for (int i = 0; i < tiles.length; i++) {
            ChooseVideoActivity chooser = open(main, tiles[i], ChooseVideoActivity.class);
            VideoFormatActivity screen = choose(chooser, VideoFormatActivity.class);
            RecyclerView grid = screen.findViewById(R.id.rvList);
            assertEquals(Arrays.asList(suffixes[i].substring(1)), selectedLabels(grid));
            // The next format, wrapping around: for i = 4 (mov) the target is 0, so the mov tile
            // writes an mp4. Each pass writes a format other than the one the tile preselected,
            // which proves the grid tap decides.
            int target = (i + 1) % tiles.length;
            tapItem(grid, target);
            assertEquals(Arrays.asList(suffixes[target].substring(1)), selectedLabels(grid));

            // Diffing the folder listing before and after isolates the single new record without
            // depending on how the app names it.
            List<String> before = names(records);
            tap(screen, R.id.tvOutPut);
            await(screen::isFinishing);
            assertTrue(chooser.isFinishing());
            // The latest dialog shown is expected to be the progress dialog, and it must be
            // dismissed once the screen closes.
            assertFalse("progress left open", ShadowDialog.getLatestDialog().isShowing());
            List<String> added = names(records);
            added.removeAll(before);
            assertEquals(1, added.size());
            File out = new File(records, added.get(0));
            assertTrue(out.getName().endsWith(suffixes[target]));
            assertTrue(TestMedia.probe(out, "format=format_name").contains(kinds[target]));
            assertTrue(TestMedia.probe(out, "format_tags=major_brand").startsWith(brands[target]));
            // ffprobe prints one codec type per line, so the output must hold a video stream
            // followed by an audio stream.
            assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
            assertEquals(1.0, TestMedia.duration(out), 0.2);
        }
        // Back on the Format page, whose record list shows the five files.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof FormatFragment);
        // Five records, one written by each pass of the loop.
        ChangeRecordActivity list = open(main, R.id.ivRecord, ChangeRecordActivity.class);
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }

    /** One press: output before converting asks to convert; start writes the WAV record and closes. */
    @Test
    public void convertsVideoToWav() {
        TestMedia.video(new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"), 1);
        ChooseVideoActivity chooser = open(main, R.id.tvOne, ChooseVideoActivity.class);
        VideoAviActivity screen = choose(chooser, VideoAviActivity.class);
        tap(screen, R.id.tvOutPut);
        // Output before any conversion only shows a toast; the screen stays open and nothing is
        // written.
        assertEquals(app.getString(R.string.please_change_format_out_put), VideoFlow.toastText());
        assertFalse(screen.isFinishing());
        assertFalse(records.exists());

        tap(screen, R.id.tvStart);
        await(screen::isFinishing);
        assertTrue(chooser.isFinishing());
        // The record keeps the source's base name "clip" and takes the .wav suffix.
        File out = new File(records, "clip.wav");
        assertEquals("wav", TestMedia.probe(out, "format=format_name"));
        assertEquals("audio", TestMedia.probe(out, "stream=codec_type"));
        assertEquals(1.0, TestMedia.duration(out), 0.1);
    }

    /** The records: empty state, list, preview, manage, counts, select all, delete with confirm. */
    @Test
    public void managesFormatRecords() throws Exception {
        // No records folder exists yet, so the list opens in its empty state and manage mode
        // refuses to start.
        ChangeRecordActivity list = open(main, R.id.ivRecord, ChangeRecordActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoData).getVisibility());
        tap(list, R.id.tvManager);
        assertEquals(app.getString(R.string.no_data_modify), VideoFlow.toastText());
        assertEquals(View.GONE, list.findViewById(R.id.tvDelete).getVisibility());
        list.finish();

        File a = TestMedia.video(new File(records, "a.mp4"), 1);
        File b = TestMedia.video(new File(records, "b.mkv"), 1);
        File c = TestMedia.audio(new File(records, "c.wav"), 1, 440);
        // Times rise from a to c. The test expects newest first, so positions 0, 1 and 2 hold c, b
        // and a.
        a.setLastModified(1_000_000L);
        b.setLastModified(2_000_000L);
        c.setLastModified(3_000_000L);
        list = open(main, R.id.ivRecord, ChangeRecordActivity.class);
        RecyclerView grid = list.findViewById(R.id.rvList);
        assertEquals(View.GONE, list.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(3, grid.getAdapter().getItemCount());

        // A tap outside manage mode previews the newest record.
        tapItem(grid, 0);
        VideoPreviewActivity preview = follow(list, VideoPreviewActivity.class);
        assertEquals(c.getPath(), VideoPreviewActivity.sVideoPath);
        assertFalse(preview.isFinishing());
        assertTrue(((StandardGSYVideoPlayer) preview.findViewById(R.id.videoPlay)).isInPlayingState());
        preview.finish();

        TextView manager = list.findViewById(R.id.tvManager);
        TextView selectAll = list.findViewById(R.id.tvSelectAll);
        TextView delete = list.findViewById(R.id.tvDelete);
        tap(list, R.id.tvManager);
        assertEquals(app.getString(R.string.cancel_text), manager.getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.VISIBLE, selectAll.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ivBack).getVisibility());
        // Position 1 is b, so one item is checked.
        tapItem(grid, 1);
        assertEquals("Delete (1)", delete.getText().toString());
        tap(list, R.id.tvSelectAll);
        assertEquals("Delete (3)", delete.getText().toString());
        assertEquals(app.getString(R.string.cancel_select_all_text), selectAll.getText().toString());
        // A second tap on select all clears every check, back to zero.
        tap(list, R.id.tvSelectAll);
        assertEquals("Delete (0)", delete.getText().toString());
        // Checking b and a leaves c unchecked, so the select-all label returns to its plain text.
        tapItem(grid, 1);
        tapItem(grid, 2);
        assertEquals(app.getString(R.string.select_all_text), selectAll.getText().toString());

        // Cancel on the confirm keeps the files; OK deletes the checked ones and leaves manage mode.
        tap(list, R.id.tvDelete);
        // The negative button dismisses the confirm without deleting anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(b.exists() && a.exists());
        tap(list, R.id.tvDelete);
        confirm();
        assertFalse(b.exists() || a.exists());
        assertTrue(c.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.manager_text), manager.getText().toString());
        assertEquals(View.GONE, delete.getVisibility());

        // Second round: c is the only record, so select all checks just it. records.list() would
        // return null if the folder were removed, so the folder must survive with zero entries.
        tap(list, R.id.tvManager);
        tap(list, R.id.tvSelectAll);
        tap(list, R.id.tvDelete);
        confirm();
        assertEquals(0, records.list().length);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    /** A source ffmpeg can't read: each conversion says it failed, keeps its screen, writes nothing. */
    @Test
    public void failedConversionsWriteNoRecord() throws Exception {
        // Plain text under a video name, which the album lists but ffmpeg cannot decode.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "broken.mp4"))) {
            out.write("not a video".getBytes());
        }
        VideoFormatActivity format = choose(open(main, R.id.tvAvi, ChooseVideoActivity.class), VideoFormatActivity.class);
        tap(format, R.id.tvOutPut);
        // The failure is reported by toast after the tap returns, so the test polls for it.
        await(() -> app.getString(R.string.video_failure).equals(VideoFlow.toastText()));
        assertFalse(format.isFinishing());
        format.finish();

        VideoAviActivity wav = choose(open(main, R.id.tvOne, ChooseVideoActivity.class), VideoAviActivity.class);
        tap(wav, R.id.tvStart);
        // After a failed start, output still asks to convert first, so the failure left nothing to
        // write out.
        await(() -> app.getString(R.string.convert_fail).equals(VideoFlow.toastText()));
        tap(wav, R.id.tvOutPut);
        assertEquals(app.getString(R.string.please_change_format_out_put), VideoFlow.toastText());
        assertFalse(wav.isFinishing());
        assertFalse(records.exists());
    }

    /** Picks the source (the one clip in shared storage other than the records) and goes on. */
    private <T extends Activity> T choose(ChooseVideoActivity chooser, Class<T> next) {
        RecyclerView videos = chooser.findViewById(R.id.rvList);
        // The album fills only after its scan completes, so the test waits for at least one item.
        await(() -> videos.getAdapter().getItemCount() > 0);
        VideoAlbumAdapter album = (VideoAlbumAdapter) videos.getAdapter();
        // Skips items inside the records folder. If no other clip exists, getItem runs past the
        // end and the test errors.
        int pick = 0;
        while (album.getItem(pick).getPath().startsWith(records.getPath())) pick++;
        tapItem(videos, pick);
        tap(chooser, R.id.tvOutPut);
        return follow(chooser, next);
    }

    private <T extends Activity> T open(Activity from, int id, Class<T> next) {
        tap(from, id);
        return follow(from, next);
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each started screen is followed
     * once. The intent is passed to the builder so its extras reach the new activity, and setup
     * drives it through create and resume.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(next, started).setup().get();
    }

    private static void tap(Activity activity, int id) {
        // Advancing the shadow clock a second keeps consecutive taps a second apart in the app's
        // view of time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    private static void tapItem(RecyclerView list, int position) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Idling first lets the list lay out its holders. Otherwise
        // findViewHolderForAdapterPosition can return null for a fresh list.
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static List<String> selectedLabels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        // Only attached children are read, so items scrolled out of view are never reported.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.tvName);
            if (label.isSelected()) labels.add(label.getText().toString());
        }
        return labels;
    }

    private static List<String> names(File dir) {
        String[] names = dir.list();
        // list() gives null for a missing folder. Both branches return a mutable list because the
        // caller runs removeAll on it.
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including posted UI updates and
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        // Polls in real wall-clock time every 20 ms with a 60-second deadline. An interrupt
        // surfaces as IllegalStateException, and a missed deadline fails the test.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }
}
