/*
 * Binds a layout holding an edit field etName and two StkTextViews, tvCancel and tvConfirm.
 * mapBindings fills four slots, and the constructor casts slots 1 to 3 into NameInputBindingBase
 * and clears the RelativeLayout root's tag. With no variables or observables, the rebind cycle
 * reduces to invalidateAll setting mDirtyFlags and executeBindings clearing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class NameInputBinding extends NameInputBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }
    public long mDirtyFlags = -1L;

    public NameInputBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus etName, tvCancel and tvConfirm. A view absent from the
        // layout leaves its slot, and its field, null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private NameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEditText) bindings[1]
            , (StkTextView) bindings[2]
            , (StkTextView) bindings[3]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root, so the binding for that view can be looked
        // up from it.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
