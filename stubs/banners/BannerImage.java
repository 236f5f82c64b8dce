/*
 * Stand-in for the banner slider library (not served): one banner, drawn into an ImageView.
 */
package banners;

import android.widget.ImageView;

public abstract class BannerImage {
    public abstract void show(ImageView view);
}
