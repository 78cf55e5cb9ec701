/*
 * Replaces the system clipboard's primary clip with the given text, reaching the clipboard service
 * through the application context that AppContext supplies.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import stark.common.basic.utils.AppContext;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardUtil {

    public static void copy(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
