package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shipzhiz.sheng.R;
import com.stark.picselect.entity.SelectMediaEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import bean.FolderBean;
import flc.ast.activity.ChooseVideoActivity;
import flc.ast.activity.VideoMergeActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.core.appconfig.AppConfigManager;
import util.PathUtil;

/** The user's steps shared by the video job tests: start, Home tools, the chooser, taps, waits. */
final class VideoFlow {

    private VideoFlow() {
    }

    /** A video of the given length in shared storage, where the chooser looks. */
    static File video(String name, int seconds) {
        return TestMedia.video(new File(Environment.getExternalStorageDirectory(), "Movies/" + name), seconds);
    }

    /** The launcher with storage access granted, on its Home tab. */
    static MainActivity start() {
        // The last accepted tap outlives the test, but Robolectric starts each test's clock anew.
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClick", Long.MIN_VALUE / 2);
        resetPageAds();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle();
        return main;
    }

    /** Page ads count the tab visits of earlier tests too, as the config outlives an app run. */
    static void resetPageAds() {
        for (int page = 1; page <= 4; page++) {
            AppConfigManager.getInstance().getPageFFTConfig(page).resetState();
        }
    }

    /** Taps the Home tool and returns the chooser it opens, once its list has loaded. */
    static ChooseVideoActivity chooser(MainActivity main, int toolId) {
        tap(main.findViewById(toolId));
        return chooser(main);
    }

    /** The chooser the activity opened, once its list has loaded. */
    static ChooseVideoActivity chooser(Activity from) {
        ChooseVideoActivity chooser = next(from, ChooseVideoActivity.class);
        View tip = chooser.findViewById(R.id.tvNoData);
        RecyclerView list = chooser.findViewById(R.id.rvList);
        waitFor(() -> tip.getVisibility() == View.VISIBLE || list.getChildCount() > 0);
        return chooser;
    }

    /** Taps the video in the chooser, then its output button; returns the screen it opens. */
    static <T extends Activity> T pick(ChooseVideoActivity chooser, File video, Class<T> cls) {
        pick(chooser, video);
        return next(chooser, cls);
    }

    static void pick(ChooseVideoActivity chooser, File video) {
        tapItem(chooser.findViewById(R.id.rvList), video);
        tap(chooser.findViewById(R.id.tvOutPut));
    }

    /** Adds the video to the merge list through its add cell and the chooser that opens. */
    static void add(VideoMergeActivity merge, File video) {
        RecyclerView list = merge.findViewById(R.id.rvList);
        tapRow(list, list.getAdapter().getItemCount() - 1, R.id.tvAdd);
        Intent ask = shadowOf(merge).peekNextStartedActivityForResult().intent;
        ChooseVideoActivity chooser = chooser(merge);
        pick(chooser, video);
        assertTrue(chooser.isFinishing());
        shadowOf(merge).receiveResult(ask, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
    }

    /** Taps the row of the list that shows this file. */
    static void tapItem(RecyclerView list, File file) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            String path = item instanceof SelectMediaEntity ? ((SelectMediaEntity) item).getPath() : ((FolderBean) item).path;
            if (new File(path).getName().equals(file.getName())) {
                tapRow(list, i, 0);
                return;
            }
        }
        throw new AssertionError(file + " not listed");
    }

    /** Taps the view with this id (0: the row itself) in the row at position, scrolled into sight. */
    static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        tap(id == 0 ? row : row.findViewById(id));
    }

    /** Follows the screen the activity started last. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** A user's tap, a second after the last one so FastClickUtil lets it through. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most a minute. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The newest toast's text: AndroidUtilCode's toasts show it in a view of their own. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The files of the record folder that the video records screen lists. */
    static File[] records() {
        File[] files = new File(PathUtil.getRootPath(), "VideoRecord").listFiles();
        return files == null ? new File[0] : files;
    }

    /** The one file the export left in the record folder, after checking that both screens and the progress closed. */
    static File exported(Activity tool, ChooseVideoActivity chooser) {
        waitFor(() -> tool.isFinishing());
        assertTrue("chooser left open", chooser.isFinishing());
        assertFalse("progress left open", ShadowDialog.getLatestDialog().isShowing());
        File[] files = records();
        assertEquals(1, files.length);
        return files[0];
    }
}
