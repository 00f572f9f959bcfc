/*
 * Binds a list layout with views ivBack, tvSelectAll, tvManager, rvList, tvNoData and tvDelete.
 * mapBindings fills seven slots keyed by sViewsWithIds, and the private constructor casts six of
 * them into AudioEditFullBaseBinding. Slot 0 is the root LinearLayout. The binding has no
 * variables, so invalidateAll sets its dirty flag and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class ManagerListBinding2 extends AudioEditFullBaseBinding  {

    /**
     * Slot numbers must agree with the casts in the constructor. Slot 0 is absent from this table
     * because it holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSelectAll, 2);
        sViewsWithIds.put(R.id.tvManager, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
    }
    public long mDirtyFlags = -1L;

    public ManagerListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ManagerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in id name order (ivBack, rvList, tvDelete, tvManager, tvNoData,
        // tvSelectAll), which is slots 1, 4, 6, 3, 5, 2. tvDelete is the only one cast to
        // StkTextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[4]
            , (StkTextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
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

    /**
     * Ignores the value and returns true for any id.
     */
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
