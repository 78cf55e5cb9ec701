// Part of the text-recognition stand-in: the outcome of one recognition, handed to
// OcrRetCallback as code, msg and data (the words, null on failure).
package com.stark.imgocr.api.bean;

import java.util.List;

public class OcrRetBean {
    public final String code;
    public final String msg;
    public final List<Word> words;

    public OcrRetBean(String code, String msg, List<Word> words) {
        this.code = code;
        this.msg = msg;
        this.words = words;
    }

    /** One recognised line of text. */
    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
