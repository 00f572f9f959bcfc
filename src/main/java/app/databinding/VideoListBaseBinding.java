/*
 * Abstract holder for a back image, a recycler list, an output text view and a
 * StandardGSYVideoPlayer. The constructor hands the binding component, root and field count to
 * ViewDataBinding and stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public abstract class VideoListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRecycleView list;
    @NonNull
    public final TextView outputText;
    @NonNull
    public final StandardGSYVideoPlayer player;
    public VideoListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , StkRecycleView rvList
        , TextView tvOutPut
        , StandardGSYVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields do not repeat the ids: ivBack becomes backImage, rvList becomes list,
        // tvOutPut becomes outputText and videoPlayer becomes player.
        this.backImage = ivBack;
        this.list = rvList;
        this.outputText = tvOutPut;
        this.player = videoPlayer;
    }
}
