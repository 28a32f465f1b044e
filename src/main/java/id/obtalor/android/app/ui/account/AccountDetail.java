/*
 * Shows and edits the user's profile in an activity. onCreate inflates the layout, checks that
 * each required view exists, wraps them in an AccountDetailBinding, fills the fields from
 * AppPreferences and attaches click listeners. onResume then refreshes a subset of those fields
 * from the same preferences. The title, role and gender pickers share titleList and replace
 * bottomSheetDialog each time one opens. Picked or captured images pass through a crop step in
 * onActivityResult, and the cropped picture is shown and kept as a Base64 JPEG in photoBase64,
 * while requestAccountData sends an AccountUpdateRequest through the shared Volley queue behind
 * the progress dialog.
 */
package id.obtalor.android.app.ui.account;

import app.adapter.MultiClickListener;
import app.adapter.TitleSortAdapter;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.theartofdev.edmodo.cropper.CropImage;

import app.binding.AccountDetailBinding;
import app.callbacks.DialogCancelListener;
import app.callbacks.CommonUtils;
import account.network.AccountDetailClickListener;
import account.network.AccountUpdateListener;
import account.network.AccountUpdateRequest;
import network.VolleySingleton;

import id.obtalor.android.app.R;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelSelectTitle;
import id.obtalor.android.app.utils.ClassLib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import listeners.ConfirmButtonListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import prefs.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Listener, adapter and request objects are built with this activity as an argument, and the state
 * they can reach is held in the public fields below rather than passed to them separately.
 */
public class AccountDetail extends AppCompatActivity {

    /**
     * Filled once in onCreate from views already checked by requireView, so later code can use its
     * fields without null checks.
     */
    public AccountDetailBinding binding;
    public static final int NONE = 0;
    public static final int REQUEST_ID = 0;
    public Bitmap profileBitmap;
    public String firstName;
    /**
     * Each profile string is read from preferences with an empty default, and later equals and
     * isEmpty calls on them rely on that non-null value.
     */
    public String photoProfile, userId, accessToken, lastName, fullName, phoneNumber, role, company, jobTitle, emptyText = "", linkLinkedin, linkInstagram, linkTwitter, dateOfBirth, aboutYourself, accountType, shareMaterial;
    public String titleValue;
    public String verifiedEmail;
    public ProgressDialog progressDialog;
    public AppPreferences prefs;
    /**
     * bottomSheetDialog is swapped for a new instance on every showSelectionSheet call. Outside
     * code holding an older reference would be left with a dismissed dialog.
     */
    public BottomSheetDialog bottomSheetDialog, pickerDialog; // Variable to hold the BottomSheetDialog instance
    /**
     * Shared by all selection sheets. It is cleared and refilled for the requested type before the
     * adapter is built on it.
     */
    public final ArrayList<ModelSelectTitle> titleList = new ArrayList<>();
    /**
     * Permission name arrays for storage and for camera use, kept for permission requests made
     * with this activity.
     */
    public final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public final String[] cameraPermissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public File photoFile;
    public Uri photoUri;
    /**
     * Stays empty until a crop finishes and encodes. After that it holds the last cropped image as
     * Base64 JPEG text.
     */
    public String photoBase64 = "";

    /**
     * Static and given the activity explicitly, so callers without an instance reference can still
     * raise the dialog. The positive and negative buttons get listeners tagged with codes 5 and 4.
     */
    public static void showPermissionDialog(AccountDetail accountDetail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(accountDetail);
        builder.setTitle(R.string.need_permissions);
        builder.setMessage(R.string.this_app_needs_permission_to_use_this_feature_you_can_grant_them_in_app_settings);
        builder.setPositiveButton(R.string.goto_settings, new ConfirmButtonListener(5, accountDetail));
        builder.setNegativeButton(R.string.cancel, new DialogCancelListener(4));
        builder.show();
    }

