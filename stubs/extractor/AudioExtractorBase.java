// Stand-in for the maker's SDK audio-extractor type (the one that AudioExtractorHolder holds).
package extractor;

import stark.common.basic.media.audio.AudioFormat;

public abstract class AudioExtractorBase {

    /** Writes the video's sound in the given format to a new file and reports its path. */
    public abstract void extract(String videoPath, AudioFormat format, ExtractListener listener);
}
