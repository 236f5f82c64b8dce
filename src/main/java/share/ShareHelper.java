package share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shares an image with a text through the system's share sheet.
 */
public class ShareHelper {

    /**
     * Saves the image to the device's pictures under the given name and sends it with the text;
     * with {@code chooser} the user picks the app in the share sheet titled {@code title}.
     */
    public static void shareImage(AppCompatActivity activity, Bitmap image, String imageName, String title, String text, boolean chooser) {
        // Saving first gives a content URI for the receiving app to read, and the read-permission
        // flag grants that access. Here imageName becomes the saved title and title becomes its
        // description.
        String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image, imageName, title);
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(saved))
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Without the chooser the send intent goes out as is. With it, title heads the share
        // sheet.
        activity.startActivity(chooser ? Intent.createChooser(share, title) : share);
    }
}
