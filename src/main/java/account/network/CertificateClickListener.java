/*
 * Routes a click on the certificate screen by a fixed mode number: mode 0 finishes the
 * ObtalorPlusCertificat activity, and every other mode only dismisses its dialog.
 */
package account.network;

import android.view.View;

import id.obtalor.android.app.ui.account.ObtalorPlusCertificat;

public final class CertificateClickListener implements View.OnClickListener {
    public final int type;
    public final ObtalorPlusCertificat certificate;

    @Override
    public final void onClick(View v) {
        int i = type;
        ObtalorPlusCertificat obtalorPlusCertificat = certificate;
        switch (i) {
            case 0:
                obtalorPlusCertificat.finish();
                return;
            // Case 1 and the default do the same thing, so any value other than 0 dismisses the
            // dialog; the dialog field must be non-null when such a listener fires.
            case 1:
                obtalorPlusCertificat.dialog.dismiss();
                return;
            default:
                obtalorPlusCertificat.dialog.dismiss();
                return;
        }
    }

    public CertificateClickListener(ObtalorPlusCertificat obtalorPlusCertificat, int i) {
        this.type = i;
        this.certificate = obtalorPlusCertificat;
    }
}
