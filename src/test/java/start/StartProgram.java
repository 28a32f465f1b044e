/*
 * Starts the app from its launcher, prints the text of each screen it reaches and saves a PNG of
 * the last one. The launcher is built first, and waitFor gives it up to 30 s to start another
 * screen. If it does, that screen is built from the launcher's intent, whatever class it names,
 * and is given a further 30 s for its replies. Text is collected by walking the visible view tree,
 * and the screenshot draws the decor view into a bitmap.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.obtalor.android.app.ui.SplashScreen;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the stand-in server, then the launcher under Robolectric, on to the
 * screen it opens; prints the texts on that screen and writes target/start-screen.png.
 * Not part of the test run: mvn test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {
    @Test
    public void start() throws Exception {
        // Prints the server's base URL, the address the app was pointed at in AppTest.startServer.
        System.out.println("stand-in server: " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(screen);
        // False after 30 s when the launcher starts nothing, for example when it stops at a
        // dialog; the else branch then captures the launcher itself.
        if (waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null)) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Builds the class the intent names, not a fixed one, so whichever screen the launcher
            // opens is shown.
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A condition that never holds, so waitFor always spends its full 30 s running the
            // main looper and lets every reply reach the screen before it is printed.
            waitFor(() -> false);
            show(main);
            screenshot(main, "target/start-screen.png");
        } else {
            screenshot(screen, "target/start-screen.png");
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Stops at any view that is not VISIBLE, so nothing under a hidden or gone parent is printed;
     * buttons are TextViews too, so their labels print.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // At least 1×1, because a bitmap of width or height 0 cannot be created when the decor
        // view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; its folder is created first so
        // the stream can open.
        new java.io.File(path).getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
