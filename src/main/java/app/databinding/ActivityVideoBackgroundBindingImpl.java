/*
 * Creates a binding in two steps. mapBindings walks the inflated tree and places the root plus the
 * five id-bearing views into six slots. The private constructor then casts them into the parent's
 * fields, tags the root and invalidates. The class declares no variables or observed fields, so
 * its binding cycle only moves mDirtyFlags between set and clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.shipzhiz.sheng.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for activity_video_background, a LinearLayout-rooted layout; it declares no variables.
 */
public class ActivityVideoBackgroundBindingImpl extends ActivityVideoBackgroundBinding {
    /**
     * Keys are view ids and values are slot indexes; an id absent from the inflated tree leaves
     * its slot null.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvOutPut, 2);
        sViewsWithIds.put(R.id.llBackground, 3);
        sViewsWithIds.put(R.id.videoPlayer, 4);
        sViewsWithIds.put(R.id.rvColor, 5);
    }

    public long mDirtyFlags = -1;

    public ActivityVideoBackgroundBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the ids above at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityVideoBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (TextView) bindings[2]
              , (LinearLayout) bindings[3]
              , (StandardGSYVideoPlayer) bindings[4]
              , (StkRecycleView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
