/*
 * One click handler serves three links on the detail screen: action picks the behaviour and value
 * carries its argument. Code 0 opens the prefix explore screen for a genre slug, and code 1 opens
 * a merchant profile for a provider id. Any other code shares the product link through the system
 * chooser. DetailResponseHandler creates these with codes 0, 1 and 2, passing the genre slug, the
 * provider id and the product link.
 */
package app.merchant.profile;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.streaming.DetailStreaming;
import id.obtalor.android.app.ui.streaming.ExplorePrefixStreaming;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;
import id.obtalor.android.app.utils.ClassLib;

public final class DetailLinkClickListener implements View.OnClickListener {
    public final int action;
    public final DetailStreaming detailScreen;
    public final String value;

    public DetailLinkClickListener(DetailStreaming detailScreen, String value, int action) {
        this.action = action;
        this.detailScreen = detailScreen;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                DetailStreaming detailScreen = this.detailScreen;
                int i = DetailStreaming.requestCode;
                detailScreen.getClass();
                // Here value is the genre's slug, not its display name. The "from" extra is fixed
                // to "gendre" for this path.
                Intent intent = new Intent(detailScreen.getApplicationContext(), ExplorePrefixStreaming.class);
                intent.putExtra("prefix", value);
                intent.putExtra("from", "gendre");
                detailScreen.startActivity(intent);
                break;
            case 1:
                DetailStreaming detailScreen2 = this.detailScreen;
                int i2 = DetailStreaming.requestCode;
                detailScreen2.getClass();
                // Here value is the provider's "id" field from the detail reply.
                Intent intent2 = new Intent(detailScreen2.getApplicationContext(), ProfileMerchantStreaming.class);
                intent2.putExtra("id_merchant", value);
                detailScreen2.startActivity(intent2);
                break;
            default:
                DetailStreaming detailScreen3 = this.detailScreen;
                int i3 = DetailStreaming.requestCode;
                detailScreen3.getClass();
                // The link is checked again at click time, so an invalid link only shows the
                // link_not_found toast and launches nothing. This holds even though
                // DetailResponseHandler hides the share button in that case.
                if(ClassLib.IsValidUrl(value))
                {
                    // For a title T and link L, the text reads: Check out: "T" via this link L.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Check out: \"");
                    sb.append(detailScreen3.productTitle);
                    sb.append("\" via this link ");
                    sb.append(value);
                    String shareText = sb.toString();

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, detailScreen3.productTitle);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The subject carries the bare title, while the chooser's own heading is built
                    // from a different fixed phrase plus the title.
                    detailScreen3.startActivity(Intent.createChooser(sendIntent, "visit our event: " + detailScreen3.productTitle + " via this link2"));
                } else {
                    ClassLib.ToastShow(detailScreen3.getApplicationContext(), detailScreen3.getString(R.string.link_not_found), "error");
                }
                break;
        }
    }
}
