package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the seven views of the video record list. llManager is the back icon and llEmpty
 * the empty text.
 */
public abstract class SelectableListBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView llManager;
    @NonNull
    public final StkEvent5Container titleBar;
    @NonNull
    public final StkRecycleView rvVideos;
    @NonNull
    public final StkTextView tvDelete;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView llEmpty;
    @NonNull
    public final TextView tvSelectAll;
    public SelectableListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView llManager
        , StkEvent5Container titleBar
        , StkRecycleView rvVideos
        , StkTextView tvDelete
        , TextView tvManager
        , TextView llEmpty
        , TextView tvSelectAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llManager = llManager;
        this.titleBar = titleBar;
        this.rvVideos = rvVideos;
        this.tvDelete = tvDelete;
        this.tvManager = tvManager;
        this.llEmpty = llEmpty;
        this.tvSelectAll = tvSelectAll;
    }
}
