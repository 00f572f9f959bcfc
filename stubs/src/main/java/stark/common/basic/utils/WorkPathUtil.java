// Stand-in for the maker's framework class stark.common.basic.utils.WorkPathUtil: paths for new
// files in the app's work folders (the app's external files folder, "work/audio" and
// "work/video").
package stark.common.basic.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    /** The app's work root; its sub-folders are made as they are asked for. */
    public static File getRoot() {
        Application app = Utils.getApp();
        File root = app.getExternalFilesDir(null);
        return root != null ? root : app.getFilesDir();
    }

    /**
     * A path in the audio work folder with the file name of name: "song.wav" and
     * "/any/dir/song.wav" both give ".../work/audio/song.wav".
     */
    public static String generateAudioFilePathByName(String name) {
        File dir = new File(getRoot(), "work/audio");
        dir.mkdirs();
        return new File(dir, new File(name).getName()).getPath();
    }

    /** A new path in the video work folder with the suffix of the source video. */
    public static String generateVideoFilePath(String srcPath) {
        String name = new File(srcPath).getName();
        int dot = name.lastIndexOf('.');
        return FileUtil.generateFilePath("/work/video", dot >= 0 ? name.substring(dot) : ".mp4");
    }
}
