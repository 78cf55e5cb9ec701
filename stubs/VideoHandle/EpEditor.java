// Stand-in for EpMedia's editor (VideoHandle, an FFmpeg wrapper with native libraries that no
// registry here serves): builds ffmpeg command lines and runs Debian's ffmpeg through
// ffmpegcli.Ffmpeg on a worker thread; progress and the result reach the listener on the main
// thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.LongSupplier;

import ffmpegcli.Ffmpeg;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Draws each of the video's images over every frame; the audio is kept. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.videoPath));
        StringBuilder graph = new StringBuilder();
        String last = "0:v";
        for (int i = 1; i <= video.draws.size(); i++) {
            EpDraw d = video.draws.get(i - 1);
            args.add("-i");
            args.add(d.picPath);
            String rotate = d.rotate == 0 ? "" : String.format(Locale.ROOT,
                    ",rotate=%d*PI/180:c=none:ow=rotw(%<d*PI/180):oh=roth(%<d*PI/180)", d.rotate);
            graph.append(String.format(Locale.ROOT, "[%d:v]scale=%d:%d%s[p%d];[%s][p%d]overlay=%d:%d[v%d];",
                    i, Math.round(d.width), Math.round(d.height), rotate, i, last, i, d.x, d.y, i));
            last = "v" + i;
        }
        if (graph.length() > 0) {
            args.addAll(Arrays.asList("-filter_complex", graph.substring(0, graph.length() - 1), "-map", "[" + last + "]"));
        } else {
            args.addAll(Arrays.asList("-map", "0:v"));
        }
        args.addAll(Arrays.asList("-map", "0:a?"));
        encodeTo(args, output.outPath);
        execCmd(args, () -> Ffmpeg.durationMs(video.videoPath), listener);
    }

    /** Writes the video with its frames and/or its sound in reverse order. */
    public static void reverse(String videoPath, String outPath, boolean videoReverse, boolean audioReverse,
                               OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-map", "0:v", "-map", "0:a?"));
        if (videoReverse) {
            args.addAll(Arrays.asList("-vf", "reverse"));
        }
        if (audioReverse) {
            args.addAll(Arrays.asList("-af", "areverse"));
        }
        encodeTo(args, outPath);
        execCmd(args, () -> Ffmpeg.durationMs(videoPath), listener);
    }

    /** Writes the video played times faster (below 1: slower), its sound at the same tempo. */
    public static void speed(String videoPath, String outPath, float times, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-map", "0:v", "-map", "0:a?",
                "-vf", String.format(Locale.ROOT, "setpts=PTS/%f", times), "-af", String.format(Locale.ROOT, "atempo=%f", times)));
        encodeTo(args, outPath);
        execCmd(args, () -> (long) (Ffmpeg.durationMs(videoPath) / times), listener);
    }

    /** H.264 video and AAC audio into outPath. */
    public static void encodeTo(List<String> args, String outPath) {
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac", outPath));
    }

    /** Runs ffmpeg with args on a worker thread; totalMs (read there) scales the progress. */
    public static void execCmd(List<String> args, LongSupplier totalMs, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = Ffmpeg.run(args, totalMs.getAsLong(), p -> main.post(() -> listener.onProgress(p / 100f)));
            main.post(ok ? listener::onSuccess : listener::onFailure);
        }, "ffmpeg").start();
    }
}
