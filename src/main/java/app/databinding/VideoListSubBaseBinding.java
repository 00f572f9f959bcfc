/*
 * Abstract holder for a back image, a recycler list, an output text view and a
 * StandardGSYVideoPlayer. The constructor forwards the shared arguments to ViewDataBinding and
 * keeps each view in a final, non-null field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public abstract class VideoListSubBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRecycleView list;
    @NonNull
    public final TextView outputText;
    @NonNull
    public final StandardGSYVideoPlayer player;
    public VideoListSubBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , StkRecycleView rvList
        , TextView tvOutPut
        , StandardGSYVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // ivBack becomes backImage, rvList becomes list, tvOutPut becomes outputText and
        // videoPlayer becomes player.
        this.backImage = ivBack;
        this.list = rvList;
        this.outputText = tvOutPut;
        this.player = videoPlayer;
    }
}
