/*
 * Abstract holder for a single text view. The constructor passes the binding component, root and
 * field count to ViewDataBinding and stores the view as label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextAltBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    public SingleTextAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = tvName;
    }
}
