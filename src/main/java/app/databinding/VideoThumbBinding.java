/*
 * Binds a FrameLayout-rooted item whose three child views become VideoThumbBaseBinding's picture,
 * selector and duration fields. The public constructor scans the tree into a four-slot array. The
 * private one casts the slots in order, tags the root and marks it dirty. Each rebind then only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class VideoThumbBinding extends VideoThumbBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 match the superclass parameter order directly.
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.ivSelector, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
    }

    public long mDirtyFlags = -1;

    public VideoThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 becomes picture, slot 2 becomes selector and slot 3 becomes duration.
        super(bindingComponent, root, 0
              , (RoundImageView) bindings[1]
              , (RoundImageView) bindings[2]
              , (StkTextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass after all three fields are set.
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
            // The pass resets the flag and leaves the views as they are.
            mDirtyFlags = 0;
        }
    }
}
