/*
 * The format tab. Five format images loop a crossfade between two drawables. Tapping a format
 * entry asks for storage write permission and then opens ChooseVideoActivity with sEnterType 6 and
 * the chosen format index. tvOne opens the same chooser with sEnterType 7, and the record button
 * opens ChangeRecordActivity. Each animation runnable reposts itself on its own image view, so the
 * five loops run independently on the main thread.
 */
package flc.ast.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import com.shipzhiz.sheng.R;

import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.ChooseVideoActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

import app.databinding.FormatFragmentBinding;

/**
 * 格式
 */
public class FormatFragment extends BaseNoModelFragment<FormatFragmentBinding> {

    /**
     * Format indices handed to ChooseVideoActivity through sFormatIndex, ranging 0 to 4.
     */
    public static final int MP4_FORMAT = 0;
    public static final int AVI_FORMAT = 1;
    public static final int MKV_FORMAT = 2;
    public static final int GP_FORMAT = 3;
    public static final int MOV_FORMAT = 4;

    @Override
    public int getPageType() {
        return 2;
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_format;
    }

    @Override
    public void initView() {
        //图片动画
        final TransitionDrawable transitionDrawableAvi = new TransitionDrawable(new Drawable[]{
                getResources().getDrawable(R.drawable.avi),
                getResources().getDrawable(R.drawable.avi1)
        });
        // Each pair holds the format's two images; the TransitionDrawable fades from the first
        // layer to the second.
        final TransitionDrawable transitionDrawableMp4 = new TransitionDrawable(new Drawable[]{
                getResources().getDrawable(R.drawable.mp4),
                getResources().getDrawable(R.drawable.mp41)
        });
        final TransitionDrawable transitionDrawableMov = new TransitionDrawable(new Drawable[]{
                getResources().getDrawable(R.drawable.mov),
                getResources().getDrawable(R.drawable.mov1)
        });
        final TransitionDrawable transitionDrawableMkv = new TransitionDrawable(new Drawable[]{
                getResources().getDrawable(R.drawable.mkv),
                getResources().getDrawable(R.drawable.mkv1)
        });
        final TransitionDrawable transitionDrawable3gp = new TransitionDrawable(new Drawable[]{
                getResources().getDrawable(R.drawable.a3gp),
                getResources().getDrawable(R.drawable.a3gp1)
        });

        // With crossfade on, the first layer fades out while the second fades in, instead of the
        // second being drawn over a still-visible first.
        transitionDrawableAvi.setCrossFadeEnabled(true);
        transitionDrawableMp4.setCrossFadeEnabled(true);
        transitionDrawableMov.setCrossFadeEnabled(true);
        transitionDrawableMkv.setCrossFadeEnabled(true);
        transitionDrawable3gp.setCrossFadeEnabled(true);

        // Every run starts a 1000 ms transition and schedules itself again 1500 ms later. Because
        // startTransition begins from the first layer, each cycle fades in the second image over
        // 1000 ms, holds it for 500 ms, then jumps back and fades again.
        Runnable aviAnima = new Runnable() {
            @Override
            public void run() {
                // The loop keeps rescheduling only while the binding's view reference is non-null.
                if (mDataBinding.imageAvi != null) {
                    transitionDrawableAvi.startTransition(1000);
                    mDataBinding.imageAvi.postDelayed(this, 1500);
                }
            }
        };
        Runnable mp4Anima = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.imageMp4 != null) {
                    transitionDrawableMp4.startTransition(1000);
                    mDataBinding.imageMp4.postDelayed(this, 1500);
                }
            }
        };
        Runnable movAnima = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.imageMov != null) {
                    transitionDrawableMov.startTransition(1000);
                    mDataBinding.imageMov.postDelayed(this, 1500);
                }
            }
        };
        Runnable mkvAnima = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.imageMkv != null) {
                    transitionDrawableMkv.startTransition(1000);
                    mDataBinding.imageMkv.postDelayed(this, 1500);
                }
            }
        };
        Runnable n3gpAnima = new Runnable() {
            @Override
            public void run() {
                if (mDataBinding.image3gp != null) {
                    transitionDrawable3gp.startTransition(1000);
                    mDataBinding.image3gp.postDelayed(this, 1500);
                }
            }
        };

        //设置图片
        mDataBinding.imageAvi.postDelayed(aviAnima, 1000);
        // The first run is posted 1000 ms ahead, and the drawable is set right after posting, so
        // it is in place well before the first transition starts.
        mDataBinding.imageAvi.setImageDrawable(transitionDrawableAvi);
        mDataBinding.imageMp4.postDelayed(mp4Anima, 1000);
        mDataBinding.imageMp4.setImageDrawable(transitionDrawableMp4);
        mDataBinding.imageMov.postDelayed(movAnima, 1000);
        mDataBinding.imageMov.setImageDrawable(transitionDrawableMov);
        mDataBinding.imageMkv.postDelayed(mkvAnima, 1000);
        mDataBinding.imageMkv.setImageDrawable(transitionDrawableMkv);
        mDataBinding.image3gp.postDelayed(n3gpAnima, 1000);
        mDataBinding.image3gp.setImageDrawable(transitionDrawable3gp);

        // The image views and tvOne send their taps to onClickCallback, which dispatches on the
        // view id.
        mDataBinding.imageAvi.setOnClickListener(this);
        mDataBinding.imageMp4.setOnClickListener(this);
        mDataBinding.imageMov.setOnClickListener(this);
        mDataBinding.imageMkv.setOnClickListener(this);
        mDataBinding.image3gp.setOnClickListener(this);
        mDataBinding.tvOne.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The record button opens its screen directly, with no permission request.
        if (id == R.id.ivRecord) {
            startActivity(ChangeRecordActivity.class);
        } else if (id == R.id.tvOne) {
            // tvOne takes the path that sets enter type 7 instead of a format index.
            videoChangeAvi();
        } else if (id == R.id.tvAvi) {
            videoFormatEdit(AVI_FORMAT);
        } else if (id == R.id.tvMp4) {
            videoFormatEdit(MP4_FORMAT);
        } else if (id == R.id.tvMov) {
            videoFormatEdit(MOV_FORMAT);
        } else if (id == R.id.tvMkv) {
            videoFormatEdit(MKV_FORMAT);
        } else if (id == R.id.tv3gp) {
            videoFormatEdit(GP_FORMAT);
        }
    }

    /**
     * Sets enter type 7 and leaves sFormatIndex untouched, so it keeps the value from any earlier
     * format pick.
     */
    private void videoChangeAvi() {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint12))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ChooseVideoActivity.sHasAgain = false;
                        ChooseVideoActivity.sEnterType = 7;
                        ChooseVideoActivity.sHasPermission = true;
                        startActivity(ChooseVideoActivity.class);
                    }
                })
                .request();
    }

    /**
     * formatIndex is captured by the callback and stored only after permission is granted; if
     * permission is refused, nothing changes.
     */
    private void videoFormatEdit(int formatIndex) {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc(getString(R.string.req_hint12))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ChooseVideoActivity.sHasAgain = false;
                        ChooseVideoActivity.sEnterType = 6;
                        ChooseVideoActivity.sHasPermission = true;
                        // Set together with sEnterType 6 so the chooser receives the target
                        // format, for example 1 when tvAvi was tapped.
                        ChooseVideoActivity.sFormatIndex = formatIndex;
                        startActivity(ChooseVideoActivity.class);
                    }
                })
                .request();
    }
}
