/*
 * Opens MainActivity from the package's launch intent, with storage permissions granted
 * beforehand. It then clicks each bottom tab, checking that the fragment container shows the
 * matching page and that the tab is marked selected. After each switch it draws the whole window
 * into a PNG under target/, and native graphics mode makes that drawing real.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.shipzhiz.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;

/**
 * The start: MainActivity opened as the launcher does, storage access granted as a user tapping
 * Allow would; each tab shows its page, and a picture of each screen goes to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTabsThatSwitchPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so any permission check during startup already
        // sees access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] tabs = {R.id.ivHome, R.id.ivFormat, R.id.ivAudio, R.id.ivMine};
        Class<?>[] pages = {HomeFragment.class, FormatFragment.class, AudioFragment.class, MineFragment.class};
        // Going from the last tab to the first means every page, Home included, is reached by
        // clicking away from another page.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
            assertEquals(pages[i], shown.getClass());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            screenshot(main.getWindow().getDecorView(), "start-" + i + ".png");
        }
    }

    static void screenshot(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size, so the view must already be measured, since
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // "target" is relative to the working directory the tests run in.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
