/*
 * A Picasso transformation that draws text near the bottom-right corner of a mutable ARGB_8888
 * copy of the image. It recycles the input, returns the copy, and builds a cache key from the
 * text, color and size.
 */
package watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.squareup.picasso.Transformation;

public final class WatermarkTransformation implements Transformation {

    private final String text;
    private final int color;
    private final int textSize;

    public WatermarkTransformation( String text ,int color, int textSize) {
        this.text = text;
        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public Bitmap transform( Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // With RIGHT alignment, x is where the text ends, 8 px from the right edge. y is the
        // baseline, 8 px above the bottom, so descenders can reach below it.
        int x = bitmap.getWidth() - 8;
        int y = bitmap.getHeight() - 8;
        Bitmap result = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, y, paint);

        // Picasso's Transformation contract requires recycling the source when a different bitmap
        // is returned.
        bitmap.recycle();

        return result;
    }

    @Override
    public String key() {
        // Picasso caches by this key, so it includes every parameter that changes the drawn
        // result.
        return "WaterMarkTransformation-" + text + "-" + color + "-" + textSize;
    }
}
