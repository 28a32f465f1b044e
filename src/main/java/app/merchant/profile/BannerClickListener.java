/*
 * Supplies a carousel with banner images and reacts to taps on them, reading the parallel
 * bannerList and bannerImages lists that the home response handler fills on the activity. Position
 * i indexes both lists, so each image shown matches the banner model whose type decides what a tap
 * does.
 */
package app.merchant.profile;

import android.content.Intent;
import android.widget.ImageView;

import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelBannerHome;
import id.obtalor.android.app.ui.cynovo.CynovoDetail;
import id.obtalor.android.app.ui.streaming.MainStreaming;
import id.obtalor.android.app.utils.ClassLib;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class BannerClickListener implements ImageListener, ImageClickListener {
    public final MainStreaming activity;

    public BannerClickListener(MainStreaming mainStreaming) {
        this.activity = mainStreaming;
    }

    @Override // com.synnapps.carouselview.ImageClickListener
    public final void onClick(int i) {
        MainStreaming mainStreaming = this.activity;
        // Only the types "promotion" and "link" act; a banner of any other type does nothing when
        // tapped.
        if (mainStreaming.bannerList.get(i).getType().equals("promotion")) {
            Intent intent = new Intent(mainStreaming.getApplicationContext(), CynovoDetail.class);
            // The banner's id_ref, not its own id, identifies the detail record that the new
            // screen receives.
            intent.putExtra("id_cynovo", mainStreaming.bannerList.get(i).getId_ref());
            mainStreaming.startActivity(intent);
        } else if (mainStreaming.bannerList.get(i).getType().equals("link")) {
            String link = mainStreaming.bannerList.get(i).getLink();
            // A link that fails validation shows an error toast instead of opening a browser.
            if (ClassLib.IsValidUrl(link)) {
                ClassLib.openBrowser(mainStreaming, link);
            } else {
                ClassLib.ToastShow(mainStreaming.getApplicationContext(), mainStreaming.getString(R.string.link_not_found), "error");
            }
        }
    }

    @Override // com.synnapps.carouselview.ImageListener
    public final void setImageForPosition(int i, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        MainStreaming mainStreaming = this.activity;
        Glide.with(mainStreaming.getApplicationContext()).load(mainStreaming.bannerImages.get(i))
                .apply(RequestOptions.placeholderOf(R.color.placeholder_bg).error(R.color.placeholder_bg).dontTransform()).into(imageView);
    }
}
