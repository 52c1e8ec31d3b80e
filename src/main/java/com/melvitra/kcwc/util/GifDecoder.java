/*
 * Decodes a GIF stream into a list of full-canvas bitmaps with per-frame delays, then hands them
 * out through a cursor. read() resets the shared parse state, checks the header and global colour
 * table, then walks the blocks: a graphic control extension sets transparency, disposal and delay
 * for the next image, and each image is LZW-decoded, drawn over one shared canvas after the
 * previous frame's disposal is undone, and copied into a bitmap. Parse errors are recorded in
 * status rather than thrown, and readContents stops once status leaves STATUS_OK. read() must run
 * before the frame getters, which share framePointer.
 */
package com.melvitra.kcwc.util;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an animated GIF (GIF87a/GIF89a) into full-size frames: read() decodes every frame up
 * front, then getFirstFrame() and nextFrame() hand them out in order; getDelay() is the delay of
 * the frame handed out last, in milliseconds.
 */
public class GifDecoder {

    /**
     * Values of status, returned by read() and getStatus(); a stream that yields no frame also
     * counts as a format error.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * Size of the LZW code table: codes are at most 12 bits, so 4096 entries; it also bounds the
     * pixel stack.
     */
    private static final int MAX_STACK_SIZE = 4096;
    /**
     * Used when a frame's own delay is not positive, and by getDelay() when there are no frames.
     */
    private static final int DEFAULT_DELAY_MS = 100;

    private InputStream in;
    private int status;

    private int width;
    private int height;
    /**
     * Colour tables hold ARGB ints with alpha forced to 0xff and always have 256 slots, so slots
     * past the declared count stay 0 and draw as transparent.
     */
    private int[] globalColorTable;
    private int bgIndex;
    /**
     * Canvas of width*height ARGB pixels that every frame is drawn onto; each Frame's bitmap is a
     * copy of it at that moment.
     */
    private int[] image;

    // graphic control of the next image
    private int dispose;
    /**
     * Set by a graphic control extension and reset after the image that follows it, so they apply
     * to one image only.
     */
    private boolean transparency;
    private int transIndex;
    private int delay = DEFAULT_DELAY_MS;

    // previous frame, for the disposal methods
    private int lastDispose;
    /**
     * Where and how the last image was drawn, so applyLastDisposal knows which rectangle to clear
     * or whether to roll back.
     */
    private int lastX, lastY, lastW, lastH;
    /**
     * Copy of the canvas taken just before an image with disposal 3 is drawn; the next image
     * restores it.
     */
    private int[] restoreImage;

    /**
     * Holds one data sub-block, whose length byte allows at most 255 bytes.
     */
    private final byte[] block = new byte[256];
    private int blockSize;

    private final List<Frame> frames = new ArrayList<Frame>();
    /**
     * -1 means no frame handed out yet, so nextFrame() first returns frame 0 and getDelay() reads
     * frame 0.
     */
    private int framePointer = -1;

    private static class Frame {
        final Bitmap image;
        final int delay;

        Frame(Bitmap image, int delay) {
            this.image = image;
            this.delay = delay;
        }
    }

    public int read(InputStream is) {
        // Everything a previous read() left behind is reset, so one decoder can be reused for
        // another stream.
        frames.clear();
        framePointer = -1;
        status = STATUS_OK;
        delay = DEFAULT_DELAY_MS;
        dispose = 0;
        lastDispose = 0;
        transparency = false;
        restoreImage = null;
        if (is == null) {
            status = STATUS_OPEN_ERROR;
            return status;
        }
        in = is instanceof BufferedInputStream ? is : new BufferedInputStream(is);
        try {
            readHeader();
            if (status == STATUS_OK) {
                readContents();
            }
        } finally {
            try {
                // The caller's stream is closed here on every path, including a rejected header.
                is.close();
            } catch (IOException ignored) {
            }
        }
        // A well-formed file with no image still ends as a format error, so callers can test
        // status alone.
        if (frames.isEmpty() && status == STATUS_OK) {
            status = STATUS_FORMAT_ERROR;
        }
        return status;
    }

