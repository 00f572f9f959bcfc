/*
 * Starts a StringBuilder holding the given text, ready for more appends.
 */
package text;

public class BuilderUtil {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
