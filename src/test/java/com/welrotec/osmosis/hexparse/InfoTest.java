/*
 * Checks Info.NAME against a fixed name and Info.VERSION against the project.version system
 * property.
 */
package com.welrotec.osmosis.hexparse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class InfoTest {

    @Test
    void nameAndVersionMatchTheBuild() {
        assertEquals("HexParse", Info.NAME);
        assertEquals(System.getProperty("project.version"), Info.VERSION);
    }
}
