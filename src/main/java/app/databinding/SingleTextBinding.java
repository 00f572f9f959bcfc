/*
 * Binds a LinearLayout root with one text view, found by the id tvName and kept as label through
 * SingleTextBaseBinding. Construction fills a two-slot array, clears the root's tag and attaches
 * this binding to it. It then requests the first rebind, and that pass just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;

public class SingleTextBinding extends SingleTextBaseBinding {
    /**
     * tvName maps to slot 1; slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
    }

    /**
     * invalidateAll sets this to 0x1 at the end of construction, and executeBindings resets it to
     * 0.
     */
    public long mDirtyFlags = -1;

    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A two-slot array: root and tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass once the label reference exists.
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
            // Nothing to update in the view; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
