/*
 * Sends each ad request down one of two paths. Banner and express requests load an ad view into
 * the given container and call reportState with "show". Interstitial, full-video and reward-video
 * requests show a full-screen ad, call reportState with "close" once it closes, and then run the
 * caller's callback. The constructor fetches the ad config from AppConfigManager and stores it
 * through initAd.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import stark.common.ad.AdNetwork;
import stark.common.core.appconfig.AppConfigManager;

/**
 * The app's ad manager over the ad network: banner and feed ads put one ad view in their
 * container, full-screen ads call back once closed. Registered with EventStatProxy at start.
 */
public class AdManager extends AdManagerBase {

    public AdManager(Context context) {
        initAd(context, AppConfigManager.getInstance().getADConfig());
    }

    @Override
    public void initAd(Context context, AppConfigManager.ADConfig adConfig) {
        this.adConfig = adConfig;
    }

    @Override
    public void showBanner(Activity activity, String adUnitId, ViewGroup container, float widthDp,
                           float expectHeightDp) {
        // The width and height hints are not passed on; the ad view is laid out at full width with
        // its own content height.
        showAdView(activity, adUnitId, container);
    }

    @Override
    public void showExpressAd(Activity activity, String adUnitId, ViewGroup container, float widthDp,
                              float expectHeightDp, IStatEventCallback callback) {
        showAdView(activity, adUnitId, container);
    }

    @Override
    public void showInterstitialAd(Activity activity, String adUnitId, IStatEventCallback callback) {
        showFullScreenAd(activity, adUnitId, callback);
    }

    @Override
    public void showFullVideoAd(Activity activity, String adUnitId, IStatEventCallback callback) {
        showFullScreenAd(activity, adUnitId, callback);
    }

    @Override
    public void showRewardVideoAd(Activity activity, String adUnitId, IStatEventCallback callback) {
        showFullScreenAd(activity, adUnitId, callback);
    }

    private void showAdView(Activity activity, String adUnitId, ViewGroup container) {
        // A null container ends the call before any load or report, so nothing is reported as
        // shown.
        if (container == null) {
            return;
        }
        // Emptying the container first keeps a single ad in it, so repeated calls replace the ad
        // instead of stacking views.
        container.removeAllViews();
        container.addView(AdNetwork.loadView(activity, adUnitId),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        reportState(activity, adUnitId, "show");
    }

    private void showFullScreenAd(Activity activity, String adUnitId, IStatEventCallback callback) {
        // The close is reported before the callback runs, and a null callback is allowed, so the
        // close is recorded even when no caller waits on it.
        AdNetwork.showFullScreen(activity, adUnitId, () -> {
            reportState(activity, adUnitId, "close");
            if (callback != null) {
                callback.onStatOKCb();
            }
        });
    }
}
