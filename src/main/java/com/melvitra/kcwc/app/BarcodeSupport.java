package com.melvitra.kcwc.app;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

/**
 * Barcode writers the app uses.
 */
public class BarcodeSupport {

    private BarcodeSupport() {
    }

    /** Writes CODE 128 barcodes through ZXing's writer, which takes the MARGIN hint. */
    public static class Code128BarcodeWriter {

        private final Code128Writer writer = new Code128Writer();

        public BitMatrix encode(String contents, int width, int height, Map<EncodeHintType, ?> hints)
                throws WriterException {
            return writer.encode(contents, BarcodeFormat.CODE_128, width, height, hints);
        }
    }
}
