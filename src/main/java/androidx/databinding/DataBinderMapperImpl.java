// The app's layout-to-binding mapper, as the data binding compiler generates it: makes the binding
// class of each data binding layout for DataBindingUtil.
package androidx.databinding;

import android.view.View;

import com.shipzhiz.sheng.R;

import app.databinding.*;

/**
 * Keeps no fields and only switches on its argument, so one instance can answer any number of
 * lookups.
 */
public class DataBinderMapperImpl {

    /**
     * Each call constructs a new binding and passes component and view to it unchanged; the view
     * must be the root inflated from layoutId, because each binding's constructor casts the views
     * it expects. For example, R.layout.fragment_home gives new HomeBinding(component, view),
     * while an id with no case here falls out of the switch and gets null, so callers must check
     * the result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while the
        // R.layout fields are constant ints, and two layouts sharing one id value would be a
        // duplicate-label compile error.
        switch (layoutId) {
            case R.layout.activity_main: return new MainTabBinding(component, view);
            case R.layout.fragment_home: return new HomeBinding(component, view);
            case R.layout.fragment_format: return new VideoFormatBinding(component, view);
            case R.layout.fragment_audio: return new AudioToolsBinding(component, view);
            case R.layout.fragment_mine: return new MineBinding(component, view);
            case R.layout.dialog_rename: return new NameInputBinding(component, view);
            case R.layout.activity_audio_change_voice: return new AudioChangeVoiceBindingImpl(component, view);
            case R.layout.activity_audio_clips: return new AudioClipsBindingImpl(component, view);
            case R.layout.activity_audio_merge: return new AudioPlayerBinding(component, view);
            case R.layout.activity_audio_mix: return new AudioPlayerAltBinding(component, view);
            case R.layout.activity_audio_preview: return new AudioEditBinding(component, view);
            case R.layout.activity_audio_record: return new ManagerListBinding(component, view);
            case R.layout.activity_change_record: return new ManagerListBinding2(component, view);
            case R.layout.activity_choose_audio: return new EventListBinding(component, view);
            case R.layout.activity_choose_video: return new OutputListBinding(component, view);
            case R.layout.activity_extract_audio: return new VideoPlayerBinding(component, view);
            case R.layout.activity_video_avi: return new ActivityVideoAviBindingImpl(component, view);
            case R.layout.activity_video_back_play: return new ActivityVideoBackPlayBindingImpl(component, view);
            case R.layout.activity_video_background: return new ActivityVideoBackgroundBindingImpl(component, view);
            case R.layout.activity_video_clips: return new VideoTrimBinding(component, view);
            case R.layout.activity_video_format: return new VideoListBinding(component, view);
            case R.layout.activity_video_merge: return new VideoListSubBinding(component, view);
            case R.layout.activity_video_preview: return new VideoPlayerContainerBinding(component, view);
            case R.layout.activity_video_record: return new SelectableListBinding(component, view);
            case R.layout.activity_video_speed: return new VideoSpeedBinding(component, view);
            case R.layout.item_color_style: return new ColorItemBindingImpl(component, view);
            case R.layout.item_rv_audio_style: return new AudioItemBindingImpl(component, view);
            case R.layout.item_rv_format_style: return new SingleTextBinding(component, view);
            case R.layout.item_rv_video_album_style: return new VideoThumbBinding(component, view);
            case R.layout.item_rv_voice_style: return new SingleTextAltBinding(component, view);
            case R.layout.item_video_speed: return new TextItemBinding(component, view);
        }
        // Reached only when no case matched; an unknown layout gives null rather than an
        // exception.
        return null;
    }
}
