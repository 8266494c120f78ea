package com.welrotec.osmosis.hexparse;

/**
 * This class allows to manipulate integer
 */
public class IntegerTool {

	/**
	 * Convert an integer to corresponding hexadecimal string
	 * @param value int value to convert
	 * @return corresponding hexadecimal string
	 */
    public static String toHex(int value){

        String hexValue = Integer.toHexString(value).toUpperCase();

        // Pads to an even digit count so the result reads as whole bytes. 10 gives "0A". A
        // negative value gives eight digits, so -1 gives "FFFFFFFF".
        if (hexValue.length() % 2 !=0  ) {
            StringBuffer str = new StringBuffer().append("0").append(hexValue);
            hexValue = str.toString();
        }
        return hexValue;
    }

    /**
     * Convert an integer to corresponding binary string (on byte)
     * 
     * @param value The integer value to convert
     * @return The corresponding binary string
     */
    public static String toBin(int value){

        // Only the low byte is kept, so 256 gives "00000000" and -1 gives "11111111". The loop
        // left-pads to eight digits, so 5 gives "00000101".
        String binValue = Integer.toBinaryString(value & 0xFF).toUpperCase();

        while (binValue.length() % 8 != 0  ) {
            StringBuffer str = new StringBuffer().append("0").append(binValue);
            binValue = str.toString();
        }
        return binValue;
    }
}
