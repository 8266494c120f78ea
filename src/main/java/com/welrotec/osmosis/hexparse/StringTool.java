package com.welrotec.osmosis.hexparse;

import java.util.Random;

/**
 * This class allows to manipulate hexadecimal strings.
 * This library is useful to manage short info like the position of a specific element inside a APDU message.
 * It mainly uses String containing hexadecimal characters, 2 contiguous characters representing a byte.
 * e.g. "01FEAC" represents the value (in decimal) 1, 254, 172.
 */
public class StringTool {

    /**
     * Hexadecimal Characters allowed
     */
    protected static final String hexadecimalCharacters = " 0123456789ABCDEF";

    /**
     * Decimal characters allowed
     */
    protected static final String decimalCharacters = " 0123456789";

    /**
     * Binary characters allowed
     */
    protected static final String binaryCharacters = " 01";

    /**
     * Get the length of a string in a 2-characters format.
     * Byte counts below 16 are prefixed with a "0".
     * 
     * @param data The hex string to get the length of
     * @return The length of data (divided by 2) in hexadecimal format, with ".5" when odd numbered.
     */
    public static String getByteCount(String data){
    	// "ABCDE" has 5 characters, which is 2 whole bytes, so it gives "02.5". 40 characters give
    	// 20 bytes, which is "14".
    	int dataLength = data.length();
    	String length = Integer.toHexString(dataLength/2);
        // Whole-byte counts below 16 have one hex digit, so a "0" is added to keep two digits.
        if (data.length() / 2 < 16) {
            StringBuffer str = new StringBuffer().append("0").append(length);
            length = str.toString();
        }
        if (dataLength%2 != 0){
        	StringBuffer str = new StringBuffer().append(length).append(".5");
        	length = str.toString();
        }
        return length.toUpperCase();
    }

    /**
     * Replace all occurrences of “searchString” in “input” with “replaceString”.
     * 
     * @param input input text to modify
     * @param searchString String to identify in the input
     * @param replaceString String to replace “searchString” by
     * @return String containing the input with all replacements done
     */
	public static String replace(String input, String searchString, String replaceString){  
		StringBuffer stringBuffer = new StringBuffer(); 
		int i = 0;
		int searchStringPos, searchStringLength;

		searchStringLength = searchString.length();
		while((searchStringPos = input.indexOf(searchString,i)) != -1){ 
			String str = input.substring(i,searchStringPos); 
			stringBuffer.append(str); 
			stringBuffer.append(replaceString); 
			// Scanning resumes after each match, so matches never overlap and inserted text is
			// never searched again. Replacing "AA" with "A" in "AAAA" gives "AA".
			i = searchStringPos + searchStringLength; 
		} 
		int n = input.length(); 
		// Copies the tail after the last match. With no match, this is the whole input.
		String str = input.substring(i,n); 
		stringBuffer.append(str); 
		return stringBuffer.toString(); 
	}
    /**
     * Insert a space within a string every “n” characters
     * 
     * @param message The message (string) on which to insert a space
     * @param n The number of characters between each space
     * @return The message inlcuding the space chracter
     */
    public static String insertSpace(String message, int n){
		StringBuffer data = new StringBuffer("");

		if (message==null){
			return "" ;
		}

		// not to have space in message
		if (message.indexOf(" ")>-1){
			// A message that already contains a space is returned unchanged, so spacing is never
			// doubled.
			return message;
		}

		int index = 0;

		while (index < message.length()){
			// A final chunk shorter than n gets no trailing space. A full final chunk does:
			// ("AABBCC",2) gives "AA BB CC " and ("AABBC",2) gives "AA BB C".
			if (index+n > message.length())
				data.append(message.substring(index));
			else{
				data.append(message.substring(index, index+n));
				data.append(" ");
			}
			index += n;
		}
	
		return data.toString();	
    }
    
    /**
     * Remove any space from a string
     * 
     * @param message The message, with potentially present spaces
     * @return The message without spaces
     */
    public static String removeSpaces(String message){

    	StringBuffer data = new StringBuffer("");
    	for (int i=0; i<message.length(); i++){
    		// Only the ' ' character is removed. Tabs and other whitespace stay. A null message
    		// throws.
    		if (message.charAt(i) != ' '){
    			data.append(message.charAt(i));
    		}
    	}
    	return data.toString();
    }

