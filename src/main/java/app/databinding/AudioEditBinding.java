/*
 * Keeps direct references to the eight child views of an audio-editing layout whose root is a
 * LinearLayout. The public constructor scans the view tree once by id, and the private one casts
 * each slot and passes it to the superclass. No variables or observed fields are bound, so the
 * only state is a dirty flag: invalidateAll sets it and executeBindings clears it.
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

import stark.common.basic.view.StkTextView;

public class AudioEditBinding extends AudioEditBaseBinding {
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * eight ids fill slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivRotate, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.sbProgress, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvSave, 8);
    }

    /**
     * Any non-zero value means a rebind is pending. The constructor's call to invalidateAll
     * replaces the initial -1 with 0x1.
     */
    public long mDirtyFlags = -1;

    public AudioEditBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AudioEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are read out of order to match the superclass parameters, e.g. slot 5 (ivPlay) is
        // the second view passed. An index that points at a view of another type fails its cast
        // here.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (ImageView) bindings[5]
              , (ImageView) bindings[3]
              , (SeekBar) bindings[6]
              , (TextView) bindings[4]
              , (StkTextView) bindings[8]
              , (TextView) bindings[7]
              , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, after every view reference is
        // stored.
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
            // Nothing is pushed into the views, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
