/*
 * Handles a tap on one of a certificate's link buttons. The type chosen at construction picks
 * which of the certificate's four links to use. A non-empty link is handed to
 * CertificateAdapter.openUrl, and an empty one shows a link-not-found error toast. The adapter
 * supplies the context for both paths.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelCertificate;
import id.obtalor.android.app.utils.ClassLib;
import androidx.appcompat.app.AppCompatActivity;

public final class CertificateLinkListener implements View.OnClickListener {
	
	public final int type;
	public final CertificateAdapter adapter;
	public final ModelCertificate certificate;
	
	@Override
	public void onClick(View view) {
		// Types 0, 1 and 2 select the LinkedIn, certificate and PPT links; any other value,
		// including a negative one, falls to the video link.
		switch (this.type) {
			case 0: // Linkedin
				this.adapter.getClass();
				String linkedinLink = this.certificate.getAdd_linkedin_link();
				if (!linkedinLink.isEmpty()) {
					// The adapter's context must be an AppCompatActivity, otherwise this cast
					// throws ClassCastException; a null link would already have failed at isEmpty.
					CertificateAdapter.openUrl((AppCompatActivity) adapter.context, linkedinLink);
				} else {
					ClassLib.ToastShow(adapter.context, adapter.context.getString(R.string.link_not_found), "error");
				}
				break;
			case 1: // Certificate
				this.adapter.getClass();
				if (!this.certificate.getLink_certificat().isEmpty()) {
					CertificateAdapter.openUrl((AppCompatActivity) adapter.context, this.certificate.getLink_certificat());
				} else {
					ClassLib.ToastShow(adapter.context, adapter.context.getString(R.string.link_not_found), "error");
				}
				break;
			case 2: // PPT
				this.adapter.getClass();
				if (!this.certificate.getLink_ppt().isEmpty()) {
					CertificateAdapter.openUrl((AppCompatActivity) adapter.context, this.certificate.getLink_ppt());
				} else {
					ClassLib.ToastShow(adapter.context, adapter.context.getString(R.string.link_not_found), "error");
				}
				break;
			default: // Video
				this.adapter.getClass();
				if (!this.certificate.getLink_video().isEmpty()) {
					CertificateAdapter.openUrl((AppCompatActivity) adapter.context, this.certificate.getLink_video());
				} else {
					ClassLib.ToastShow(adapter.context, adapter.context.getString(R.string.link_not_found), "error");
				}
				break;
		}
	}
	
	public CertificateLinkListener(CertificateAdapter adapter, ModelCertificate certificate, int type) {
		this.type = type;
		this.adapter = adapter;
		this.certificate = certificate;
	}
}
