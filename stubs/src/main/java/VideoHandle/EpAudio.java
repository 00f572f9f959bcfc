// Stand-in for the EpMedia library's VideoHandle.EpAudio: an audio input of an edit.
package VideoHandle;

public class EpAudio extends EpMedia {
    public EpAudio(String path) {
        super(path);
    }
}
