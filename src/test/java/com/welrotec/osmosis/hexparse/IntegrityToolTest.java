/*
 * Runs processChecksum through each mode, on a hex string and on an array of byte strings, and
 * checks what it returns for malformed input.
 */
package com.welrotec.osmosis.hexparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class IntegrityToolTest {

    @Test
    void checksumOfEachMode() {
        assertEquals("FC", IntegrityTool.processChecksum(0, "0102"));
        assertEquals("FC", IntegrityTool.processChecksum(0, new String[] {"01", "02"}));
        // Mode 1 keeps sixteen bits, so F3 complements to FF0C.
        assertEquals("FFFC", IntegrityTool.processChecksum(1, "0102"));
        assertEquals("FF0C", IntegrityTool.processChecksum(1, "F3"));
        assertEquals("2", IntegrityTool.processChecksum(IntegrityTool.XOR_8_BIT, "0103"));
        // 0x100 minus the byte sum 3 gives FD.
        assertEquals("FD", IntegrityTool.processChecksum(IntegrityTool.SUM_8_BIT_100H, "0102"));
    }

    @Test
    void loadImageChecksumChainsFromLastResult() {
        // The load-image mode carries a static result from call to call, so it is reset first and
        // the two calls depend on their order.
        IntegrityTool.lastLoadImageCheckSum = 0;
        assertEquals("FFFC", IntegrityTool.processChecksum(IntegrityTool.LOADIMAGE_CHECKSUM, "0102"));
        // Starts from 0xFFFC, so the ones' complement is 0x03, padded to two digits.
        assertEquals("03", IntegrityTool.processChecksum(IntegrityTool.LOADIMAGE_CHECKSUM, "00"));
    }

    @Test
    void oddEmptyOutOfRangeAndNonHexInput() {
        // An odd digit count gives an empty string, while empty input or a mode outside 0 to
        // LOADIMAGE_CHECKSUM gives null.
        assertEquals("", IntegrityTool.processChecksum(0, "010"));
        assertNull(IntegrityTool.processChecksum(0, ""));
        assertNull(IntegrityTool.processChecksum(IntegrityTool.LOADIMAGE_CHECKSUM + 1, "01"));
        assertNull(IntegrityTool.processChecksum(-1, "01"));
        assertThrows(NumberFormatException.class, () -> IntegrityTool.processChecksum(0, "ZZ"));
    }
}
