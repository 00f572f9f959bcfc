/*
 * Binds a FrameLayout-rooted item with two RoundImageViews and a StkTextView, and passes them to
 * VideoItemBaseBinding. The constructor scans the tree into a four-slot array, casts the slots,
 * tags the root and marks it dirty. Since nothing is bound, each rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class VideoItemBinding extends VideoItemBaseBinding {
    /**
     * ivPic, ivSelector and tvDuration take slots 1, 2 and 3 in that order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.ivSelector, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
    }

    public long mDirtyFlags = -1;

    public VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the FrameLayout root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Here the slots are passed in id order. Slot 1 is the first RoundImageView and slot 3 is
        // the text view.
        super(bindingComponent, root, 0
              , (RoundImageView) bindings[1]
              , (RoundImageView) bindings[2]
              , (StkTextView) bindings[3]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first pass after the views are stored.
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
            // A non-zero flag means a pass is still owed.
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
            // The pass only resets the flag, because no values are bound.
            mDirtyFlags = 0;
        }
    }
}
