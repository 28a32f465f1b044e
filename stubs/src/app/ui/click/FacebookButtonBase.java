package app.ui.click;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the Facebook SDK's button base (FacebookButtonBase): a button whose
 * click is logged under tag and then forwarded to clickListener, or fallbackListener when that is
 * null. The SDK is an outside service that this app does not run; only the members the app's code
 * names.
 */
public class FacebookButtonBase extends Button {
    public String tag;
    public View.OnClickListener clickListener;
    public View.OnClickListener fallbackListener;

    public FacebookButtonBase(Context context) {
        super(context);
    }
}
