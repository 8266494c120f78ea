/*
 * Pins the conversions between hex strings, text, byte arrays, binary strings and numbers,
 * including how each pads, truncates or keeps the sign.
 */
package com.welrotec.osmosis.hexparse;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConversionTest {

    @Test
    void hexAsciiAndBytes() {
        // Each character becomes its code in two hex digits: é is E9 and the newline is 0A.
        assertEquals("E90A", StringTool.asciiToHex("\u00E9\n"));
        assertEquals("AB", StringTool.hexToAscii("4142"));
        // An odd digit count reads as if led by a zero, so ABC becomes 0A BC.
        assertArrayEquals(new byte[] {0x0A, (byte) 0xBC}, StringTool.hexToByteArray("ABC"));
        assertEquals(255, StringTool.hexToInt("FF"));
        assertEquals(0x123456789AL, StringTool.hexToLong("123456789A"));
    }

    @Test
    void binaryKeepsTheLowByte() {
        assertEquals("0A", StringTool.binToHex("1010"));
        // Binary output keeps only the low byte in eight digits, so 0x1FF and 256 lose their top
        // bits.
        assertEquals("11111111", StringTool.hexToBin("1FF"));
        assertEquals("11111111", StringTool.longToBin(0x1FF));
        assertEquals("00000101", IntegerTool.toBin(5));
        assertEquals("00000000", IntegerTool.toBin(256));
    }

    @Test
    void numberToolsPadAndSign() {
        assertEquals("0A", IntegerTool.toHex(10));
        assertEquals("FFFFFFFF", IntegerTool.toHex(-1));
        assertEquals("0123", ShortTool.toHex((short) 0x123));
        assertEquals("FFFF", ShortTool.toHex((short) -1));
        // LongTool keeps a minus sign, where the int and short forms print two's complement
        // digits.
        assertEquals("-1", LongTool.toHex(-1));
        assertEquals("10", BinTool.arrayToString(new boolean[] {true, false}));
        assertEquals(5, BinTool.toInt("101"));
        assertEquals(255, BinTool.toLong("11111111"));
    }
}
