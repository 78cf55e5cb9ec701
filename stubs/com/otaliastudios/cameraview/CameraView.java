// Stand-in for the camera view (a device, not rebuilt): the members the camera screens call.
// From the lifecycle owner's resume to its pause the "lens" is open and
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

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import ffmpegcli.Ffmpeg;

public class CameraView extends View implements LifecycleEventObserver {

    /** The system property naming the scene image file. */
    public static final String SCENE_PROPERTY = "camera.scene";

    private final List<CameraListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private Facing facing = Facing.BACK;
    private SizeSelector pictureSize;
    /** The scene while the camera is open, null while it is closed. */
    private Bitmap lens;
    private boolean takingPicture;
    /** The file being recorded into, null while not recording. */
    private File recording;
    private long startedAt;
    private final Matrix matrix = new Matrix();

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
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
            for (CameraListener listener : mListeners) {
                listener.onCameraOpened(new CameraOptions());
            }
        } else if (event == Lifecycle.Event.ON_PAUSE && lens != null) {
            stopVideo();
            lens = null;
            invalidate();
            for (CameraListener listener : mListeners) {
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

    public void setPictureSize(SizeSelector pictureSize) {
        this.pictureSize = pictureSize;
    }

    /** Whether a picture is being taken. */
    public boolean isTakingPicture() {
        return takingPicture;
    }

    /** Takes a picture: the scene at the largest offered size the picture size keeps (full size when it keeps none). */
    public void takePicture() {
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
        Bitmap picture = Bitmap.createScaledBitmap(lens, size.getWidth(), size.getHeight(), true);
        mUiHandler.post(() -> {
            takingPicture = false;
            PictureResult result = new PictureResult(picture);
            for (CameraListener listener : mListeners) {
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

    /** Starts recording the lens into the file; the screen stays on while it records. */
    public void takeVideo(File file) {
        if (lens == null || recording != null) {
            return;
        }
        recording = file;
        startedAt = SystemClock.elapsedRealtime();
        mUiHandler.post(() -> {
            for (CameraListener listener : mListeners) {
                listener.onVideoRecordingStart();
            }
        });
        mUiHandler.post(() -> setKeepScreenOn(true));
    }

    public boolean isTakingVideo() {
        return recording != null;
    }

    /** Stops recording; the file is written in the background and handed to onVideoTaken. */
    public void stopVideo() {
        if (recording == null) {
            return;
        }
        File done = recording;
        recording = null;
        long ms = Math.max(40, SystemClock.elapsedRealtime() - startedAt);
        Bitmap frame = lens;
        File cacheDir = getContext().getCacheDir();
        mUiHandler.post(() -> {
            for (CameraListener listener : mListeners) {
                listener.onVideoRecordingEnd();
            }
        });
        mUiHandler.post(() -> setKeepScreenOn(false));
        new Thread(() -> {
            boolean ok = encode(frame, ms, done, cacheDir);
            mUiHandler.post(() -> {
                for (CameraListener listener : mListeners) {
                    if (ok) {
                        listener.onVideoTaken(new VideoResult(done));
                    } else {
                        listener.onCameraError(new CameraException("recording could not be written: " + done));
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
