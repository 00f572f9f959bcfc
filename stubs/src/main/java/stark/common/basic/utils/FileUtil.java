// Stand-in for the maker's framework class stark.common.basic.utils.FileUtil.
package stark.common.basic.utils;

import java.io.File;

public class FileUtil {
    private static long sLastStamp;

    /**
     * A new file path, named by the current time (kept unique), in the folder dir of the app's
     * work root.
     *
     * @param dir    folder under the work root, e.g. "/work/video"
     * @param suffix file suffix with its dot, e.g. ".mp4"
     */
    public static synchronized String generateFilePath(String dir, String suffix) {
        sLastStamp = Math.max(System.currentTimeMillis(), sLastStamp + 1);
        File folder = new File(WorkPathUtil.getRoot(), dir);
        folder.mkdirs();
        return new File(folder, sLastStamp + suffix).getPath();
    }
}
