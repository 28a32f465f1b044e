/*
 * Picks its click behaviour on the detail screen from an action code: 0 copies the shown promo
 * code and confirms with a toast, and any other code calls finish on the CynovoDetail instance.
 */
package app.cynovo.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;
import id.obtalor.android.app.utils.ClassLib;

public final class CynovoDetailClickListener implements View.OnClickListener {

    public final int action;
    public final CynovoDetail cynovoDetail;

    public CynovoDetailClickListener(CynovoDetail cynovoDetail, int i) {
        this.action = i;
        this.cynovoDetail = cynovoDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // The copied text is whatever promoCodeText shows at click time, which the detail
            // response listener fills from the server's promo_code field; the first argument to
            // newPlainText is only the clip's label.
            case 0: {
                int i = CynovoDetail.staticMarker;
                // Copy the promo code to the clipboard
                ((ClipboardManager) this.cynovoDetail.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("text whatever you want",
                        ((TextView) this.cynovoDetail.binding.promoCodeText).getText().toString()));
                // The toast text comes from the text_copied string resource, and the success
                // argument is passed on to ClassLib.ToastShow.
                ClassLib.ToastShow(this.cynovoDetail.getApplicationContext(), this.cynovoDetail.getString(R.string.text_copied), "success");
                return;
            }
            default: {
                int i = CynovoDetail.staticMarker;
                this.cynovoDetail.finish();
                return;
            }
        }
    }
}
