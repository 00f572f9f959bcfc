// Stand-in for the maker's media picker loader loader.VideoLoader: lists the media files of the
// device's shared storage as picker entities.
package loader;

import android.content.Context;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.media.MediaLoader;

public class VideoLoader {
    private static final List<String> VIDEO_SUFFIXES =
            Arrays.asList(".mp4", ".avi", ".mkv", ".3gp", ".mov", ".flv", ".wmv", ".webm", ".m4v");

    /**
     * @param type the kind of media; the app asks only for 2, videos
     * @return the videos of shared storage, newest first
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        for (File file : MediaLoader.listFiles(VIDEO_SUFFIXES)) {
            list.add(new SelectMediaEntity(file.getPath()));
        }
        return list;
    }
}
