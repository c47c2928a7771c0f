/*
 * Converts a Date to whole seconds since the epoch, as an int.
 */
package demo.Utils;

import java.util.Date;

public class CommonUtils {

    /** The date's time in whole seconds since the epoch. */
    public static int getSecondTimestampTwo(Date date){
        // Integer division truncates toward zero: 1700000123999 ms gives 1700000123, and -1500 ms
        // gives -1.
        return (int) (date.getTime() / 1000);
    }
}
