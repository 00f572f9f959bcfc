// Stand-in for the data binding runtime's androidx.databinding.ViewDataBinding (not served on
// Maven Central): the base of the app's generated bindings. It keeps the root, finds the layout's
// views by id for the generated constructors and runs their bindings at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Stores this binding on the root, where DataBindingUtil.bind finds it again.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Nothing here schedules frames: the bindings run at once.
     */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * Slot 0 is the root; every view of the tree whose id is in viewsWithIds fills that id's slot
     * (the first one met in layout order).
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), 0);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
