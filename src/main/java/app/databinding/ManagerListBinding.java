/*
 * Binds a LinearLayout-rooted layout with a back image, a StkEvent5Container, a recycler list and
 * four text views, and passes them to AudioRecordBinding. The public constructor scans the tree
 * into an eight-slot array. The private one casts each slot and then tags the root. State is a
 * single dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class ManagerListBinding extends AudioRecordBinding {
    /**
     * Seven ids take slots 1 to 7; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSelectAll, 2);
        sViewsWithIds.put(R.id.tvManager, 3);
        sViewsWithIds.put(R.id.rl_container5, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
        sViewsWithIds.put(R.id.tvDelete, 7);
    }

    /**
     * Stays non-zero until the next executeBindings, which is what hasPendingBindings checks.
     */
    public long mDirtyFlags = -1;

    public ManagerListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ManagerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 (rl_container5) is passed second, and slot 7, the StkTextView, is passed fifth.
        // These indices must keep pace with the superclass parameter order.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (StkEvent5Container) bindings[4]
              , (StkRecycleView) bindings[5]
              , (StkTextView) bindings[7]
              , (TextView) bindings[3]
              , (TextView) bindings[6]
              , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, so the first pass is scheduled.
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
            // There is nothing to write into the views, so the pass ends with no pending work.
            mDirtyFlags = 0;
        }
    }
}
