/*
 * Binds a layout of a fragment frame and four icons, passing the views that mapBindings places in
 * six slots to FormatPickerBindingBase. The constructor casts each slot, and the base drops the
 * frame. It then tags the root and marks the binding dirty. With no variables, later passes only
 * clear that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shipzhiz.sheng.R;

public class MainTabBinding extends FormatPickerBindingBase  {

    /**
     * ivHome takes slot 2 but is passed fourth, because the constructor's arguments follow the
     * base parameter order, not the slot numbers.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flFragment, 1);
        sViewsWithIds.put(R.id.ivHome, 2);
        sViewsWithIds.put(R.id.ivFormat, 3);
        sViewsWithIds.put(R.id.ivAudio, 4);
        sViewsWithIds.put(R.id.ivMine, 5);
    }
    public long mDirtyFlags = -1L;

    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to flFragment, which the base does not keep as a field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
     * There is nothing to bind, so running the pass just clears mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
