/*
 * Base class for ad handling, where subclasses supply SDK setup and the show methods for banner,
 * express, interstitial, full-video and reward-video ads. The IEventStat entry points (statEvent1
 * banner, statEvent5 express, statEvent4 reward, statLaunch, statPage) check review state, the
 * disabled or VIP state, the remote AFT and page configs, and whether adConfig is set. Only then
 * do they call those show methods. Banner and express containers from the first calling activity
 * are kept in containers, so that statDisable and disabled calls can empty them. showAdOfType
 * turns a numeric type code into one of the show methods and is shared by statLaunch, statPage and
 * AdConfirmListener.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.shipzhiz.sheng.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stat.StatReporter;

import util.DimenUtil;
import util.ScreenUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.core.appconfig.AppConfigManager;

/**
 * 广告管理类，app的广告实现继承此类即可.
 */
public abstract class AdManagerBase implements IEventStat {
    /**
     * 是否开启广告sdk的调试模式.
     */
    public boolean debugEnabled = false;

    /**
     * Written by statDisable; isAdDisabled combines it with the user's VIP state, so both block
     * ads the same way.
     */
    public boolean adDisabled = false;

    /**
     * 当前的activity.
     */
    public Activity currentActivity;

    /**
     * 广告的配置.
     */
    public AppConfigManager.ADConfig adConfig;

    /**
     * 存放banner/信息流广告的container.
     */
    public List<ViewGroup> containers = new ArrayList<>();

    /**
     * 初始化sdk.
     *
     * @param context 可以是application/activity/fragment/dialog的context
     */
    public abstract void initAd(Context context, AppConfigManager.ADConfig adConfig);

    /**
     * 显示banner的回调，注意：没有关闭回调.
     *
     * @param activity       activity
     * @param adUnitId       adUnitId
     * @param container      容器
     * @param widthDp        要显示多少dp的宽度，为容器的宽度
     * @param expectHeightDp "期望"的高度，并不一定是最后广告展示的高度
     */
    public abstract void showBanner(Activity activity, String adUnitId, ViewGroup container, float widthDp,
                                    float expectHeightDp);

    /**
     * 显示feed流广告，也即信息流广告.
     *
     * @param activity       activity
     * @param adUnitId       adUnitId
     * @param container      容器
     * @param widthDp        要显示多少dp的宽度，为容器的宽度
     * @param expectHeightDp "期望"的高度，并不一定是最后广告展示的高度
     * @param callback       因为展示的是view，无法感知关闭事件，或者广告错误的时候给回调等
     */
    public abstract void showExpressAd(Activity activity, String adUnitId, ViewGroup container, float widthDp,
                                       float expectHeightDp, IEventStat.IStatEventCallback callback);

    /**
     * 显示插屏广告.
     *
     * @param activity activity
     * @param adUnitId adUnitId
     * @param callback 因为大部分关闭事件在广告的回调里面，所以如果没有展示广告之类的，可以进行回调
     */
    public abstract void showInterstitialAd(Activity activity, String adUnitId,
                                            IEventStat.IStatEventCallback callback);

    /**
     * 显示全屏广告，体现为视频全屏，
     *
     * @param activity activity
     * @param adUnitId adUnitId
     * @param callback 因为大部分关闭事件在广告的回调里面，所以如果没有展示广告之类的，可以进行回调
     */
    public abstract void showFullVideoAd(Activity activity, String adUnitId, IEventStat.IStatEventCallback callback);

    /**
     * 显示激励视频广告.
     *
     * @param activity activity
     * @param adUnitId adUnitId
     * @param callback 因为大部分关闭事件在广告的回调里面，所以如果没有展示广告之类的，可以进行回调
     */
    public abstract void showRewardVideoAd(Activity activity, String adUnitId, IEventStat.IStatEventCallback callback);

    /**
     * 判断是否禁用广告，vip用户也不显示广告.
     */
    public boolean isAdDisabled() {
        return adDisabled || UserSysEventProxy.getInstance().isVip();
    }

    /**
     * 加载激励视频广告的时候，根据是否禁广告/评估状态来进行回调
     *
     * @param activity activity
     * @param callback 不展示广告的时候直接回调
     */
    public final void showRewardVideoIfAllowed(Activity activity, IEventStat.IStatEventCallback callback) {
        // Whenever no ad may be shown (reviewing, disabled or VIP, or no adConfig), the callback's
        // onStatOKCb fires at once, so the caller goes on as if the ad had finished.
        boolean isReviewing = AppConfigManager.getInstance().isReviewing(activity);
        if (isReviewing || isAdDisabled() || adConfig == null) {
            if (callback != null) {
                callback.onStatOKCb();
            }
        } else {
            showRewardVideoAd(activity, adConfig.idRewardVideo(), callback);
        }
    }

