package audio;

import android.content.Context;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;

/**
 * The voice changer's player. The FMOD engine is not rebuilt, so the file plays through the plain
 * audio player; the chosen effect is applied when FmodSound saves. Play changes and play time are
 * passed on to listener, and isPlaying follows the player.
 */
public class FmodAudioPlayer implements IAudioPlayer.IListener {
    public IAudioPlayer.IListener listener;
    public boolean isPlaying;
    /**
     * The VoiceItem effect id chosen for this file.
     */
    public int effectId;
    private final IAudioPlayer mPlayer = new AudioPlayerImpl();

    public FmodAudioPlayer(Context context) {
        mPlayer.setListener(this);
    }

    public void play(String path) {
        mPlayer.play(path);
    }

    public void pause() {
        mPlayer.pause();
    }

    public void resume() {
        mPlayer.resume();
    }

    public void stop() {
        mPlayer.stop();
    }

    /**
     * Stops playback; no report reaches the listener after this.
     */
    public void release() {
        listener = null;
        mPlayer.stop();
    }

    @Override
    public void onPlayChange(boolean playing) {
        isPlaying = playing;
        if (listener != null) listener.onPlayChange(playing);
    }

    @Override
    public void onUpdatePlayTime(int playedMs, int totalMs) {
        if (listener != null) listener.onUpdatePlayTime(playedMs, totalMs);
    }
}
