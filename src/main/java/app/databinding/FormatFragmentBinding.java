/*
 * Stores the views of the format tab for a subclass that finds them in the inflated layout. It
 * keeps one image per video format, the record icon and a text view in final fields, and binds no
 * data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Holds the format tab: the record icon, the five format images and the one-press text.
 */
public abstract class FormatFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView image3gp;
    @NonNull
    public final ImageView imageAvi;
    @NonNull
    public final ImageView imageMkv;
    @NonNull
    public final ImageView imageMov;
    @NonNull
    public final ImageView imageMp4;
    @NonNull
    public final StkTextView tvOne;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields. The seven
     * views follow in the same order as the fields.
     */
    public FormatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRecord
        , ImageView image3gp
        , ImageView imageAvi
        , ImageView imageMkv
        , ImageView imageMov
        , ImageView imageMp4
        , StkTextView tvOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRecord = ivRecord;
        this.image3gp = image3gp;
        this.imageAvi = imageAvi;
        this.imageMkv = imageMkv;
        this.imageMov = imageMov;
        this.imageMp4 = imageMp4;
        this.tvOne = tvOne;
    }
}
