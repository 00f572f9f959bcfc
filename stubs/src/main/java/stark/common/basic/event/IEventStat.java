// Stand-in for the maker's framework interface stark.common.basic.event.IEventStat: what the
// framework asks of the app's ad and event manager. Event 1 is a banner, 5 a feed ad, 4 a
// rewarded video; launch and page are the full-screen ads at start and on a page.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public interface IEventStat {

    void enableDebug(boolean enable);

    void statDisable(boolean disable);

    boolean isReviewing();

    void statEvent1(Activity activity, ViewGroup container);

    void statEvent1(Activity activity, ViewGroup container, boolean autoRefresh);

    void statEvent1(Activity activity, ViewGroup container, float widthDp, float expectHeightDp);

    void statEvent2(Activity activity);

    void statEvent3(Activity activity, IStatEventCallback callback);

    void statEvent4(Activity activity, IStatEventCallback callback);

    void statEvent4(Activity activity, IStatEventRewardCallback callback);

    void statEvent5(Activity activity, ViewGroup container);

    void statEvent5(Activity activity, ViewGroup container, float widthDp, float expectHeightDp);

    void statEvent5(Activity activity, ViewGroup container, float viewWidthDp, float expectHeightDp,
                    IStatEventCallback callback);

    void statLaunch(Activity activity);

    void statPage(Activity activity, int pageId, IStatEventCallback callback);

    /** Told when an ad is done (closed, skipped or not shown), so the caller can go on. */
    interface IStatEventCallback {
        void onStatOKCb();
    }

    /** The callback of a rewarded video. */
    interface IStatEventRewardCallback extends IStatEventCallback {
    }
}
