// Stand-in for GSYVideoPlayer's full player callback interface (obfuscated name
// listener.VideoPlayerListener): the events of i7.e_2 plus leaving full screen.
package listener;

import i7.e_2;

public interface VideoPlayerListener extends e_2 {
    void onQuitFullscreen(String url, Object... objects);
}
