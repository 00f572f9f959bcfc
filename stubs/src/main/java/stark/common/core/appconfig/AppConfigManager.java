// Stand-in for the maker's framework class stark.common.core.appconfig.AppConfigManager: the
// remote ad config lives on a server, so here it is a set of local settings (public, so they can
// be changed). Banner and feed ads are on, the launch ad is an interstitial, each tab page (types
// 1 to 4) has an interstitial on every third visit after a confirm dialog that also holds a feed
// ad, the app is not under review and the VIP button is hidden.
package stark.common.core.appconfig;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.blankj.utilcode.util.Utils;
import com.shipzhiz.sheng.R;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    /** Whether the app is under store review (ads off). */
    public boolean reviewing;
    /** The banner, feed and launch ad: getAFTConfig(1), (2) and (3). */
    public final AFTConfig[] adConfigs = {new AFTConfig(true, 0), new AFTConfig(true, 0), new AFTConfig(true, 1)};
    /** The page ad of each page type; a page without one has no page ad. */
    public final SparseArray<PageFFTConfig> pageConfigs = new SparseArray<>();
    public final CFMConfig confirmConfig = new CFMConfig();

    private AppConfigManager() {
        for (int page = 1; page <= 4; page++) {
            pageConfigs.put(page, new PageFFTConfig(true, 1, 3));
        }
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /** The ad unit ids. */
    public ADConfig getADConfig() {
        return new ADConfig();
    }

    /** Would fetch the remote config at launch; the local settings need no fetching. */
    public void fetchConfig(Activity activity) {
    }

    public boolean isReviewing(Context context) {
        return reviewing;
    }

    public AFTConfig getAFTConfig(int type) {
        return adConfigs[type - 1];
    }

    public PageFFTConfig getPageFFTConfig(int pageId) {
        return pageConfigs.get(pageId);
    }

    /** The page ad confirm dialog config. */
    public CFMConfig getCFMConfig() {
        return confirmConfig;
    }

    /** The page ad confirm dialog texts. */
    public CFMTextConfig getCFMTextConfig() {
        return new CFMTextConfig();
    }

    public static class ADConfig {
        public String idBanner() {
            return "banner";
        }

        public String idExpress() {
            return "express";
        }

        public String idInterstitial() {
            return "interstitial";
        }

        public String idFullVideo() {
            return "full_video";
        }

        public String idRewardVideo() {
            return "reward_video";
        }
    }

    /** One kind of ad: on or off, and its ad type (1 interstitial, 2 full video, 3 reward, 4 any). */
    public static class AFTConfig {
        public boolean adEnable;
        public int adType;

        AFTConfig(boolean adEnable, int adType) {
            this.adEnable = adEnable;
            this.adType = adType;
        }

        public boolean isADEnable() {
            return adEnable;
        }

        public int getADType() {
            return adType;
        }
    }

    /** A page's ad: shown on every interval-th visit of the page. */
    public static class PageFFTConfig extends AFTConfig {
        public int interval;
        private int visits;

        public PageFFTConfig(boolean adEnable, int adType, int interval) {
            super(adEnable, adType);
            this.interval = interval;
        }

        /** Counts this visit; true when the ad is due. */
        public boolean checkADState() {
            return isADEnable() && ++visits >= interval;
        }

        /** Starts counting again after the ad was shown. */
        public void resetState() {
            visits = 0;
        }
    }

    public static class CFMConfig {
        public boolean showDlg = true;
        public boolean showVIPBtn;
        public boolean showDlgAd = true;

        public boolean isShowDlg() {
            return showDlg;
        }

        public boolean isShowVIPBtn() {
            return showVIPBtn;
        }

        public boolean isShowDlgAd() {
            return showDlgAd;
        }
    }

    public static class CFMTextConfig {
        public String getContent() {
            return Utils.getApp().getString(R.string.stk_ad_confirm_content);
        }

        public String getCancelText() {
            return Utils.getApp().getString(R.string.stk_ad_confirm_cancel);
        }

        public String getSureText() {
            return Utils.getApp().getString(R.string.stk_ad_confirm_sure);
        }

        public String getVipText() {
            return Utils.getApp().getString(R.string.stk_ad_confirm_vip);
        }
    }
}
