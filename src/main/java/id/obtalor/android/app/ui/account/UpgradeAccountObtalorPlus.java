/*
 * Shows an account-upgrade form filled in from saved preferences, lets the user set a profile
 * photo and pick values from lists, then sends the form to the server. onCreate inflates and
 * checks the layout, builds the binding, copies stored profile values into the fields, reformats
 * the birthdate and shows either the stored photo or the user's initials. It then attaches
 * listeners that call back into this activity. showSelectSheet fills the shared titleList for a
 * bottom-sheet picker, and submitProfile queues a request behind a progress dialog that only
 * hideProgress closes. onActivityResult sends a picked or captured image through the cropper and
 * keeps the result as a Base64 JPEG in photoBase64.
 */
package id.obtalor.android.app.ui.account;

import app.adapter.MultiClickListener;
import app.adapter.TitleSortAdapter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityUpgradeAccountObtalorPlusBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;

import app.callbacks.CommonUtils;
import app.callbacks.DialogCancelListener;

import account.network.UpgradeAccountClickListener;
import account.network.UpgradeAccountRequest;
import account.network.UpgradeAccountResponseListener;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.utils.ClassLib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import listeners.ConfirmButtonListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import prefs.AppPreferences;

import network.VolleySingleton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.theartofdev.edmodo.cropper.CropImage;

/**
 * The activity is passed as context to every listener, request and adapter it creates, so those
 * objects reach its public fields and methods directly.
 */
public class UpgradeAccountObtalorPlus extends AppCompatActivity {

    public BottomSheetDialog sheetDialog;
    /**
     * Replaced by a new themed sheet on each showSelectSheet call, so it always refers to the most
     * recently opened picker.
     */
    public BottomSheetDialog sheetDialog2;

    public ActivityUpgradeAccountObtalorPlusBinding binding;
    public AppPreferences preferences;
    public ProgressDialog progressDialog;

    /**
     * Most of these are loaded once from AppPreferences in onCreate, each defaulting to an empty
     * string when the key is absent, so they are never null after onCreate.
     */
    public String token, userId, firstName, lastName, phone, email, randomCode, accountType, dateOfBirth, aboutYourself, shareMaterial, company, jobTitle, photoProfile, linkLinkedin, linkIg, linkTwitter, selectedValue;

    public Bitmap photoBitmap;
    public File cameraFile;
    public Uri photoUri;
    /**
     * Holds the cropped photo as Base64 JPEG text; it stays empty until a crop succeeds in
     * onActivityResult.
     */
    public String photoBase64 = "";

