/*
 * Looks up the home page's record icon and five tool rows in the inflated layout and keeps them in
 * fields, so the home screen can wire clicks on them. No data is bound, so rebinds do nothing and
 * no binding is ever reported pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shipzhiz.sheng.R;

/**
 * Binds the home page: the record button and the five video tools. Nothing is observed.
 */
public class HomeBinding extends ViewDataBinding {

    /**
     * Id to slot: mapBindings puts each view found under these ids at that index of its array, and
     * puts the root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivRecord, 1);
        sViewsWithIds.put(R.id.llVideoSpeed, 2);
        sViewsWithIds.put(R.id.llVideoBackPlay, 3);
        sViewsWithIds.put(R.id.llVideoClips, 4);
        sViewsWithIds.put(R.id.llVideoMerge, 5);
        sViewsWithIds.put(R.id.llVideoBackground, 6);
    }

    public final ImageView ivRecord;
    public final LinearLayout speedButton;
    public final LinearLayout backPlayButton;
    public final LinearLayout clipsButton;
    public final LinearLayout mergeButton;
    public final LinearLayout backgroundButton;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivRecord = (ImageView) bindings[1];
        speedButton = (LinearLayout) bindings[2];
        backPlayButton = (LinearLayout) bindings[3];
        clipsButton = (LinearLayout) bindings[4];
        mergeButton = (LinearLayout) bindings[5];
        backgroundButton = (LinearLayout) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there are no dirty flags to track.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, as the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
