/*
 * Starts LoginActivity under Robolectric against the test server that ServerTest provides. It lays
 * the window out at 1080 by 1920, draws it into a bitmap and saves that as a PNG, then prints the
 * activity's name, the server URL and the file path.
 */
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.fenritor.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import support.ServerTest;

/**
 * The start: plays the Android host. It launches the launcher activity against the stand-in
 * server and writes what the screen shows to target/screenshots/start.png.
 * Run with: mvn test -Dtest=AppRunner
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends ServerTest {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Nothing sizes the window in a unit test, so the decor is measured and laid out at
        // exactly the bitmap's size before it is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing real pixels needs the NATIVE graphics mode set on the class.
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + activity.getClass().getSimpleName() + " against " + server.url() + "; screenshot: " + out.getAbsolutePath());
    }
}
