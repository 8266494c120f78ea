package com.welrotec.osmosis.hexparse;

/**
 * This class allows to manipulate long
 */
public class LongTool {
    public static String toHex(long value){

        // Radix 16 with no padding and a leading '-' for negatives. 10 gives "A" and -1 gives
        // "-1".
        return Long.toString(value, 16).toUpperCase();
    }
}
