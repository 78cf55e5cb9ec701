// Part of the camera stand-in (a device, not rebuilt): a failure of the CameraView stand-in,
// e.g. a recording that ffmpeg could not write.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }
}
