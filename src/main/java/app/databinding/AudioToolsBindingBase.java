/*
 * Holds seven views of the audio tools layout as public final fields, set once by the constructor
 * from views a subclass has already located and cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

public abstract class AudioToolsBindingBase extends ViewDataBinding {

    public final RelativeLayout extractLayout;
    public final ImageView ivRecord;
    /**
     * Field names differ from the layout ids: clipsButton, mergeButton, mixButton and voiceButton
     * receive llAudioClips, llAudioMerge, llAudioMix and llAudioVoice from AudioToolsBinding.
     */
    public final LinearLayout clipsButton;
    public final LinearLayout mergeButton;
    public final LinearLayout mixButton;
    public final LinearLayout voiceButton;
    public final StkEvent5Container eventContainer;

    // ivBg is passed in but not kept as a field
    public AudioToolsBindingBase(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout extractLayout, ImageView ivBg, ImageView ivRecord, LinearLayout clipsButton, LinearLayout mergeButton, LinearLayout mixButton, LinearLayout voiceButton, StkEvent5Container eventContainer
        ) {
        // AudioToolsBinding passes 0 as localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.extractLayout = extractLayout;
        this.ivRecord = ivRecord;
        this.clipsButton = clipsButton;
        this.mergeButton = mergeButton;
        this.mixButton = mixButton;
        this.voiceButton = voiceButton;
        this.eventContainer = eventContainer;
    }
}
