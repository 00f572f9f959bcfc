// Stand-in for the maker's framework player stark.common.basic.media.audio.AudioPlayerImpl. Sound
// output is a device: this player is a clock over the file's real duration (MediaUtil, ffprobe) that
// obeys play, pause, resume and stop, and tells its listener of play changes and the play time on
// the main thread. It stops at the end; resume then starts over.
package stark.common.basic.media.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import stark.common.basic.utils.MediaUtil;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final int TICK_MS = 200;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IListener listener;
    private int totalMs;
    private int playedMs;
    /** Uptime at which playing from 0 would have begun. */
    private long startedAt;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            playedMs = (int) Math.min(totalMs, SystemClock.uptimeMillis() - startedAt);
            if (listener != null) listener.onUpdatePlayTime(playedMs, totalMs);
            if (playedMs < totalMs) {
                handler.postDelayed(this, TICK_MS);
            } else {
                playing = false;
                report(false);
            }
        }
    };

    @Override
    public void play(String path) {
        handler.removeCallbacks(tick);
        playing = false;
        totalMs = (int) MediaUtil.getDuration(path);
        playedMs = 0;
        resume();
    }

    @Override
    public void pause() {
        if (!playing) return;
        handler.removeCallbacks(tick);
        playedMs = (int) Math.min(totalMs, SystemClock.uptimeMillis() - startedAt);
        playing = false;
        report(false);
    }

    @Override
    public void resume() {
        if (playing || totalMs <= 0) return;
        if (playedMs >= totalMs) playedMs = 0;
        startedAt = SystemClock.uptimeMillis() - playedMs;
        playing = true;
        handler.post(tick);
        report(true);
    }

    @Override
    public void stop() {
        pause();
        playedMs = 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    private void report(boolean isPlaying) {
        handler.post(() -> {
            if (listener != null) listener.onPlayChange(isPlaying);
        });
    }
}
