/*
 * Binds a LinearLayout root holding a relative container and a video player into
 * VideoPlayerContainerBaseBinding. The public constructor scans the tree into a three-slot array.
 * The private one casts slot 1 and slot 2 into container and player, tags the root and requests a
 * first rebind. That pass, like every later one, only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

public class VideoPlayerContainerBinding extends VideoPlayerContainerBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id here is rl_container1, while the field it fills is container.
        sViewsWithIds.put(R.id.rl_container1, 1);
        // The player id takes slot 2, right after the container.
        sViewsWithIds.put(R.id.videoPlay, 2);
    }

    public long mDirtyFlags = -1;

    public VideoPlayerContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoPlayerContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 must be the StkRelativeLayout and slot 2 the player; a swap fails both casts.
        super(bindingComponent, root, 0
              , (StkRelativeLayout) bindings[1]
              , (StandardGSYVideoPlayer) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass once both fields exist.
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
            // Clears the flag, because nothing is written into the views.
            mDirtyFlags = 0;
        }
    }
}
