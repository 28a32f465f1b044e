package account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AccountBinding;
import app.home.AccountFragment;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.MainActivity;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Function;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import prefs.AppPreferences;
import prefs.PrefsEditor;

import start.AppTest;

/** The account tests start from a fresh server with the seeded user (id 1) logged in, at MainActivity. */
abstract class AccountAreaTest extends AppTest {
    ActivityController<MainActivity> app;

    @Before
    public void seededUserLoggedIn() throws Exception {
        server.reset();
        PrefsEditor editor = new PrefsEditor(session());
        editor.putBoolean("login_status", true);
        editor.putString(Config.KEY_ID_USER, "1");
        editor.putString(Config.KEY_API_KEY, "key-demo-0001");
        editor.putString(Config.KEY_PASSWORD, "secret123");
        editor.putString("first_name", "Rina");
        editor.putString("last_name", "Putri");
        editor.commit();
    }

    static AppPreferences session() {
        return new AppPreferences(RuntimeEnvironment.getApplication(), Config.PREF_NAME);
    }

    static String password() {
        return server.users().byId("1").get("password").getAsString();
    }

    static boolean finishes(Activity activity) {
        return waitFor(activity::isFinishing);
    }

    /** Starts the app, opens the Account tab and taps the given row. */
    MainActivity tap(Function<AccountBinding, View> row) {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        app.get().binding.bottomNavigation.setSelectedItemId(R.id.nav_account);
        shadowOf(Looper.getMainLooper()).idle();
        row.apply(tab().binding).performClick();
        return app.get();
    }

    AccountFragment tab() {
        return (AccountFragment) app.get().accountFragment;
    }

    /** Taps row n of a list once it has been laid out. */
    static void tapRow(View list, int n) {
        RecyclerView rv = (RecyclerView) list;
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** Taps the gallery button of a photo sheet and picks an image; the crop screen hands it back. */
    static void pickFromGallery(Activity screen, View galleryButton) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        galleryButton.performClick();
        File photo = File.createTempFile("photo", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.peekNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Every text the view shows, joined. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) view;
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
