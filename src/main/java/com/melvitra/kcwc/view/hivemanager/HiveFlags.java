/*
 * Package-private constants SLOT_0 to SLOT_11, each equal to the number in its name, are grouped
 * as evens, odds from 3, then 1, alongside two empty annotation types.
 */
package com.melvitra.kcwc.view.hivemanager;

class HiveFlags {
    static final int SLOT_0 = 0;
    static final int SLOT_2 = 2;
    static final int SLOT_4 = 4;
    static final int SLOT_6 = 6;
    static final int SLOT_8 = 8;
    static final int SLOT_10 = 10;

    static final int SLOT_3 = 3;
    static final int SLOT_5 = 5;
    static final int SLOT_7 = 7;
    static final int SLOT_9 = 9;
    static final int SLOT_11 = 11;

    static final int SLOT_1 = 1;


    @interface HiveAlignment {
    }

    @interface HiveOrientation {
    }
}
