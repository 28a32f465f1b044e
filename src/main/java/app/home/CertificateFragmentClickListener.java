package app.home;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.auth.Login;
import id.obtalor.android.app.ui.auth.Register;
import id.obtalor.android.app.ui.certificate.MyCertificateObtalorPlus;

// Click handler of the certificate screen; the index selects the screen to open.
public final class CertificateFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final CertificateFragment fragment;

    public CertificateFragmentClickListener(final CertificateFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Index 0 opens MyCertificateObtalorPlus and 1 opens Login. Every other value, including the
        // 2 that CertificateFragment passes, opens Register.
        switch (this.index) {
            default: {
                this.fragment.startActivity(new Intent(this.fragment.getContext(), Register.class));
                return;
            }
            case 1: {
                this.fragment.startActivity(new Intent(this.fragment.getContext(), Login.class));
                return;
            }
            case 0: {
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), MyCertificateObtalorPlus.class));
            }
        }
    }
}
