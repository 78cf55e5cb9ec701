// Stand-in for the maker's SDK assertion helper: fails with the message when the value is null.
package stark.common.basic.utils;

public class AssertUtil {

    public static void assertForNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
