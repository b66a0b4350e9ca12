/*
 * Holds the mod's id, its display name, and one shared SLF4J logger named after that display name.
 */
package com.melvodor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MelvoDorConstants {
    public static final String MOD_ID = "melvodor";
    public static final String MOD_NAME = "Cascade // Chain Craft";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
}