    /**
     * Return a random string containing hexadecimal characters
     * 
     * @param pattern Optional data pattern. Let to "" to get a fully random hex message
     * @param length The number of bytes for the target message
     * @return A pattern respecting the callers request
     */
    public static String randomHexNumber(String pattern, int length) {
    	StringBuffer randomHex=new StringBuffer("");

        // Create object of Random class
        Random oRand = new Random();

        // one random hex digit (0 to F) per character
        if (pattern.equals("")){
            for(int i=0;i<length*2;i++){
            	int rand = oRand.nextInt(16);
            	String hexValue = Integer.toHexString(rand).toUpperCase();
            	randomHex.append(hexValue);
            } 
        }else{
        	// The pattern is repeated until it reaches at least length*2 characters, so it can
        	// overshoot. "ABC" with length 2 gives "ABCABC". A length of 0 or less gives "".
        	while(randomHex.length()<(length*2)){
        		randomHex.append(pattern);
        	}
        }
        // The output is upper-cased, including any lowercase pattern text.
        return randomHex.toString().toUpperCase();
    }

    /**
     * Function to convert a String of hex value to readable Ascii
     * 
     * @param value A hex string to convert
     * @return An ascii string representing value
     */
    public static String hexToAscii(String value){
        // A trailing odd character is ignored. Each pair becomes one char with code 0 to 255, so
        // "4142" gives "AB".
        char[] charArray = new char[value.length() / 2];

        for (int i = 0; i < charArray.length; i++){
            charArray[i] = (char) hexToInt(value.substring(i * 2, (i + 1) * 2));
        }

        return new String(charArray);
    }

    /**
     * asciiToHex method to convert an Ascii String to a String of hex value
     * 
     * @param value A String to convert to hexadecimal
     * @return A string containing the hexadecimal number of caracters of value
     */
    public static String asciiToHex(String value) {

    	String hex = "";

        for (int i = 0; i < value.length(); i++) {
            // The byte cast keeps only the low 8 bits of each char, so any char above 0xFF loses
            // its high bits.
            hex += ByteTool.toHex((byte)value.charAt(i));
        }
        return hex.toUpperCase();

    }


    /**
     * Convert a hexadecimal string to the long representing its value
     * 
     * @param value A numerical value to convert
     * @return A long value representing input
     */
    public static long hexToLong(String value){
        // Throws NumberFormatException on empty input, spaces, or values above 0x7FFFFFFFFFFFFFFF.
        // A leading sign and lowercase digits are accepted.
        return Long.parseLong(value, 16);
    }

    /**
     * Convert a long value to a binary string (of bytes)
     * 
     * @param value The long value to convert
     * @return A binary string corresponding to the input long value
     */
    public static String longToBin(long value){

        // hexToBin keeps only the low byte, so the result is always eight digits: 0x1FF gives
        // "11111111". Values beyond int range throw in hexToInt.
        String binValue = StringTool.hexToBin(LongTool.toHex(value)).toUpperCase();

        while (binValue.length() % 8 != 0  ) {
            StringBuffer str = new StringBuffer().append("0").append(binValue);
            binValue = str.toString();
        }

        return binValue;
    }

    /**
     * Convert a binary string to the corresponding hexadecimal string
     * 
     * @param value The binary string to convert
     * @return The hexadecimal string corresponding to the binary input
     */
    public static String binToHex(String value){
        // "1010" gives 10, which gives "0A". Input longer than 31 bits throws.
        return IntegerTool.toHex(BinTool.toInt(value));
    }

    /**
     * Convert an hexadecimal string to the corresponding binary string
     * 
     * @param value The hexadecimal string to convert
     * @return The binary string corresponding to the hexadecimal input
     */
    public static String hexToBin(String value){
        // Only the low byte is kept, so "1FF" gives "11111111".
        return IntegerTool.toBin(StringTool.hexToInt(value));
    }

    /**
     * Defines a pading to append
     * 
     * @param pad The string to append several time
     * @param length The number of time to append.
     * @return A string resulting from pad repeated "length" times
     */
    public static String padding(String pad, int length){
        StringBuffer stringBuffer = new StringBuffer("");
        for(int i=0; i<length; i++) {
            stringBuffer.append(pad);
        }
        // The result is upper-cased. A length of 0 or less gives "".
        return stringBuffer.toString().toUpperCase();
    }


