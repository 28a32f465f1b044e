/*
 * Holds the account detail screen's views, first in final fields named after the constructor
 * parameters and then in public non-final aliases that point at the same objects. For example,
 * etFirstName is reachable as etFirstName, firstNameField and inputFirstName. Because the aliases
 * can be reassigned, replacing one later makes it differ from its final twin while the other
 * aliases still refer to the first view. Nothing is inflated or null-checked here. getRoot returns
 * the root typed as CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Views of the screen built by AccountDetail (one per constructor argument, named after the
 * layout ids), as a generated view binding holds them.
 */
public final class AccountDetailBinding {

    /**
     * Returned by getRoot; it has no alias.
     */
    public final CoordinatorLayout rootView;

    public final ConstraintLayout accountDetailLayout;
    /**
     * The save button has no alias, so it is read only as btnSave.
     */
    public final Button btnSave;
    public final ConstraintLayout consRole;
    public final EditText etAboutYourself;
    public final EditText etCompany;
    public final EditText etFirstName;
    public final EditText etJobTitle;
    public final EditText etLastName;
    public final EditText etUrlIg;
    public final EditText etUrlLinkedin;
    public final EditText etUrlTwitter;
    public final ImageView imgKoneksiLost;
    public final ImageView imgNoData;
    public final ImageView ivBack;
    public final ImageView ivDay;
    public final ImageView ivDay2;
    public final ImageView ivEditPhoneemail;
    public final ImageView ivProfile;
    public final ImageView ivUploadPhoto;
    public final LinearLayout layAda;
    public final LinearLayout layBirthdate;
    public final LinearLayout layEmailNoverif;
    public final LinearLayout layFooter;
    public final LinearLayout layFormKreenplus;
    public final LinearLayout layNameTicket;
    public final LinearLayout layProfile;
    public final LinearLayout laySelectRole;
    public final LinearLayout laySelectTitle;
    public final LinearLayout laySocialMedia;
    public final LinearLayout layTidakAda;
    public final RadioButton rbQuestion11;
    public final RadioButton rbQuestion12;
    public final RadioGroup rgQuestion1;
    public final LinearLayout toolbar3;
    public final TextView tvBirthdate;
    public final TextView tvDateEvent;
    public final TextView tvEmail;
    public final TextView tvFullname;
    public final TextView tvHead;
    public final TextView tvInitial;
    public final TextView tvNameTicket;
    public final TextView tvPesan;
    public final TextView tvPhone;
    public final TextView tvTitle;
    public final TextView tvType;
    // The names the callers read, set from the constructor argument at the same place.
    public EditText firstNameField;
    public EditText inputAboutYourself;
    public EditText inputCompany;
    public EditText inputFirstName;
    public EditText inputJobTitle;
    public EditText inputLastName;
    /**
     * Despite the input prefix, this alias is the TextView tvType, not an EditText. Code that
     * expects an editable field here will not get one.
     */
    public TextView inputType;
    public EditText jobTitleField;
    public EditText lastNameField;
    /**
     * The role alias points at the ConstraintLayout consRole, not at the LinearLayout
     * laySelectRole.
     */
    public ConstraintLayout roleField;
    /**
     * Each social-media EditText has two aliases. For example, etUrlIg is reached as
     * inputInstagram and instagramField.
     */
    public EditText inputInstagram;
    public EditText inputLinkedin;
    public EditText inputTwitter;
    public EditText instagramField;
    public EditText linkedinField;
    public EditText twitterField;
    /**
     * dateOfBirth and textDateOfBirth both hold tvBirthdate, a TextView, so the birth date is
     * shown as text rather than typed into a field.
     */
    public TextView dateOfBirth;
    /**
     * inputTitle and titleField both hold the TextView tvTitle.
     */
    public TextView inputTitle;
    /**
     * Only the group rgQuestion1 gets an alias; its two RadioButtons are reached only by their own
     * names.
     */
    public RadioGroup questionGroup;
    public TextView textDateOfBirth;
    public TextView titleField;




