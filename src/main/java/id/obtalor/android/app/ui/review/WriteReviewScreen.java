/*
 * Base activity for the review forms. onCreate reads the order id from the intent, makes a review
 * id, and reads the user id and token from preferences. It then lets the subclass bind its views,
 * wires the shared buttons to the subclass's listeners and starts the first load. load and
 * showLoadFailed switch between the loading, content and error panels, and load puts the
 * subclass's fetch request on the shared Volley queue. A picked or captured photo returns through
 * onActivityResult, which hands it to keepPhoto, stores it as a Base64 JPEG in imgReview and swaps
 * the add-photo panel for the preview.
 */
package id.obtalor.android.app.ui.review;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;
import network.VolleySingleton;
import prefs.AppPreferences;

import java.io.ByteArrayOutputStream;

/**
 * What the three review forms (WriteReview, WriteReviewEvent, WriteReviewHotel) share: the order
 * as id_ref, the form's load with its error panel, the buttons, the photo picked and the dialogs.
 * Each form finds its own views (binding) and gives its listeners and request.
 */
public abstract class WriteReviewScreen extends AppCompatActivity {
    /**
     * Set non-cancelable in onCreate, so a back press cannot dismiss it while it shows.
     */
    public ProgressDialog progressDialog;
    public final String[] cameraPermissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] galleryPermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
    public String imgReview = "";
    /**
     * Filled in onCreate before bind runs, so subclasses can read them in bind.
     */
    public String idRef = "", idReview = "", authId = "", userKey = "";
    private final int layout, errorPanel;

    WriteReviewScreen(int layout, int errorPanel) {
        this.layout = layout;
        this.errorPanel = errorPanel;
    }

    /** Finds the form's views and makes what only this form has. */
    abstract void bind(View root);

    /** The form's listener for action 0 submit, 1 add photo, 2 remove photo, 3 back. */
    abstract View.OnClickListener click(int action);

    /** The request that loads the form. */
    abstract Request<?> fetch();

    /** Where the camera put its photo. */
    abstract Uri cameraUri();

    /** Keeps the photo picked in the form's own fields. */
    abstract void keepPhoto(Uri uri, Bitmap bitmap);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // String.valueOf turns a missing extra into the text "null", so idRef is never null; with
        // no "id_ref" extra it is the four letters n-u-l-l.
        idRef = String.valueOf(getIntent().getStringExtra("id_ref"));
        // A new idReview is made on every onCreate, so a recreated activity gets a different one.
        idReview = ClassLib.ramdon(20, "1234567890", "");
        AppPreferences prefs = new AppPreferences(this, Config.PREF_NAME);
        // Both default to the empty string when nothing is stored.
        authId = prefs.getString(Config.USER_ID_KEY, "");
        userKey = prefs.getString(Config.TOKEN_KEY, "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // bind runs after the ids and preferences are read and before click() is called, so
        // subclass fields are set when the listeners are made.
        bind(findViewById(android.R.id.content));
        // Hidden at start; onActivityResult shows lay_photo once a photo is kept.
        findViewById(R.id.lay_photo).setVisibility(View.GONE);
        findViewById(R.id.lay_submit).setVisibility(View.GONE);
        // The action numbers 0 to 3 follow the meaning given on click.
        findViewById(R.id.btn_submit).setOnClickListener(click(0));
        findViewById(R.id.lay_add_photo).setOnClickListener(click(1));
        findViewById(R.id.iv_remove_photo).setOnClickListener(click(2));
        findViewById(R.id.iv_back).setOnClickListener(click(3));
        // Retry reruns load, which shows the loading panel again and queues a new request from
        // fetch.
        findViewById(R.id.btn_reload).setOnClickListener(v -> load());
        load();
    }

    public void load() {
        // Only the loading panel shows while the request runs; content and error stay hidden until
        // a handler changes them.
        findViewById(R.id.lay_load).setVisibility(View.VISIBLE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        findViewById(errorPanel).setVisibility(View.GONE);
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(fetch());
    }

    public void showLoadFailed() {
        findViewById(R.id.lay_load).setVisibility(View.GONE);
        findViewById(R.id.lay_content).setVisibility(View.GONE);
        // The error panel gets fixed no-data texts and a visible reload button whatever the
        // failure was.
        findViewById(errorPanel).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_reload).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_head_message)).setText(R.string.no_data_found);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.no_data_can_be_displayed_yet);
    }

    /** The answer to the submit; a sent review closes the screen with the dialog. */
    public void showMessage(String message, boolean sent) {
        // Not cancelable, so OK is the only way out, and finish runs only when sent is true.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            if (sent) {
                finish();
            }
        });
        builder.show();
    }

    /** A permission was refused for good: offers the app's settings page. */
    public static void showSettingsDialog(WriteReviewScreen screen) {
        AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
        builder.setPositiveButton(R.string.goto_settings, (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI with this app's package name points the settings screen at this
            // app's own details page.
            intent.setData(Uri.fromParts("package", screen.getPackageName(), null));
            screen.startActivityForResult(intent, 101);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Request code 200 is the camera, whose photo is read from the form's cameraUri; any
            // other code takes the URI from the returned intent, and a null intent gives null.
            Uri uri = requestCode == 200 ? cameraUri() : data == null ? null : data.getData();
            if (uri == null) {
                return;
            }
            // Loading or decoding failures throw and end in the catch below, so the form keeps its
            // previous photo state.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            keepPhoto(uri, bitmap);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 80; Base64 NO_WRAP yields one string with no line breaks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            imgReview = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(bitmap);
            findViewById(R.id.lay_add_photo).setVisibility(View.GONE);
            findViewById(R.id.lay_photo).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure shows an error toast and leaves imgReview as it was.
            ClassLib.ToastShow(getApplicationContext(), getString(R.string.error_occurred), "error");
        }
    }
}
