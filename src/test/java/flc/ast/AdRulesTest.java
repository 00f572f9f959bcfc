/*
 * Tests AdManagerBase's decisions on their own. An anonymous subclass records the unit id of each
 * ad it is asked to show in shown, and the full-screen kinds also fire their callback. callbacks
 * counts every callback reached. The tests change the shared AppConfigManager singleton, so
 * restoreConfig resets it after each test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shipzhiz.sheng.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ad.AdManager;
import app.ad.AdManagerBase;
import stark.common.basic.event.IEventStat.IStatEventCallback;
import stark.common.core.appconfig.AppConfigManager;

/**
 * The rules of AdManagerBase: the review, disabled and config gates (each early exit of a page or
 * reward ad calls back), the ad type dispatch, the page ad at once or on confirm, and disabling
 * clearing the tracked containers. Ads are recorded by unit id; page 7 is a test page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final AppConfigManager config = AppConfigManager.getInstance();
    private final List<String> shown = new ArrayList<>();
    private int callbacks;
    /**
     * Each callback the manager fires, after an ad or on an early exit, adds one; the tests assert
     * running totals.
     */
    private final IStatEventCallback callback = () -> callbacks++;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Banner and feed ads only record their unit id; the three full-screen kinds go through full,
     * which records and then fires the callback as a finished ad would.
     */
    private final AdManagerBase manager = new AdManagerBase() {
        public void initAd(Context context, AppConfigManager.ADConfig adConfig) {
        }

        public void showBanner(Activity a, String id, ViewGroup c, float w, float h) {
            shown.add(id);
        }

        public void showExpressAd(Activity a, String id, ViewGroup c, float w, float h, IStatEventCallback cb) {
            shown.add(id);
        }

        public void showInterstitialAd(Activity a, String id, IStatEventCallback cb) {
            full(id, cb);
        }

        public void showFullVideoAd(Activity a, String id, IStatEventCallback cb) {
            full(id, cb);
        }

        public void showRewardVideoAd(Activity a, String id, IStatEventCallback cb) {
            full(id, cb);
        }
    };

    {
        // JUnit makes a new instance per test, so this runs before each one: the manager takes the
        // current ad config and page 7 gets an enabled page config.
        manager.adConfig = config.getADConfig();
        config.pageConfigs.put(7, new AppConfigManager.PageFFTConfig(true, 2, 1));
    }

    private void full(String id, IStatEventCallback cb) {
        shown.add(id);
        if (cb != null) {
            cb.onStatOKCb();
        }
    }

    /** The config is one for the whole run: put back the stand-in's settings. */
    @After
    public void restoreConfig() {
        config.reviewing = false;
        for (AppConfigManager.AFTConfig ad : config.adConfigs) {
            ad.adEnable = true;
        }
        config.adConfigs[2].adType = 1;
        config.confirmConfig.showDlg = config.confirmConfig.showDlgAd = true;
        config.confirmConfig.showVIPBtn = false;
        config.pageConfigs.remove(7);
        config.pageConfigs.remove(0);
    }

    /**
     * One request of each kind; only the reward and page requests carry a callback, so one call
     * adds at most two callbacks.
     */
    private void allAds() {
        manager.statEvent1(activity, null);
        manager.statEvent5(activity, null);
        manager.statLaunch(activity);
        manager.statEvent4(activity, callback);
        manager.statPage(activity, 7, callback);
    }

    @Test
    public void gatesShowNothingAndEarlyExitsCallBack() {
        // Each round blocks ads in a different way, yet the reward and page requests still call
        // back: 3 rounds × 2 = 6. Round 2 also calls statDisable(false), which lifts round 1's
        // disable.
        for (int round = 0; round < 3; round++) { // reviewing, disabled (as a VIP would be), no ad config
            config.reviewing = round == 0;
            assertEquals(round == 0, manager.isReviewing());
            manager.statDisable(round == 1);
            manager.adConfig = round == 2 ? null : config.getADConfig();
            allAds();
        }
        manager.adConfig = config.getADConfig();
        for (AppConfigManager.AFTConfig ad : config.adConfigs) {
            ad.adEnable = false;
        }
        // With every ad config disabled, three requests that carry a callback follow (page 99,
        // page 7 not due, page 7 disabled), bringing the total to 9. Banner, feed and launch pass
        // silently.
        manager.statPage(activity, 99, callback); // no config for the page
        config.getPageFFTConfig(7).interval = 2;
        manager.statEvent1(activity, null);
        manager.statEvent5(activity, null);
        manager.statLaunch(activity);
        manager.statPage(activity, 7, callback); // not due on its first visit
        config.getPageFFTConfig(7).adEnable = false;
        manager.statPage(activity, 7, callback);
        assertEquals(List.of(), shown);
        assertEquals(9, callbacks);
        for (AppConfigManager.AFTConfig ad : config.adConfigs) {
            ad.adEnable = true;
        }
        config.getPageFFTConfig(7).adEnable = true;
        // With the confirm dialog off the page ad shows at once, so one allAds shows all five
        // kinds and adds two callbacks: 9 + 2 = 11.
        config.confirmConfig.showDlg = false;
        allAds();
        assertEquals(List.of("banner", "express", "interstitial", "reward_video", "full_video"), shown);
        assertEquals(11, callbacks);
    }

    @Test
    public void adTypesDispatchAndRandomTypeDrawsEachFullScreenAd() {
        for (int type = 0; type <= 5; type++) {
            // Types 0 to 5: four of the six calls show an ad, and the six calls fire six callbacks
            // in all.
            manager.showAdOfType(activity, type, callback);
        }
        assertEquals(List.of("interstitial", "full_video", "reward_video"), shown.subList(0, 3));
        assertEquals(4, shown.size());
        assertEquals(6, callbacks);
        config.adConfigs[2].adType = 2;
        // Launch ad type 2 gives full_video. statLaunch carries no callback, so the count stays at
        // 6.
        manager.statLaunch(activity);
        assertEquals("full_video", shown.get(shown.size() - 1));
        shown.clear();
        for (int i = 0; i < 60; i++) {
            manager.showAdOfType(activity, 4, callback);
        }
        assertEquals(60, shown.size());
        // Each of the 60 draws shows one ad and calls back once (6 + 60 = 66). If the three kinds
        // are equally likely, the chance that one never appears is about 3 × (2/3)^60, below one
        // in a billion.
        assertEquals(Set.of("interstitial", "full_video", "reward_video"), new HashSet<>(shown));
        assertEquals(66, callbacks);
    }

    @Test
    public void pageAdShowsAtOnceOrOnlyOnConfirm() {
        config.confirmConfig.showDlg = false;
        // With the dialog off, page 7's first visit shows full_video at once and calls back (1).
        manager.statPage(activity, 7, callback);
        config.getPageFFTConfig(7).interval = 2;
        manager.statPage(activity, 7, callback); // the ad reset the visits
        config.confirmConfig.showDlg = true;
        config.pageConfigs.put(0, new AppConfigManager.PageFFTConfig(true, 1, 1));
        manager.statPage(activity, 0, callback); // page 0 never asks
        assertNull(ShadowDialog.getLatestDialog());
        // Page 7's next visit showed nothing but still called back (2), and page 0 added
        // interstitial and callback 3.
        assertEquals(List.of("full_video", "interstitial"), shown);
        assertEquals(3, callbacks);

        config.confirmConfig.showVIPBtn = true;
        // Page 7 is due again on its second visit since the reset and now asks first. The dialog
        // carries the VIP button and a feed ad, and neither showing nor cancelling it calls back.
        manager.statPage(activity, 7, callback);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, asked.findViewById(R.id.tv_vip).getVisibility());
        assertEquals("express", ((ViewGroup) asked.findViewById(R.id.rl_container)).getChildAt(0).getTag());
        asked.findViewById(R.id.tv_cancel).performClick();
        assertFalse(asked.isShowing());
        config.confirmConfig.showVIPBtn = config.confirmConfig.showDlgAd = false;
        manager.statPage(activity, 7, callback); // cancel kept the visits: due again
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, again.findViewById(R.id.tv_vip).getVisibility());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.rl_container)).getChildCount());
        // With the VIP button and the dialog ad both off, the dialog holds no ad, and the count
        // stays 3 until confirm.
        assertEquals(3, callbacks);
        again.findViewById(R.id.tv_sure).performClick();
        // Confirm shows the page's full_video and fires the callback (4).
        assertEquals(List.of("full_video", "interstitial", "full_video"), shown);
        assertEquals(4, callbacks);
        manager.statPage(activity, 7, callback); // confirm reset the visits
        // Right after a confirm the page is not due: no new dialog, only the early-exit callback
        // (5).
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(5, callbacks);
    }

    @Test
    public void disablingClearsTheTrackedContainers() {
        AdManager ads = new AdManager(activity);
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup banner = new FrameLayout(activity), feed = new FrameLayout(activity), elsewhere = new FrameLayout(other);
        ads.statEvent1(activity, banner);
        ads.statEvent5(activity, feed);
        ads.statEvent5(other, elsewhere); // only the first activity's containers are tracked
        assertEquals("banner", banner.getChildAt(0).getTag());
        assertEquals("express", feed.getChildAt(0).getTag());
        // Disabling empties the tracked containers only; the other activity's feed keeps its
        // child.
        ads.statDisable(true);
        assertEquals(0, banner.getChildCount() + feed.getChildCount());
        assertEquals(1, elsewhere.getChildCount());
        // While disabled, a banner request adds nothing; after statDisable(false) the same
        // container gets its banner again.
        ads.statEvent1(activity, banner);
        assertEquals(0, banner.getChildCount());
        ads.statDisable(false);
        ads.statEvent1(activity, banner);
        assertEquals(1, banner.getChildCount());
    }
}
