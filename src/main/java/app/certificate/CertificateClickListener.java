/*
 * Handles two clicks on the certificate screen chosen by kind: 0 opens the second certificate list
 * in a new activity, and any other value finishes the screen. The screen reference is final, so
 * each instance stays tied to one screen.
 */
package app.certificate;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.certificate.MyCertificate;
import id.obtalor.android.app.ui.certificate.MyCertificateObtalorPlus;

public final class CertificateClickListener implements View.OnClickListener {

    public final int kind;
    public final MyCertificate certificate;

    public CertificateClickListener(MyCertificate certificate, int kind) {
        this.kind = kind;
        this.certificate = certificate;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyCertificate myCertificate = this.certificate;
                myCertificate.startActivity(new Intent(myCertificate.getApplicationContext(), MyCertificateObtalorPlus.class));
                return;
            // Every kind other than 0 ends here and closes the screen.
            default:
                this.certificate.finish();
                return;
        }
    }
}
