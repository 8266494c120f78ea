package com.welrotec.osmosis.hexparse;

/**
 * This class has been created to keep information about the project
 */
public class Info {
    /**
     * Project name
     */
    public static final String NAME = "HexParse";

    /**
     * Project version
     */
    public static final String VERSION = "1.0.4";
}
