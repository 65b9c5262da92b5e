/*
 * Checks DateUtils against fixed inputs: pattern validation, conversion to the "yyyy-MM-dd
 * HH:mm:ss" text form and to Date objects, with and without an explicit pattern. Expected Date
 * values come from the date helper, so both sides use the default time zone. Without a pattern,
 * both a plain date and a full timestamp are accepted.
 */
package so.util.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    /**
     * builds the expected date in the default time zone
     */
    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes the milliseconds left over from the current time, which set does not
        // touch; without it the equality checks against parsed dates would fail.
        calendar.clear();
        // Calendar months are zero-based, so date(2024, 1, 15, ...) sets month 0, which is
        // January.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    @Test
    public void isDateValidChecksThePattern() {
        assertTrue(DateUtils.isDateValid("15.01.2024", "dd.MM.yyyy"));
        assertFalse(DateUtils.isDateValid("2024/01/15", "dd.MM.yyyy"));
    }

    @Test
    public void getSqlDateStringWithFormatConverts() {
        // The pattern has no seconds field, so the seconds come out as "00".
        assertEquals("2024-01-15 10:30:00", DateUtils.getSqlDateString("15.01.2024 10:30", "dd.MM.yyyy HH:mm"));
    }

    @Test
    public void getSqlDateWithFormatConverts() {
        assertEquals(date(2024, 1, 15, 0, 0, 0), DateUtils.getSqlDate("15.01.2024", "dd.MM.yyyy"));
    }

    @Test
    public void getSqlDateStringFallsBackToSimplePattern() {
        assertEquals("2024-01-15 00:00:00", DateUtils.getSqlDateString("2024-01-15"));
    }

    @Test
    public void getSqlDateFallsBackToSimplePattern() {
        assertEquals(date(2024, 1, 15, 0, 0, 0), DateUtils.getSqlDate("2024-01-15"));
    }

    @Test
    public void fullTimestampKeepsItsTime() {
        assertEquals("2024-01-15 10:30:45", DateUtils.getSqlDateString("2024-01-15 10:30:45"));
        assertEquals(date(2024, 1, 15, 10, 30, 45), DateUtils.getSqlDate("2024-01-15 10:30:45"));
    }

    @Test
    public void outOfRangeFieldsAreRejected() {
        assertFalse(DateUtils.isDateValid("2024-13-01", DateUtils.DATE_FORMAT_STRING_SIMPLE));
        // February 30 gives null instead of rolling over into March, so out-of-range fields fail
        // the parse.
        assertNull(DateUtils.getSqlDateString("2024-02-30"));
        assertNull(DateUtils.getSqlDate("2024-02-30", DateUtils.DATE_FORMAT_STRING_SIMPLE));
    }

    @Test
    public void nullEmptyOrUnparseableInputGivesNull() {
        assertNull(DateUtils.getSqlDateString(null));
        assertNull(DateUtils.getSqlDate(""));
        assertNull(DateUtils.getSqlDateString("yesterday"));
        assertNull(DateUtils.getSqlDate("yesterday"));
    }

    /**
     * A malformed pattern throws instead of returning false, which keeps it apart from a value
     * that does not match.
     */
    @Test(expected = IllegalArgumentException.class)
    public void invalidPatternThrows() {
        DateUtils.isDateValid("2024-01-15", "yyyy-qq");
    }

}
