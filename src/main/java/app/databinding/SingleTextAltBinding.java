/*
 * Binds a LinearLayout root that holds one text view, found by the id tvName and stored through
 * SingleTextAltBaseBinding. Construction scans the tree once into a two-slot array, clears the
 * root's tag, tags the root with this binding and marks it dirty. With no variables, each rebind
 * only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;

public class SingleTextAltBinding extends SingleTextAltBaseBinding {
    /**
     * The single id tvName takes slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public long mDirtyFlags = -1;

    public SingleTextAltBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SingleTextAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
              , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the view is already stored when the first pass is requested.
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
        // Only clears the flag, because nothing is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
