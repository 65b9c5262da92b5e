import so.util.date.DateUtils;

/**
 * Prints each argument and its SQL date string, a line each.
 */
public class Example {

    public static void main(String[] args) {
        for (String arg : args) {
            System.out.println(arg + " -> " + DateUtils.getSqlDateString(arg));
        }
    }

}
