// Stand-in for the ad network SDK the app's ad manager shows its ads through. Ads come from the
// network's servers, so here a banner or feed ad is a plain placeholder view and a full-screen
// ad closes at once.
package stark.common.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.shipzhiz.sheng.R;

public final class AdNetwork {

    /** The view of a banner or feed ad unit. */
    public static View loadView(Context context, String adUnitId) {
        TextView view = new TextView(context);
        view.setText(R.string.stk_ad_placeholder);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#E0E0E0"));
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTag(adUnitId);
        return view;
    }

    /** Shows a full-screen ad of the unit; onClose runs when it is closed. */
    public static void showFullScreen(Activity activity, String adUnitId, Runnable onClose) {
        Log.i("AdNetwork", "full-screen ad " + adUnitId + " on " + activity.getLocalClassName());
        onClose.run();
    }
}
