// Stand-in for the maker's framework class stark.common.basic.media.MediaLoader: lists the media
// files of the device's shared storage.
package stark.common.basic.media;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {
    private static final List<String> AUDIO_SUFFIXES =
            Arrays.asList(".mp3", ".wav", ".aac", ".m4a", ".flac", ".ogg", ".amr", ".wma");

    /** The audio files of shared storage, newest first. */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (File file : listFiles(AUDIO_SUFFIXES)) {
            list.add(new AudioBean(file.getName(), file.getPath()));
        }
        return list;
    }

    /**
     * The files of shared storage whose names end with one of the suffixes, newest first. The
     * apps' private "Android" folder and hidden folders are skipped.
     */
    public static List<File> listFiles(List<String> suffixes) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), suffixes, files, true);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private static void collect(File dir, List<String> suffixes, List<File> out, boolean top) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (name.startsWith(".") || (top && name.equals("Android"))) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, suffixes, out, false);
            } else {
                String lower = name.toLowerCase(Locale.ROOT);
                int dot = lower.lastIndexOf('.');
                if (dot >= 0 && suffixes.contains(lower.substring(dot)) && child.length() > 0) {
                    out.add(child);
                }
            }
        }
    }
}
