/*
 * Binds the event list layout: mapBindings fills six slots, the root plus five views keyed by
 * sViewsWithIds. The private constructor casts them into EventListBindingBase's final fields. The
 * binding carries no variables, so its rebind cycle only sets and clears a single dirty flag.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class EventListBinding extends EventListBindingBase  {

    /**
     * Slot numbers are the indexes read by the constructor's casts. Slot 0 belongs to the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        // rl_container5 lands in slot 2 and becomes eventContainer (the ad container) in the base.
        sViewsWithIds.put(R.id.rl_container5, 2);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
        sViewsWithIds.put(R.id.tvOutPut, 5);
    }
    public long mDirtyFlags = -1L;

    public EventListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root plus five ids. An id missing from the layout leaves its slot
        // null, and the matching field stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ids in name order, not slot order. For example, tvNoData from slot
        // 4 becomes tipText and tvOutPut from slot 5 becomes outputText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkEvent5Container) bindings[2]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[4]
            , (StkTextView) bindings[5]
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

    /**
     * No observable fields are registered, so no change ever schedules a rebind.
     */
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
