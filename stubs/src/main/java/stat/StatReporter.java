// Stand-in for the event reporting SDK's StatReporter: reporting goes to a server, so here each
// event is written to the log.
package stat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class StatReporter {

    public static void reportEvent(Context context, String eventId, Map<String, String> params) {
        Log.i("StatReporter", eventId + " " + params);
    }
}
