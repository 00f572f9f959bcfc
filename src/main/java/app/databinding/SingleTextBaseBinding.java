/*
 * Abstract holder for one text view. The constructor forwards the binding component, root and
 * field count to ViewDataBinding and keeps the view as label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    public SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = tvName;
    }
}
