/*
 * Holds the views of a login form as final fields that are set once by the constructor and never
 * reassigned: email and password inputs, a login button, a logo, the form layout, and five text
 * views for title, subtitle, hint, error and a login text.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class RegisterFormBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtLogin;

    /**
     * Each view argument goes into the field of the same name. Since every field is final, adding
     * a view to the form needs a new parameter and an assignment here, or the class does not
     * compile.
     */
    public RegisterFormBinding(@NonNull CoordinatorLayout rootLayout, @NonNull Button btnLogin,
        @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ImageView ivLogo,
        @NonNull LinearLayout formLayout, @NonNull TextView hint, @NonNull TextView subtitle,
        @NonNull TextView titleText, @NonNull TextView txtError, @NonNull TextView txtLogin, int i) {
        this.btnLogin = btnLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivLogo = ivLogo;
        this.formLayout = formLayout;
        this.hint = hint;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.txtError = txtError;
        this.txtLogin = txtLogin;
    }
}
