/*
 * Finds the swatch and selector views in an inflated item_color_style layout and keeps a dirty
 * flag so the binding framework knows a rebind is pending. The layout has no variables, so a
 * rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.shipzhiz.sheng.R;

/**
 * Binding for item_color_style, a FrameLayout-rooted layout; it declares no variables.
 */
public class ColorItemBindingImpl extends ColorItemBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vColor, 1);
        sViewsWithIds.put(R.id.ivSelector, 2);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from creation until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1;

    public ColorItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the ids above at 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ColorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (View) bindings[1]
              , (ImageView) bindings[2]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which clears the flag.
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
            // Accepts any id and stores nothing, because the layout declares no variables.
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
