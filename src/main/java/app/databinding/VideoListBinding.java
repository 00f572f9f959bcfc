/*
 * Binds a LinearLayout root holding a back image, an output text, a video player and a recycler
 * list into VideoListBaseBinding's fields. The public constructor scans the tree into a five-slot
 * array. The private constructor casts each slot, tags the root and requests a first rebind. With
 * no variables, every rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shipzhiz.sheng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public class VideoListBinding extends VideoListBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four ids take slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvOutPut, 2);
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }

    public long mDirtyFlags = -1;

    public VideoListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 (rvList) is passed second so that it becomes list, and slot 3 becomes player
        // last. A wrong index throws on its cast.
        super(bindingComponent, root, 0
              , (ImageView) bindings[1]
              , (StkRecycleView) bindings[4]
              , (TextView) bindings[2]
              , (StandardGSYVideoPlayer) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
}
