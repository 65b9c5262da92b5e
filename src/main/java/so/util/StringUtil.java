package so.util;

public class StringUtil {

    /**
     * checks if the given string is null or empty
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }

}
