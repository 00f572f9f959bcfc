/*
 * Holds the five views of the event list layout as public final fields, assigned once in the
 * constructor from views a subclass has cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class EventListBindingBase extends ViewDataBinding {

    public final ImageView backIcon;
    public final StkEvent5Container eventContainer;
    /**
     * itemList holds rvList and tipText holds tvNoData, so the field names do not match the layout
     * ids.
     */
    public final StkRecycleView itemList;
    public final TextView tipText;
    /**
     * outputText holds tvOutPut as an StkTextView.
     */
    public final StkTextView outputText;

    public EventListBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView backIcon, StkEvent5Container eventContainer, StkRecycleView itemList, TextView tipText, StkTextView outputText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.eventContainer = eventContainer;
        this.itemList = itemList;
        this.tipText = tipText;
        this.outputText = outputText;
    }
}
