/*
 * Turns text into QR and linear barcode bitmaps with ZXing and reads QR text back from an
 * ImageView or a Bitmap. Each encoder gets a BitMatrix from a writer and copies it cell by cell
 * into an ARGB pixel array, black for set cells and white otherwise. The decoders wrap the bitmap
 * in BitmapLuminanceSource, binarise it with HybridBinarizer and run QRCodeReader on it. Failures
 * are printed; encoders then return null, and decoders return an empty string or leave the
 * TextView unchanged.
 */
package com.melvitra.kcwc.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import com.melvitra.kcwc.app.BarcodeSupport.Code128BarcodeWriter;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 类描述：二维码工具<br>
 */
public final class QrCodeUtil {

    private QrCodeUtil() {
    }

    private static final int QR_WIDTH = 600;
    private static final int QR_HEIGHT = 600;
    private static final int BLACK_COLOR = 0xff000000;
    private static final int WHITE_COLOR = 0xffffffff;

    /** 生成一张普通的二维码*/
    public static Bitmap createQrCode(String str) {
        // A null level leaves error correction at the ZXing default.
        return createQrCodeWithLevel(str, null);
    }

    /**
     * 生成带有容错机制的二维码, 当二维码被部分遮挡的时候,还是可以有较高读取几率的.
     * @param content
     * @param level
     *          zxing 提供了四种容错级别, L, M, Q, H. 计算公式 L = ~7%, M = ~15%, Q = ~25%, H = ~30%
     * @return
     */
    public static Bitmap createQrCodeWithLevel(String content,
                                             Object level) {
        try {
            new QRCodeWriter();
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            // 配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            // The UTF-8 hint makes non-ASCII text, such as Chinese, encode as UTF-8 bytes.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            if (level != null) {
                hst.put(EncodeHintType.ERROR_CORRECTION, level);
            }
            System.out.println("text:" + content);

            // 生成矩阵
            BitMatrix bit = new MultiFormatWriter().encode(content,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            // Pixels are row-major, so cell (x, y) goes to index y * 600 + x; cell (5, 2) goes to
            // 1205. Only the first 600 by 600 cells of the matrix are read.
            int[] data = new int[QR_WIDTH * QR_HEIGHT];
            //进行绘画，完成创建二维码图片
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bit.get(x, y))
                        data[y * QR_WIDTH + x] = BLACK_COLOR;
                    else
                        data[y * QR_WIDTH + x] = WHITE_COLOR;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            // The stride equals the width, which matches the row-major layout of data.
            bitmap.setPixels(data, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * 二维码解析
     * @param iv_imageview
     */
    public static void decodeQrCodeInto(ImageView iv_imageview , TextView tv_result) {

        Map<DecodeHintType, String> hits = new HashMap<DecodeHintType, String>();
        hits.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException; a null
        // drawable leads to a NullPointerException at getBitmap().
        Bitmap bitmap = ((BitmapDrawable)iv_imageview.getDrawable()).getBitmap();

        LuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // If decoding fails, the TextView keeps its previous text.
            Result re = reader.decode(binaryBitmap, hits);
            tv_result.setText(re.getText());
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }


    }


    /**
     * 二维码解析
     * @param iv_imageview
     * @return
     */
    public static String decodeQrCode(ImageView iv_imageview) {

        Map<DecodeHintType, String> hits = new HashMap<DecodeHintType, String>();
        hits.put(DecodeHintType.CHARACTER_SET, "utf-8");

        Bitmap bitmap = ((BitmapDrawable)iv_imageview.getDrawable()).getBitmap();

        LuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result re = reader.decode(binaryBitmap, hits);
            return re.getText() ;
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        // An empty string means no QR code was found or it could not be read.
        return "" ;
    }


    /**
     * 二维码解析
     * @param bitmap
     * @return
     */
    public static String decodeQrCode(Bitmap bitmap) {

        Map<DecodeHintType, String> hits = new HashMap<DecodeHintType, String>();
        hits.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Same pipeline as the ImageView overload, starting from the given bitmap.
        LuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result re = reader.decode(binaryBitmap, hits);
            return re.getText() ;
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return "" ;
    }


    /**
     * Feeds an Android Bitmap to ZXing as one luminance byte per pixel, all extracted once in the
     * constructor.
     */
    static class BitmapLuminanceSource extends LuminanceSource {

        private byte bitmapPixels[];

        protected BitmapLuminanceSource(Bitmap bitmap) {
            super(bitmap.getWidth(), bitmap.getHeight());

            // 首先，要取得该图片的像素数组内容
            int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
            this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
            // Reads the whole bitmap with a stride equal to its width, so index i holds pixel (i %
            // width, i / width).
            bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());

            // 将int数组转换为byte数组，也就是取像素值中蓝色值部分作为辨析内容
            for (int i = 0; i < data.length; i++) {
                // The byte cast keeps the low 8 bits of each ARGB pixel, which is the blue
                // channel. 0xff3366cc gives 0xcc, black gives 0, and white gives 0xff, which Java
                // reads as -1.
                this.bitmapPixels[i] = (byte) data[i];
            }
        }

        /**
         * Returns the internal array itself rather than a copy, so a caller that changes it also
         * changes later getRow results.
         */
        @Override
        public byte[] getMatrix() {
            // 返回我们生成好的像素数据
            return bitmapPixels;
        }

        /**
         * row must be non-null and hold at least width bytes, since no array is allocated here and
         * arraycopy throws otherwise. Row y starts at index y * width.
         */
        @Override
        public byte[] getRow(int y, byte[] row) {
            // 这里要得到指定行的像素数据
            System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
            return row;
        }
    }


