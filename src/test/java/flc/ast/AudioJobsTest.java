/*
 * End-to-end tests of the audio tools under Robolectric. Each test writes tones or a video with
 * TestMedia, opens a tool from MainActivity's Audio tab, picks files in the chooser and drives the
 * tool's screen by taps. It then waits for the output file and checks it with TestMedia's probe,
 * duration and crossings helpers. Helpers build each started activity from its intent and keep its
 * controller so close can end its lifecycle. tap, idle and waitFor pace the main looper against
 * background work.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shipzhiz.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.media.adapter.AudioListAdapter;
import app.media.adapter.AudioMergeAdapter;
import flc.ast.activity.AudioChangeVoiceActivity;
import flc.ast.activity.AudioClipsActivity;
import flc.ast.activity.ChooseAudioActivity;
import flc.ast.view.AudioWaveView;
import stark.common.basic.utils.FastClickUtil;
import util.PathUtil;

/**
 * The audio jobs as a user runs them: MainActivity, the Audio tab, a tool, its chooser and its
 * screen, on tones and a video made with ffmpeg; each output is probed in the AudioRecord folder.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    /**
     * Controllers of the activities built here, keyed by activity, so close can pause, stop and
     * destroy a screen and let its cleanup run.
     */
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();
    private Application app;
    private File music;

    @Before
    public void setUp() {
        // The clock starts over in each test, but FastClickUtil keeps an earlier test's last tap.
        while (FastClickUtil.isFastClick()) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        VideoFlow.resetPageAds();
        app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so the tools' permission requests succeed
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Test media goes into Music in shared storage, where the choosers find it in these tests.
        music = new File(android.os.Environment.getExternalStorageDirectory(), "Music");
    }

    // ---- jobs ----

    @Test
    public void chooserPicksAudioForTheTool() {
        File a = TestMedia.audio(new File(music, "a.mp3"), 2, 440);
        Activity chooser = tool(R.id.llAudioClips);
        // Output with nothing picked only toasts and starts nothing.
        tap(chooser, R.id.tvOutPut);
        assertEquals(str(R.string.please_choose_audio_text), VideoFlow.toastText());
        assertNull(shadowOf(chooser).getNextStartedActivity());
        View first = row(chooser, 0);
        assertEquals("a.mp3", text(first, R.id.tvName));
        pick(chooser, a);
        // peek leaves the intent queued; the pick also leaves the chosen path in
        // AudioClipsActivity's static field.
        assertEquals(AudioClipsActivity.class.getName(), shadowOf(chooser).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(a.getPath(), AudioClipsActivity.sOriAudioPath);
    }

    @Test
    public void extractAudioFromVideo() {
        TestMedia.video(new File(music, "v.mp4"), 3);
        Activity chooser = tool(R.id.flAudioExtract);
        tap(row(chooser, 0));
        tap(chooser, R.id.tvOutPut);
        Activity extract = next(chooser);
        // Output before extraction has run just toasts and keeps the screen open.
        tap(extract, R.id.tvOutPut);
        assertEquals(str(R.string.please_extract_audio_text), VideoFlow.toastText());
        assertFalse(extract.isFinishing());
        tap(extract, R.id.tvStart);
        waitFor(() -> str(R.string.extract_success_hint).equals(VideoFlow.toastText()));
        tap(extract, R.id.tvOutPut);
        // After a successful extraction, output closes the extract screen and its chooser
        // together.
        assertTrue(extract.isFinishing() && chooser.isFinishing());
        File out = record("v.mp3");
        assertEquals("mp3", TestMedia.probe(out, "stream=codec_name"));
        assertEquals(3, TestMedia.duration(out), 0.2);
        // Destroying the screen empties the audio work folder, while the saved record stays.
        close(extract);
        assertEquals("[]", work());
        assertTrue(out.exists());
    }

    @Test
    public void clipTheDraggedRangeUnderANewName() {
        File a = TestMedia.audio(new File(music, "a.mp3"), 4, 440);
        Activity clips = open(R.id.llAudioClips, a);
        AudioWaveView wave = clips.findViewById(R.id.trackView);
        // The wave and duration load in the background, and onTouchEvent ignores touches while the
        // duration is 0, so drags wait for it.
        waitFor(() -> wave.getDuration() > 0);
        tap(clips, R.id.tvOutPut);
        // Output with the range still covering the whole file only toasts the set-range hint.
        waitFor(() -> str(R.string.ae_set_crop_range).equals(VideoFlow.toastText()));
        // Both handles at one point: a 0 s clip fails and saves nothing.
        drag(wave, wave.getDuration(), 2000);
        drag(wave, 0, 2000);
        tap(clips, R.id.tvOutPut);
        waitFor(() -> str(R.string.handle_failure).equals(VideoFlow.toastText()));
        assertFalse(clips.isFinishing() || new File(PathUtil.getRootPath() + "/AudioRecord", "a.mp3").exists());
        // Both handles sit at 2000 ms and the touch lands exactly on them. The touch is not left
        // of the start, so the tie goes to the end handle, which moves to 3000. The next drag
        // starts 1000 ms from the end's x, so the start handle is nearer and moves to 1000.
        drag(wave, 2000, 3000);
        drag(wave, 2000, 1000);
        assertEquals(1000, wave.getStartTime());
        assertEquals(3000, wave.getEndTime());
        assertEquals("a.mp3", text(clips, R.id.tvName));
        // The text after the last dot of the typed name is dropped and the source's extension
        // kept, so take.v2 saves as take.mp3.
        rename(clips, "take.v2");
        tap(clips, R.id.tvOutPut);
        waitFor(clips::isFinishing);
        File out = record("take.mp3");
        // 3000 − 1000 ms gives a 2 s clip.
        assertEquals(2, TestMedia.duration(out), 0.1);
        assertEquals(str(R.string.out_put_success_audio_text), VideoFlow.toastText());
    }

    @Test
    public void mergeAddsMovesAndJoinsInListOrder() {
        File a = TestMedia.audio(new File(music, "a.mp3"), 2, 440);
        File b = TestMedia.audio(new File(music, "b.mp3"), 3, 880);
        Activity merge = open(R.id.llAudioMerge, a);
        tap(merge, R.id.tvOutPut);
        // With one item, output and moving that item each only toast; moving the last row gives
        // the video_last toast.
        assertEquals(str(R.string.least_two_video_text), VideoFlow.toastText());
        tap(row(merge, 0).findViewById(R.id.ivVideoSplitChange));
        assertEquals(str(R.string.least_two_video), VideoFlow.toastText());
        add(merge, b);
        tap(row(merge, 1).findViewById(R.id.ivVideoSplitChange));
        assertEquals(str(R.string.video_last), VideoFlow.toastText());
        tap(row(merge, 1).findViewById(R.id.ivVideoSplitImage));
        assertEquals("00:03/00:03", text(merge, R.id.tvTime)); // b played (idling runs the spinning disc's frames to its end)
        tap(row(merge, 0).findViewById(R.id.ivVideoSplitChange)); // [b, a]
        rename(merge, "joined");
        tap(merge, R.id.tvOutPut);
        waitFor(merge::isFinishing);
        File out = record("joined.mp3");
        assertEquals(5, TestMedia.duration(out), 0.2);
        // The joined order is b (made at 880) then a (made at 440), so the 5 s result holds b at 1
        // s and a at 3.5 s. The crossing count at 1 s should be near twice that at 3.5 s, and
        // above 1.6 times shows the order.
        assertTrue(TestMedia.crossings(out, 1) > 1.6 * TestMedia.crossings(out, 3.5));
    }

    @Test
    public void mixThenPreviewAndSave() {
        File a = TestMedia.audio(new File(music, "a.mp3"), 2, 440);
        File b = TestMedia.audio(new File(music, "b.mp3"), 3, 880);
        Activity mix = open(R.id.llAudioMix, a);
        add(mix, b);
        rename(mix, "mixed");
        tap(mix, R.id.tvOutPut);
        // Mixing runs in the background, and the preview screen starts once it is done.
        waitFor(() -> shadowOf(mix).peekNextStartedActivity() != null);
        Activity preview = next(mix);
        assertEquals("mixed.mp3", text(preview, R.id.tvName));
        assertEquals(str(R.string.audio_preview_text), text(preview, R.id.tvTitle));
        tap(preview, R.id.tvSave);
        assertTrue(preview.isFinishing() && mix.isFinishing());
        close(preview);
        assertEquals("[]", work());
        File out = record("mixed.mp3");
        // The mix lasts as long as the longer input, b's 3 s.
        assertEquals(3, TestMedia.duration(out), 0.2);
        Activity records = tool(R.id.ivRecord);
        // The Audio tab's record button lists the new file first.
        assertEquals("mixed.mp3", text(row(records, 0), R.id.tvName));
    }

    @Test
    public void voiceChangeConvertsToWavThenSavesTheVoice() {
        File a = TestMedia.audio(new File(music, "a.mp3"), 3, 440);
        Activity voice = open(R.id.llAudioVoice, a);
        // An mp3 source is first converted to a.wav, which becomes the screen's source.
        waitFor(() -> text(voice, R.id.tvName).equals("a.wav"));
        assertTrue(AudioChangeVoiceActivity.sAudioPath.endsWith("/a.wav"));
        tap(row(voice, 1)); // Girl: a higher voice
        rename(voice, "song");
        // Renaming keeps the .wav extension.
        assertEquals("song.wav", text(voice, R.id.tvName));
        tap(voice, R.id.tvOutPut);
        waitFor(voice::isFinishing);
        File out = record("song.wav");
        assertEquals("pcm_s16le", TestMedia.probe(out, "stream=codec_name"));
        assertEquals(3, TestMedia.duration(out), 0.2);
        // More crossings than the source has at the same time means the saved voice is pitched
        // higher.
        assertTrue(TestMedia.crossings(out, 1) > 1.3 * TestMedia.crossings(a, 1));
        close(voice);
        assertEquals("[song.wav]", work());
    }

    @Test
    public void recordsListPreviewManageAndDelete() {
        File dir = new File(PathUtil.getRootPath(), "AudioRecord");
        // one.mp3 is back-dated so that two.wav is the newer file, and the list shows it first.
        TestMedia.audio(new File(dir, "one.mp3"), 1, 440).setLastModified(1_000_000_000_000L);
        TestMedia.audio(new File(dir, "two.wav"), 1, 880);
        Activity records = tool(R.id.ivRecord);
        assertEquals("two.wav", text(row(records, 0), R.id.tvName));
        assertEquals("one.mp3", text(row(records, 1), R.id.tvName));
        tap(row(records, 1));
        Activity preview = next(records);
        assertEquals("one.mp3", text(preview, R.id.tvName));
        // A record opened from the list previews without a Save button, and closing the preview
        // keeps the file.
        assertEquals(View.GONE, preview.findViewById(R.id.tvSave).getVisibility());
        close(preview);
        assertTrue(new File(dir, "one.mp3").exists());

        tap(records, R.id.tvManager);
        // In manager mode a row tap selects it. The delete button counts the selection, and
        // select-all switches to its cancel label.
        tap(row(records, 0));
        assertEquals("Delete (1)", text(records, R.id.tvDelete));
        tap(records, R.id.tvSelectAll);
        assertEquals("Delete (2)", text(records, R.id.tvDelete));
        assertEquals(str(R.string.cancel_select_all_text), text(records, R.id.tvSelectAll));
        tap(records, R.id.tvDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion runs on the confirm dialog's positive button. Idling lets the list refresh,
        // leaving the folder empty, the no-data view shown and manager mode ended.
        idle();
        assertEquals(0, dir.list().length);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(str(R.string.manager_text), text(records, R.id.tvManager));
        tap(records, R.id.tvManager);
        // Manager mode on an empty list only toasts.
        assertEquals(str(R.string.no_data_modify), VideoFlow.toastText());
    }

    // ---- rules ----

    @Test
    public void chooserStatesAndReturnedPick() {
        // Nothing is written yet in this test, so the chooser shows its no-data text and hides the
        // list.
        Activity empty = tool(R.id.llAudioMix);
        waitFor(() -> empty.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(str(R.string.no_video_data), text(empty, R.id.tvNoData));
        assertEquals(View.GONE, empty.findViewById(R.id.rvList).getVisibility());

        File a = TestMedia.audio(new File(music, "a.mp3"), 2, 440);
        // The chooser's statics are set before each build, and each built screen behaves by them:
        // with no permission it shows permission_failure.
        ChooseAudioActivity.sHasPermission = false;
        Activity denied = build(ChooseAudioActivity.class, null);
        waitFor(() -> denied.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(str(R.string.permission_failure), text(denied, R.id.tvNoData));

        ChooseAudioActivity.sHasPermission = true;
        // With sHasAgain the pick returns a result instead of starting a tool: the path and the
        // duration as mm:ss, so 2 s gives 00:02.
        ChooseAudioActivity.sHasAgain = true;
        ChooseAudioActivity.sEnterType = 11;
        Activity again = build(ChooseAudioActivity.class, null);
        pick(again, a);
        Intent result = shadowOf(again).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(a.getPath(), result.getStringExtra("selectAudioPath"));
        assertEquals("00:02", result.getStringExtra("selectAudioTime"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void mergeDeleteKeepsTheLastItem() {
        File a = TestMedia.audio(new File(music, "a.mp3"), 1, 440);
        File b = TestMedia.audio(new File(music, "b.mp3"), 1, 880);
        Activity merge = open(R.id.llAudioMerge, a);
        add(merge, b);
        // Tapping an item's image selects it and shows its delete icon.
        tap(row(merge, 0).findViewById(R.id.ivVideoSplitImage));
        View delete = row(merge, 0).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        tap(delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        RecyclerView list = merge.findViewById(R.id.rvList);
        assertEquals(2, list.getAdapter().getItemCount()); // b and the add cell
        assertEquals(b.getPath(), ((AudioMergeAdapter) list.getAdapter()).items.get(0).path);
        tap(row(merge, 0).findViewById(R.id.ivVideoSplitImage));
        // With one file left, delete asks no confirmation and only toasts; the item and the add
        // cell remain.
        tap(row(merge, 0).findViewById(R.id.ivDelete));
        assertEquals(str(R.string.least_one_data_hint), VideoFlow.toastText());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void voiceChangeKeepsTheConvertedNameAndWavSourcesAsTheyAre() {
        File a = TestMedia.audio(new File(music, "a.mp3"), 2, 440);
        Activity voice = open(R.id.llAudioVoice, a);
        waitFor(() -> text(voice, R.id.tvName).equals("a.wav"));
        // Saving without a rename keeps the converted name, a.wav, and closing the screen leaves
        // that record in place.
        tap(row(voice, 2));
        tap(voice, R.id.tvOutPut);
        waitFor(voice::isFinishing);
        assertEquals("pcm_s16le", TestMedia.probe(record("a.wav"), "stream=codec_name"));
        close(voice);
        assertTrue(record("a.wav").exists());

        File w = TestMedia.audio(new File(music, "w.wav"), 2, 440);
        Activity wav = open(R.id.llAudioVoice, w);
        // A wav source is used directly: no conversion, and the static path is the picked file's
        // own.
        assertEquals("w.wav", text(wav, R.id.tvName));
        assertEquals(w.getPath(), AudioChangeVoiceActivity.sAudioPath);
        tap(wav, R.id.tvName);
        Dialog rename = ShadowDialog.getLatestDialog();
        // Cancelling the rename dialog closes it and leaves the name unchanged.
        tap(rename.findViewById(R.id.tvCancel));
        assertFalse(rename.isShowing());
        assertEquals("w.wav", text(wav, R.id.tvName));
    }

    // ---- helpers ----

    /** Opens the Audio tab and taps the tool; returns the screen it starts. */
    private Activity tool(int id) {
        // A new MainActivity on each call, so every tool starts from a fresh tab state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivAudio).performClick();
        idle();
        tap(main.findViewById(id));
        return next(main);
    }

    /** The tool's chooser, then its screen on the picked file. */
    private Activity open(int toolId, File file) {
        Activity chooser = tool(toolId);
        pick(chooser, file);
        return next(chooser);
    }

    private Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // Builds the started activity from its own intent, extras included, and goes through
            // build so close can find its controller.
            return build(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity build(Class<? extends Activity> cls, Intent intent) {
        // setup brings the screen to resumed and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    private void close(Activity screen) {
        screens.get(screen).pause().stop().destroy();
    }

    /** Taps the list row of file, then the output button. */
    private void pick(Activity chooser, File file) {
        // Called first only to wait until the chooser's list has loaded and to lay it out.
        row(chooser, 0);
        List<?> data = ((AudioListAdapter) ((RecyclerView) chooser.findViewById(R.id.rvList)).getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Rows are matched by file path, and each matching row is tapped.
            if (((stark.common.basic.media.bean.AudioBean) data.get(i)).getPath().equals(file.getPath())) {
                tap(row(chooser, i));
            }
        }
        tap(chooser, R.id.tvOutPut);
    }

    /** Adds file through the add cell, the chooser and its result. */
    private void add(Activity screen, File file) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The add cell sits in the last row, after the files.
        tap(row(screen, list.getAdapter().getItemCount() - 1).findViewById(R.id.tvAdd));
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Robolectric records a started-for-result activity in both queues; draining the plain
        // queue too keeps next from reopening this chooser.
        shadowOf(screen).getNextStartedActivity();
        Activity chooser = build(ChooseAudioActivity.class, request);
        pick(chooser, file);
        assertTrue(chooser.isFinishing());
        // Hands the chooser's result code and intent back to the screen as onActivityResult
        // receives them.
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    private static void rename(Activity screen, String name) {
        tap(screen, R.id.tvName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        // Confirm is expected to dismiss the dialog.
        tap(dialog.findViewById(R.id.tvConfirm));
        assertFalse(dialog.isShowing());
    }

    /** Drags the range handle at fromMs to toMs. */
    private static void drag(AudioWaveView wave, int fromMs, int toMs) {
        // Mirrors AudioWaveView's time-to-x mapping, with 12 px handles on both sides. On a 1000
        // px wide view with 4000 ms, 2000 ms sits at 12 + 976 × 2000 / 4000 = 500.
        float width = wave.getWidth() - 24f;
        float from = 12f + width * fromMs / wave.getDuration();
        float to = 12f + width * toMs / wave.getDuration();
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 10, 0));
        // Down picks the handle, move sets its time, and up returns the view to no handle dragged.
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10, 0));
    }

    private static View row(Activity screen, int position) {
        // The voice screen lists its voices in rvVoice; every other screen uses rvList.
        RecyclerView list = screen.findViewById(screen.findViewById(R.id.rvVoice) != null ? R.id.rvVoice : R.id.rvList);
        idle();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The list is measured and laid out at 2000 × 2000 px so the asked position has a bound
        // view holder; a RecyclerView that was never laid out has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The saved file in the AudioRecord folder that the record list shows. */
    private static File record(String name) {
        File file = new File(PathUtil.getRootPath() + "/AudioRecord", name);
        // Saves finish in the background, so this waits for the file to appear.
        waitFor(file::exists);
        return file;
    }

    /** The app's audio work folder, where the temporary files go. */
    private String work() {
        // Arrays.toString prints an empty folder as [] and a folder holding one file as, e.g.,
        // [song.wav].
        return java.util.Arrays.toString(new File(app.getExternalFilesDir(null), "work/audio").list());
    }

    private String str(int id) {
        return app.getString(id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** A tap a second after the last one, so FastClickUtil takes it. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted UI updates and toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds, while background work runs (at most 30 s). */
    private static void waitFor(BooleanSupplier cond) {
        // Fails once 30 s of clock time pass; each turn idles the looper and sleeps 20 ms so
        // background threads can progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
