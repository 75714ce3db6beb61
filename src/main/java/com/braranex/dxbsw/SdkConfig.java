/*
 * Holds one global, changeable debug switch that is off by default.
 */
package com.braranex.dxbsw;

public class SdkConfig {
    public static boolean debug = false;
}
