// Part of the maker's SDK stand-in: the one source of the application context for helpers that
// take no Context. It asks the framework for the current Application.
package stark.common.basic.utils;

import android.app.Application;

public class AppContext {

    public static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
