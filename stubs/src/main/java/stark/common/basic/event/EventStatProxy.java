// Stand-in for the maker's framework class stark.common.basic.event.EventStatProxy: the one place
// the app's screens ask for ads; each call goes on to the IEventStat registered at start (nothing
// happens before that).
package stark.common.basic.event;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();
    private IEventStat mEventStat;

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Called at start with the application and the app's ad manager. */
    public void init(Application app, IEventStat eventStat) {
        Utils.init(app);
        mEventStat = eventStat;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
        if (mEventStat != null) {
            mEventStat.statEvent1(activity, container);
        }
    }

    public void statEvent5(Activity activity, ViewGroup container) {
        if (mEventStat != null) {
            mEventStat.statEvent5(activity, container);
        }
    }

    public void statEvent5(Activity activity, ViewGroup container, float widthDp, float expectHeightDp) {
        if (mEventStat != null) {
            mEventStat.statEvent5(activity, container, widthDp, expectHeightDp);
        }
    }

    public void statLaunch(Activity activity) {
        if (mEventStat != null) {
            mEventStat.statLaunch(activity);
        }
    }

    public void statPage(Activity activity, int pageId, IEventStat.IStatEventCallback callback) {
        if (mEventStat != null) {
            mEventStat.statPage(activity, pageId, callback);
        } else if (callback != null) {
            callback.onStatOKCb();
        }
    }
}
