// Stand-in for the EpMedia library's VideoHandle.EpMedia: one input file of an edit and the part of it to use.
package VideoHandle;

public class EpMedia {
    final String path;
    float clipStart;
    /** Seconds to use from clipStart on; below 0 until clip is called, meaning to the end. */
    float clipDuration = -1;

    public EpMedia(String path) {
        this.path = path;
    }

    public void clip(float startSec, float durationSec) {
        clipStart = startSec;
        clipDuration = durationSec;
    }
}
