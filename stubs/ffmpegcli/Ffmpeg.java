// Shared by the video and audio stand-ins (no engine is bundled): runs Debian's ffmpeg and
// ffprobe as processes. Their paths come from the system properties ffmpeg.path and
// ffprobe.path, by default the commands on PATH.
package ffmpegcli;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class Ffmpeg {

    public static String ffmpeg() {
        return System.getProperty("ffmpeg.path", "ffmpeg");
    }

    public static String ffprobe() {
        return System.getProperty("ffprobe.path", "ffprobe");
    }

    /** The media's duration in ms, or 0 when ffprobe can't read it. */
    public static long durationMs(String path) {
        try {
            Process p = new ProcessBuilder(ffprobe(), "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start();
            String out;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                out = r.readLine();
            }
            p.waitFor();
            return out == null ? 0 : Math.round(Double.parseDouble(out.trim()) * 1000);
        } catch (IOException | NumberFormatException e) {
            return 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
    }

    /**
     * Runs ffmpeg with the given arguments (overwriting the output), reporting progress in
     * percent of totalMs when totalMs > 0. True when ffmpeg ends with status 0.
     */
    public static boolean run(List<String> args, long totalMs, IntConsumer progress) {
        List<String> cmd = new ArrayList<>();
        cmd.add(ffmpeg());
        cmd.add("-y");
        cmd.add("-nostdin");
        cmd.add("-loglevel");
        cmd.add("error");
        cmd.add("-progress");
        cmd.add("pipe:1");
        cmd.addAll(args);
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (line.startsWith("out_time_ms=") && totalMs > 0 && progress != null) {
                        try {
                            long us = Long.parseLong(line.substring(12).trim());
                            progress.accept((int) Math.min(100, Math.max(0, us / 10 / totalMs)));
                        } catch (NumberFormatException ignored) {
                            // "N/A" before the first frame
                        }
                    }
                }
            }
            return p.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
