/*
 * Static helpers on java.io.File by path string: existence, listing, names, size text, delete,
 * rename and copy. isFileExists, listFilesInDir, delete and copyFile only forward to another
 * method, so a change to the target affects both names. delete goes through the recursive
 * deleteDir, and copy makes the destination's parent folders before it opens any stream; delete,
 * rename and copy report failure as false.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers by path.
 */
public class FileOps {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /** The files and folders directly in dir; empty when dir is missing. */
    public static List<File> listFiles(String dir) {
        File[] files = new File(dir).listFiles();
        // File.listFiles gives null when dir is missing or is not a folder; either way a new,
        // mutable list is returned.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static List<File> listFilesInDir(String dir) {
        return listFiles(dir);
    }

    public static File getFile(String path) {
        return path == null ? null : new File(path);
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** The file's size as text, e.g. "1.5MB". */
    public static String getSize(File file) {
        long len = file.length();
        if (len < 1024) {
            return len + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double v = len / 1024.0;
        int u = 0;
        // E.g. 1572864 bytes: 1536.0 KB, then 1.5 MB, printed "1.5MB"; the loop stops at GB, so
        // larger sizes stay in GB.
        while (v >= 1024 && u < units.length - 1) {
            v /= 1024;
            u++;
        }
        return String.format(java.util.Locale.US, "%.1f%s", v, units[u]);
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(String path) {
        return deleteDir(path);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    public static boolean deleteDir(String path) {
        File file = new File(path);
        // Children go first because File.delete fails on a non-empty folder; a plain file has null
        // children, and a missing path gives false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child.getPath());
            }
        }
        return file.delete();
    }

    /** Gives the file a new name in the same folder; false when that name is taken. */
    public static boolean rename(String path, String newName) {
        File file = new File(path);
        File dest = new File(file.getParentFile(), newName);
        // renameTo is tried only when the source exists and the target name is free.
        return file.exists() && !dest.exists() && file.renameTo(dest);
    }

    public static boolean copy(String src, String dest) {
        File out = new File(dest);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String src, String dest) {
        return copy(src, dest);
    }
}
