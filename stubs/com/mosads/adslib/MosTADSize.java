// Stand-in for the mosads ad SDK (com.mosads.adslib): the size of an ad view (-1 match parent, -2 wrap content).
package com.mosads.adslib;

public class MosTADSize {
    final int width;
    final int height;

    public MosTADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