    /**
     * 汇报广告状态.
     *
     * @param context context
     * @param adType  广告类型
     * @param state   状态
     */
    public void reportState(Context context, String adType, String state) {
        // Each report uses the ad type as the event name and carries a single "state" parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("state", state);
        StatReporter.reportEvent(context, adType, map);
    }

    /**
     * 清空container.
     *
     * @param newContainer 同时需要清空的container，可以为null.
     */
    public final void clearContainers(ViewGroup newContainer) {
        // Returns early only when there is nothing to empty; a null newContainer is allowed and
        // simply skipped.
        if (containers.isEmpty() && newContainer == null) {
            return;
        }
        for (ViewGroup container : containers) {
            if (container != null) {
                container.removeAllViews();
            }
        }
        if (newContainer != null) {
            newContainer.removeAllViews();
        }
        // Dropping the list after emptying keeps a later clear from touching views that are no
        // longer tracked.
        containers.clear();
    }

    @Override
    public void enableDebug(boolean enable) {
        debugEnabled = enable;
    }

    @Override
    public void statDisable(boolean disable) {
        adDisabled = disable;
        // Only disabling clears views; enabling again shows nothing until a statEvent call runs.
        if (adDisabled) {
            clearContainers(null);
        }
    }

    @Override
    public boolean isReviewing() {
        return AppConfigManager.getInstance().isReviewing(Utils.getApp());
    }

    public interface ResultCallback {
        void onResult(boolean adExist);
    }

    /**
     * 显示某种广告.
     *
     * @param activity activity
     * @param adType   广告类型
     * @param callback 回调
     */
    public void showAdOfType(Activity activity, int adType, IEventStat.IStatEventCallback callback) {
        // Codes 1 to 3 choose interstitial, full-video and reward ads by reading adConfig, so
        // callers must have checked that adConfig is non-null, as statLaunch and statPage do. Code
        // 4 draws a type with MathUtil.randomInt(1, 3) and dispatches again. Any other code, for
        // example 0, fires onStatOKCb at once so the caller is not left waiting.
        switch (adType) {
            case 1: // 插屏广告
                showInterstitialAd(activity, adConfig.idInterstitial(), callback);
                break;
            case 2: // 全屏广告
                showFullVideoAd(activity, adConfig.idFullVideo(), callback);
                break;
            case 3: // 激励广告
                showRewardVideoAd(activity, adConfig.idRewardVideo(), callback);
                break;
            case 4: // 随机类型
                showAdOfType(activity, MathUtil.randomInt(1, 3), callback);
                break;
            default:
                if (callback != null) {
                    callback.onStatOKCb();
                }
                break;
        }
    }

    @Override
    public void statEvent1(Activity activity, ViewGroup container) {
        // Defaults to the full screen width converted to dp and an expected height of 24dp. For
        // example, if px2dp gives 360, the banner is requested at 360 by 24dp.
        statEvent1(activity, container, DimenUtil.px2dp(ScreenUtil.getScreenWidth()), 24.0F);
    }

    @Override
    public void statEvent1(Activity activity, ViewGroup container, boolean autoRefresh) {
        statEvent1(activity, container, DimenUtil.px2dp(ScreenUtil.getScreenWidth()), 24.0F);
    }

    @Override
    public void statEvent1(Activity activity, ViewGroup container, float widthDp, float expectHeightDp) {
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        boolean isReviewing = appConfigManager.isReviewing(activity);
        // The banner switch is read from getAFTConfig(1). While isReviewing(activity) is true or the
        // banner is off, existing views are left as they are.
        if (isReviewing || !appConfigManager.getAFTConfig(1).isADEnable()) {
            return;
        }
        // When ads are disabled or the user is VIP, the tracked containers and this container are
        // emptied, so a banner that is already showing goes away.
        if (isAdDisabled()) {
            clearContainers(container);
            return;
        }
        // The first activity that calls becomes currentActivity. Only containers from that
        // activity are tracked for later clearing.
        if (currentActivity == null) {
            currentActivity = activity;
        }
        if (currentActivity == activity && container != null) {
            containers.add(container);
        }
        // Without adConfig the container is still tracked, but no banner is requested.
        if (adConfig != null) {
            showBanner(activity, adConfig.idBanner(), container, widthDp, expectHeightDp);
        }
    }

    @Override
    public void statEvent2(Activity activity) {

    }

    @Override
    public void statEvent3(Activity activity, IEventStat.IStatEventCallback callback) {

    }

