package so.util.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import so.util.StringUtil;

public class DateUtils {

    public static final String DATE_FORMAT_STRING_SIMPLE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_STRING_EXTENDED = "yyyy-MM-dd HH:mm:ss";

    public static final SimpleDateFormat DATE_FORMAT_SIMPLE = new SimpleDateFormat(DATE_FORMAT_STRING_SIMPLE);
    public static final SimpleDateFormat DATE_FORMAT_EXTENDED = new SimpleDateFormat(DATE_FORMAT_STRING_EXTENDED);

    /**
     * checks if the given date string conforms to the format String
     */
    public static boolean isDateValid(String date, String format) {

        boolean result = true;

        try {
            // An invalid pattern throws IllegalArgumentException, which is not caught here.
            DateFormat df = new SimpleDateFormat(format);
            // Non-lenient, so out-of-range fields such as month 13 fail instead of rolling over.
            // Text after a matching prefix is still accepted.
            df.setLenient(false);
            df.parse(date);
        } catch (ParseException pe) {
            result = false;
        }
        return result;
    }

    /**
     * converts the input date string obtained in the specified format into sql date format 'yyyy-MM-dd HH:mm:ss'
     */
    public static String getSqlDateString(String date, String format) {
        // Stays null when the input does not match the format.
        String result = null;

        if (isDateValid(date, format)) {
            try {
                // A fresh local formatter needs no lock.
                Date dateObj = new SimpleDateFormat(format).parse(date);
                // SimpleDateFormat is not thread-safe, so calls on this shared static instance are
                // serialized on it. Any other caller using it must lock on the same object.
                synchronized (DATE_FORMAT_EXTENDED) {
                    result = DATE_FORMAT_EXTENDED.format(dateObj);
                }
            } catch (ParseException pe) {
                Logger.getLogger(DateUtils.class.getName()).log(Level.SEVERE, "Failed to parse date: " + date, pe);
            }
        }
        return result;
    }

    /**
     * converts the input date string obtained in the specified format into a date object
     */
    public static Date getSqlDate(String date, String format) {
        Date result = null;

        if (isDateValid(date, format)) {
            try {
                result = new SimpleDateFormat(format).parse(date);
            } catch (ParseException pe) {
                Logger.getLogger(DateUtils.class.getName()).log(Level.SEVERE, "Failed to parse date: " + date, pe);
            }
        }

        return result;
    }

    /**
     * Tries to convert the input date string to sql date format 'yyyy-MM-dd HH:mm:ss'
     *
     * @param date string
     * @return date as string formatted as 'yyyy-MM-dd HH:mm:ss', null if both parsers failed
     */
    public static String getSqlDateString(String date) {
        String result = null;

        // Null or empty input returns null without parsing.
        if (!StringUtil.isEmptyString(date)) {

            // Extended must be tried first. parse() accepts trailing text, so a full timestamp
            // also passes the simple pattern, and its time would be dropped.
            if (isDateValid(date, DATE_FORMAT_STRING_EXTENDED)) {
                result = getSqlDateString(date, DATE_FORMAT_STRING_EXTENDED);
            } else if (isDateValid(date, DATE_FORMAT_STRING_SIMPLE)) {
                result = getSqlDateString(date, DATE_FORMAT_STRING_SIMPLE);
            }

        }

        return result;
    }

    /**
     * Tries to convert the input date string to a date object, first as 'yyyy-MM-dd HH:mm:ss', then as 'yyyy-MM-dd'
     *
     * @param date string
     * @return date object, null if both parsers failed
     */
    public static Date getSqlDate(String date) {
        Date result = null;

        if (!StringUtil.isEmptyString(date)) {

            if (isDateValid(date, DATE_FORMAT_STRING_EXTENDED)) {
                result = getSqlDate(date, DATE_FORMAT_STRING_EXTENDED);
            } else if (isDateValid(date, DATE_FORMAT_STRING_SIMPLE)) {
                result = getSqlDate(date, DATE_FORMAT_STRING_SIMPLE);
            }

        }

        return result;
    }

}
