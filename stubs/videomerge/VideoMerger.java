// Stand-in for the maker's video-merge module (an FFmpeg build that no registry here serves):
// joins the clips in list order with Debian's ffmpeg (concat filter; each clip scaled and padded
// to the first one's size, silence for a clip without sound) into a new MP4 in the shared Movies
// folder and tells the media scanner. Progress and the result reach the listener on the main
// thread.
package videomerge;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import ffmpegcli.Ffmpeg;
import stark.common.basic.utils.AppContext;

public class VideoMerger {

    private static final VideoMerger INSTANCE = new VideoMerger();

    public static VideoMerger getInstance() {
        return INSTANCE;
    }

    public void merge(List<String> paths, MergeListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            dir.mkdirs();
            File out = new File(dir, "merge_" + System.currentTimeMillis() + ".mp4");
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            StringBuilder inputs = new StringBuilder();
            String size = null;
            long total = 0;
            for (int i = 0; i < paths.size(); i++) {
                List<String> streams = streams(paths.get(i));
                for (String s : streams) {
                    if (size == null && s.startsWith("video,")) {
                        size = s.substring(6).replace(',', ':');
                    }
                }
                long ms = Ffmpeg.durationMs(paths.get(i));
                total += ms;
                args.addAll(Arrays.asList("-i", paths.get(i)));
                graph.append(String.format(Locale.ROOT, "[%d:v]scale=%s:force_original_aspect_ratio=decrease,"
                        + "pad=%s:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[v%d];", i, size, size, i));
                graph.append(streams.stream().anyMatch(s -> s.startsWith("audio"))
                        ? String.format(Locale.ROOT, "[%d:a]aresample=44100,aformat=channel_layouts=stereo[a%d];", i, i)
                        : String.format(Locale.ROOT, "anullsrc=r=44100:cl=stereo,atrim=duration=%.3f[a%d];", ms / 1000.0, i));
                inputs.append("[v").append(i).append("][a").append(i).append(']');
            }
            graph.append(inputs).append("concat=n=").append(paths.size()).append(":v=1:a=1[v][a]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-map", "[a]"));
            EpEditor.encodeTo(args, out.getPath());
            boolean ok = size != null && Ffmpeg.run(args, total, p -> main.post(() -> listener.onProgress(p)));
            if (ok) {
                MediaScannerConnection.scanFile(AppContext.get(), new String[]{out.getPath()}, null, null);
                main.post(() -> listener.onSuccess(out.getPath()));
            } else {
                main.post(() -> listener.onFailure("ffmpeg could not join the clips"));
            }
        }, "merge").start();
    }

    /** The file's streams, one line each: "video,<width>,<height>" or "audio". */
    private static List<String> streams(String path) {
        List<String> lines = new ArrayList<>();
        try {
            Process p = new ProcessBuilder(Ffmpeg.ffprobe(), "-v", "error", "-show_entries",
                    "stream=codec_type,width,height", "-of", "csv=p=0", path).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    lines.add(line.trim());
                }
            }
            p.waitFor();
        } catch (IOException e) {
            return lines;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return lines;
    }
}
