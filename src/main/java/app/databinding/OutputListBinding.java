/*
 * Binds a list layout of a back icon, an StkRecycleView, a no-data text and an output text.
 * mapBindings fills five slots keyed by sViewsWithIds. The private constructor casts slots 1 to 4
 * into OutputListBindingBase, clears the root LinearLayout's tag and tags the root. With no
 * variables, the rebind cycle only moves mDirtyFlags between 1 and 0.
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

public class OutputListBinding extends OutputListBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.tvOutPut, 4);
    }
    public long mDirtyFlags = -1L;

    public OutputListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root and 1 to 4 for the ids above. Adding an id needs this count
        // raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private OutputListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[2]
            , (TextView) bindings[3]
            , (StkTextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and asks the framework to schedule a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending while mDirtyFlags is nonzero, which is from construction until executeBindings runs.
     */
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
