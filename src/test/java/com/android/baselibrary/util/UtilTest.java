/*
 * Checks Util's phone-number check, money formatting, card-number grouping and clipboard copy, and
 * checks that ZXingUtil's QR bitmaps decode back, with ZXing's own reader, to the text they were
 * made from.
 */
package com.android.baselibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilTest {

    @Test
    public void isMobileNO() {
        assertTrue(Util.isMobileNO("13812345678"));
        assertTrue(Util.isMobileNO("19912345678"));
        // A second digit of 2 is rejected.
        assertFalse(Util.isMobileNO("12812345678"));
        // Ten digits and twelve digits are both rejected, so exactly eleven are needed.
        assertFalse(Util.isMobileNO("1381234567"));
        assertFalse(Util.isMobileNO("138123456789"));
        assertFalse(Util.isMobileNO("1381234567a"));
        // null gives false rather than throwing.
        assertFalse(Util.isMobileNO(null));
    }

    /** Money is shown with the given decimals, rounded half up, never in exponent form. */
    @Test
    public void numDecimalFormat() {
        assertEquals("12.50", Util.numDecimalFormat("12.5", 2));
        // Rounds half up: 0.125 becomes 0.13, where half-even rounding would give 0.12.
        assertEquals("0.13", Util.numDecimalFormat("0.125", 2));
        // Input in exponent form is written out in full: 1.0E7 becomes 10000000.00.
        assertEquals("10000000.00", Util.numDecimalFormat("1.0E7", 2));
        // With zero decimals there is no decimal point at all.
        assertEquals("3", Util.numDecimalFormat("3.2", 0));
        assertEquals("-1.50", Util.numDecimalFormat("-1.5", 2));
        // Text that is not a number comes back unchanged, and null becomes an empty string.
        assertEquals("abc", Util.numDecimalFormat("abc", 2));
        assertEquals("", Util.numDecimalFormat(null, 2));
    }

    @Test
    public void getCardText() {
        // Groups of four digits from the left, with the rest in a shorter last group: 19 digits
        // give 4+4+4+4+3.
        assertEquals("6222 0212 3456 7890 123", Util.getCardText("6222021234567890123"));
        assertEquals("6222 0212", Util.getCardText("62220212"));
        // Spaces already in the input are dropped before grouping: "6222 02123" becomes
        // "622202123", then "6222 0212 3".
        assertEquals("6222 0212 3", Util.getCardText("6222 02123"));
    }

    /** Copying the invite code puts it on the clipboard. */
    @Test
    public void copy() {
        Context context = RuntimeEnvironment.getApplication();
        Util.copy(context, "AB12CD", false);
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The 做单码 and invite QR codes read back as the text they were made from. */
    @Test
    public void qrCodeDecodesToItsText() throws Exception {
        // Non-ASCII characters and query symbols must survive the round trip.
        String url = "https://example.com/reg?code=推广123&x=1";
        Bitmap bitmap = ZXingUtil.generateBitmap(url, 300, 300);
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        // getPixels gives ARGB ints, the format RGBLuminanceSource takes; the bitmap's full 300 by
        // 300 area is read.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
        // Empty text gives no bitmap (null) instead of an empty code.
        assertNull(ZXingUtil.generateBitmap("", 300, 300));
    }
}
