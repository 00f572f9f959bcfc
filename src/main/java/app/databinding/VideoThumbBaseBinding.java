/*
 * Abstract holder for two RoundImageViews and a StkTextView. The constructor passes the shared
 * arguments to ViewDataBinding and stores the views as picture, selector and duration.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class VideoThumbBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView picture;
    @NonNull
    public final RoundImageView selector;
    @NonNull
    public final StkTextView duration;
    public VideoThumbBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivPic
        , RoundImageView ivSelector
        , StkTextView tvDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // ivPic becomes picture, ivSelector becomes selector and tvDuration becomes duration.
        this.picture = ivPic;
        this.selector = ivSelector;
        this.duration = tvDuration;
    }
}
