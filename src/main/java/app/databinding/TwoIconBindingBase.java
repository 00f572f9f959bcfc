/*
 * Holds two ImageViews, leftIcon and rightIcon, as public final fields set once by the constructor
 * after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoIconBindingBase extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public TwoIconBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView leftIcon, ImageView rightIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
