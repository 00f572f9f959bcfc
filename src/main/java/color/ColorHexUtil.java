package color;

public class ColorHexUtil {

    /**
     * "#RRGGBB" for a colour int, e.g. "#2D2D2D"; the alpha is dropped.
     */
    public static String toHexString(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
