/*
 * Runs when the user confirms the second-confirmation dialog that AdManagerBase.statPage builds.
 * It asks the manager to show the ad type from the page config, passing on the caller's callback.
 * It then calls resetState on that page config, in the same show-then-reset order that statPage
 * uses when no dialog is shown.
 */
package app.ad;

import android.app.Activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import stark.common.basic.event.IEventStat;
import stark.common.core.appconfig.AppConfigManager;

/**
 * 二次确认的监听器
 */
public class AdConfirmListener implements OnConfirmListener {
    public final AdManagerBase manager;
    public final Activity activity;
    public final AppConfigManager.PageFFTConfig config;
    public final IEventStat.IStatEventCallback callback;


    public AdConfirmListener(AdManagerBase manager, Activity activity, AppConfigManager.PageFFTConfig config, IEventStat.IStatEventCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        manager.showAdOfType(activity, config.getADType(), callback);
        config.resetState();
    }
}
