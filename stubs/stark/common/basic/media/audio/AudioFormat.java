// Stand-in for the maker's SDK audio formats: each with its file extension and ffmpeg encoder.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3", "libmp3lame");

    public final String ext;
    public final String encoder;

    AudioFormat(String ext, String encoder) {
        this.ext = ext;
        this.encoder = encoder;
    }
}