    @Override
    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
        showRewardVideoIfAllowed(activity, callback);
    }

    @Override
    public void statEvent4(Activity activity, IEventStat.IStatEventRewardCallback callback) {
        showRewardVideoIfAllowed(activity, callback);
    }

    @Override
    public void statEvent5(Activity activity, ViewGroup container) {
        // The express defaults use the full screen width and an expected height of 0dp.
        statEvent5(activity, container, DimenUtil.px2dp(ScreenUtil.getScreenWidth()), 0.0F, null);
    }

    @Override
    public void statEvent5(Activity activity, ViewGroup container, float widthDp, float expectHeightDp) {
        statEvent5(activity, container, widthDp, expectHeightDp, null);
    }

    @Override
    public void statEvent5(Activity activity, ViewGroup container, float viewWidthDp, float expectHeightDp,
                           IEventStat.IStatEventCallback callback) {
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        boolean isReviewing = appConfigManager.isReviewing(activity);
        // Same gate as statEvent1, but reading getAFTConfig(2).
        if (isReviewing || !appConfigManager.getAFTConfig(2).isADEnable()) {
            return;
        }
        if (isAdDisabled()) {
            clearContainers(container);
            return;
        }
        if (currentActivity == null) {
            currentActivity = activity;
        }
        // The same tracking rule as statEvent1 applies: containers are kept only when they come
        // from currentActivity.
        if (currentActivity == activity && container != null) {
            containers.add(container);
        }
        if (adConfig != null) {
            showExpressAd(activity, adConfig.idExpress(), container, viewWidthDp, expectHeightDp, callback);
        }
    }

    @Override
    public void statLaunch(Activity activity) {
        // fetchConfig(activity) runs before the gates, so it is called even while reviewing, while
        // disabled, or without adConfig.
        AppConfigManager.getInstance().fetchConfig(activity);
        boolean isReviewing = AppConfigManager.getInstance().isReviewing(activity);
        // Unlike statPage, there is no callback to release here; the method just returns.
        if (isReviewing || isAdDisabled() || adConfig == null) {
            return;
        }
        AppConfigManager.AFTConfig config =
                AppConfigManager.getInstance().getAFTConfig(3);
        // The launch ad uses getAFTConfig(3) and passes no callback.
        if (config.isADEnable()) {
            // A null callback is allowed, because showAdOfType's default branch checks for null
            // before calling it.
            showAdOfType(activity, config.getADType(), null);
        }
    }

    @Override
    public void statPage(Activity activity, int pageId, IStatEventCallback callback) {
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        boolean isReviewing = appConfigManager.isReviewing(activity);
        // Each early exit in this method fires onStatOKCb, so the page flow continues whenever no
        // ad is shown.
        if (isReviewing || isAdDisabled() || adConfig == null) {
            if (callback != null) {
                callback.onStatOKCb();
            }
            return;
        }
        AppConfigManager.PageFFTConfig config = appConfigManager.getPageFFTConfig(pageId);
        LogUtils.d(config);
        if (config == null) {
            if (callback != null) {
                callback.onStatOKCb();
            }
            return;
        }
        // checkADState decides per page whether this visit may show an ad. A resetState call
        // follows every show made from statPage.
        boolean canAdShow = config.checkADState();
        if (!canAdShow) {
            if (callback != null) {
                callback.onStatOKCb();
            }
            return;
        }
        AppConfigManager.CFMConfig confirmConfig = appConfigManager.getCFMConfig();
        // The confirm dialog appears only when the CFM config enables it and pageId is non-zero;
        // page 0 always shows its ad directly.
        if (confirmConfig.isShowDlg() && pageId != 0) {
            AppConfigManager.CFMTextConfig textConfig = appConfigManager.getCFMTextConfig();
            // 显示二次确认弹窗
            FrameLayout frameLayout = DialogUtil.asYNCConfirm(activity, "", textConfig.getContent(), textConfig.getCancelText(), textConfig.getSureText(),
                    confirmConfig.isShowVIPBtn() ? textConfig.getVipText() : "", new AdConfirmListener(this, activity, config, callback), null);

            // The dialog header is sized to 4/5 of the screen width in pixels; for example, a
            // 1080px-wide screen gives 864px.
            ViewGroup.LayoutParams layParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtil.getScreenWidth() * 4 / 5);
            frameLayout.findViewById(R.id.iv_header).setLayoutParams(layParams);

            RelativeLayout container = frameLayout.findViewById(R.id.rl_container);
            if (confirmConfig.isShowDlgAd()) {
                int padding = 20;

                // The 20px padding is subtracted before converting to dp; for example, 1080 * 4 /
                // 5 - 20 = 844px is passed to px2dp.
                int expressWidthDp = DimenUtil.px2dp(
                        ScreenUtil.getScreenWidth() * 4 / 5 - padding);
                // This goes through EventStatProxy rather than calling this.statEvent5 directly.
                // The same dp value is used for width and expected height, so a square ad is
                // requested.
                EventStatProxy.getInstance()
                        .statEvent5(activity, container, expressWidthDp, expressWidthDp);
            }
        } else {
            // With no dialog, the ad is shown and the page state is reset right away, in the same
            // order as AdConfirmListener.
            showAdOfType(activity, config.getADType(), callback);
            config.resetState();
        }
    }
}
