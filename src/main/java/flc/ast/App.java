package flc.ast;

import android.app.Application;

import app.ad.AdManager;

import ffmpeg.FfmpegAudioExtractor;

import provider.ExtractorProvider;

import stark.common.basic.event.EventStatProxy;

/**
 * The application: registers the app's ad manager with the event proxy and sets the audio
 * extractor the screens read from ExtractorProvider.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        EventStatProxy.getInstance().init(this, new AdManager(this));
        ExtractorProvider.audioExtractor = new FfmpegAudioExtractor();
    }
}
