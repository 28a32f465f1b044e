/*
 * Handles clicks on a ProfileEo screen, with the action chosen by a mode number fixed at
 * construction. The actions are: reload the screen, open FollowerEo for this merchant, finish the
 * activity, or send a follow toggle request.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.ui.account.FollowerEo;
import id.obtalor.android.app.ui.event.ProfileEo;
import network.VolleySingleton;

public final class ProfileClickListener implements View.OnClickListener {
    // 0: reload, 1: open followers, 2: close, any other value: toggle follow
    public final int mode;
    public final ProfileEo profile;

    @Override
    public final void onClick(View view) {
        int i11 = this.mode;
        ProfileEo profileEo = this.profile;
        switch (i11) {
            case 0:
                profileEo.reload();
                return;
            case 1:
                Intent intent = new Intent(profileEo.getApplicationContext(), FollowerEo.class);
                // FollowerEo receives the merchant id under the extra key id_merchant.
                intent.putExtra("id_merchant", profileEo.merchantId);
                profileEo.startActivity(intent);
                return;
            case 2:
                profileEo.finish();
                return;
            default:
                // When canFollow is false the click does nothing. Otherwise the button stays
                // disabled until a ProfileResponseListener of kind 3 (response) or kind 4 (error)
                // re-enables it, which stops repeated toggles while a request is pending.
                if (profileEo.canFollow) {
                    profileEo.binding.followButton.setEnabled(false);
                    ProfileFollowRequest profileFollowRequest = new ProfileFollowRequest(profileEo, Config.URL_FOLLOW_MERCHANT, new ProfileResponseListener(profileEo, 3), new ProfileResponseListener(profileEo, 4));
                    VolleySingleton.getInstance(profileEo).addToRequestQueue(profileFollowRequest);
                    return;
                }
                return;
        }
    }

    public ProfileClickListener(ProfileEo profileEo, int i11) {
        this.mode = i11;
        this.profile = profileEo;
    }
}
