// Stand-in for the camera view (a device, not rebuilt): the members the camera screens call,
// under the names they use (listener list r, taking-picture e(), take-picture i(), recording
// engine n, UI handler i). From the lifecycle owner's resume to its pause the "lens" is open and
// shows a scene image: the file the system property camera.scene names, or a plain grey frame
// when it is unset. A picture is that image as a Bitmap; a recording, from start to stop, becomes
// an MP4 of that image (made by ffmpeg) lasting as long as the recording ran.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import camera.CameraException;
import camera.CameraListener;
import camera.CameraOptions;
import camerasize.PictureSize;
import camerasize.Size;
import controls.Facing;
import ffmpegcli.Ffmpeg;

public class CameraView extends View implements LifecycleEventObserver {

    /** The system property naming the scene image file. */
    public static final String SCENE_PROPERTY = "camera.scene";

    public final List<CameraListener> r = new CopyOnWriteArrayList<>();
    public final Handler i = new Handler(Looper.getMainLooper());
    public final Engine n = new Engine();

    private Facing facing = Facing.BACK;
    private PictureSize pictureSize;
    /** The scene while the camera is open, null while it is closed. */
    private Bitmap lens;
    private boolean takingPicture;
    private final Matrix matrix = new Matrix();

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            String path = System.getProperty(SCENE_PROPERTY);
            Bitmap scene = path == null ? null : BitmapFactory.decodeFile(path);
            if (scene == null) {
                scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                scene.eraseColor(Color.GRAY);
            }
            lens = scene;
            invalidate();
            for (CameraListener listener : r) {
                listener.onCameraOpened(new CameraOptions());
            }
        } else if (event == Lifecycle.Event.ON_PAUSE && lens != null) {
            n.S0();
            lens = null;
            invalidate();
            for (CameraListener listener : r) {
                listener.onCameraClosed();
            }
        }
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
        invalidate();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setPictureSize(PictureSize pictureSize) {
        this.pictureSize = pictureSize;
    }

    /** Whether a picture is being taken. */
    public boolean e() {
        return takingPicture;
    }

    /** Takes a picture: the scene at the largest offered size the picture size keeps (full size when it keeps none). */
    public void i() {
        if (lens == null || takingPicture) {
            return;
        }
        takingPicture = true;
        List<Size> offered = new ArrayList<>();
        for (int d = 1; d <= 4; d *= 2) {
            offered.add(new Size(lens.getWidth() / d, lens.getHeight() / d));
        }
        List<Size> kept = pictureSize == null ? offered : pictureSize.select(offered);
        Size size = kept.isEmpty() ? offered.get(0) : kept.get(0);
        Bitmap picture = Bitmap.createScaledBitmap(lens, size.width, size.height, true);
        i.post(() -> {
            takingPicture = false;
            PictureResult result = new PictureResult(picture);
            for (CameraListener listener : r) {
                listener.onPictureTaken(result);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lens == null) {
            canvas.drawColor(Color.BLACK);
            return;
        }
        float scale = Math.max((float) getWidth() / lens.getWidth(), (float) getHeight() / lens.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - lens.getWidth() * scale) / 2, (getHeight() - lens.getHeight() * scale) / 2);
        if (facing == Facing.FRONT) {
            matrix.postScale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.drawBitmap(lens, matrix, null);
    }

    /** Records the lens: V0 starts into a file, S tells whether it records, S0 stops. */
    public class Engine {
        private VideoResult.Stub recording;
        private long startedAt;

        public void V0(VideoResult.Stub stub, File file) {
            if (lens == null || recording != null) {
                return;
            }
            stub.file = file;
            recording = stub;
            startedAt = SystemClock.elapsedRealtime();
            i.post(() -> {
                for (CameraListener listener : r) {
                    listener.onVideoRecordingStart();
                }
            });
        }

        public boolean S() {
            return recording != null;
        }

        public void S0() {
            if (recording == null) {
                return;
            }
            VideoResult.Stub done = recording;
            recording = null;
            long ms = Math.max(40, SystemClock.elapsedRealtime() - startedAt);
            Bitmap frame = lens;
            File cacheDir = getContext().getCacheDir();
            i.post(() -> {
                for (CameraListener listener : r) {
                    listener.onVideoRecordingEnd();
                }
            });
            new Thread(() -> {
                boolean ok = encode(frame, ms, done.file, cacheDir);
                i.post(() -> {
                    for (CameraListener listener : r) {
                        if (ok) {
                            listener.onVideoTaken(new VideoResult(done));
                        } else {
                            listener.onCameraError(new CameraException("recording could not be written: " + done.file));
                        }
                    }
                });
            }).start();
        }

        private boolean encode(Bitmap frame, long ms, File out, File cacheDir) {
            File png = new File(cacheDir, "lens-" + System.nanoTime() + ".png");
            try (FileOutputStream os = new FileOutputStream(png)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (IOException e) {
                return false;
            }
            out.getParentFile().mkdirs();
            boolean ok = Ffmpeg.run(Arrays.asList("-loop", "1", "-framerate", "25", "-i", png.getPath(),
                    "-t", String.format(Locale.ROOT, "%.3f", ms / 1000.0),
                    "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2,format=yuv420p", out.getPath()), 0, null);
            png.delete();
            return ok;
        }
    }
}
