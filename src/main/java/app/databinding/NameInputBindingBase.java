/*
 * Holds the edit field and the two StkTextViews of the name input layout as public final fields,
 * set once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public abstract class NameInputBindingBase extends ViewDataBinding {

    /**
     * Filled from etName, tvCancel and tvConfirm, slots 1 to 3 of NameInputBinding.
     */
    public final StkEditText nameInput;
    public final StkTextView cancelButton;
    public final StkTextView confirmButton;

    public NameInputBindingBase(Object bindingComponent, View root, int localFieldCount
        , StkEditText nameInput, StkTextView cancelButton, StkTextView confirmButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
