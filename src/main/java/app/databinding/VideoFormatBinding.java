/*
 * Binds a scrolling layout of ivRecord, five views (tvAvi, tvMp4, tvMov, tvMkv, tv3gp) and the
 * StkTextView tvOne. mapBindings fills eight slots, and the private constructor casts slots 1 to 7
 * into FormatFragmentBinding in id name order. With no variables, only invalidateAll and
 * executeBindings touch the binding's state, setting and clearing mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shipzhiz.sheng.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkNestedScrollView;

public class VideoFormatBinding extends FormatFragmentBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivRecord, 1);
        sViewsWithIds.put(R.id.tvAvi, 2);
        sViewsWithIds.put(R.id.tvMp4, 3);
        sViewsWithIds.put(R.id.tvMov, 4);
        sViewsWithIds.put(R.id.tvMkv, 5);
        sViewsWithIds.put(R.id.tv3gp, 6);
        sViewsWithIds.put(R.id.tvOne, 7);
    }
    public long mDirtyFlags = -1L;

    public VideoFormatBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private VideoFormatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is ivRecord, tv3gp, tvAvi, tvMkv, tvMov, tvMp4, tvOne, which is slots 1, 6, 2,
        // 5, 4, 3, 7. The five tv ids are cast to ImageView, so the layout must declare them as
        // ImageViews or this throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (StkTextView) bindings[7]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, then requestRebind schedules executeBindings.
     */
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