    /**
     * Prepend zeros if data length is lower than n
     *
     * @param input The message to left zero pad, will be converted to upper case
     * @param digitNumber The minimum size to reach. If bigger than "input" length, zeros in excess will be added.
     * @return A string containing a left zero padded data
     */
    public static String leftZeroPad(String input, int digitNumber){
        StringBuffer out = new StringBuffer("");
        // A null input counts as empty, so (null,2) gives "00".
        if( input != null )
            out.append(input);

        // An input already at or above digitNumber is returned upper-cased and never truncated.
        if (digitNumber > out.length()) {
            while (out.length() < digitNumber){
                out.insert(0,"0");
            }
        }

        return out.toString().toUpperCase();
    }

    /**
     * Used for Padding
     * 
     * @param message The message to prepend pad hex to
     * @param pad The hex pad that can be repeated several time to match the maxBudget.
     * @param length The maximum number of bytes expected in message, in hexadecimal. When bigger, no padding is done.
     * @return A string built from message and prepended with several repetition of pad
     */
    public static String leftPad(String message, String pad, String length) {
            
        StringBuffer stringBuffer = new StringBuffer(message);
        // length is a byte count written in hex, so "10" means 16 bytes, which is 32 characters.
        int messageLength = StringTool.hexToInt(length)*2;
        
        while (stringBuffer.length()<messageLength){
        	
        	// Stops before a pad would overshoot, so the result can fall short of the target.
        	// ("AB","00","03") gives "0000AB".
        	if(stringBuffer.length() + pad.length() > messageLength){
        		// target length exceeded
        		return stringBuffer.toString();
        	}
        	
            stringBuffer.insert(0, pad);
        }
        return stringBuffer.toString();
    }

    
    /**
     * Used for Padding
     * 
     * @param message The message to append pad hex to
     * @param pad The hex pad that can be repeated several time to match the maxBudget.
     * @param length The maximum number of bytes expected in message, in hexadecimal. When bigger, no padding is done.
     * @return A string built from message and appended with several repetition of pad
     */
    public static String rightPad(String message, String pad, String length) {
            
        StringBuffer stringBuffer = new StringBuffer(message);
        // Same target rules as leftPad, but the pad goes on the right: ("AB","00","03") gives
        // "AB0000".
        int messageLength = StringTool.hexToInt(length)*2;
        
        while (stringBuffer.length()<messageLength){
        	
        	if(stringBuffer.length() + pad.length() >  messageLength){
        		// target length exceeded
        		return stringBuffer.toString();
        	}
        	
            stringBuffer.append(pad);
        }
        return stringBuffer.toString();
    }

    /**
     * Execute a XOR operation between two hexadecimal strings.
     * Pad extra 0s if the two string are not the same length.
     *
     * @param a A byte string to XOR with b
     * @param b A byte string to XOR with a
     * @return A byte string resulting from a xor b
     */
    public static String xor(String a, String b){
        byte[] ta;
        byte[] tb;
        // The shorter operand is left-padded, so values align on their right end. ("01","0203")
        // gives "0202".
        if (a.length() != b.length()){
            // Pad the smallest with 0s
            int maxLenght = a.length() > b.length() ? a.length() : b.length();
            a = StringTool.leftZeroPad(a, maxLenght);
            b = StringTool.leftZeroPad(b, maxLenght);
        }

        // After the padding, both arrays have the same length. An odd common length is padded by
        // hexToByteArray.
        ta = StringTool.hexToByteArray(a);
        tb = StringTool.hexToByteArray(b);

        // XOR the bytes
        for(int i=0; i<ta.length; i++){
            ta[i] = (byte)(ta[i] ^tb[i]);
        }

        return ByteTool.arrayToHexString(ta).toUpperCase();
    }

    /**
     * Execute a OR operation between two hexadecimal strings.
     * Pad extra 0s if the two string are not the same length.
     *
     * @param a A byte string to OR with b
     * @param b A byte string to OR with a
     * @return A byte string resulting from a OR b
     */
    public static String or(String a, String b){
        byte[] ta;
        byte[] tb;
        // Left padding aligns the operands at their low-order end, as in xor.
        if (a.length() != b.length()){
            // Pad the smallest with 0s
            int maxLenght = a.length() > b.length() ? a.length() : b.length();
            a = StringTool.leftZeroPad(a, maxLenght);
            b = StringTool.leftZeroPad(b, maxLenght);
        }

        ta = StringTool.hexToByteArray(a);
        tb = StringTool.hexToByteArray(b);

        ta = ByteTool.or(ta, tb);
        return ByteTool.arrayToHexString(ta).toUpperCase();
    }

