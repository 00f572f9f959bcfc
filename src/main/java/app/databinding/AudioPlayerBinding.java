/*
 * Binds the same eight child views with the same id table and slot order as AudioPlayerAltBinding,
 * but hands them to AudioMergeBinding. Construction scans the tree once, casts the slots into the
 * superclass, tags the root and marks everything dirty. Later rebinds only reset the dirty flag,
 * because the layout binds no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.container.StkRecycleView;

public class AudioPlayerBinding extends AudioMergeBinding {
    /**
     * Slot 0 is reserved for the root, so these ids run from 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvOutPut, 2);
        sViewsWithIds.put(R.id.ivRotate, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.sbProgress, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.rvList, 8);
    }

    public long mDirtyFlags = -1;

    public AudioPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AudioPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 6 is the only SeekBar and is passed fifth. An index of the wrong view type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (ImageView) bindings[5]
              , (ImageView) bindings[3]
              , (StkRecycleView) bindings[8]
              , (SeekBar) bindings[6]
              , (TextView) bindings[4]
              , (TextView) bindings[2]
              , (TextView) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the first executeBindings.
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
            // Read under the same lock that invalidateAll and executeBindings write under.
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
            // Clearing the flag is all a pass does; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
