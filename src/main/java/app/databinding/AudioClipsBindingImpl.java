/*
 * Wraps an inflated audio clip layout: mapBindings gathers the root and eight views into nine
 * slots, and the private constructor casts them into the parent's fields, tags the root and
 * schedules a rebind. Rebinding only clears mDirtyFlags, because there is nothing declared to
 * bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.shipzhiz.sheng.R;

import flc.ast.view.AudioWaveView;

/**
 * Binding for activity_audio_clips, a LinearLayout-rooted layout; it declares no variables.
 */
public class AudioClipsBindingImpl extends AudioClipsBinding {
    /**
     * Holds the view-id-to-slot mapping shared by every instance; it is filled once in the static
     * block below and only read afterwards.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvOutPut, 2);
        sViewsWithIds.put(R.id.ivRotate, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.sbPlay, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.trackView, 8);
    }

    public long mDirtyFlags = -1;

    public AudioClipsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 and the ids above at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * bindings[0] is the root LinearLayout and bindings[1] to [8] are the views in table order; a
     * view of another type under one of these ids makes its cast throw ClassCastException.
     */
    private AudioClipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (TextView) bindings[2]
              , (ImageView) bindings[3]
              , (TextView) bindings[4]
              , (ImageView) bindings[5]
              , (SeekBar) bindings[6]
              , (TextView) bindings[7]
              , (AudioWaveView) bindings[8]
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
        // Reads the flag under the same lock as the writers; any nonzero value, such as the
        // initial -1 or the 0x1 from invalidateAll, counts as pending.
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
