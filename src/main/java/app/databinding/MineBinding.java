/*
 * Wraps the mine page's root view as a binding with no view fields, no variables and no observed
 * data, so every rebind is empty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the mine page. It has no views with ids and nothing is observed.
 */
public class MineBinding extends ViewDataBinding {

    public MineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is no mapBindings call here, so the root's layout tag is cleared directly before
        // setRootTag links the root to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
