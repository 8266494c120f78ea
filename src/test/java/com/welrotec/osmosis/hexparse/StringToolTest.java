/*
 * Fixes the edge cases of StringTool's bitwise, arithmetic, formatting, padding, validation and
 * random helpers: width, case, carry and partial bytes.
 */
package com.welrotec.osmosis.hexparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringToolTest {

    @Test
    void bitwiseOperationsLeftPadTheShorterOperand() {
        // The shorter operand is left-padded with zeros, so 01 acts as 0001.
        assertEquals("0202", StringTool.xor("01", "0203"));
        assertEquals("0281", StringTool.or("81", "0200"));
        assertEquals("000F", StringTool.and("FF", "0F0F"));
        assertEquals("F0", StringTool.not("F"));
        // Bits count from 1 at the least significant end.
        assertTrue(StringTool.bitSetInHex("01", 1));
        assertFalse(StringTool.bitSetInHex("01", 8));
    }

    @Test
    void arithmeticAndIncrementCarry() {
        // A carry out of the top byte is dropped: 00FF becomes 0100, but FF wraps to 00.
        assertEquals("0100", StringTool.increment("00FF"));
        assertEquals("80", StringTool.increment("7F"));
        assertEquals("00", StringTool.increment("FF"));
        assertEquals("10", StringTool.hexAdd("0A", "06"));
        assertEquals("0F", StringTool.hexSub("10", "01"));
    }

    @Test
    void formatting() {
        // The count is in hex, with .5 for a half byte; 40 digits are 20 bytes, shown as 14.
        assertEquals("02.5", StringTool.getByteCount("ABCDE"));
        assertEquals("14", StringTool.getByteCount("0123456789012345678901234567890123456789"));
        // Every full group gets a trailing space; a partial last group does not.
        assertEquals("AA BB CC ", StringTool.insertSpace("AABBCC", 2));
        assertEquals("AA BB C", StringTool.insertSpace("AABBC", 2));
        assertEquals("AA B", StringTool.insertSpace("AA B", 2));
        assertEquals("AABB", StringTool.removeSpaces("AA BB"));
        assertEquals("AABB", StringTool.removeCharacter("AA:BB", ':'));
        // AAAA holds two non-overlapping matches, each replaced once.
        assertEquals("AA", StringTool.replace("AAAA", "AA", "A"));
        assertEquals("CD", StringTool.substring("ABCD", 2, 10));
        // The result is a byte index: AB starts at digit 1, inside byte 0, and the search is
        // case-sensitive.
        assertEquals(0, StringTool.indexOfByteString("1AB2", "AB"));
        assertEquals(-1, StringTool.indexOfByteString("1AB2", "CD"));
        assertEquals(-1, StringTool.indexOfByteString("1ab2", "AB"));
    }

    @Test
    void paddingStopsShortOfTheTarget() {
        assertEquals("00A", StringTool.leftZeroPad("a", 3));
        // The target is a hex byte count, and whole pad copies are added only while they fit, so
        // with 0000 the result stops at three bytes.
        assertEquals("0000AB", StringTool.leftPad("AB", "00", "03"));
        assertEquals("0000AB", StringTool.leftPad("AB", "0000", "04"));
        assertEquals("AB0000", StringTool.rightPad("AB", "0000", "04"));
        assertEquals("ABAB", StringTool.padding("ab", 2));
    }

    @Test
    void validation() {
        assertTrue(StringTool.isHexadecimal("AB CD"));
        assertFalse(StringTool.isHexadecimal("ab"));
        assertTrue(StringTool.isDecimal("12 3"));
        assertFalse(StringTool.isDecimal("1A"));
        assertTrue(StringTool.isBinary("01 1"));
        assertFalse(StringTool.isBinary("012"));
    }

    @Test
    void randomHexNumber() {
        // An empty first argument gives random digits, two per byte; abc is instead upper-cased
        // and repeated.
        String random = StringTool.randomHexNumber("", 3);
        assertEquals(6, random.length());
        assertTrue(StringTool.isHexadecimal(random));
        assertEquals("ABCABC", StringTool.randomHexNumber("abc", 2));
    }
}
