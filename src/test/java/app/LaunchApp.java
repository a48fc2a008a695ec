/*
 * Starts the app through the launch intent that the package manager reports and drives that
 * activity to the resumed state under Robolectric. It then drains the main looper, prints the text
 * of every shown TextView in the window and renders the decor view into a PNG. Native graphics
 * mode gives Canvas and Bitmap real rendering, so the saved image holds actual pixels.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app from its launcher (mvn -B -q test -Dtest=LaunchApp): prints the screen, saves target/launch.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // This requires the manifest to declare a launcher activity for the app's own package,
        // because getLaunchIntentForPackage returns null when there is none.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's class is loaded by name and narrowed to Activity so that buildActivity
        // accepts it. asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible in order. Passing the intent
        // makes getIntent() inside the activity return the launch intent.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs the tasks posted to the main looper during startup, so the view tree has settled
        // before it is read.
        ShadowLooper.idleMainLooper();
        System.out.println("Resumed: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor view's laid-out size. createBitmap throws if the width or
        // height is 0, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // This relative path resolves against the working directory, and the target folder must
        // already exist for FileOutputStream to open the file.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order. isShown also checks every ancestor's visibility,
     * so text inside a hidden parent is skipped. Subclasses of TextView, such as buttons, are
     * printed too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
