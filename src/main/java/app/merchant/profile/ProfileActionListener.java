/*
 * Maps clicks on the profile screen to actions chosen by mode: 0 reloads the data, 1 closes the
 * screen, and any other value sends a follow request when the user is logged in.
 */
package app.merchant.profile;

import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.streaming.ProfileMerchantStreaming;

public final class ProfileActionListener implements View.OnClickListener {
    public final int mode;
    public final ProfileMerchantStreaming profile;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                profile.loadData();
                break;
            case 1:
                profile.finish();
                break;
            default:
                if (profile.isLogin) {
                    // Stays disabled until ProfileResponseCallback re-enables it on either the
                    // response or the error, so repeated taps cannot queue more follow requests.
                    profile.binding.btnAction.setEnabled(false);
                    FollowRequest stringRequest = new FollowRequest(profile, Config.URL_FOLLOW, new ProfileResponseCallback(profile, 3), new ProfileResponseCallback(profile, 4));
                    network.VolleySingleton.getInstance(profile).addToRequestQueue(stringRequest);
                }
        }
    }

    public ProfileActionListener(ProfileMerchantStreaming profileMerchantStreaming, int mode_) {
        mode = mode_;
        profile = profileMerchantStreaming;
    }
}
