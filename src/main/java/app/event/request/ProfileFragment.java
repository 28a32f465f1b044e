/*
 * Shows an organizer profile inside the EoProfileEvent activity. onCreateView inflates the layout
 * and collects ten required child views into a TenViewBinding. It then reads the stored user id
 * and token from AppPreferences and queues a POST for the profile of the host activity's
 * merchantId, whose reply goes to ProfileFragmentResponseListener. openUrl is shared with
 * LinkClickListener for opening links in another app.
 */
package app.event.request;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import at.blogc.android.views.ExpandableTextView;

import app.binding.TenViewBinding;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.EoProfileEvent;

import network.VolleySingleton;

import prefs.AppPreferences;

public class ProfileFragment extends Fragment {
    public static final int DEFAULT_MODE;
    /**
     * Assigned in onCreateView and null until then, so anything that touches it must run after the
     * view is created.
     */
    public TenViewBinding binding;
    public AppPreferences prefs;
    /**
     * userId and authToken are read by ProfileRequest.getHeaders, so both are set before the
     * request is queued.
     */
    public String userId;
    public String authToken;

    static {
        DEFAULT_MODE=0;
    }

    public static void openUrl(AppCompatActivity activity, String url) {
        // ACTION_VIEW with the parsed URI lets the system choose a handler. Uri.parse does not
        // validate the string, and startActivity throws ActivityNotFoundException when no app can
        // handle the URI.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the returned view is attached to the container
        // by the fragment machinery.
        View viewInflated = inflater.inflate(R.layout.fragment_eo_profile, container, false);

        int id = R.id.ext_about;
        // Every lookup must succeed. A null result throws NullPointerException naming the missing
        // resource, so the layout and this list must stay in step.
        ExpandableTextView aboutText = (ExpandableTextView) com.bumptech.glide.c_2.i(id, viewInflated);
        if (aboutText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_about;
        LinearLayout aboutLayout = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (aboutLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_ada;
        LinearLayout igLayout = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (igLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_adad;
        LinearLayout igBackground = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (igBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_fb;
        LinearLayout fbButton = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (fbButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_ig;
        LinearLayout igButton = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (igButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_linkedin;
        LinearLayout linkedinButton = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (linkedinButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_twitter;
        LinearLayout twitterButton = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (twitterButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.lay_youtube;
        LinearLayout youtubeButton = (LinearLayout) com.bumptech.glide.c_2.i(id, viewInflated);
        if (youtubeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        id = R.id.tv_readmore;
        TextView readMoreButton = (TextView) com.bumptech.glide.c_2.i(id, viewInflated);
        if (readMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflated.getResources().getResourceName(id)));
        }

        // The root cast requires the layout's top element to be a LinearLayout. The argument order
        // must match TenViewBinding's constructor.
        binding = new TenViewBinding(
            (LinearLayout) viewInflated,
            aboutText,
            aboutLayout,
            igLayout,
            igBackground,
            fbButton,
            igButton,
            linkedinButton,
            twitterButton,
            youtubeButton,
            readMoreButton,
            2
        );

        // Missing preferences fall back to empty strings, which are then sent as header values.
        prefs = new AppPreferences(this.requireActivity(), Config.PREF_NAME);
        userId = prefs.getString(Config.KEY_ID_USER, "");
        authToken = prefs.getString(Config.KEY_TOKEN, "");

        // The cast requires the host activity to be EoProfileEvent; any other host throws
        // ClassCastException.
        String merchantId = ((EoProfileEvent) this.requireActivity()).merchantId;

        // Separate ProfileFragmentResponseListener instances serve as the success and error callbacks.
        ProfileRequest request = new ProfileRequest(
            this,
            Config.URL_PROFILE_EO,
            new ProfileFragmentResponseListener(this),
            new ProfileFragmentResponseListener(this),
            merchantId
        );
        // The request goes on the app's shared Volley queue, and the reply arrives asynchronously
        // after this view has been returned.
        VolleySingleton.getInstance(this.requireActivity()).addToRequestQueue(request);

        // igBackground is hidden each time the view is created, whatever the profile reply later
        // contains.
        binding.igBackground.setVisibility(View.GONE);

        return binding.getRoot();
    }

}
