/*
 * Maps the index to a height by integer arithmetic, any unknown index counting as 16:9; for width
 * 1080 the results are 810, 1080 and 607.
 */
package com.dallatia.camviewplus.utils;

/**
 * The video area's height in portrait from the "configVideoAspectRatio" setting:
 * 0 = 4:3, 1 = 16:9, 2 = 1:1.
 */
public class AspectRatioUtils {

    public static int getAspectRatio(int ratioIndex, int width) {
        switch (ratioIndex) {
            case 0:
                return width * 3 / 4;
            case 2:
                return width;
            default:
                return width * 9 / 16;
        }
    }
}
