/*
 * Binds a LinearLayout-rooted layout that holds three image views, a seek bar, three text views
 * and a recycler list. Ids map to slots, and the public constructor gathers the views into a
 * nine-slot array. The private constructor casts those slots and forwards them to the superclass.
 * With no variables or observed fields, each rebind only clears the dirty flag.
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

public class AudioPlayerAltBinding extends AudioMixBinding {
    /**
     * Slot numbers for the eight child ids; slot 0 is the root.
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

    /**
     * Non-zero means a rebind is pending. The constructor's invalidateAll replaces -1 with 0x1.
     */
    public long mDirtyFlags = -1;

    public AudioPlayerAltBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AudioPlayerAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order follows the superclass parameters, not the slots. Slot 8, the list, goes
        // fourth and slot 2 (tvOutPut) goes seventh.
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
        // Ties the binding to the root only after every child reference is stored.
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
            // No expressions exist, so executing a pass just resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
}
