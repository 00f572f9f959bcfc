// Stand-in for the maker's framework class stark.common.basic.utils.DialogUtil: the app's confirm
// dialogs.
package stark.common.basic.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.shipzhiz.sheng.R;

public class DialogUtil {

    /**
     * A confirm dialog, not shown yet: OK calls confirmListener, cancel only closes it.
     */
    public static Dialog asConfirm(Context context, String title, String content,
                                   OnConfirmListener confirmListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmListener.onConfirm())
                .create();
    }

    /**
     * Shows the ad confirm dialog: a header (R.id.iv_header), the title and content, a container
     * for an ad (R.id.rl_container) and the cancel, VIP (only with vipText) and sure buttons. Each
     * button closes the dialog; sure then calls confirmListener and cancel cancelListener.
     *
     * @return the dialog's root, for the caller to size the header and fill the container
     */
    public static FrameLayout asYNCConfirm(Activity activity, String title, String content,
                                           String cancelText, String sureText, String vipText,
                                           OnConfirmListener confirmListener,
                                           OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = (FrameLayout) activity.getLayoutInflater()
                .inflate(R.layout.stk_dialog_ync_confirm, null);
        setText(root, R.id.tv_title, title, null);
        setText(root, R.id.tv_content, content, null);
        setText(root, R.id.tv_cancel, cancelText, v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        setText(root, R.id.tv_vip, vipText, v -> dialog.dismiss());
        setText(root, R.id.tv_sure, sureText, v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        dialog.setContentView(root);
        dialog.show();
        dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return root;
    }

    /** Sets a text view's text and click, hiding it when the text is empty. */
    private static void setText(View root, int id, String text, View.OnClickListener listener) {
        TextView view = root.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
    }
}
