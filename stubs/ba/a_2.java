/*
 * Stand-in for the image picker library behind ba.a_2 (not served): it starts the system's image
 * picker for the given request code, and the picked image comes back to the screen's
 * onActivityResult. The crop, compression, size and folder options the screens set are accepted
 * and left to the system picker.
 */
package ba;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class a_2 {
    private final Activity activity;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    /** A picker for the given screen. */
    public static a_2 b(Activity activity) {
        return new a_2(activity);
    }

    /** Lets the user crop the picked image. */
    public a_2 g() {
        return this;
    }

    /** Compresses the picked image. */
    public a_2 e() {
        return this;
    }

    /** The largest size of the result, in kilobytes. */
    public a_2 f(int kilobytes) {
        return this;
    }

    /** The largest width and height of the result. */
    public a_2 k(int width, int height) {
        return this;
    }

    /** A directory the picked image may be saved in. */
    public a_2 l(File directory) {
        return this;
    }

    /** Starts the system image picker; its result reaches onActivityResult with this request code. */
    public void n(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