    /**
     * There are 46 parameters, with runs of eight EditTexts, eight ImageViews, eleven
     * LinearLayouts and eleven TextViews. Swapping, say, etFirstName and etLastName still
     * compiles, and the first name then lands in the last-name field under every alias.
     */
    public AccountDetailBinding(CoordinatorLayout rootView, ConstraintLayout accountDetailLayout, Button btnSave, ConstraintLayout consRole, EditText etAboutYourself, EditText etCompany, EditText etFirstName, EditText etJobTitle, EditText etLastName, EditText etUrlIg, EditText etUrlLinkedin, EditText etUrlTwitter, ImageView imgKoneksiLost, ImageView imgNoData, ImageView ivBack, ImageView ivDay, ImageView ivDay2, ImageView ivEditPhoneemail, ImageView ivProfile, ImageView ivUploadPhoto, LinearLayout layAda, LinearLayout layBirthdate, LinearLayout layEmailNoverif, LinearLayout layFooter, LinearLayout layFormKreenplus, LinearLayout layNameTicket, LinearLayout layProfile, LinearLayout laySelectRole, LinearLayout laySelectTitle, LinearLayout laySocialMedia, LinearLayout layTidakAda, RadioButton rbQuestion11, RadioButton rbQuestion12, RadioGroup rgQuestion1, LinearLayout toolbar3, TextView tvBirthdate, TextView tvDateEvent, TextView tvEmail, TextView tvFullname, TextView tvHead, TextView tvInitial, TextView tvNameTicket, TextView tvPesan, TextView tvPhone, TextView tvTitle, TextView tvType) {
        this.rootView = rootView;
        this.accountDetailLayout = accountDetailLayout;
        this.btnSave = btnSave;
        this.consRole = consRole;
        this.etAboutYourself = etAboutYourself;
        this.etCompany = etCompany;
        this.etFirstName = etFirstName;
        this.etJobTitle = etJobTitle;
        this.etLastName = etLastName;
        this.etUrlIg = etUrlIg;
        this.etUrlLinkedin = etUrlLinkedin;
        this.etUrlTwitter = etUrlTwitter;
        this.imgKoneksiLost = imgKoneksiLost;
        this.imgNoData = imgNoData;
        this.ivBack = ivBack;
        this.ivDay = ivDay;
        this.ivDay2 = ivDay2;
        this.ivEditPhoneemail = ivEditPhoneemail;
        this.ivProfile = ivProfile;
        this.ivUploadPhoto = ivUploadPhoto;
        this.layAda = layAda;
        this.layBirthdate = layBirthdate;
        this.layEmailNoverif = layEmailNoverif;
        this.layFooter = layFooter;
        this.layFormKreenplus = layFormKreenplus;
        this.layNameTicket = layNameTicket;
        this.layProfile = layProfile;
        this.laySelectRole = laySelectRole;
        this.laySelectTitle = laySelectTitle;
        this.laySocialMedia = laySocialMedia;
        this.layTidakAda = layTidakAda;
        this.rbQuestion11 = rbQuestion11;
        this.rbQuestion12 = rbQuestion12;
        this.rgQuestion1 = rgQuestion1;
        this.toolbar3 = toolbar3;
        this.tvBirthdate = tvBirthdate;
        this.tvDateEvent = tvDateEvent;
        this.tvEmail = tvEmail;
        this.tvFullname = tvFullname;
        this.tvHead = tvHead;
        this.tvInitial = tvInitial;
        this.tvNameTicket = tvNameTicket;
        this.tvPesan = tvPesan;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        // The aliases are set from the parameters, not from the fields, so moving these lines
        // above the final assignments would not change any result.
        firstNameField = etFirstName;
        inputAboutYourself = etAboutYourself;
        inputCompany = etCompany;
        inputFirstName = etFirstName;
        inputJobTitle = etJobTitle;
        inputLastName = etLastName;
        inputType = tvType;
        jobTitleField = etJobTitle;
        lastNameField = etLastName;
        roleField = consRole;
        inputInstagram = etUrlIg;
        inputLinkedin = etUrlLinkedin;
        inputTwitter = etUrlTwitter;
        instagramField = etUrlIg;
        linkedinField = etUrlLinkedin;
        twitterField = etUrlTwitter;
        dateOfBirth = tvBirthdate;
        inputTitle = tvTitle;
        questionGroup = rgQuestion1;
        textDateOfBirth = tvBirthdate;
        titleField = tvTitle;
    }

    /**
     * Unlike the other bindings, this returns the CoordinatorLayout type, so callers get
     * layout-specific methods without a cast.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
