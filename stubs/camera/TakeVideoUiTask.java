// Part of the camera stand-in (a device, not rebuilt): the screen-side step of starting a
// recording, posted on the CameraView's handler: the screen stays on while it records.
package camera;

import com.otaliastudios.cameraview.CameraView;

public class TakeVideoUiTask implements Runnable {
    private final CameraView cameraView;

    public TakeVideoUiTask(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void run() {
        cameraView.setKeepScreenOn(true);
    }
}
