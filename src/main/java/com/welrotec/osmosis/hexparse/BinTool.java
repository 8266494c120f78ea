package com.welrotec.osmosis.hexparse;

/**
 * This class allows to manipulate binary values
 */
public class BinTool {
    /**
     * Convert boolean array to binary sequence
     * 
     * @param input a boolean array
     * @return a binary sequence
     */
	public static String arrayToString(boolean[] input){
    	// An empty array gives "". Each element becomes one character, so the result has exactly
    	// input.length characters.
    	StringBuffer output = new StringBuffer("");
    	for (int i=0; i<input.length;i++){
    		output.append(input[i]?"1":"0");
    	}

    	return output.toString();
    }

    /**
     * Convert a binary string to an integer value
     * 
     * @param value a binary string
     * @return an integer representing the value of the binary string
     */
    public static int toInt(String value){
        // Radix 2 accepts a leading sign and throws NumberFormatException on empty input, spaces,
        // or values above 31 bits. For example, "101" gives 5.
        return Integer.parseInt(value, 2);
    }

    /**
     * Convert a binary string to the long representing its value
     * 
     * @param value A binary string
     * @return a long value representing value
     */
    public static long toLong(String value){
        // The same rules apply with 63 value bits. For example, "11111111" gives 255.
        return Long.parseLong(value, 2);
    }

}
