// Stand-in for the bottom track view library's com.banshengyanyu.bottomtrackviewlib.TrackModel: the
// modes a track view is set to (only the ones the app uses).
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    /** The user may drag the handles. */
    public enum ClipVideoMode { OPERATION }

    /** The handles choose one range to keep. */
    public enum ClipMode { CLIP }
}