    /**
     * Execute a AND operation between two hexadecimal strings.
     * Pad extra 0s if the two string are not the same length.
     *
     * @param a A byte string to AND with b
     * @param b A byte string to AND with a
     * @return A byte string resulting from a AND b
     */
    public static String and(String a, String b){
        byte[] ta;
        byte[] tb;
        if (a.length() != b.length()){
            // Pad the smallest with 0s
            int maxLenght = a.length() > b.length() ? a.length() : b.length();
            a = StringTool.leftZeroPad(a, maxLenght);
            b = StringTool.leftZeroPad(b, maxLenght);
        }

        ta = StringTool.hexToByteArray(a);
        tb = StringTool.hexToByteArray(b);

        // AND the bytes
        for(int i=0; i<ta.length; i++){
            ta[i] = (byte)(ta[i] &tb[i]);
        }

        return ByteTool.arrayToHexString(ta).toUpperCase();
    }

    /**
     * Execute a NOT operation on a hexadecimal string.
     *
     * @param a The string to execute a NOT upon
     * @return the binary NOT of a
     */
    public static String not(String a){
        byte[] ta;

        ta = StringTool.hexToByteArray(a);

        // NOT the bytes
        for(int i=0; i<ta.length; i++){
            // XOR with 0xFF flips every bit. "0F" gives "F0". Odd input is padded first, so "F"
            // also gives "F0".
            ta[i] = (byte)(ta[i] ^0xFF);
        }

        return ByteTool.arrayToHexString(ta).toUpperCase();
    }

    /**
     * Increment a hexadecimal string
     * 
     * @param value The hexadecimal data to be incremented
     * @return The incremented number as a hexadecimal string
     */
    public static String increment(String value){
    	
    	byte[] binArray = hexToByteArray(value);

        boolean increment = false;
        int index = binArray.length -1;

        while (!increment && index >= 0 ){

        	// The increment carries leftward from the last byte, one byte at a time.
        	byte result = ByteTool.increment(binArray[index]);
        	binArray[index] = result;

            // A byte that reads 0 after the increment carries into its left neighbour, so "00FF"
            // gives "0100". When every byte carries, no byte is added and the length stays the
            // same.
            if(result == 0){
                index -= 1;
            }else{
                increment = true;
            }
        }
        
        return ByteTool.arrayToHexString(binArray);
    }

    /**
     * Convert two hexadecimal strings into integers and add them.
     * 
     * @param hex1 The first value to be added
     * @param hex2 The second value to be added
     * @return The sum of hex1 + hex2
     */
    public static String hexAdd(String hex1,String hex2) {

        // Convert the first operand to int
        int int1 = hexToInt(hex1);

        //Convert the second operand to int
        int int2 = hexToInt(hex2);

        //add operand int and return the corresponding hexadecimal string
        return IntegerTool.toHex(int1+int2);
     }

    /**
     * Convert two hexadecimal strings into integers and substract them.
     * 
     * @param hex1 The first value to be subtracted
     * @param hex2 The second value to be subtracted
     * @return The result of hex1 - hex2, assuming positive result
     */
    public static String hexSub(String hex1,String hex2) {

        // Convert the first operand to int
        int int1 = StringTool.hexToInt(hex1);

        //Convert the second operand to int
        int int2 = StringTool.hexToInt(hex2);

        //subtract operand int and return the corresponding hexadecimal string
        return IntegerTool.toHex(int1-int2);
     }

    /**
     * Test the nth bit of a byte to see if it is set
     * 
     * @param hex the hexadecimal string of the byte we want to test.
     * @param nth 1 is for LSB, 8 is for MSB.
     * @return true if the bit is set; false otherwise
     */
    public static boolean bitSetInHex(String hex, int nth){

        // Convert the hex into bin
        String binValue = StringTool.hexToBin(hex);

        // Test if nth bit is set
        if (binValue.substring(8-nth, 9-nth).equals("1"))
            return true;

        // Reached when the chosen bit is 0. Only the low byte is tested, so nth must be 1 to 8.
        return false;
    }


