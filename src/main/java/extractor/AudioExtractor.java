package extractor;

import stark.common.basic.media.audio.AudioFormat;

/**
 * Takes the audio out of a video into a new work file of the given format.
 */
public interface AudioExtractor {

    void extract(String videoPath, AudioFormat format, ExtractListener listener);
}
