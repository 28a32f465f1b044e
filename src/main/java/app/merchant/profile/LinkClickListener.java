/*
 * Click handler for a merchant's link views: it checks the stored URL and either opens it through
 * InfoStreamingFragment.openUrl or shows a link-not-found error toast.
 */
package app.merchant.profile;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; both branches validate and open the URL the same way.
     */
    public final int kind;
    public final InfoStreamingFragment fragment;
    public final String url;

    public LinkClickListener(InfoStreamingFragment s, String r, int k) {
        kind = k;
        fragment = s;
        url = r;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        String u = url;
        Fragment fragment_ = fragment;
        switch (i) {
            case 4:
                // Only a URL that ClassLib.IsValidUrl accepts is opened; otherwise the toast is
                // shown and no intent is fired.
                if (!ClassLib.IsValidUrl(u)) {
                    ClassLib.ToastShow(fragment_.requireContext(), fragment_.getString(R.string.link_not_found), "error");
                } else {
                    // requireActivity throws if the fragment is detached, and the cast needs the
                    // host to be an AppCompatActivity.
                    InfoStreamingFragment.openUrl((AppCompatActivity) fragment_.requireActivity(), u);
                }
                break;

            default:
                if (!ClassLib.IsValidUrl(u)) {
                    ClassLib.ToastShow(fragment_.requireContext(), fragment_.getString(R.string.link_not_found), "error");
                } else {
                    InfoStreamingFragment.openUrl((AppCompatActivity) fragment_.requireActivity(), u);
                }
        }
    }
}
