/*
 * Stores the swatch view and selector icon of one colour item for a subclass that finds them in
 * the inflated layout. It sets no values on them itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a colour swatch and its selector.
 */
public abstract class ColorItemBinding extends ViewDataBinding {
    @NonNull
    public final View colorView;
    @NonNull
    public final ImageView selector;
    public ColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View colorView
        , ImageView selector
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.selector = selector;
    }
}
