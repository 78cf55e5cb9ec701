// Part of the camera stand-in (a device, not rebuilt): the screen-side step of stopping a
// recording, posted on the CameraView's handler: the screen may turn off again.
package camera;

import com.otaliastudios.cameraview.CameraView;

public class StopVideoUiTask implements Runnable {
    private final CameraView cameraView;

    public StopVideoUiTask(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void run() {
        cameraView.setKeepScreenOn(false);
    }
}
