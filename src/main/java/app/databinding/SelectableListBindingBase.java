/*
 * Stores the views of the video record list layout for a subclass that finds them in the inflated
 * layout. It binds no data itself; screens reach the back icon, list, action texts and empty text
 * through these final fields.
 */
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
 * Holds the seven views of the video record list.
 */
public abstract class SelectableListBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkEvent5Container eventContainer;
    @NonNull
    public final StkRecycleView rvVideos;
    @NonNull
    public final StkTextView tvDelete;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSelectAll;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields. The seven views
     * are then stored in the order they are passed, and the final fields never change afterwards.
     */
    public SelectableListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , StkEvent5Container eventContainer
        , StkRecycleView rvVideos
        , StkTextView tvDelete
        , TextView tvManager
        , TextView tvNoData
        , TextView tvSelectAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.eventContainer = eventContainer;
        this.rvVideos = rvVideos;
        this.tvDelete = tvDelete;
        this.tvManager = tvManager;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
    }
}
