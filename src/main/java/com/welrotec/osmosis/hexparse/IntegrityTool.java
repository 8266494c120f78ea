package com.welrotec.osmosis.hexparse;

/**
 * This class allows to manipulate messages in Hexadecimal format.
 * This library is useful to get an FCS (Frame Check Sequence).
 */
public class IntegrityTool {

    /**
     * XOR to 8 bit sum
     */
    public static final int XOR_8_BIT = 0x02;


    /**
     * Two's Complement to 8 bit sum
     */
    public static final int SUM_8_BIT_100H = 0x03;


    /**
     * Load image checksum 2 bytes
     */
    public static final int LOADIMAGE_CHECKSUM= 0x04;


    /**
     * The checksum value will be computed since app startup. (NOT thread safe)
     */
    public static long lastLoadImageCheckSum = 0;

    /**
     * Procedures for generating a check sum/fecs
     * 
     * @param checkSumMode The checksum mode to apply
     * @param hexMessage The hexadecimal message on which the checksum needs to be calculated
     * @return The byte(s) to append after the input message, or "" when the message has an odd length
     */
    public static String processChecksum(int checkSumMode, String hexMessage){
    	// Only even-length input is split into two-character bytes, so "0102" becomes {"01","02"}.
    	// An odd length returns "". An empty string reaches the array overload and gets null.
    	if(hexMessage.length()%2==0){
    		String[] hexDigits = new String[hexMessage.length()/2];
    		int j=0;
    		for(int i=0;i<hexMessage.length()/2;i++){
    			hexDigits[i] = hexMessage.substring(j, j + 2);
    			j+=2;
    		}
    		return processChecksum(checkSumMode,hexDigits);
    	}
    	return "";
    }
    
    /**
     * Procedures for generating a check sum/fecs
     * 
     * @param checkSumMode The checksum mode to apply
     * @param hexDigits The byte array on which the checksum needs to be calculated.
     * @return The byte(s) to append after the input byte array
     */
    public static String processChecksum(final int checkSumMode, final String[] hexDigits){

    	long longChecksumValue=0;
    	String hexChecksum = null;

    	int i;

    	// Callers must handle null both for an empty byte list and for an out-of-range mode.
    	if (hexDigits.length <= 0){
    		return null;
    	}

    	if (checkSumMode < 0 || checkSumMode > LOADIMAGE_CHECKSUM){
    		return null;
    	}

    	// Every entry is parsed as hex, so a non-hex entry throws NumberFormatException in any
    	// mode.
    	switch (checkSumMode){
    	case XOR_8_BIT:
    		longChecksumValue=0;
    		i=0;
    		while (i < hexDigits.length)
    			longChecksumValue=longChecksumValue^(StringTool.hexToLong(hexDigits[i++]));

    		// The mask keeps one byte. The result is not zero-padded: bytes 0x01 and 0x03 give
    		// "2".
    		longChecksumValue = (longChecksumValue & 0x00FF);
    		hexChecksum = LongTool.toHex(longChecksumValue);
    		break;

    	case SUM_8_BIT_100H:
    		longChecksumValue=0;
    		for(i=0; i<hexDigits.length; i++)
    			longChecksumValue+=StringTool.hexToLong(hexDigits[i]);

    		// This is the two's complement of the sum modulo 256. Bytes 0x01 and 0x02 sum to 3 and
    		// give "FD". A sum that is a multiple of 256 gives 0x100, returned as "100".
    		longChecksumValue = 0x0100 - (longChecksumValue % 0x0100);
    		hexChecksum = LongTool.toHex(longChecksumValue);
    		break;

    	case LOADIMAGE_CHECKSUM:
    		// Starts from the result of the previous call in this mode. The value therefore
    		// depends on call order, and it is shared by every thread in the process.
    		longChecksumValue=lastLoadImageCheckSum;
    		for(i=0; i<hexDigits.length; i++)
    			longChecksumValue=(longChecksumValue+StringTool.hexToLong(hexDigits[i])) % 0x10000;

    		// This is the ones' complement within 16 bits. A running sum of 0x0003 gives 0xFFFC.
    		// The pad to two digits only affects results below 0x10.
    		longChecksumValue = 0xFFFF - longChecksumValue;
    		// The stored result becomes the starting value of the next LOADIMAGE_CHECKSUM call.
    		lastLoadImageCheckSum = longChecksumValue;
    		hexChecksum = StringTool.leftZeroPad(LongTool.toHex(longChecksumValue),2);
    		break;

    	case 1:
    		longChecksumValue=0;
    		i=0;
    		while (i < hexDigits.length)
    			longChecksumValue+=StringTool.hexToLong(hexDigits[i++]);

    		longChecksumValue = ~longChecksumValue;

    		long partSecond = (longChecksumValue & 0xFF);
    		long partFirst = ((longChecksumValue >> 8) & 0xFF);
    		hexChecksum=StringTool.leftZeroPad(LongTool.toHex(partFirst),2)+StringTool.leftZeroPad(LongTool.toHex(partSecond),2);
    		break;

    	case 0:
    	default:
    		longChecksumValue=0;
    		i=0;
    		while (i < hexDigits.length)
    			longChecksumValue+=StringTool.hexToLong(hexDigits[i++]);

    		// Mode 0 and unlisted modes take the ones' complement of the byte sum and keep the low
    		// byte. A sum of 0x03 gives "FC".
    		longChecksumValue = ~longChecksumValue;
    		longChecksumValue = longChecksumValue & 0x00FF;
    		hexChecksum = LongTool.toHex(longChecksumValue);
    		break;

    	}

    	return hexChecksum;
    }
}
