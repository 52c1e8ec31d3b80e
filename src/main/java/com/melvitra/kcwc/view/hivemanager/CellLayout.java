package com.melvitra.kcwc.view.hivemanager;

/**
 * Where one item sits in the hive: its ring around the centre item (0 for the centre), its index
 * within that ring, and its axial hexagon coordinates (q, r).
 */
public class CellLayout {
    public final int ring;
    public final int indexInRing;
    public final int q;
    public final int r;

    public CellLayout(int ring, int indexInRing, int q, int r) {
        this.ring = ring;
        this.indexInRing = indexInRing;
        this.q = q;
        this.r = r;
    }
}
