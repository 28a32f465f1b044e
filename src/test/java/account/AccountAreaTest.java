package account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import app.binding.AccountBinding;
import app.home.AccountFragment;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import home.Ui;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import prefs.AppPreferences;

import start.AppTest;

/** The account tests start at the launcher with the seeded user (id 1) logged in, and tap a row of the Account tab. */
abstract class AccountAreaTest extends AppTest {
    MainActivity main;
    @Before
    public void freshServer() throws Exception {
        server.reset();
    }


    static AppPreferences session() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME);
    }

    /** Starts the app logged in, waits for Home to load the profile, opens the Account tab and taps the given row. */
    MainActivity openRow(Function<AccountBinding, View> row) {
        logIn();
        main = startApp();
        waitFor(() -> !session().getString("first_name", "").isEmpty());
        Ui.account(main);
        tap(row.apply(tab().binding));
        return main;
    }

    AccountFragment tab() {
        return (AccountFragment) main.accountFragment;
    }

    static boolean finishes(Activity activity) {
        return waitFor(activity::isFinishing);
    }

    /** Taps the gallery button of a photo sheet and picks an image; the crop screen hands it back. */
    static void pickFromGallery(Activity screen, View galleryButton) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(galleryButton);
        File photo = File.createTempFile("photo", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Taps the camera button of a photo sheet and comes back from the camera without a photo; gives the screen opened next, if any. */
    static Intent cancelCamera(Activity screen, View cameraButton) throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the roots it first read in a static map, and each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        tap(cameraButton);
        ShadowActivity shadow = shadowOf(screen);
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadow.receiveResult(camera, Activity.RESULT_CANCELED, null);
        return shadow.getNextStartedActivity();
    }
}
