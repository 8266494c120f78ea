package com.welrotec.osmosis.hexparse;

/**
 * This class allows to manipulate short (2-byte)
 */
public class ShortTool {

	/**
	 * Convert a short (2-byte) to corresponding hexadecimal String
	 * @param value The short value to convert
	 * @return The corresponding hexadecimal String
	 */
    public static String toHex(short value){

        // The 0xFFFF mask keeps negatives to four digits, so -1 gives "FFFF". The pad then evens
        // out odd lengths, so 0x123 gives "0123".
        String hexValue = Integer.toHexString(value & 0xFFFF).toUpperCase();

        if (hexValue.length() % 2 !=0  ) {
            StringBuffer str = new StringBuffer().append("0").append(hexValue);
            hexValue = str.toString();
        }
        return hexValue;
    }
}
