// Part of the camera stand-in (a device, not rebuilt): a finished recording and its file.
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {
    private final File file;

    VideoResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
