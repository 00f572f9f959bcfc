/*
 * Binds the audio tools layout: mapBindings fills nine slots from the view tree using
 * sViewsWithIds, and the private constructor casts each slot and hands it to AudioToolsBindingBase
 * as a final field. The layout has no variables or observable fields. Its dirty-flag cycle
 * therefore runs only from invalidateAll to an executeBindings that clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class AudioToolsBinding extends AudioToolsBindingBase  {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 holds the root, so ids
     * start at 1. A changed number here must be matched by the cast at that index in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivRecord, 1);
        sViewsWithIds.put(R.id.flAudioExtract, 2);
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.llAudioClips, 4);
        sViewsWithIds.put(R.id.llAudioMerge, 5);
        sViewsWithIds.put(R.id.llAudioMix, 6);
        sViewsWithIds.put(R.id.llAudioVoice, 7);
        sViewsWithIds.put(R.id.rl_container5, 8);
    }
    /**
     * All bits are set, so the binding reports pending work until executeBindings resets the flags
     * to 0.
     */
    public long mDirtyFlags = -1L;

    public AudioToolsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 is the root slot plus the eight mapped ids, so it must grow along with the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private AudioToolsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // extractLayout comes from slot 2 (flAudioExtract) and must be a RelativeLayout or the
        // cast throws. ivRecord receives slot 1, while slot 3 (ivBg) reaches only the parameter
        // the base discards.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (StkEvent5Container) bindings[8]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only clears the dirty flag, which turns
     * hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
