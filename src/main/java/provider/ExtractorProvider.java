package provider;

import extractor.AudioExtractor;

/**
 * The one extractor every screen uses; App.onCreate sets it.
 */
public class ExtractorProvider {
    public static AudioExtractor audioExtractor;
}
