// Stand-in for the FMOD voice changer com.demon.fmodsound.FmodSound (a native FMOD engine, not
// rebuilt here): saveSound renders each voice effect for real with the ffmpeg program's audio filters.
package com.demon.fmodsound;

import java.io.File;
import java.io.IOException;

public class FmodSound {

    public static final FmodSound INSTANCE = new FmodSound();

    /**
     * ffmpeg audio filters by effect id: 0 original voice, 1 girl (pitch up), 2 uncle (pitch down),
     * 3 thriller (deep, wavering and echoing), 4 funny (faster and higher), 5 ethereal (echo),
     * 6 chorus.
     */
    private static final String[] EFFECTS = {
            "anull",
            "aresample=44100,asetrate=66150,aresample=44100,atempo=0.6667",
            "aresample=44100,asetrate=30870,aresample=44100,atempo=1.4286",
            "aresample=44100,asetrate=28665,aresample=44100,atempo=1.5385,vibrato=f=3:d=0.5,aecho=0.8:0.7:120:0.5",
            "aresample=44100,asetrate=70560,aresample=44100",
            "aecho=0.8:0.9:500|1000:0.4|0.25",
            "chorus=0.5:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3",
    };

    /**
     * Writes in with the effect applied to out, in out's format; 0 on success, another code on
     * failure. out may be in itself (the voice changer saves a converted wav under its own name), so
     * the result is written beside out first and then put in its place.
     */
    public int saveSound(String in, int effectId, String out) {
        File dest = new File(out);
        File part = new File(dest.getParentFile(), "part-" + dest.getName());
        try {
            int code = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-y", "-i", in, "-vn", "-af", EFFECTS[effectId], part.getPath())
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT)
                    .start().waitFor();
            if (code == 0 && part.renameTo(dest)) return 0;
            part.delete();
            return code == 0 ? -1 : code;
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
