package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * File helpers over plain paths.
 */
public class FileUtil2 {

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The extension without its dot, e.g. "mp3"; "" when the name has none.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    public static long getFileModifiedTime(String path) {
        return new File(path).lastModified();
    }

    /**
     * The size as text, e.g. "512B" or "1.25MB".
     */
    public static String getFileSize(String path) {
        double size = new File(path).length();
        if (size < 1024) return (long) size + "B";
        String[] units = {"KB", "MB", "GB"};
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /**
     * The files in a folder, oldest first.
     */
    public static List<File> listFiles(String dirPath) {
        List<File> files = new ArrayList<>();
        File[] found = new File(dirPath).listFiles();
        if (found != null) Collections.addAll(files, found);
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return files;
    }

    /**
     * Creates the folder that the file at filePath goes in.
     */
    public static boolean createDir(String filePath) {
        File dir = new File(filePath).getParentFile();
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * Copies src to dest, creating dest's folder. A file is not copied onto itself.
     */
    public static boolean copyFile(String src, String dest) {
        if (new File(src).getAbsoluteFile().equals(new File(dest).getAbsoluteFile())) return false;
        createDir(dest);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) out.write(buffer, 0, count);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