    /**
     * 任意编码文本 使用条形码编码格式 CODE_128 / EAN_13 /QR_CODE
     * @param text
     * @return
     */
    public static Bitmap encodeBarcode(String text, BarcodeFormat barcodeFormat, int width, int height){
        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix bitMatrix=null;
        // Only WriterException is caught here; any other exception from encode reaches the caller.
        try {
            // Null hints leave the character set and the margin at the ZXing defaults.
            bitMatrix = writer.encode(text, barcodeFormat, width, height,null);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The bitmap takes the matrix's own size, which can differ from the width and height
        // requested.
        int widthOfMatrix =bitMatrix.getWidth();
        int heightOfMatrix=bitMatrix.getHeight();
        int[] pixels =new int[widthOfMatrix*heightOfMatrix];
        for(int y=0;y<heightOfMatrix;y++){
            int offset =y*widthOfMatrix;
            for(int x=0;x<widthOfMatrix;x++){
                pixels[offset+x]=bitMatrix.get(x,y)? BLACK_COLOR:WHITE_COLOR;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthOfMatrix, heightOfMatrix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthOfMatrix, 0, 0, widthOfMatrix, heightOfMatrix);
        return bitmap ;
    }

    /**
     * Unlike createQrCodeWithLevel, this uses no margin and the default error correction, and it
     * sizes the bitmap from the returned matrix.
     */
    public static Bitmap createSizedQrCode(String text, int size) {
        try {
            // Create a BitMatrix of the specified size
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // With a margin of 0 there is no quiet zone, so the edge of the bitmap is the edge of
            // the code.
            hints.put(EncodeHintType.MARGIN, 0);  // Reduce margin
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // The writer may return a larger square matrix than requested.
            size = bitMatrix.getWidth();

            // The matrix width is used for both sides, since QR matrices are square.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * size + x] = 0xFF000000;
                    } else {
                        pixels[y * size + x] = 0xFFFFFFFF;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            // Like encodeBarcode, this method returns null when encoding fails.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a barcode of the given size without margin
     */
    public static Bitmap createCode128Barcode(String content, int width, int height) {
        Code128BarcodeWriter writer = new Code128BarcodeWriter();

        HashMap<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 0);

        BitMatrix matrix;
        try {
            matrix = writer.encode(content, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        // As in encodeBarcode, the bitmap is sized from the returned matrix, not from the width
        // and height passed in.
        int widthOfMatrix =matrix.getWidth();
        int heightOfMatrix=matrix.getHeight();
        int[] pixels =new int[widthOfMatrix*heightOfMatrix];
        for(int y=0;y<heightOfMatrix;y++){
            int offset =y*widthOfMatrix;
            for(int x=0;x<widthOfMatrix;x++){
                pixels[offset+x]=matrix.get(x,y)? BLACK_COLOR:WHITE_COLOR;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthOfMatrix,heightOfMatrix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthOfMatrix, 0, 0, widthOfMatrix, heightOfMatrix);

        return bitmap;
    }



}
