/*
 * Lazily creates one started Volley queue with a disk cache and a HurlStack network, shared by
 * every caller of getInstance.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the app's one Volley request queue.
 */
public class RequestQueueBuilder {
    private static RequestQueueBuilder instance;
    private final RequestQueue requestQueue;

    private RequestQueueBuilder(Context context) {
        // Uses the application context so the singleton holds no activity; the cache sits in a
        // volley folder of the app's cache directory.
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        // Started once here; callers only add requests.
        requestQueue.start();
    }

    public static synchronized RequestQueueBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueBuilder(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
