/*
 * Holds the four views of the output list layout as public final fields, assigned once from views
 * OutputListBinding has cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class OutputListBindingBase extends ViewDataBinding {

    public final ImageView backIcon;
    public final StkRecycleView itemList;
    /**
     * tipText comes from tvNoData and outputText from tvOutPut, so the names do not follow the
     * ids.
     */
    public final TextView tipText;
    public final StkTextView outputText;

    public OutputListBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView backIcon, StkRecycleView itemList, TextView tipText, StkTextView outputText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.itemList = itemList;
        this.tipText = tipText;
        this.outputText = outputText;
    }
}
