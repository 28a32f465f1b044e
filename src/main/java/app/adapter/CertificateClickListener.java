/*
 * Handles a click on a certificate row by checking the certificate's status. A status of "1" makes
 * the holder's adapter show the certificate sheet. Any other status opens the ClaimCertificate
 * screen with the certificate id in the "id" extra. The mode field picks a switch branch, but both
 * branches run the same steps.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.model.ModelCertificate;
import id.obtalor.android.app.ui.certificate.ClaimCertificate;

public final class CertificateClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick; 0 and every other value lead to identical handling.
     */
    public final int mode;
    public final CertificateViewHolder adapter;
    public final ModelCertificate certificate;

    public CertificateClickListener(CertificateViewHolder eventHolder, ModelCertificate modelCertificate, int mode) {
        this.mode = mode;
        this.adapter = eventHolder;
        this.certificate = modelCertificate;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ModelCertificate modelCertificate = this.certificate;
        CertificateViewHolder eventHolder = this.adapter;
        switch (mode) {
            case 0:
                eventHolder.getClass();
                modelCertificate.getId();
                // Status is compared as a string, so only exactly "1" shows the sheet; a null
                // status throws NullPointerException here.
                if (modelCertificate.getStatus().equals("1")) {
                    eventHolder.adapter.showCertificateSheet(modelCertificate);
                    return;
                }
                // The intent is built from the clicked view's context, so the claim screen is
                // started from the context that hosts the row.
                Intent intent = new Intent(view.getContext(), ClaimCertificate.class);
                intent.putExtra("id", modelCertificate.getId());
                view.getContext().startActivity(intent);
                return;
            default:
                eventHolder.getClass();
                modelCertificate.getId();
                if (modelCertificate.getStatus().equals("1")) {
                    eventHolder.adapter.showCertificateSheet(modelCertificate);
                    return;
                }
                Intent intent2 = new Intent(view.getContext(), ClaimCertificate.class);
                intent2.putExtra("id", modelCertificate.getId());
                view.getContext().startActivity(intent2);
                return;
        }
    }
}