    /**
     * Opens a list sheet whose entries depend on type ("title", "role" or "gender"). The adapter
     * receives the current selection, the TextView to update and the sheet itself.
     */
    public final void showSelectionSheet(String title, String selectedItem, TextView textView, String type) {
        // bottomSheetDialog is created in onCreate, so this dismiss always has an instance to act
        // on, even on the first call.
        bottomSheetDialog.dismiss(); // Dismiss the current bottom sheet
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        // Inflate the layout for the bottom sheet
        View bottomSheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_select_title, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.rv_title);
        TextView tvTitle = bottomSheetView.findViewById(R.id.tv_title);
        ImageView iv_close = bottomSheetView.findViewById(R.id.iv_close);

        tvTitle.setText(title);

        // Each branch clears titleList before adding its entries. A type matching none of the
        // branches leaves the entries from the previous call in place.
        if (type=="title"){
            ArrayList<String> personNames = new ArrayList<>();
            personNames.add("Mr.");
            personNames.add("Mrs.");
            personNames.add("Ms.");
            titleList.clear();
            for (int i = 0; i < personNames.size(); i++) {
                ModelSelectTitle bean = new ModelSelectTitle();
                bean.setTitle(personNames.get(i));
                titleList.add(bean);
            }
        }else if (type=="role"){
            ArrayList<String> workingTypes = new ArrayList<>();
            workingTypes.add("Individual");
            workingTypes.add("Small Medium Business (UMKM)");
            workingTypes.add("Private Enterprise (Perusahaan Swasta)");
            workingTypes.add("State Owned Enterprise (BUMN)");
            workingTypes.add("Government Bodies & Agency (Pemerintahan)");
            workingTypes.add("Social Enterprise (Yayasan)");
            titleList.clear();
            for (int i = 0; i < workingTypes.size(); i++) {
                ModelSelectTitle bean = new ModelSelectTitle();
                bean.setTitle(workingTypes.get(i));
                titleList.add(bean);
            }
        }else if (type=="gender"){
            ArrayList<String> personNames = new ArrayList<>();
            personNames.add("male");
            personNames.add("female");
            titleList.clear();
            for (int i = 0; i < personNames.size(); i++) {
                ModelSelectTitle bean = new ModelSelectTitle();
                bean.setTitle(personNames.get(i));
                titleList.add(bean);
            }
        }



        // The adapter is built after titleList is filled and shares that list instance, so its
        // rows are the entries just added.
        TitleSortAdapter titleSortAdapter = new TitleSortAdapter(this, titleList, selectedItem, textView, bottomSheetDialog);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(titleSortAdapter);

