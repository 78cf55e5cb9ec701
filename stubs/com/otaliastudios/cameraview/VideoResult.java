// Part of the camera stand-in (a device, not rebuilt): a finished recording; a is its file.
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {
    public final File a;

    VideoResult(Stub stub) {
        this.a = stub.file;
    }

    /** What a recording is given when it starts: the file it goes to. */
    public static class Stub {
        File file;

        public Stub() {
        }
    }
}
