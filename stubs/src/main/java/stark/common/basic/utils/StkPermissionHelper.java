// Stand-in for the maker's framework class stark.common.basic.utils.StkPermissionHelper: checks
// the permissions through the platform and, when they are not granted yet, explains why with the
// description and asks the user for them from the top activity.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {
    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The reason shown to the user before the platform asks. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /** Calls onGranted at once when granted; otherwise asks the user, then onGranted or onDenied. */
    public void request() {
        if (isGranted(Utils.getApp())) {
            mCallback.onGranted();
            return;
        }
        // Every screen is a FragmentActivity (BaseAc).
        FragmentActivity top = (FragmentActivity) ActivityUtils.getTopActivity();
        new AlertDialog.Builder(top)
                .setMessage(mDesc)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> mCallback.onDenied())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(top))
                .show();
    }

    private boolean isGranted(Context context) {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void ask(FragmentActivity activity) {
        RequestFragment fragment = new RequestFragment();
        fragment.mHelper = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /** A fragment without a view that asks the platform for the permissions, then removes itself. */
    public static class RequestFragment extends Fragment {
        private StkPermissionHelper mHelper;
        private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    if (mHelper.isGranted(requireContext())) {
                        mHelper.mCallback.onGranted();
                    } else {
                        mHelper.mCallback.onDenied();
                    }
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mHelper == null) {
                // Recreated by the system: the request it belonged to is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                mLauncher.launch(mHelper.mPermissions);
            }
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        /** The user refused; nothing by default. */
        public void onDenied() {
        }
    }
}
