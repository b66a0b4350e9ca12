package com.melvodor.platform;

/**
 * The running loader's hooks. The loader's entry point sets PLATFORM when the mod starts.
 */
public class Services {
    public static MelvoDorPlatform PLATFORM;
}
