// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): the bit rate to play; ziDong lets the player choose.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
