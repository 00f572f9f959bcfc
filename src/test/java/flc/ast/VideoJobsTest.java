/*
 * Runs each video tool end to end under Robolectric through the VideoFlow steps: start() opens the
 * launcher with storage granted, a Home tool opens the chooser, pick taps a file and the output
 * button, and exported waits for the tool screen to finish and returns the only file in the record
 * folder. Each test makes its input files before the screen that lists them opens. The output is
 * then checked for duration, streams, size or frame brightness, with durations allowed 0.15 s of
 * slack.
 */
package flc.ast;

import static flc.ast.VideoFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.shipzhiz.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoBackPlayActivity;
import flc.ast.activity.VideoBackgroundActivity;
import flc.ast.activity.VideoClipsActivity;
import flc.ast.activity.VideoMergeActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.activity.VideoRecordActivity;
import flc.ast.activity.VideoSpeedActivity;
import util.PathUtil;

/** Each video tool run from the Home tab through the chooser to a file in the record folder. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Test
    public void speedExportsTheVideoFaster() {
        File src = video("a.mp4", 2);
        ChooseVideoActivity chooser = chooser(start(), R.id.llVideoSpeed);
        VideoSpeedActivity speed = pick(chooser, src, VideoSpeedActivity.class);
        // Row 5 (the sixth) must be the 2x speed: the 2 s source is expected back as 1.0 s, and 2
        // / 2 = 1.
        tapRow(speed.findViewById(R.id.rvSpeed), 5, 0);
        tap(speed.findViewById(R.id.tvOutPut));
        File out = exported(speed, chooser);
        assertEquals(1.0, TestMedia.duration(out), 0.15);
        // Retiming keeps the sound, so the output must list a video stream and then an audio
        // stream.
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
    }

    @Test
    public void backPlayExportsTheReversedVideo() {
        File src = video("a.mp4", 2);
        ChooseVideoActivity chooser = chooser(start(), R.id.llVideoBackPlay);
        VideoBackPlayActivity back = pick(chooser, src, VideoBackPlayActivity.class);
        // The toggle makes the reversed copy before export, and its toast confirms that the copy
        // is ready.
        tap(back.findViewById(R.id.tvBackPlay));
        assertEquals("Reverse play ready", toastText());
        tap(back.findViewById(R.id.tvOutPut));
        File out = exported(back, chooser);
        assertEquals(TestMedia.duration(src), TestMedia.duration(out), 0.15);
        double[] in = TestMedia.frameStat(src, "UAVG");
        double first = TestMedia.frameStat(out, "UAVG")[0];
        // Reversal shows up when the output's first frame has a UAVG closer to the source's last
        // frame than to its first.
        assertTrue(Math.abs(first - in[in.length - 1]) < Math.abs(first - in[0]));
    }

    @Test
    public void chooserListsTheVideosAndOpensTheToolOnThePick() {
        File a = video("a.mp4", 1);
        video("b.mp4", 1);
        ChooseVideoActivity chooser = chooser(start(), R.id.llVideoClips);
        // Both files in Movies give exactly two rows.
        assertEquals(2, ((RecyclerView) chooser.findViewById(R.id.rvList)).getAdapter().getItemCount());
        VideoClipsActivity clips = pick(chooser, a, VideoClipsActivity.class);
        // The tool expects the static path to hold the file that was picked.
        assertEquals(a.getPath(), VideoClipsActivity.sVideoPath);
        assertFalse(clips.isFinishing());
    }

    @Test
    public void trimExportsTheRangeBetweenTheHandles() {
        // The space in the name means the export must carry such a path intact.
        File src = video("my trip.mp4", 4);
        ChooseVideoActivity chooser = chooser(start(), R.id.llVideoClips);
        VideoClipsActivity clips = pick(chooser, src, VideoClipsActivity.class);
        View track = ((ScrollClipVideoTrackView) clips.findViewById(R.id.bottomTrackView)).getClipVideoTrackView();
        // The start handle goes from the left edge to 25% and the end handle from the right edge
        // to 75%, so 4 s × (0.75 − 0.25) gives the 2.0 s checked below.
        drag(track, 0, 0.25f);
        drag(track, 1, 0.75f);
        tap(clips.findViewById(R.id.tvOutPut));
        File out = exported(clips, chooser);
        assertEquals(2.0, TestMedia.duration(out), 0.15);
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        // Leaving the screen lets go of the player's source.
        ActivityController<VideoClipsActivity> again = Robolectric.buildActivity(VideoClipsActivity.class).setup();
        View player = again.get().findViewById(R.id.videoPlayer);
        again.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(player, "url"));
    }

    @Test
    public void mergeJoinsTheAddedVideosInTheirNewOrder() {
        File a = video("a.mp4", 2);
        // From another source: portrait, mpeg4 in a mov at 30 fps, without sound.
        File b = TestMedia.run(new File(a.getParentFile(), "b.mov"), "-f", "lavfi", "-i", "testsrc=size=240x320:rate=30:duration=1", "-c:v", "mpeg4");
        ChooseVideoActivity chooser = chooser(start(), R.id.llVideoMerge);
        VideoMergeActivity merge = pick(chooser, a, VideoMergeActivity.class);
        assertTrue(chooser.isFinishing());
        RecyclerView list = merge.findViewById(R.id.rvList);
        // After the add there are three rows, a, b and the trailing add cell, which is why the
        // count below is 3.
        add(merge, b);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping row 1's picture loads b into the player.
        tapRow(list, 1, R.id.ivVideoSplitImage);
        assertEquals(b.getPath(), ReflectionHelpers.getField(merge.findViewById(R.id.videoPlayer), "url"));
        // The swap button on row 0 moves a one place towards the end, so b plays first.
        tapRow(list, 0, R.id.ivVideoSplitChange);
        tap(merge.findViewById(R.id.tvOutPut));
        File out = exported(merge, chooser);
        // The output lasts 1 s of b plus 2 s of a, which is 3 s, and has an audio stream even
        // though b has none.
        assertEquals(3.0, TestMedia.duration(out), 0.15);
        assertEquals("video\naudio", TestMedia.probe(out, "stream=codec_type"));
        // b comes first now, so the output has its size; a (landscape) fits inside, black above.
        assertTrue(TestMedia.probe(out, "stream=width,height").contains("240,320"));
        // Only the top 60 rows of the 240-wide output are kept, so their brightness can be
        // measured.
        double[] top = TestMedia.frameStat(TestMedia.run(new File(a.getParentFile(), "top.mp4"), "-i", out.getPath(), "-vf", "crop=240:60:0:0"), "YAVG");
        // The output takes b's 30 fps. Frame 10 falls within b's first second and shows bright
        // test pattern, while frame 60 is one second into a, where the top band is black.
        assertTrue(top[10] > 30 && top[60] < 20);
    }

    @Test
    public void backgroundExportsTheVideoOnTheChosenColour() {
        File src = video("a.mp4", 2);
        ChooseVideoActivity chooser = chooser(start(), R.id.llVideoBackground);
        VideoBackgroundActivity background = pick(chooser, src, VideoBackgroundActivity.class);
        // Row 0 picks the first colour on offer.
        tapRow(background.findViewById(R.id.rvColor), 0, 0);
        tap(background.findViewById(R.id.tvOutPut));
        File out = exported(background, chooser);
        assertEquals(2.0, TestMedia.duration(out), 0.15);
        assertTrue(TestMedia.probe(out, "stream=width,height").contains("360,360"));
        // White bands above and below the picture: darker with the first-shown grey.
        assertTrue(TestMedia.frameStat(out, "YAVG")[0] > 140);
    }

    @Test
    public void recordsListPreviewAndDeleteTheSelection() {
        // Records are written straight into the record folder, which the record screen reads when
        // it opens.
        File a = TestMedia.video(new File(PathUtil.getRootPath(), "VideoRecord/a.mp4"), 1);
        TestMedia.video(new File(PathUtil.getRootPath(), "VideoRecord/b.mp4"), 1);
        MainActivity main = start();
        tap(main.findViewById(R.id.ivRecord));
        VideoRecordActivity records = next(main, VideoRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvList);
        assertEquals(2, list.getAdapter().getItemCount());
        tapItem(list, a);
        VideoPreviewActivity preview = next(records, VideoPreviewActivity.class);
        assertEquals(a.getPath(), ReflectionHelpers.getField(preview.findViewById(R.id.videoPlay), "url"));
        assertFalse(preview.isFinishing());
        // Manage mode has to be on before select all works, and the delete label then counts the
        // selection.
        tap(records.findViewById(R.id.tvManager));
        tap(records.findViewById(R.id.tvSelectAll));
        TextView delete = records.findViewById(R.id.tvDelete);
        assertEquals("Delete (2)", delete.getText().toString());
        tap(delete);
        // Delete only runs after the confirm dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, records().length);
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvNoData).getVisibility());
        // Once the last record is gone, the empty tip replaces the list.
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Drags the range handle nearest the start (0) or the end (1) to a fraction of the track. */
    private static void drag(View track, float from, float to) {
        // Touches run along the track's middle line. A from of 0 presses at the left edge and 1 at
        // the right edge, which is where each handle sits before it moves.
        float y = track.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The down, move and up events come 50 ms apart on a single gesture clock.
        track.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from * track.getWidth(), y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to * track.getWidth(), y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to * track.getWidth(), y, 0));
    }
}
