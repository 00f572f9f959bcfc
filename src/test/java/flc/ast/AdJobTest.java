/*
 * Drives the app from VideoFlow.start and taps MainActivity's tab and record buttons. Feed ads are
 * checked by the child tagged "express" in each ad container, and full-screen ads are counted from
 * the AdNetwork log. tap idles the main looper so posted ad work runs, and follow builds the
 * screen the last tap started so that its own ads load.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;

import com.shipzhiz.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The ads as a user meets them: the launch ad, the feed ads of the audio tab and of the record
 * screens its and the home tab's record buttons open, and the page ad that the third visit of
 * the home tab asks to confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobTest {

    @Test
    public void launchFeedAndPageAdsReachTheScreens() throws Exception {
        MainActivity main = VideoFlow.start();
        // The launch ad is the first full-screen ad logged.
        assertEquals(1, fullScreenAds());
        tap(main, R.id.ivAudio);
        assertFeed(main.findViewById(R.id.rl_container5));
        tap(main, R.id.ivRecord);
        assertFeed(follow(main).findViewById(R.id.rl_container5));
        tap(main, R.id.ivHome);
        tap(main, R.id.ivRecord);
        assertFeed(follow(main).findViewById(R.id.rl_container5));
        tap(main, R.id.ivAudio);
        assertNull(ShadowDialog.getLatestDialog());
        tap(main, R.id.ivHome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The page ad dialog sizes its header image to four fifths of the screen width, e.g. 864
        // px on a 1080 px wide screen.
        assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels * 4 / 5,
                dialog.findViewById(R.id.iv_header).getLayoutParams().height);
        assertFeed(dialog.findViewById(R.id.rl_container));
        // Showing the dialog logs no full-screen ad; only confirming with tv_sure does, which
        // brings the count to two.
        assertEquals(1, fullScreenAds());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, fullScreenAds());
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void assertFeed(ViewGroup container) {
        assertEquals(1, container.getChildCount());
        assertEquals("express", container.getChildAt(0).getTag());
    }

    private static long fullScreenAds() {
        // Counts each AdNetwork log line that mentions interstitial, so one full-screen ad has to
        // produce one such line.
        return ShadowLog.getLogsForTag("AdNetwork").stream().filter(log -> log.msg.contains("interstitial")).count();
    }
}
