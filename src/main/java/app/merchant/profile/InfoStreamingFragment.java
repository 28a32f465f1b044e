/*
 * Shows a merchant's about and contact section inside the profile screen. When its view is
 * created, it binds every child view from the layout and fails fast if any is absent. It then
 * switches to a loading state and queues a merchant-info request, with SellerProfileListener
 * receiving the result. showEmptyState switches the same binding to a no-data message, and openUrl
 * is the shared helper that link listeners use to open a web address.
 */
package app.merchant.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.binding.MainLayoutBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;

public class InfoStreamingFragment extends Fragment {
    /**
     * Null until onCreateView has found every view, so showEmptyState and any other reader must
     * run after that or throw a NullPointerException.
     */
    public MainLayoutBinding binding;
    /**
     * Hides the content section, loader, reload button and lost-connection image, and shows the
     * empty image with the no-data texts, so only one state is visible at a time.
     */
    public final void showEmptyState() {
        binding.secondSection.setVisibility(View.GONE);
        binding.layEmpty.setVisibility(View.VISIBLE);
        binding.layLoad.setVisibility(View.GONE);
        binding.ivEmpty.setVisibility(View.VISIBLE);
        binding.btnReload.setVisibility(View.GONE);
        binding.ivLostConnection.setVisibility(View.GONE);
        binding.tvHeadMessage.setText(R.string.no_data_found);
        binding.tvMessage.setText(R.string.no_data_can_be_displayed_yet);
    }

    /**
     * Fires an ACTION_VIEW intent for the parsed URL and lets the system pick the handler; if no
     * installed app can handle it, startActivity throws ActivityNotFoundException.
     */
    public static void openUrl(AppCompatActivity activity, String url) {
        Intent i_browser= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(i_browser);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_info_streaming, container, false);
        // viewId always holds the ID being looked up, so after a break it still names the view
        // that came back null, and the error message can report it.
        int viewId = R.id.avi_load;
        // Look up every required view; stop at the first one that is missing
        find: {
            SpinKitView aviLoad = (SpinKitView) com.bumptech.glide.c_2.i(viewId, view);
            // A null here skips everything below, including the network request, and falls through
            // to the exception at the end of the method.
            if (aviLoad == null) break find;
            viewId = R.id.btn_reload;
            Button btnReload = (Button) com.bumptech.glide.c_2.i(viewId, view);
            if (btnReload == null) break find;
            viewId = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) com.bumptech.glide.c_2.i(viewId, view);
            if (ivEmpty == null) break find;
            viewId = R.id.iv_lost_connection;
            ImageView ivLostConnection = (ImageView) com.bumptech.glide.c_2.i(viewId, view);
            if (ivLostConnection == null) break find;
            viewId = R.id.lay_about;
            LinearLayout layAbout = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layAbout == null) break find;
            viewId = R.id.lay_ada;
            LinearLayout layAda = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layAda == null) break find;
            viewId = R.id.lay_adad;
            LinearLayout layAdad = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layAdad == null) break find;
            viewId = R.id.lay_contact;
            LinearLayout layContact = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layContact == null) break find;
            viewId = R.id.lay_fb;
            LinearLayout layFb = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layFb == null) break find;
            viewId = R.id.lay_fb_disb;
            LinearLayout layFbDisb = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layFbDisb == null) break find;
            viewId = R.id.lay_ig;
            LinearLayout layIg = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layIg == null) break find;
            viewId = R.id.lay_ig_disb;
            LinearLayout layIgDisb = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layIgDisb == null) break find;
            viewId = R.id.lay_linkedin;
            LinearLayout layLinkedin = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layLinkedin == null) break find;
            viewId = R.id.lay_linkedin_disb;
            LinearLayout layLinkedinDisb = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layLinkedinDisb == null) break find;
            viewId = R.id.lay_load;
            LinearLayout layLoad = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layLoad == null) break find;
            viewId = R.id.lay_tidak_ada;
            LinearLayout layTidakAda = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layTidakAda == null) break find;
            viewId = R.id.lay_twitter;
            LinearLayout layTwitter = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layTwitter == null) break find;
            viewId = R.id.lay_twitter_disb;
            LinearLayout layTwitterDisb = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layTwitterDisb == null) break find;
            viewId = R.id.lay_youtube;
            LinearLayout layYoutube = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layYoutube == null) break find;
            viewId = R.id.lay_youtube_disb;
            LinearLayout layYoutubeDisb = (LinearLayout) com.bumptech.glide.c_2.i(viewId, view);
            if (layYoutubeDisb == null) break find;
            viewId = R.id.tv_description;
            TextView tvDescription = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvDescription == null) break find;
            viewId = R.id.tv_email;
            TextView tvEmail = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvEmail == null) break find;
            viewId = R.id.tv_head_message;
            TextView tvHeadMessage = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvHeadMessage == null) break find;
            viewId = R.id.tv_message;
            TextView tvMessage = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvMessage == null) break find;
            viewId = R.id.tv_tlp;
            TextView tvTlp = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvTlp == null) break find;
            viewId = R.id.tv_web;
            TextView tvWeb = (TextView) com.bumptech.glide.c_2.i(viewId, view);
            if (tvWeb == null) break find;
            // Reached only when all 26 lookups succeeded; the root is cast to LinearLayout, so the
            // layout's top element must be one or a ClassCastException follows.
            binding = new MainLayoutBinding((LinearLayout) view, aviLoad, btnReload, ivEmpty, ivLostConnection,
                    layAbout, layAda, layAdad, layContact, layFb, layFbDisb, layIg, layIgDisb, layLinkedin,
                    layLinkedinDisb, layLoad, layTidakAda, layTwitter, layTwitterDisb, layYoutube, layYoutubeDisb,
                    tvDescription, tvEmail, tvHeadMessage, tvMessage, tvTlp, tvWeb);

            // The loader is shown and both the content and empty sections are hidden before the
            // request is queued, so the loading state stays on screen until a listener changes it.
            layLoad.setVisibility(View.VISIBLE);
            binding.secondSection.setVisibility(View.GONE);
            binding.layEmpty.setVisibility(View.GONE);
            // Two SellerProfileListener instances serve as success and error listeners; the
            // request reads the merchant ID from the host activity, so this fragment must sit
            // inside ProfileMerchantStreaming.
            MerchantInfoRequest stringRequest = new MerchantInfoRequest(this, Config.URL_INFO_MERCHANT, new SellerProfileListener(this), new SellerProfileListener(this));
            // requireContext throws IllegalStateException if the fragment has no context at this
            // point.
            network.VolleySingleton.getInstance(requireContext()).addToRequestQueue(stringRequest);
            return binding.root;
        }
        // getResourceName turns the recorded ID into its full resource name, so the exception
        // points at the exact missing view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
