// Part of the camera stand-in (a device, not rebuilt): which camera the CameraView stand-in
// looks through. Its lens shows the scene mirrored for FRONT.
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
