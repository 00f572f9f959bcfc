/*
 * Turns an inflated back-play layout into a ready binding. mapBindings collects the views by id
 * into five slots, and the private constructor casts them into the parent's fields, then tags the
 * root and schedules a first rebind. Because the layout declares nothing to bind, every rebind
 * just resets mDirtyFlags.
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

/**
 * Binding for activity_video_back_play, a LinearLayout-rooted layout; it declares no variables.
 */
public class ActivityVideoBackPlayBindingImpl extends ActivityVideoBackPlayBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvOutPut, 2);
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.tvBackPlay, 4);
    }

    public long mDirtyFlags = -1;

    public ActivityVideoBackPlayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the ids above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Each cast assumes the layout's view types, so a view of another type under one of these ids
     * throws ClassCastException here, and the root itself must be a LinearLayout.
     */
    private ActivityVideoBackPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (TextView) bindings[2]
              , (StandardGSYVideoPlayer) bindings[3]
              , (TextView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read in hasPendingBindings when
        // invalidation comes from another thread.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the flag stays set
        // until that run.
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
