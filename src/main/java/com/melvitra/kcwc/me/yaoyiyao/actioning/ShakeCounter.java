/*
 * Counts shakes between resets; increment and reset hold the lock, but reads don't.
 */
package com.melvitra.kcwc.me.yaoyiyao.actioning;

public class ShakeCounter {

    private int shakeCount = 0;

    public int getShakeCount() {
        return shakeCount;
    }

    synchronized void increment() {
        shakeCount++;
    }

    synchronized void reset() {
        shakeCount = 0;
    }
}
