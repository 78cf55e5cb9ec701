// Stand-in for the maker's SDK extractor holder: the app's one audio extractor, set by flc.ast.App.
package extractorholder;

import extractor.AudioExtractorBase;

public class AudioExtractorHolder {
    public static AudioExtractorBase extractor;
}
