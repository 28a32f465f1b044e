package app.adapter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Close icon of a detail sheet: kind says which adapter holds the sheet (2 speaker, 3 and 4 the
 * special-performer and ticket sheets of MultiTypeAdapter, 5 MultiViewAdapter, 8 CertificateAdapter,
 * otherwise OrderItemAdapter), and the click dismisses it.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((SpeakerAdapter) this.target).dialog.dismiss();
                return;
            case 3:
            case 4:
                ((BottomSheetDialog) ((MultiTypeAdapter) this.target).listener).dismiss();
                return;
            case 5:
                ((BottomSheetDialog) ((MultiViewAdapter) this.target).database).dismiss();
                return;
            case 8:
                ((BottomSheetDialog) ((CertificateAdapter) this.target).dialog).dismiss();
                return;
            default:
                ((OrderItemAdapter) this.target).session.dismiss();
        }
    }
}
