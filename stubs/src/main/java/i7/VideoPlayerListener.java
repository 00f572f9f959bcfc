// Stand-in for GSYVideoPlayer's full player callback interface under its other obfuscated name
// (i7.VideoPlayerListener): the same as listener.VideoPlayerListener.
package i7;

public interface VideoPlayerListener extends listener.VideoPlayerListener {
}
