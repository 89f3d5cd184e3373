/*
 * Fixed groups of ZXing barcode formats, built once in the static initializer. The one-dimensional
 * group is the four product formats plus CODE_39, CODE_93, CODE_128 and ITF. The QR and Data
 * Matrix groups hold one format each. The vectors are public and mutable, so changing one affects
 * every user.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;
import java.util.regex.Pattern;

public class BarcodeFormatSets {

    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    public static final Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<BarcodeFormat>(5);
    public static final Vector<BarcodeFormat> ONE_D_FORMATS;
    public static final Vector<BarcodeFormat> QR_FORMATS = new Vector<BarcodeFormat>(1);
    public static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<BarcodeFormat>(1);

    static {
        PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
        PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
        PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
        PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);

        // Must run after PRODUCT_FORMATS is filled, because it copies that vector's contents and
        // sizes itself from it.
        ONE_D_FORMATS = new Vector<BarcodeFormat>(PRODUCT_FORMATS.size() + 4);
        ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
        ONE_D_FORMATS.add(BarcodeFormat.ITF);

        QR_FORMATS.add(BarcodeFormat.QR_CODE);

        DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
    }
}
