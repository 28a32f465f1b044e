/*
 * Click handler for WebViewEwallet with two actions picked by mode: 0 asks the screen to check the
 * payment, and any other value returns to MainActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import id.obtalor.android.app.ui.MainActivity;
import id.obtalor.android.app.ui.WebViewEwallet;

public final class EwalletClickListener implements View.OnClickListener {

    public final int mode;

    public final WebViewEwallet ewallet;

    public EwalletClickListener(WebViewEwallet ewallet, int mode) {
        this.mode= mode;
        this.ewallet = ewallet;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                ewallet.checkPayment();
                   break;

            default:
                Intent intent = new Intent(ewallet.getApplicationContext(), MainActivity.class);
                // NEW_TASK | CLEAR_TASK | CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // MainActivity is started before finishAffinity closes this screen and the
                // activities below it in the task, and the dialog is dismissed last.
                ewallet.startActivity(intent);
                ActivityCompat.finishAffinity(ewallet);
                ewallet.dialog.dismiss();
                   break;


        }
    }

}
