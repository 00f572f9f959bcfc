package util;

import android.os.Environment;

/**
 * The one folder the tools save their records in and the record screens list: a folder in shared
 * storage (the saves ask for the write-storage permission) with the sub-folders VideoRecord,
 * FormatRecord and AudioRecord.
 */
public class PathUtil {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/Sheng";
    }
}
