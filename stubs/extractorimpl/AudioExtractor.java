// Stand-in for the maker's SDK audio extractor: runs Debian's ffmpeg (through VideoHandle.EpEditor)
// to cut a time range of a video, or to write its sound as audio, into the work folder.
package extractorimpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import extractor.AudioExtractorBase;
import extractor.ExtractListener;
import ffmpegcli.Ffmpeg;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioExtractor extends AudioExtractorBase {

    /** Cuts startMs to endMs of the video (picture and sound) into a new MP4. */
    public void extract(String videoPath, long startMs, long endMs, ExtractListener listener) {
        String outPath = WorkPathUtil.generateVideoFilePath(null);
        List<String> args = new ArrayList<>(Arrays.asList("-ss", seconds(startMs), "-i", videoPath,
                "-t", seconds(endMs - startMs), "-map", "0:v?", "-map", "0:a?"));
        EpEditor.encodeTo(args, outPath);
        EpEditor.execCmd(args, () -> endMs - startMs, new ExtractTask(this, listener, outPath, null));
    }

    @Override
    public void extract(String videoPath, AudioFormat format, ExtractListener listener) {
        String outPath = FileUtil.generateFilePath("/work", format.ext);
        List<String> args = Arrays.asList("-i", videoPath, "-map", "0:a", "-c:a", format.encoder, outPath);
        EpEditor.execCmd(args, () -> Ffmpeg.durationMs(videoPath), new ExtractTask(this, listener, outPath, null));
    }

    private static String seconds(long ms) {
        return String.format(Locale.ROOT, "%.3f", ms / 1000.0);
    }
}
