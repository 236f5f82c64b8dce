/*
 * Stand-in for the banner slider library (not served): a banner from a drawable resource.
 */
package banners;

import android.widget.ImageView;

public class ResourceBannerImage extends BannerImage {
    private final int resource;

    public ResourceBannerImage(int resource) {
        this.resource = resource;
    }

    @Override
    public void show(ImageView view) {
        view.setImageResource(resource);
    }
}
