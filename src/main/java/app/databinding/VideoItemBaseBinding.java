/*
 * Stores the three views of one video list cell for a subclass that finds them in the inflated
 * layout. The views are kept in final fields, and no values are set on them here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * Holds a video cell: picture, selector and duration.
 */
public abstract class VideoItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final RoundImageView ivSelector;
    @NonNull
    public final StkTextView tvDuration;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivPic
        , RoundImageView ivSelector
        , StkTextView tvDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.ivSelector = ivSelector;
        this.tvDuration = tvDuration;
    }
}