        // Tag 9 marks the close icon's listener, one of several AccountDetailClickListener
        // instances this activity creates with different codes.
        iv_close.setOnClickListener(new AccountDetailClickListener(this,9));
        // Show the BottomSheetDialog
        bottomSheetDialog.show();

    }




    /**
     * Checks isShowing first, so calling it when no progress is visible does nothing.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * Shows the non-cancelable progress dialog only if it is not already up, so repeated calls do
     * not stack it. Then it queues the request on the application-wide Volley queue.
     */
    public final void requestAccountData() {
        progressDialog.setMessage("Process ...");
        if (!progressDialog.isShowing())
            progressDialog.show();
        // Two AccountUpdateListener instances tagged 0 and 1 are handed to the request. They are
        // separate objects bound to this activity.
        AccountUpdateRequest updateRequest = new AccountUpdateRequest(this, Config.URL_ACCOUNT,
                new AccountUpdateListener(this, 0), new AccountUpdateListener(this, 1));

        // The application context is used so the singleton queue does not hold on to this
        // activity.
        VolleySingleton.getInstance(this.getApplicationContext()).addToRequestQueue(updateRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 43 takes the image URI from the returned intent. Without both a non-null intent and
        // data URI there is nothing to crop.
        if (requestCode == 43 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            CropImage.ActivityBuilder cropBuilder = CropImage.activity(data.getData());
            // The same six builder calls are applied to both image sources before the crop
            // activity starts, so each crop is set up the same way.
            cropBuilder.r();
            cropBuilder.p();
            cropBuilder.s();
            cropBuilder.t();
            cropBuilder.o();
            cropBuilder.q();
            cropBuilder.start(this);
        }
        // Code 200 carries no useful intent data and instead relies on photoFile having been set
        // before the request. The file is turned into a file URI for the cropper.
        if (requestCode == 200 && resultCode == RESULT_OK && photoFile != null) {
            Uri uri = Uri.parse(photoFile.toURI().toString());
            CropImage.ActivityBuilder cropBuilder = CropImage.activity(uri);
            cropBuilder.r();
            cropBuilder.p();
            cropBuilder.s();
            cropBuilder.t();
            cropBuilder.o();
            cropBuilder.q();
            cropBuilder.start(this);
        }
        // Handled as a separate if, since the crop activity started by either block above returns
        // here under the cropper's own request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            switch (resultCode) {
                case RESULT_OK:
                    Uri resultUri = result.getUri();
                    // Try-with-resources closes the stream on every path. Any failure to open,
                    // decode or encode is caught and logged, leaving photoBase64 at its previous
                    // value.
                    try (InputStream input = getContentResolver().openInputStream(resultUri)) {
                        // Load the bitmap from the URI
                        profileBitmap = BitmapFactory.decodeStream(input);
                        // Set the ImageView with the loaded bitmap
                        binding.ivProfile.setImageBitmap(profileBitmap);

                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Encoding at quality 100 keeps the most detail but gives the largest
                        // output. Base64.DEFAULT also inserts line breaks into the encoded text.
                        profileBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                        // Convert the compressed image to byte array
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        photoBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        // Hides the initials label so the new bitmap is no longer covered by the
                        // text fallback set in onCreate.
                        binding.tvInitial.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE:
                    // The cropper's error is logged, and the user sees a generic error toast
                    // instead of the exception text.
                    Throwable error = result.getError();
                    error.printStackTrace();
                    ClassLib.ToastShow(getApplicationContext(), getString(R.string.error_occurred), "error");
                    break;
                default:
                    break;
            }
        }
    }

    // Looks up a view of the inflated layout and fails with the view binding message when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        // A null result means the ID is absent from this layout. It is turned into a
        // NullPointerException naming the resource so a layout mismatch fails at startup.
        View found = com.bumptech.glide.c_2.i(id, root);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast is unchecked. A view of the wrong type surfaces as a ClassCastException at the
        // caller's assignment.
        return (T) found;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and its root is used directly as the content
        // view below.
        View view = getLayoutInflater().inflate(R.layout.activity_account_detail, null, false);
        ConstraintLayout accountDetailLayout = requireView(view, R.id.account_detail_layout);
        // Results from lookups like this one are discarded. The calls only make onCreate fail if
        // these views are missing from the layout.
        requireView(view, R.id.avi_load);
        Button btnSave = requireView(view, R.id.btn_save);
        // The root is cast to CoordinatorLayout, so the layout's top element must be of that type.
        CoordinatorLayout rootLayout = (CoordinatorLayout) view;
        ConstraintLayout consRole = requireView(view, R.id.cons_role);
        requireView(view, R.id.cons_title);
        requireView(view, R.id.cv_reload);
        EditText etAboutYourself = requireView(view, R.id.et_about_yourself);
        EditText etCompany = requireView(view, R.id.et_company);
        EditText etFirstName = requireView(view, R.id.et_first_name);
        EditText etJobTitle = requireView(view, R.id.et_job_title);
        EditText etLastName = requireView(view, R.id.et_last_name);
        EditText etUrlIg = requireView(view, R.id.et_url_ig);
        EditText etUrlLinkedin = requireView(view, R.id.et_url_linkedin);
        EditText etUrlTwitter = requireView(view, R.id.et_url_twitter);
        ImageView imgKoneksiLost = requireView(view, R.id.img_koneksi_lost);
        ImageView imgNoData = requireView(view, R.id.img_no_data);
        ImageView ivBack = requireView(view, R.id.iv_back);
        requireView(view, R.id.iv_birthdate);
        ImageView ivDay = requireView(view, R.id.iv_day);
        ImageView ivDay2 = requireView(view, R.id.iv_day2);
        ImageView ivEditPhoneemail = requireView(view, R.id.iv_edit_phoneemail);
        ImageView ivProfile = requireView(view, R.id.iv_profile);
        ImageView ivUploadPhoto = requireView(view, R.id.iv_upload_photo);
        LinearLayout layAda = requireView(view, R.id.lay_ada);
        requireView(view, R.id.lay_adad);
        LinearLayout layBirthdate = requireView(view, R.id.lay_birthdate);
        LinearLayout layEmailNoverif = requireView(view, R.id.lay_email_noverif);
        LinearLayout layFooter = requireView(view, R.id.lay_footer);
        LinearLayout layFormKreenplus = requireView(view, R.id.lay_form_kreenplus);
        requireView(view, R.id.lay_load);
        LinearLayout layNameTicket = requireView(view, R.id.lay_name_ticket);
        LinearLayout layProfile = requireView(view, R.id.lay_profile);
        LinearLayout laySelectRole = requireView(view, R.id.lay_select_role);
        LinearLayout laySelectTitle = requireView(view, R.id.lay_select_title);
        LinearLayout laySocialMedia = requireView(view, R.id.lay_social_media);
        LinearLayout layTidakAda = requireView(view, R.id.lay_tidak_ada);
        RadioButton rbQuestion11 = requireView(view, R.id.rb_question11);
        RadioButton rbQuestion12 = requireView(view, R.id.rb_question12);
        RadioGroup rgQuestion1 = requireView(view, R.id.rg_question1);
        requireView(view, R.id.toolbar);
        LinearLayout toolbar3 = requireView(view, R.id.toolbar3);
        TextView tvBirthdate = requireView(view, R.id.tv_birthdate);
        TextView tvDateEvent = requireView(view, R.id.tv_date_event);
        TextView tvEmail = requireView(view, R.id.tv_email);
        TextView tvFullname = requireView(view, R.id.tv_fullname);
        TextView tvHead = requireView(view, R.id.tv_head);
        TextView tvInitial = requireView(view, R.id.tv_initial);
        TextView tvNameTicket = requireView(view, R.id.tv_name_ticket);
        TextView tvPesan = requireView(view, R.id.tv_pesan);
        TextView tvPhone = requireView(view, R.id.tv_phone);
        TextView tvTitle = requireView(view, R.id.tv_title);
        TextView tvType = requireView(view, R.id.tv_type);
        // The argument order must match the AccountDetailBinding constructor exactly, since many
        // arguments share a type and a swap would still compile.
        binding = new AccountDetailBinding(rootLayout, accountDetailLayout, btnSave, consRole,
                etAboutYourself, etCompany, etFirstName, etJobTitle, etLastName, etUrlIg,
                etUrlLinkedin, etUrlTwitter, imgKoneksiLost, imgNoData, ivBack,
                ivDay, ivDay2, ivEditPhoneemail, ivProfile, ivUploadPhoto,
                layAda, layBirthdate, layEmailNoverif, layFooter,
                layFormKreenplus, layNameTicket, layProfile, laySelectRole,
                laySelectTitle, laySocialMedia, layTidakAda, rbQuestion11,
                rbQuestion12, rgQuestion1, toolbar3, tvBirthdate, tvDateEvent,
                tvEmail, tvFullname, tvHead, tvInitial, tvNameTicket,
                tvPesan, tvPhone, tvTitle, tvType);
        setContentView(rootLayout);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a request is running. Only
        // hideProgress closes it.
        progressDialog.setCancelable(false);
        // Created up front so showSelectionSheet can dismiss the current sheet on its first call.
        bottomSheetDialog = new BottomSheetDialog(this);
        pickerDialog = new BottomSheetDialog(this);
        prefs = new AppPreferences(this, Config.PREF_NAME);
        prefs.edit();
        userId = prefs.getString(Config.KEY_API_KEY, "");
        accessToken = prefs.getString(Config.ACCESS_TOKEN, "");
        firstName = prefs.getString("first_name", "");
        lastName = prefs.getString("last_name", "");
        titleValue = prefs.getString("title", "");
        fullName = prefs.getString(Config.FULL_NAME, "");
        phoneNumber = prefs.getString(Config.PHONE, "");
        role = prefs.getString("role", "");
        accountType = prefs.getString("type", "");
        accountType = prefs.getString(Config.ACCOUNT_TYPE, "");

        prefs.getString("gender", "");
        dateOfBirth = prefs.getString("date_of_birth", "");
        aboutYourself = prefs.getString("about_yourself", "");
        shareMaterial = prefs.getString("share_material", "");
        company = prefs.getString("company", "");
        jobTitle = prefs.getString("job_title", "");
        photoProfile = prefs.getString("photo_profile", "");
        verifiedEmail = prefs.getString("verified_email", "");
        linkLinkedin = prefs.getString("link_linkedin", "");
        linkInstagram = prefs.getString("link_ig", "");
        linkTwitter = prefs.getString("link_twitter", "");

        // Only the exact string "1" counts as verified. An empty or any other value shows the
        // unverified-email row.
        if(verifiedEmail.equals("1")){
            binding.layEmailNoverif.setVisibility(View.GONE);
        }else{
            binding.layEmailNoverif.setVisibility(View.VISIBLE);
        }
        binding.etFirstName.setText(firstName);
        binding.etLastName.setText(lastName);
        binding.tvFullname.setText(fullName);
        binding.tvPhone.setText(phoneNumber);
        // An empty account type keeps the label's layout text instead of blanking it.
        if (!accountType.isEmpty()){
            binding.tvType.setText(accountType);
        }
        binding.etCompany.setText(company);
        binding.etJobTitle.setText(jobTitle);
        binding.tvTitle.setText(titleValue);
        binding.etAboutYourself.setText(aboutYourself);
        // The stored birth date is expected as yyyy-MM-dd and shown as day, full month name and
        // year in the device locale. For example, 1990-03-05 becomes "05 March 1990" in an English
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        String event = "";
        try {
            Date date = sdf.parse(dateOfBirth);
            event = sdf2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        binding.tvBirthdate.setText(event);
        binding.etUrlLinkedin.setText(linkLinkedin);
        binding.etUrlIg.setText(linkInstagram);
        binding.etUrlTwitter.setText(linkTwitter);

        // The extra form section is shown only when the stored role equals that exact string. Any
        // other or empty role hides it.
        binding.layFormKreenplus.setVisibility(role.equals("kreenplus") ? View.VISIBLE: View.GONE);


        // Captured once when the activity is created and handed to the birthdate listener below.
        Date time = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());


        String date_ticket = "2010-10-15T09:27:37Z";
        try {
            format.parse(date_ticket);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Any value other than "1", including empty, selects the second radio button.
        if (shareMaterial.equals("1")) {
            binding.rgQuestion1.check(R.id.rb_question11);
        } else {
            binding.rgQuestion1.check(R.id.rb_question12);
        }




        // A stored photo URL is loaded with Glide. With no URL, the initials label is shown in
        // place of a picture.
        if (!photoProfile.isEmpty()) {
            binding.tvInitial.setVisibility(View.GONE);
            // The request is cached on disk and skips the memory cache, uses the outline color as
            // placeholder and error image, and passes through CommonUtils.applyCircleCrop before
            // being bound to ivProfile.
            CommonUtils.applyCircleCrop(Glide.with(this.getApplicationContext())
                    .load(photoProfile)
                    .apply(RequestOptions.placeholderOf(R.color.outline).error(R.color.outline).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontTransform()))
                    .into(binding.ivProfile);
        } else {
            // Builds one upper-case initial per word, each followed by a space. First "ana" and
            // last "budi" give "A B ", and empty words are skipped, so a missing name leaves the
            // label without text.
            String newName = (firstName + " " + lastName);
            StringBuilder initials = new StringBuilder();

            String[] words = newName.split(" ");
            for (String word : words) {
                if (word.isEmpty()) continue;
                initials.append(word.substring(0, 1).toUpperCase()).append(" ");
            }
            String name= String.valueOf(initials);
            binding.tvInitial.setVisibility(View.VISIBLE);
            binding.tvInitial.setText(name);
        }
        // The full-name and phone labels collapse when their stored values are empty, rather than
        // showing blank rows.
        binding.tvFullname.setVisibility(fullName.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvPhone.setVisibility(phoneNumber.isEmpty() ? View.GONE : View.VISIBLE);

        // Each clickable view gets its own listener instance with a distinct code from 0 to 5.
        binding.laySelectTitle.setOnClickListener(new AccountDetailClickListener(this, 0));

        binding.laySelectRole.setOnClickListener(new AccountDetailClickListener(this, 1));

        binding.btnSave.setOnClickListener(new AccountDetailClickListener(this, 2));

        binding.ivEditPhoneemail.setOnClickListener(new AccountDetailClickListener(this, 3));

        binding.layProfile.setOnClickListener(new AccountDetailClickListener(this, 4));

        // The birthdate row uses MultiClickListener with code 18 and the time captured above.
        binding.layBirthdate.setOnClickListener(new MultiClickListener(this, 18, time));

        binding.ivBack.setOnClickListener(new AccountDetailClickListener(this, 5));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // A fresh AppPreferences is opened instead of reusing prefs, reading the same preference
        // file by Config.PREF_NAME.
        AppPreferences preferences = new AppPreferences(this, Config.PREF_NAME);
        userId = preferences.getString(Config.KEY_API_KEY, "");
        accessToken = preferences.getString(Config.ACCESS_TOKEN, "");
        firstName = preferences.getString("first_name", "");
        lastName = preferences.getString("last_name", "");
        titleValue = preferences.getString("title", "");
        fullName = preferences.getString(Config.FULL_NAME, "");
        phoneNumber = preferences.getString(Config.PHONE, "");
        accountType = preferences.getString("type", "");
        accountType = preferences.getString(Config.ACCOUNT_TYPE, "");
        company = preferences.getString("company", "");
        jobTitle = preferences.getString("job_title", "");
        photoProfile = preferences.getString("photo_profile", "");
        verifiedEmail = preferences.getString("verified_email", "");
        if(verifiedEmail.equals("1")){
            binding.layEmailNoverif.setVisibility(View.GONE);
        }else{
            binding.layEmailNoverif.setVisibility(View.VISIBLE);
        }
        // These setText calls overwrite the edit fields each time, so unsaved typing in first
        // name, last name, company or job title is replaced by the stored values on return.
        binding.etFirstName.setText(firstName);
        binding.etLastName.setText(lastName);
        binding.tvFullname.setText(fullName);
        binding.tvPhone.setText(phoneNumber);
        // Only names, contact, type, company, job title, title and the verified-email row are
        // refreshed. Birthdate, about text, social links, the radio choice and the profile image
        // keep what onCreate set.
        if (!accountType.isEmpty()){
            binding.tvType.setText(accountType);
        }
        binding.etCompany.setText(company);
        binding.etJobTitle.setText(jobTitle);
        binding.tvTitle.setText(titleValue);
        binding.tvFullname.setVisibility(fullName.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvPhone.setVisibility(phoneNumber.isEmpty() ? View.GONE : View.VISIBLE);

    }

}