    public int getStatus() {
        return status;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFirstFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        framePointer = 0;
        return frames.get(0).image;
    }

    /** The frame after the one handed out last, going round to the first after the last. */
    public Bitmap nextFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        // Wraps round: with 3 frames, pointer 2 becomes (2+1)%3 = 0.
        framePointer = (framePointer + 1) % frames.size();
        return frames.get(framePointer).image;
    }

    public int getDelay() {
        if (frames.isEmpty()) {
            return DEFAULT_DELAY_MS;
        }
        // Before getFirstFrame or nextFrame the pointer is -1; clamping to 0 gives the first
        // frame's delay.
        return frames.get(Math.max(framePointer, 0)).delay;
    }

    // ------------------------------------------------------------------ parsing

    private void readHeader() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Six bytes such as "GIF89a"; only the "GIF" prefix is checked, so both versions pass.
            id.append((char) read());
        }
        if (!id.toString().startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        // Logical screen size, little-endian: bytes 0x40 0x01 give 320.
        width = readShort();
        height = readShort();
        int packed = read();
        boolean gctFlag = (packed & 0x80) != 0;
        // The low three bits n give 2^(n+1) entries: n=0 gives 2, n=7 gives 256.
        int gctSize = 2 << (packed & 7);
        bgIndex = read();
        read(); // pixel aspect ratio
        // The table is not read when the stream already ended inside the header.
        if (gctFlag && status == STATUS_OK) {
            globalColorTable = readColorTable(gctSize);
        }
        // A zero width or height, which is also what read() yields at end of stream, is rejected
        // before the canvas is allocated.
        if (width <= 0 || height <= 0) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        image = new int[width * height];
    }

    private void readContents() {
        boolean done = false;
        while (!done && status == STATUS_OK) {
            // At end of stream read() returns 0 and sets the error status, which ends the loop.
            int code = read();
            switch (code) {
                case 0x2C: // image separator
                    readImage();
                    break;
                case 0x21: // extension
                    // 0xF9 labels a graphic control extension; any other extension is skipped
                    // sub-block by sub-block.
                    if (read() == 0xF9) {
                        readGraphicControlExt();
                    } else {
                        skip();
                    }
                    break;
                case 0x3B: // trailer
                    done = true;
                    break;
                // Stray zero bytes between blocks are tolerated.
                case 0x00:
                    break;
                default:
                    status = STATUS_FORMAT_ERROR;
                    break;
            }
        }
    }

    private void readGraphicControlExt() {
        read(); // block size
        int packed = read();
        // Bits 2 to 4 of the packed byte; 0 is treated as 1, which leaves the frame in place.
        dispose = (packed & 0x1c) >> 2;
        if (dispose == 0) {
            dispose = 1;
        }
        transparency = (packed & 1) != 0;
        // GIF delays count hundredths of a second: 5 becomes 50 ms, and 0 falls back to 100 ms.
        delay = readShort() * 10;
        if (delay <= 0) {
            delay = DEFAULT_DELAY_MS;
        }
        transIndex = read();
        read(); // block terminator
    }

    private void readImage() {
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = read();
        boolean lctFlag = (packed & 0x80) != 0;
        boolean interlace = (packed & 0x40) != 0;
        int lctSize = 2 << (packed & 7);
        // A local table replaces the global one for this image only; having no table at all is a
        // format error.
        int[] act = lctFlag ? readColorTable(lctSize) : globalColorTable;
        if (act == null || status != STATUS_OK) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        int saved = 0;
        // The transparent index is mapped to 0 for the draw, which drawPixels skips so those
        // pixels keep the canvas underneath; the entry is put back afterwards because the global
        // table serves later images too.
        if (transparency && transIndex < act.length) {
            saved = act[transIndex];
            act[transIndex] = 0;
        }
        byte[] pixels = decodeImageData(iw, ih);
        // Consumes any sub-blocks left after the LZW data, up to the zero-length terminator.
        skip();
        if (status != STATUS_OK) {
            return;
        }
        // Order matters: the previous frame's disposal is undone first, then the snapshot for this
        // frame's disposal 3 is taken, then this frame is drawn.
        applyLastDisposal();
        if (dispose == 3) {
            restoreImage = image.clone();
        }
        drawPixels(pixels, act, ix, iy, iw, ih, interlace);
        // createBitmap copies the pixel array, so later drawing on the canvas leaves this frame
        // unchanged.
        frames.add(new Frame(Bitmap.createBitmap(image, width, height, Bitmap.Config.ARGB_8888), delay));
        if (transparency && transIndex < act.length) {
            act[transIndex] = saved;
        }
        lastDispose = dispose;
        lastX = ix;
        lastY = iy;
        lastW = iw;
        lastH = ih;
        // Reset so an image without its own control extension is opaque, has disposal 0 and gets
        // the default delay.
        transparency = false;
        dispose = 0;
        delay = DEFAULT_DELAY_MS;
    }

    /** Undoes the previous frame as its disposal method asks before the next one is drawn. */
    private void applyLastDisposal() {
        if (lastDispose == 2) {
            // Disposal 2 clears the last image's rectangle: to 0 (transparent) when the image now
            // being drawn has transparency or the background index has no global colour, else to
            // the background colour.
            int color = transparency || globalColorTable == null || bgIndex >= globalColorTable.length
                    ? 0 : globalColorTable[bgIndex];
            // The rectangle is clipped to the canvas, so an image overhanging the right or bottom
            // edge is cleared only where it lies inside.
            for (int y = lastY; y < Math.min(lastY + lastH, height); y++) {
                for (int x = lastX; x < Math.min(lastX + lastW, width); x++) {
                    image[y * width + x] = color;
                }
            }
        } else if (lastDispose == 3 && restoreImage != null) {
            // Disposal 3 rolls back to the canvas copy made before the last image was drawn; the
            // copy is dropped, so it is used once.
            image = restoreImage;
            restoreImage = null;
        }
    }

    private void drawPixels(byte[] pixels, int[] act, int ix, int iy, int iw, int ih, boolean interlace) {
        // Interlaced rows arrive in four passes, 0,8,16… then 4,12… then 2,6,10… then 1,3,5…; for
        // ih=10 the order is 0,8,4,2,6,1,3,5,7,9. i counts source rows and line is the canvas row.
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < ih; i++) {
            int line = i;
            if (interlace) {
                if (iline >= ih) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        default:
                            iline = 1;
                            inc = 2;
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            line += iy;
            // Rows below the canvas are skipped; sx comes from i, so rows after a skipped one
            // still read the right pixels.
            if (line >= height) {
                continue;
            }
            int k = line * width;
            int dx = k + ix;
            // Each row is clipped at the right canvas edge: with width 100, ix 90 and iw 20 only
            // 10 pixels are drawn.
            int dlim = Math.min(dx + iw, k + width);
            int sx = i * iw;
            while (dx < dlim) {
                int index = pixels[sx++] & 0xff;
                // A colour of 0 (the transparent index, or a slot past the table's count) leaves
                // the canvas pixel as it was.
                int c = index < act.length ? act[index] : 0;
                if (c != 0) {
                    image[dx] = c;
                }
                dx++;
            }
        }
    }

    /** LZW-decodes one image's data sub-blocks into colour-table indexes. */
    private byte[] decodeImageData(int iw, int ih) {
        // Indexes not reached because the data ended early stay 0.
        int npix = iw * ih;
        byte[] pixels = new byte[npix];
        short[] prefix = new short[MAX_STACK_SIZE];
        byte[] suffix = new byte[MAX_STACK_SIZE];
        byte[] pixelStack = new byte[MAX_STACK_SIZE + 1];

        int dataSize = read();
        // Minimum code size n from the stream: for n=2, codes 0-3 are pixels, 4 is clear, 5 is
        // end, new strings start at 6, and codes start 3 bits wide with mask 7.
        int clear = 1 << dataSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int oldCode = -1;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }

        int datum = 0, bits = 0, count = 0, first = 0, top = 0, pi = 0, bi = 0;
        // i advances only when a pixel is popped; turns that refill bits or handle a clear code do
        // not count.
        for (int i = 0; i < npix; ) {
            if (top == 0) {
                if (bits < codeSize) {
                    if (count == 0) {
                        count = readBlock();
                        if (count <= 0) {
                            break;
                        }
                        bi = 0;
                    }
                    // New bytes go above the bits already held, so codes are taken
                    // least-significant bit first.
                    datum += (block[bi] & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                // A code beyond the next free entry cannot be decoded, and the end code stops
                // decoding.
                if (code > available || code == endOfInformation) {
                    break;
                }
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                }
                // The first code after a clear is a plain pixel and adds no table entry.
                if (oldCode == -1) {
                    pixelStack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // A code not yet in the table stands for the previous string plus that string's
                // first pixel.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                // Walks the prefix chain pushing suffixes, so the string lands on the stack
                // reversed and pops out in order.
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                // With all 4096 entries used, decoding stops instead of growing past 12 bits.
                if (available >= MAX_STACK_SIZE) {
                    break;
                }
                pixelStack[top++] = (byte) first;
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                // Codes widen when the next free entry needs another bit: at 8 with mask 7,
                // codeSize goes from 3 to 4 and the mask to 7+8=15.
                if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                    codeSize++;
                    codeMask += available;
                }
                oldCode = inCode;
            }
            // Pops one pixel per turn; the rest of the stack is drained before another code is
            // read.
            top--;
            pixels[pi++] = pixelStack[top];
            i++;
        }
        return pixels;
    }

    private int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        byte[] c = new byte[nbytes];
        int n = 0;
        try {
            while (n < nbytes) {
                int r = in.read(c, n, nbytes - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
        } catch (IOException e) {
            n = 0;
        }
        if (n < nbytes) {
            status = STATUS_FORMAT_ERROR;
            return null;
        }
        int[] tab = new int[256];
        for (int i = 0, j = 0; i < ncolors; i++) {
            int r = c[j++] & 0xff;
            int g = c[j++] & 0xff;
            int b = c[j++] & 0xff;
            // Packs the bytes as opaque ARGB: 0x10, 0x20, 0x30 give 0xff102030.
            tab[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
        return tab;
    }

    private int read() {
        try {
            int b = in.read();
            // End of stream sets the error but still returns 0, so callers continue until they
            // check status.
            if (b < 0) {
                status = STATUS_FORMAT_ERROR;
                return 0;
            }
            return b;
        } catch (IOException e) {
            status = STATUS_FORMAT_ERROR;
            return 0;
        }
    }

    private int readShort() {
        return read() | (read() << 8);
    }

    private int readBlock() {
        // The length byte; 0 marks the end of a run of sub-blocks.
        blockSize = read();
        int n = 0;
        if (blockSize > 0) {
            try {
                while (n < blockSize) {
                    int count = in.read(block, n, blockSize - n);
                    if (count < 0) {
                        break;
                    }
                    n += count;
                }
            } catch (IOException ignored) {
            }
            if (n < blockSize) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        // Bytes actually read, fewer than blockSize when the stream ends early.
        return n;
    }

    private void skip() {
        // Reads sub-blocks until the zero-length terminator or an error.
        do {
            readBlock();
        } while (blockSize > 0 && status == STATUS_OK);
    }
}
