/*
 * Growable bit set built as a chain of 64-bit words: each node keeps indices 0 to 63 and passes a
 * larger index to its next node minus 64. Insert and remove shift every later bit by one place
 * across nodes, carrying the top or bottom bit between words. get and remove on a far index create
 * empty nodes, so reads can lengthen the chain.
 */
package com.melvitra.kcwc.view.hivemanager;

class NestedBitSet {
    static final int WORD_SIZE = 64;
    static final long HIGH_BIT = 0x8000000000000000L;
    NestedBitSet next;
    long bits = 0;

    void set(final int index) {
        if (index >= WORD_SIZE) {
            ensureNext();
            next.set(index - WORD_SIZE);
        } else {
            bits |= (1L << index);
        }
    }

    private void ensureNext() {
        if (next == null) {
            next = new NestedBitSet();
        }
    }

    void clear(final int index) {
        if (index >= WORD_SIZE) {
            if (next != null) {
                next.clear(index - WORD_SIZE);
            }
        } else {
            bits &= ~(1L << index);
        }
    }

    boolean get(final int index) {
        if (index >= WORD_SIZE) {
            ensureNext();
            return next.get(index - WORD_SIZE);
        } else {
            return (bits & (1L << index)) != 0L;
        }
    }

    void clearAll() {
        bits = 0;
        if (next != null) {
            next.clearAll();
        }
    }

    void insert(final int index, final boolean value) {
        if (index >= WORD_SIZE) {
            ensureNext();
            next.insert(index - WORD_SIZE, value);
        } else {
            final boolean nextLastBit = (bits & HIGH_BIT) != 0;
            long mask = (1L << index) - 1L;
            // Bits below index stay and bits at or above it move up one place; e.g. bits 0b1011
            // with insert(1, false) give 0b10101 before bit 1 is written.
            bits = (bits & mask) | ((bits & ~mask) << 1);
            if (value) {
                set(index);
            } else {
                clear(index);
            }
            // The old bit 63, pushed out by the shift, becomes bit 0 of the next word, and an
            // existing next word is shifted even when that bit is 0.
            if (nextLastBit || next != null) {
                ensureNext();
                next.insert(0, nextLastBit);
            }
        }
    }

    boolean remove(final int index) {
        if (index >= WORD_SIZE) {
            ensureNext();
            return next.remove(index - WORD_SIZE);
        } else {
            final long mask = 1L << index;
            boolean value = (bits & mask) != 0;
            bits &= ~mask;
            long mask2 = mask - 1L;
            // Bits above index drop one place, e.g. 0b10110 with remove(2) gives 0b1010, and bit
            // 63 is then refilled from bit 0 of the next word.
            bits = (bits & mask2) | Long.rotateRight(bits & ~mask2, 1);
            if (next != null) {
                if (next.get(0)) {
                    set(63);
                }
                next.remove(0);
            }
            return value;
        }
    }

    /**
     * Returns the number of set bits below the given index.
     */
    int countBefore(final int index) {
        if (next == null) {
            if (index >= WORD_SIZE) {
                return Long.bitCount(bits);
            } else {
                return Long.bitCount(bits & ((1L << index) - 1));
            }
        } else {
            if (index < WORD_SIZE) {
                return Long.bitCount(bits & ((1L << index) - 1L));
            } else {
                return next.countBefore(index - WORD_SIZE) + Long.bitCount(bits);
            }
        }
    }

    @Override
    public String toString() {
        return next == null ? Long.toBinaryString(bits) : next.toString() + "xx" + Long.toBinaryString(bits);
    }
}
