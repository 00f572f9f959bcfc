/*
 * Gives an audio list row typed, final access to its three views, set once by
 * AudioItemBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an audio row: selector, name and info text.
 */
public abstract class AudioItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selector;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView info;
    /**
     * selector, name and info come from the Impl's slots 1 to 3, which it maps from the ids
     * ivSelector, tvName and tvInfo.
     */
    public AudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView selector
        , TextView name
        , TextView info
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selector = selector;
        this.name = name;
        this.info = info;
    }
}
