/*
 * Holds the application id, context and parameter bundle for a web dialog. The constructor uses
 * the action argument as the id, falls back to Utility.getApplicationId when it is null, and
 * passes the result to Validate.validateNotNull before storing it.
 */
package app.webdialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import validation.Validate;

public abstract class WebDialogBase {
    public final String applicationId;
    public CompletionListener listener;
    public Bundle parameters;
    public Context context;

    public WebDialogBase(FragmentActivity context, String action, Bundle parameters, int targetWindowFlags) {
        String applicationId = action;
        if (applicationId == null) {
            applicationId = Utility.getApplicationId(context);
        }
        Validate.validateNotNull(applicationId, "applicationId");

        this.applicationId = applicationId;
        this.context = context;
        this.parameters = parameters;
    }
}
