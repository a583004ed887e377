/*
 * Decodes image bytes, shrinks any picture with more than 720 × 1080 pixels to fixed 720 × 1080
 * dimensions, rotates it by the given degrees, then writes it to destFile as a JPEG at quality 75.
 * The output stream is opened before decoding, so destFile is created or truncated even when
 * decoding fails. Every exception is printed and swallowed, and the same destFile is returned
 * either way.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imaging.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    public static final int SHORT_SIDE_PX = 720;
    public static final int LONG_SIDE_PX = 1080;

    public static File compressToFile(Context context, byte[] src, int degrees, File destFile) {
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        Bitmap newBitmap = null;
        try {
            fos = new FileOutputStream(destFile);
            newBitmap = BitmapFactory.decodeByteArray(src, 0, src.length);
            int imgWidth = newBitmap.getWidth();
            int imgHeight = newBitmap.getHeight();
            // Scaling depends on pixel count, not on either side alone. For example, 1000 × 800 =
            // 800,000 exceeds 720 × 1080 = 777,600 and is scaled, while 1200 × 600 = 720,000 keeps
            // its size.
            if (imgWidth * imgHeight > SHORT_SIDE_PX * LONG_SIDE_PX) {
                int width = SHORT_SIDE_PX;
                int height = LONG_SIDE_PX;
                // Width at least equal to height counts as landscape and gets 1080 × 720. A square
                // image also takes this branch, and the target size ignores the source's aspect
                // ratio.
                if (imgWidth >= imgHeight) {
                    width = LONG_SIDE_PX;
                    height = SHORT_SIDE_PX;
                }
                Bitmap result = Bitmap.createScaledBitmap(newBitmap, width, height, false);
                // createScaledBitmap may hand back the same instance. The source is recycled only
                // when a distinct bitmap came back, so the bitmap still in use is never recycled.
                if (result != null && result != newBitmap) {
                    newBitmap.recycle();
                    newBitmap = result;
                }
            }
            newBitmap = BitmapUtils.rotate(newBitmap, degrees);
            baos = new ByteArrayOutputStream();
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fos.write(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The isRecycled check stops the finally block from recycling a bitmap twice.
            if (newBitmap != null && !newBitmap.isRecycled()) {
                try {
                    newBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A failure leaves destFile empty or partly written, yet it is still returned, so the
        // return value cannot signal success.
        return destFile;
    }
}
