/*
 * Keeps references to the views of an account-upgrade form, all handed in through the public
 * constructor, since no inflate or bind method exists here. The constructor first stores every
 * argument in its final field. It then copies fifteen of those views into a second set of
 * non-final alias fields, so one view can be reached under up to three names, such as etEmail,
 * emailField and emailInput. getRoot returns the CoordinatorLayout passed first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of the screen built by UpgradeAccountObtalorPlus (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class ActivityUpgradeAccountObtalorPlusBinding {

    /**
     * Nothing checks the other views against this root, so the binding only holds together
     * whatever the caller supplies.
     */
    public final CoordinatorLayout rootView;

    /**
     * Twelve of these views get no alias below and can only be read under their own names:
     * btnSubmit, ivBack, ivProfile, layBirthdate, layProfile, laySelectTitle, tvInitial and the
     * five tvT fields.
     */
    public final Button btnSubmit;
    public final EditText etAboutYourself;
    public final EditText etCompany;
    public final EditText etEmail;
    public final EditText etFirstName;
    public final EditText etJobTitle;
    public final EditText etLastName;
    public final EditText etPhone;
    public final EditText etUrlIg;
    public final EditText etUrlLinkedin;
    public final EditText etUrlTwitter;
    public final ImageView ivBack;
    public final ImageView ivProfile;
    public final LinearLayout layBirthdate;
    public final LinearLayout layProfile;
    public final LinearLayout laySelectRole;
    public final LinearLayout laySelectTitle;
    public final RadioGroup rgQuestion1;
    public final TextView tvBirthdate;
    public final TextView tvInitial;
    public final TextView tvTemail;
    public final TextView tvTfirstName;
    public final TextView tvTitle;
    public final TextView tvTjobTitle;
    public final TextView tvTlastName;
    public final TextView tvTphone;
    public final TextView tvType;
    // The names the callers read, set from the constructor argument at the same place.
    public EditText companyField;
    /**
     * The Field and Input names come in pairs that point at one view, so emailField and emailInput
     * both hold etEmail, and setting text through either changes the same EditText.
     */
    public EditText emailField;
    public EditText emailInput;
    public EditText firstNameField;
    public EditText firstNameInput;
    public EditText jobTitleField;
    public EditText jobTitleInput;
    public EditText lastNameField;
    public EditText lastNameInput;
    public EditText phoneField;
    public EditText phoneInput;
    public TextView typeField;
    public EditText aboutField;
    public EditText instagramField;
    public EditText instagramInput;
    public EditText linkedinField;
    public EditText linkedinInput;
    /**
     * roleInput is a LinearLayout, not an EditText, because it holds laySelectRole.
     */
    public LinearLayout roleInput;
    public EditText twitterField;
    public EditText twitterInput;
    public TextView birthDateField;
    public TextView dateOfBirth;
    public RadioGroup questionGroup;
    public TextView titleField;
    public TextView titleInput;




    /**
     * The constructor is public and does no null or type checks, so a missing view only shows up
     * when a field is read and dereferenced.
     */
    public ActivityUpgradeAccountObtalorPlusBinding(CoordinatorLayout rootView, Button btnSubmit, EditText etAboutYourself, EditText etCompany, EditText etEmail, EditText etFirstName, EditText etJobTitle, EditText etLastName, EditText etPhone, EditText etUrlIg, EditText etUrlLinkedin, EditText etUrlTwitter, ImageView ivBack, ImageView ivProfile, LinearLayout layBirthdate, LinearLayout layProfile, LinearLayout laySelectRole, LinearLayout laySelectTitle, RadioGroup rgQuestion1, TextView tvBirthdate, TextView tvInitial, TextView tvTemail, TextView tvTfirstName, TextView tvTitle, TextView tvTjobTitle, TextView tvTlastName, TextView tvTphone, TextView tvType) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAboutYourself = etAboutYourself;
        this.etCompany = etCompany;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etJobTitle = etJobTitle;
        this.etLastName = etLastName;
        this.etPhone = etPhone;
        this.etUrlIg = etUrlIg;
        this.etUrlLinkedin = etUrlLinkedin;
        this.etUrlTwitter = etUrlTwitter;
        this.ivBack = ivBack;
        this.ivProfile = ivProfile;
        this.layBirthdate = layBirthdate;
        this.layProfile = layProfile;
        this.laySelectRole = laySelectRole;
        this.laySelectTitle = laySelectTitle;
        this.rgQuestion1 = rgQuestion1;
        this.tvBirthdate = tvBirthdate;
        this.tvInitial = tvInitial;
        this.tvTemail = tvTemail;
        this.tvTfirstName = tvTfirstName;
        this.tvTitle = tvTitle;
        this.tvTjobTitle = tvTjobTitle;
        this.tvTlastName = tvTlastName;
        this.tvTphone = tvTphone;
        this.tvType = tvType;
        // The aliases are plain non-final fields assigned once here, so reassigning one later
        // leaves its final field and every other alias pointing at the original view.
        companyField = etCompany;
        emailField = etEmail;
        emailInput = etEmail;
        firstNameField = etFirstName;
        firstNameInput = etFirstName;
        jobTitleField = etJobTitle;
        jobTitleInput = etJobTitle;
        lastNameField = etLastName;
        lastNameInput = etLastName;
        phoneField = etPhone;
        phoneInput = etPhone;
        typeField = tvType;
        aboutField = etAboutYourself;
        instagramField = etUrlIg;
        instagramInput = etUrlIg;
        linkedinField = etUrlLinkedin;
        linkedinInput = etUrlLinkedin;
        roleInput = laySelectRole;
        twitterField = etUrlTwitter;
        twitterInput = etUrlTwitter;
        birthDateField = tvBirthdate;
        dateOfBirth = tvBirthdate;
        questionGroup = rgQuestion1;
        titleField = tvTitle;
        titleInput = tvTitle;
    }

    /**
     * Returns the same CoordinatorLayout that rootView holds.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
