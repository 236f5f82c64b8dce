/*
 * Stand-in for the banner slider library (not served): a banner loaded from its URL by the
 * Universal Image Loader, which the app initialises.
 */
package banners;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class UrlBannerImage extends BannerImage {
    private final String url;

    public UrlBannerImage(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView view) {
        view.setTag(url);
        ImageLoader.getInstance().displayImage(url, view);
    }
}
