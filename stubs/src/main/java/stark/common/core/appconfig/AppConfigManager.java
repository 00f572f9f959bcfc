// Stand-in for the maker's framework class stark.common.core.appconfig.AppConfigManager: the
// remote ad config lives on a server, so here it is a set of local settings. Banner and feed ads
// are on, the launch ad is an interstitial, a page ad comes on every third visit of a page after
// a confirm dialog that also holds a feed ad, the app is not under review and the VIP button is
// hidden.
package stark.common.core.appconfig;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.blankj.utilcode.util.k_2;
import com.shipzhiz.sheng.R;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private final ADConfig mADConfig = new ADConfig();
    private final AFTConfig mBannerConfig = new AFTConfig(true, 0);
    private final AFTConfig mExpressConfig = new AFTConfig(true, 0);
    private final AFTConfig mLaunchConfig = new AFTConfig(true, 1);
    private final SparseArray<PageFFTConfig> mPageConfigs = new SparseArray<>();
    private final CFMConfig mConfirmConfig = new CFMConfig();
    private final CFMTextConfig mConfirmTextConfig = new CFMTextConfig();

    public static AppConfigManager m() {
        return INSTANCE;
    }

    /** The ad unit ids. */
    public ADConfig getADConfig() {
        return mADConfig;
    }

    /** Would fetch the remote config at launch; the local settings need no fetching. */
    public void c(Activity activity) {
    }

    /** Whether the app is under store review (ads off); never, here. */
    public boolean d(Context context) {
        return false;
    }

    /**
     * @param type 1 banner, 2 feed ad, 3 launch ad
     */
    public AFTConfig e(int type) {
        return type == 1 ? mBannerConfig : type == 2 ? mExpressConfig : mLaunchConfig;
    }

    /** The page ad config of a page, made on first use. */
    public PageFFTConfig o(int pageId) {
        PageFFTConfig config = mPageConfigs.get(pageId);
        if (config == null) {
            config = new PageFFTConfig(true, 1, 3);
            mPageConfigs.put(pageId, config);
        }
        return config;
    }

    /** The page ad confirm dialog config. */
    public CFMConfig i() {
        return mConfirmConfig;
    }

    /** The page ad confirm dialog texts. */
    public CFMTextConfig j() {
        return mConfirmTextConfig;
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
        private final boolean adEnable;
        private final int adType;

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
        private final int interval;
        private int visits;

        PageFFTConfig(boolean adEnable, int adType, int interval) {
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
        public boolean isShowDlg() {
            return true;
        }

        public boolean isShowVIPBtn() {
            return false;
        }

        public boolean isShowDlgAd() {
            return true;
        }
    }

    public static class CFMTextConfig {
        public String getContent() {
            return k_2.a().getString(R.string.stk_ad_confirm_content);
        }

        public String getCancelText() {
            return k_2.a().getString(R.string.stk_ad_confirm_cancel);
        }

        public String getSureText() {
            return k_2.a().getString(R.string.stk_ad_confirm_sure);
        }

        public String getVipText() {
            return k_2.a().getString(R.string.stk_ad_confirm_vip);
        }
    }
}
