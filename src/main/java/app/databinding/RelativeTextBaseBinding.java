/*
 * Abstract holder for a StkRelativeLayout container and one text view. The constructor forwards
 * the shared binding arguments to ViewDataBinding and keeps both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class RelativeTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final TextView label;
    public RelativeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout rlContainer
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters follow the ids rlContainer and tvName; the fields are container and
        // label.
        this.container = rlContainer;
        this.label = tvName;
    }
}