    /**
     * This method check that value is a valid hex value.
     * 
     * @param value The string to check
     * @return true if all characters belong to the hexadecimal format
     */
    public static boolean isHexadecimal(String value){

        // Spaces count as valid, lowercase letters do not, and an empty string returns true. So
        // "AB CD" passes and "ab" fails.
        boolean valid=true;
        char[] strChars = value.toCharArray();
        for(int i=0;i<strChars.length;i++){
            if (hexadecimalCharacters.indexOf(strChars[i]) == -1) {
                valid=false;
                break;
            }
        }
        return valid;
    }

    /**
     * This method check that value is a valid decimal value.
     * 
     * @param value The string to check
     * @return true if all characters belong to the decimal format
     */
    public static boolean isDecimal(String value){
        // A space is accepted as well as digits, and an empty string returns true.
        boolean valid=true;
        char[] strChars = value.toCharArray();
        for(int i=0;i<strChars.length;i++){
            if (decimalCharacters.indexOf(strChars[i]) == -1){
                valid=false;
                break;
            }
        }
        return valid;
    }

    /**
     * This method check that value is a valid binary value.
     * 
     * @param value The string to check
     * @return true if all characters belong to the binary format
     */
    public static boolean isBinary(String value){

        // A space is accepted as well as '0' and '1', and an empty string returns true.
        boolean valid=true;
        char[] strChars = value.toCharArray();
        for(int i=0;i<strChars.length;i++){
            if (binaryCharacters.indexOf(strChars[i]) == -1){
                valid=false;
                break;
            }
        }
        return valid;
    }


    /**
     * Convert an hexadecimal string to a byte array
     * 
     * @param value The hexadecimal string to convert
     * @return The corresponding byte array
     */
    public static byte[] hexToByteArray(String value){

        // Odd input is left-padded, so "ABC" gives 0x0A and 0xBC.
        if (value.length()%2 !=0  )
            value = leftZeroPad(value,value.length()+1);

        byte[] hex=new byte[value.length()/2];

        for(int i=0;i<value.length()/2;i++){
            // Values above 0x7F become negative bytes through the cast.
            hex[i] = (byte) Integer.parseInt(value.substring(i*2, i*2+2), 16);
        }
        return hex;
    }

    /**
     * Convert a hexadecimal string to int
     * 
     * @param value The hexadecimal string to convert
     * @return The corresponding integer value
     */
    public static int hexToInt(String value){
        // Lowercase digits and a sign are accepted. "FFFFFFFF" throws because it exceeds
        // Integer.MAX_VALUE.
        return Integer.parseInt(value, 16);
    }

    /**
     * Get the substring from data
     * 
     * @param data The data on which to extract a substring
     * @param start The index of where to start the susbstring
     * @param length THe length of the substring
     * @return The substring
     */
    public static String substring(String data,int start,int length){
        // Out-of-range requests clip instead of throwing. ("ABCD",2,10) gives "CD", and a start
        // past the end gives "".
        StringBuffer str = new StringBuffer("");
        for (int i=0; i<=data.length()-1; i++) {
            if (i>=start){
                if (i==(start+length)){
                    break;
                }
                str.append(data.charAt(i));
            }
        }
        return str.toString();
    }


    /**
     * indexOf
     * 
     * @param data The data on which its indexof the searchData
     * @param searchData the search String
     * @return the first index of searchData inside data derived from an hexadecimal reference (not from character of the hexadecimal string), or -1 when not found
     */
    public static int indexOfByteString(String data,String searchData){
        int notFound=-1;
        // Spaces pass isHexadecimal and still count as characters in the index.
        if (!isHexadecimal(data)){
            return notFound;
        }
        if (!isHexadecimal(searchData)){
            return notFound;
        }

        int charIndex = data.indexOf(searchData);
        if (charIndex == -1){
            return notFound;
        }
        // A match at an odd character position rounds down to the byte holding it. "1AB2" searched
        // for "AB" gives 0.
        return charIndex/2;
    }


    /**
     * Remove all occurrences of the character characterToRemove from the input string
     * 
     * @param inputData The orginial stirng
     * @param characterToRemove The charatcer to remove
     * @return The original string, purged from the char
     */
    public static String removeCharacter(String inputData,char characterToRemove){

        StringBuffer str = new StringBuffer("");

        for (int i=0; i<inputData.length(); i++) {
            if (inputData.charAt(i) != characterToRemove){
                str.append(inputData.charAt(i));
            }
        }
        return str.toString();
    }

}
