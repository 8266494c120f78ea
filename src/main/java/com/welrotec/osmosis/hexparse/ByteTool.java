/*
 * Static byte helpers: toHex reads a byte unsigned and formats it through IntegerTool,
 * arrayToHexString joins those two-digit forms in array order, and or and increment work on raw
 * bytes.
 */
package com.welrotec.osmosis.hexparse;

/**
 * This class allows to manipulate bytes
 */
public class ByteTool {

	/**
	 * Convert a byte to corresponding hexadecimal string
	 * @param value The byte value to convert
	 * @return The corresponding hexadecimal string, on two digits
	 */
    public static String toHex(byte value){

        // The byte is read unsigned and always gives two digits, so 0x0A gives "0A" and
        // (byte)0xE9 gives "E9".
        return IntegerTool.toHex(value & 0xFF);
    }

    /**
     * Convert a byte array to corresponding hexadecimal string
     * 
     * @param value The byte array to convert
     * @return The hexadecimal string holding two digits for each byte
     */
    public static String arrayToHexString(byte[] value){

        // {0x00, 0xFF} gives "00FF", and an empty array gives "".
        StringBuffer str = new StringBuffer("");
        for (int i=0; i<value.length; i++){
            str.append(toHex(value[i]));
        }
        return str.toString();
    }

    /**
     * Execute a OR operation between two byte arrays of the same length
     * 
     * @param a A byte array to OR with b
     * @param b A byte array to OR with a
     * @return A byte array resulting from a OR b
     */
    public static byte[] or(byte[] a, byte[] b){

        // The result takes a's length, so b must be at least as long; any extra bytes of b are
        // ignored.
        byte[] out = new byte[a.length];
        for (int i=0; i<a.length; i++){
            // Negative bytes widen with sign extension, but the cast keeps only the low eight
            // bits, so 0x80 | 0x01 gives 0x81.
            out[i] = (byte)(a[i] | b[i]);
        }
        return out;
    }

    /**
     * Increment a byte
     * 
     * @param value The byte to increment
     * @return The byte plus one, 0xFF wrapping to 0x00
     */
    public static byte increment(byte value){

        // The sum is an int, so 0x7F becomes 128 and the cast turns it into 0x80, that is -128.
        return (byte)(value + 1);
    }
}
