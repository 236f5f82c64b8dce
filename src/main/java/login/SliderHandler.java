/*
 * Singleton handler for the banner fetch: on SUCCESS it rebuilds ContentStore.banners from the
 * reply's images array and reports "899"; any other status passes the server's statuscode and
 * status through unchanged.
 */
package login;

import android.content.Context;

import com.fenritor.model.BannerBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import content.ContentStore;

/**
 * Fetches the home banners into {@link ContentStore#banners} and answers "899" when they are there.
 */
public class SliderHandler extends ServerHandler {
    private static SliderHandler instance;

    private SliderHandler(Context context) {
        super(context);
    }

    /**
     * There is one shared instance, so its callback is whichever caller sent a request last.
     */
    public static synchronized SliderHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SliderHandler(context);
        }
        return instance;
    }

    @Override
    protected void handle(String statusCode, String status, JSONObject reply) throws Exception {
        if (!statusCode.equals("SUCCESS")) {
            callback.onResponse(statusCode, status);
            return;
        }
        // getJSONArray and getString throw on a missing key; ServerHandler catches that and
        // reports ERROR, and the old banners stay in place.
        JSONArray images = reply.getJSONArray("images");
        List<BannerBean> banners = new ArrayList<>();
        for (int i = 0; i < images.length(); i++) {
            BannerBean banner = new BannerBean();
            banner.setBannerurl(images.getJSONObject(i).getString("bannerurl"));
            banners.add(banner);
        }
        ContentStore.banners = banners;
        callback.onResponse("899", status);
    }
}
