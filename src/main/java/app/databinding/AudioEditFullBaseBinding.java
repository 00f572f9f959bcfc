/*
 * Abstract holder for six views: a back ImageView, a recycler list, a StkTextView and three
 * TextViews. Its constructor passes the binding component, root and observed-field count up to
 * ViewDataBinding. It then keeps each view in a final, non-null field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class AudioEditFullBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRecycleView list;
    @NonNull
    public final StkTextView tvDelete;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSelectAll;
    public AudioEditFullBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , StkRecycleView rvList
        , StkTextView tvDelete
        , TextView tvManager
        , TextView tvNoData
        , TextView tvSelectAll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields do not repeat the view ids: ivBack becomes backImage and rvList becomes list.
        this.backImage = ivBack;
        this.list = rvList;
        this.tvDelete = tvDelete;
        this.tvManager = tvManager;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
    }
}
