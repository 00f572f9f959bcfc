// Stand-in for the maker's framework interface stark.common.basic.media.audio.IAudioPlayer: an audio
// player as the screens drive it, and what it tells its listener.
package stark.common.basic.media.audio;

public interface IAudioPlayer {
    /** Plays path from its start. */
    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    void setListener(IListener listener);

    interface IListener {
        void onUpdatePlayTime(int playedMs, int totalMs);

        void onPlayChange(boolean isPlaying);
    }
}
