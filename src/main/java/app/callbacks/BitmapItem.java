/*
 * Holds a text label paired with a bitmap image as one mutable item.
 */
package app.callbacks;

import android.graphics.Bitmap;

public class BitmapItem {
    public String label;
    public Bitmap image;

    public BitmapItem(String label, Bitmap image) {
        this.label = label;
        this.image = image;
    }

}
