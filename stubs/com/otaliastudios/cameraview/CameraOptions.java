// Part of the camera stand-in (a device, not rebuilt): what an opened camera offers, handed to
// onCameraOpened. The stand-in's one camera has nothing to tell.
package com.otaliastudios.cameraview;

public class CameraOptions {
}
