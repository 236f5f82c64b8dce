/*
 * Stand-in for the image picker library behind ba.a_2 (not served): it keeps the options the
 * screens set and starts the system's image picker for the given request code; the picked image
 * comes back to the screen's onActivityResult.
 */
package ba;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Activity activity;
    private boolean crop;
    private boolean compress;
    private int maxSizeKb;
    private int maxWidth, maxHeight;
    private final List<File> directories = new ArrayList<>();

    private a_2(Activity activity) {
        this.activity = activity;
    }

    /** A picker for the given screen. */
    public static a_2 b(Activity activity) {
        return new a_2(activity);
    }

    /** Lets the user crop the picked image. */
    public a_2 g() {
        crop = true;
        return this;
    }

    /** Compresses the picked image. */
    public a_2 e() {
        compress = true;
        return this;
    }

    /** The largest size of the result, in kilobytes. */
    public a_2 f(int kilobytes) {
        maxSizeKb = kilobytes;
        return this;
    }

    /** The largest width and height of the result. */
    public a_2 k(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /** A directory the picked image may be saved in. */
    public a_2 l(File directory) {
        directories.add(directory);
        return this;
    }

    /** Starts the system image picker; its result reaches onActivityResult with this request code. */
    public void n(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
