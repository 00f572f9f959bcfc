/*
 * Keeps four icon views as public final fields; the FrameLayout argument flFragment is accepted
 * but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FormatPickerBindingBase extends ViewDataBinding {

    /**
     * MainTabBinding fills these from ivAudio, ivFormat, ivHome and ivMine, in that order.
     */
    public final ImageView audioIcon;
    public final ImageView formatIcon;
    public final ImageView homeIcon;
    public final ImageView mineIcon;

    public FormatPickerBindingBase(Object bindingComponent, View root, int localFieldCount
        , FrameLayout flFragment, ImageView audioIcon, ImageView formatIcon, ImageView homeIcon, ImageView mineIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.audioIcon = audioIcon;
        this.formatIcon = formatIcon;
        this.homeIcon = homeIcon;
        this.mineIcon = mineIcon;
    }
}