    /**
     * Shared by all picker modes: each showSelectSheet call clears and refills it before handing
     * it to the adapter.
     */
    public final ArrayList titleList = new ArrayList<>();
    public final String[] PERMISSIONS_MEDIA = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int FLAG_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_upgrade_account_obtalor_plus, null, false);

        // every view the layout must contain, checked in this order
        int[] requiredIds = {
                R.id.account_detail_layout, R.id.avi_load, R.id.btn_submit, R.id.cons_role, R.id.cons_title,
                R.id.cv_reload, R.id.et_about_yourself, R.id.et_company, R.id.et_email, R.id.et_first_name,
                R.id.et_job_title, R.id.et_last_name, R.id.et_phone, R.id.et_url_ig, R.id.et_url_linkedin,
                R.id.et_url_twitter, R.id.img_koneksi_lost, R.id.img_no_data, R.id.iv_back, R.id.iv_birthdate,
                R.id.iv_day, R.id.iv_day2, R.id.iv_day4, R.id.iv_month, R.id.iv_profile,
                R.id.iv_upload_photo, R.id.iv_year, R.id.lay_ada, R.id.lay_adad, R.id.lay_birthdate,
                R.id.lay_footer, R.id.lay_form_kreenplus, R.id.lay_load, R.id.lay_profile, R.id.lay_select_role,
                R.id.lay_select_title, R.id.lay_social_media, R.id.lay_tidak_ada, R.id.rb_question11, R.id.rb_question12,
                R.id.rg_question1, R.id.toolbar, R.id.toolbar3, R.id.tv_birthdate, R.id.tv_day,
                R.id.tv_head, R.id.tv_initial, R.id.tv_month, R.id.tv_pesan, R.id.tv_temail,
                R.id.tv_tfirst_name, R.id.tv_title, R.id.tv_tjob_title, R.id.tv_tlast_name, R.id.tv_tphone,
                R.id.tv_type, R.id.tv_year};
        // Checks every id before any cast below, so a missing view fails right away with its
        // resource name instead of failing later inside a cast or a click.
        for (int requiredId : requiredIds) {
            if (c_2.i(requiredId, view) == null) {
                String resourceName = view.getResources().getResourceName(requiredId);
                // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
                // id.obtalor.android.app:id/btn_submit".
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // The cast assumes the layout's root view is a CoordinatorLayout; any other root type
        // throws ClassCastException here.
        CoordinatorLayout layout = (CoordinatorLayout) view;
        binding = new ActivityUpgradeAccountObtalorPlusBinding(layout,
                (Button) c_2.i(R.id.btn_submit, view),
                (EditText) c_2.i(R.id.et_about_yourself, view),
                (EditText) c_2.i(R.id.et_company, view),
                (EditText) c_2.i(R.id.et_email, view),
                (EditText) c_2.i(R.id.et_first_name, view),
                (EditText) c_2.i(R.id.et_job_title, view),
                (EditText) c_2.i(R.id.et_last_name, view),
                (EditText) c_2.i(R.id.et_phone, view),
                (EditText) c_2.i(R.id.et_url_ig, view),
                (EditText) c_2.i(R.id.et_url_linkedin, view),
                (EditText) c_2.i(R.id.et_url_twitter, view),
                (ImageView) c_2.i(R.id.iv_back, view),
                (ImageView) c_2.i(R.id.iv_profile, view),
                (LinearLayout) c_2.i(R.id.lay_birthdate, view),
                (LinearLayout) c_2.i(R.id.lay_profile, view),
                (LinearLayout) c_2.i(R.id.lay_select_role, view),
                (LinearLayout) c_2.i(R.id.lay_select_title, view),
                (RadioGroup) c_2.i(R.id.rg_question1, view),
                (TextView) c_2.i(R.id.tv_birthdate, view),
                (TextView) c_2.i(R.id.tv_initial, view),
                (TextView) c_2.i(R.id.tv_temail, view),
                (TextView) c_2.i(R.id.tv_tfirst_name, view),
                (TextView) c_2.i(R.id.tv_title, view),
                (TextView) c_2.i(R.id.tv_tjob_title, view),
                (TextView) c_2.i(R.id.tv_tlast_name, view),
                (TextView) c_2.i(R.id.tv_tphone, view),
                (TextView) c_2.i(R.id.tv_type, view));
        // The checked root view is shown as the content, so the views held by the binding are the
        // ones on screen.
        setContentView(layout);

        progressDialog = new ProgressDialog(UpgradeAccountObtalorPlus.this);
        // Not cancelable, so once shown during a submit it stays up until hideProgress dismisses
        // it.
        progressDialog.setCancelable(false);
        sheetDialog = new BottomSheetDialog(UpgradeAccountObtalorPlus.this);
        sheetDialog2 = new BottomSheetDialog(UpgradeAccountObtalorPlus.this);

        randomCode = ClassLib.ramdon(20, "123456789", "");

        preferences = new AppPreferences(UpgradeAccountObtalorPlus.this, Config.PREF_NAME);
        token = preferences.getString(Config.KEY_TOKEN, "");
        userId = preferences.getString(Config.KEY_ID, "");
        firstName = preferences.getString("first_name", "");
        lastName = preferences.getString("last_name", "");
        phone = preferences.getString(Config.KEY_PHONE, "");
        email = preferences.getString(Config.KEY_EMAIL, "");
        preferences.getString("role", "");
        accountType = preferences.getString("type", "");
        accountType = preferences.getString(Config.KEY_ACCOUNT_TYPE, "");
        preferences.getString("gender", "");
        dateOfBirth = preferences.getString("date_of_birth", "");
        aboutYourself = preferences.getString("about_yourself", "");
        shareMaterial = preferences.getString("share_material", "");
        company = preferences.getString("company", "");
        jobTitle = preferences.getString("job_title", "");
        photoProfile = preferences.getString("photo_profile", "");
        preferences.getString("verified_email", "");
        linkLinkedin = preferences.getString("link_linkedin", "");
        linkIg = preferences.getString("link_ig", "");
        linkTwitter = preferences.getString("link_twitter", "");

        binding.etFirstName.setText(firstName);
        binding.etLastName.setText(lastName);
        binding.etPhone.setText(phone);
        binding.etEmail.setText(email);
        binding.etJobTitle.setText(jobTitle);
        binding.etCompany.setText(company);
        binding.tvType.setText(accountType);
        binding.etAboutYourself.setText(aboutYourself);
        binding.etUrlLinkedin.setText(linkLinkedin);
        binding.etUrlIg.setText(linkIg);
        binding.etUrlTwitter.setText(linkTwitter);

        // Converts the stored yyyy-MM-dd value to display form, for example "1990-05-03" becomes
        // "03 May 1990". An empty or malformed value throws ParseException, is caught, and leaves
        // the birthdate label empty.
        String str = dateOfBirth;
        String formatedDate_ = "";

        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat targetFormat;
        Date date_ = null;
        targetFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        try {
            date_ = originalFormat.parse(str);
            formatedDate_ = targetFormat.format(date_);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.tvBirthdate.setText(formatedDate_);

        // Only the exact string "1", for example stored "1", selects the first radio button; an
        // empty or any other value selects the second.
        if (shareMaterial.equals("1")) {
            binding.rgQuestion1.check(R.id.rb_question11);
        } else {
            binding.rgQuestion1.check(R.id.rb_question12);
        }

        // A stored photo URL is loaded with Glide into the profile image and the initials label is
        // hidden; with no URL the initials are shown instead.
        if (!photoProfile.isEmpty()) {
            binding.tvInitial.setVisibility(View.GONE);
            CommonUtils.applyCircleCrop(Glide.with(getApplicationContext())
                    .load(photoProfile)
                    .apply(RequestOptions.placeholderOf(R.color.outline)
                            .error(R.color.outline)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .dontTransform())).into(binding.ivProfile);
        } else {
            // Takes the first letter of each non-empty word, upper-cased and followed by a space,
            // so "john doe" gives "J D ". Empty names give an empty string, because the split
            // pieces are empty and are skipped.
            String wholeName = firstName + " " + lastName;
            StringBuilder initials = new StringBuilder();
            for (String initialName : wholeName.split(" ")) {
                if (initialName.isEmpty()) {
                    continue;
                }
                initials.append(initialName.substring(0, 1).toUpperCase()).append(" ");
            }
            String default_image = String.valueOf(initials);
            binding.tvInitial.setVisibility(View.VISIBLE);
            binding.tvInitial.setText(default_image);
        }

        // Appends a red asterisk to each required field's label; the text goes through
        // ClassLib.convertHTML so the font tag applies.
        ClassLib.convertHTML(binding.tvTfirstName, getString(R.string.first_name) + " <font color='#e01a21'>*</font>");
        ClassLib.convertHTML(binding.tvTlastName, getString(R.string.last_name) + " <font color='#e01a21'>*</font>");
        ClassLib.convertHTML(binding.tvTphone, getString(R.string.phone_number) + " <font color='#e01a21'>*</font>");
        ClassLib.convertHTML(binding.tvTemail, getString(R.string.email_address) + " <font color='#e01a21'>*</font>");
        ClassLib.convertHTML(binding.tvTjobTitle, getString(R.string.job_title) + " <font color='#e01a21'>*</font>");

        final Date date = Calendar.getInstance().getTime();
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        try {
            dateFormat.parse("2010-10-15T09:27:37Z");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The birthdate row gets its own listener type, built with the current time captured just
        // above.
        binding.layBirthdate.setOnClickListener(new MultiClickListener(UpgradeAccountObtalorPlus.this, 21, date));
        // Each UpgradeAccountClickListener is built with a different index, which is what tells
        // the listener which view it was attached to.
        binding.btnSubmit.setOnClickListener(new UpgradeAccountClickListener(UpgradeAccountObtalorPlus.this, 0));
        binding.layProfile.setOnClickListener(new UpgradeAccountClickListener(UpgradeAccountObtalorPlus.this, 1));
        binding.laySelectTitle.setOnClickListener(new UpgradeAccountClickListener(UpgradeAccountObtalorPlus.this, 2));
        binding.laySelectRole.setOnClickListener(new UpgradeAccountClickListener(UpgradeAccountObtalorPlus.this, 3));
        binding.ivBack.setOnClickListener(new UpgradeAccountClickListener(UpgradeAccountObtalorPlus.this, 4));
    }

    /**
     * Static and takes the activity explicitly, so listeners can open the dialog without holding
     * an instance method reference.
     */
    public static void showPermissionDialog(UpgradeAccountObtalorPlus context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
        // The positive button uses ConfirmButtonListener with index 7 and the activity; the
        // negative button uses DialogCancelListener with index 5.
        builder.setPositiveButton(R.string.goto_settings, new ConfirmButtonListener(7, context));
        builder.setNegativeButton(R.string.cancel, new DialogCancelListener(5));
        builder.show();
    }

    /**
     * Dismisses any picker already open before building a new one, so only one selection sheet is
     * ever shown by this method.
     */
    public final void showSelectSheet(String title, String sel_item, TextView TextView, String Mode) {
        sheetDialog2.dismiss();
        sheetDialog2 = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_select_title, null);
        sheetDialog2.setContentView(contentView);
        sheetDialog2.setCanceledOnTouchOutside(true);

        RecyclerView rvTitle = contentView.findViewById(R.id.rv_title);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);

        tvTitle.setText(title);

        // Mode picks which fixed option list fills titleList: "title" gives 3 entries, "role" 6
        // and "gender" 2. If no branch is taken, titleList keeps whatever it held before.
        if (Mode == "title") {
            ArrayList<String> ar_list = new ArrayList<>();
            ar_list.add("Mr.");
            ar_list.add("Mrs.");
            ar_list.add("Ms.");

            titleList.clear();
            for (int i = 0; i < ar_list.size(); i++) {
                ModelSelectTitle msg = new ModelSelectTitle();
                msg.setTitle(ar_list.get(i));
                titleList.add(msg);
            }
        } else if (Mode == "role") {
            ArrayList<String> ar_list = new ArrayList<>();
            ar_list.add("Individual");
            ar_list.add("Small Medium Business (UMKM)");
            ar_list.add("Private Enterprise (Perusahaan Swasta)");
            ar_list.add("State Owned Enterprise (BUMN)");
            ar_list.add("Government Bodies & Agency (Pemerintahan)");
            ar_list.add("Social Enterprise (Yayasan)");

            titleList.clear();
            for (int i = 0; i < ar_list.size(); i++) {
                ModelSelectTitle msg = new ModelSelectTitle();
                msg.setTitle(ar_list.get(i));
                titleList.add(msg);
            }
        } else if (Mode == "gender") {
            ArrayList<String> ar_list = new ArrayList<>();
            ar_list.add("male");
            ar_list.add("female");

            titleList.clear();
            for (int i = 0; i < ar_list.size(); i++) {
                ModelSelectTitle msg = new ModelSelectTitle();
                msg.setTitle(ar_list.get(i));
                titleList.add(msg);
            }
        }

        // The adapter receives the current selection, the TextView to update and the sheet itself,
        // so a tap on a row can act on both without calling back here.
        TitleSortAdapter titleSortAdapter = new TitleSortAdapter(UpgradeAccountObtalorPlus.this, titleList, sel_item, TextView, sheetDialog2);
        rvTitle.setLayoutManager(new LinearLayoutManager(this));
        rvTitle.setAdapter(titleSortAdapter);

        // Index 5 sets this listener apart from those attached in onCreate.
        ivClose.setOnClickListener(new UpgradeAccountClickListener(UpgradeAccountObtalorPlus.this, 5));
        sheetDialog2.show();
    }

    /**
     * The isShowing check makes repeated calls harmless when the dialog is already closed.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Shows the dialog only if it is not already visible, so a second submit while a request is
     * pending does not stack dialogs.
     */
    public final void submitProfile() {
        progressDialog.setMessage("Process ...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Two UpgradeAccountResponseListener instances, with index 0 and index 1, are passed to
        // the request next to the upgrade URL; the request is then handed to the shared Volley
        // queue.
        UpgradeAccountRequest UpgradeAccountRequest = new UpgradeAccountRequest(UpgradeAccountObtalorPlus.this, Config.URL_UPGRADE_ACCOUNT, new UpgradeAccountResponseListener(UpgradeAccountObtalorPlus.this, 0), new UpgradeAccountResponseListener(UpgradeAccountObtalorPlus.this, 1));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(UpgradeAccountRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 43 carries the chosen image in the intent data; both the data and its URI
        // must be present before cropping starts.
        if ((requestCode == 43) && (resultCode == RESULT_OK) && (data != null) && (data.getData() != null)) {
            Uri uri = data.getData();
            CropImage.ActivityBuilder cropBuilder = CropImage.activity(uri);
            cropBuilder.r();
            cropBuilder.p();
            cropBuilder.s();
            cropBuilder.t();
            cropBuilder.o();
            cropBuilder.q();
            cropBuilder.start(this);
        }

        // Request code 200 does not read the intent data; it crops the image at cameraFile, so
        // that field must be set before that result arrives.
        if ((requestCode == 200) && (resultCode == RESULT_OK) && (cameraFile != null)) {
            CropImage.ActivityBuilder cropBuilder = CropImage.activity(Uri.parse(cameraFile.toURI().toString()));
            cropBuilder.r();
            cropBuilder.p();
            cropBuilder.s();
            cropBuilder.t();
            cropBuilder.o();
            cropBuilder.q();
            cropBuilder.start(this);
        }

        // The cropped image comes back under the cropper's own request code, whichever source
        // started the crop.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri(); // Get the URI of the cropped image.

                // Any failure while reading, decoding or encoding is caught, printed and shown as
                // an error toast, and photoBase64 keeps its previous value.
                try {
                    InputStream image_stream = null;
                    image_stream = getContentResolver().openInputStream(resultUri);
                    photoBitmap = BitmapFactory.decodeStream(image_stream);
                    image_stream.close();
                    binding.ivProfile.setImageBitmap(photoBitmap);

                    Bitmap bitmap = photoBitmap;
                    ByteArrayOutputStream full_stream = new ByteArrayOutputStream();
                    // The image is re-encoded at JPEG quality 100 whatever its original format.
                    // Base64 flag 0 is Base64.DEFAULT, which breaks the output into lines.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, full_stream);
                    byte[] profile_image = full_stream.toByteArray();
                    photoBase64 = Base64.encodeToString(profile_image, 0);
                    // The initials label is hidden only after the encoding succeeds, so a failed
                    // crop leaves the earlier avatar state unchanged.
                    binding.tvInitial.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                    ClassLib.ToastShow(getApplicationContext(), getString(R.string.error_occurred), "error");
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError(); // Get the error details.
                error.printStackTrace();
                ClassLib.ToastShow(getApplicationContext(), getString(R.string.error_occurred), "error");
            }
        }
    }
}
