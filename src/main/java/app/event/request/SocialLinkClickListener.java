/*
 * Opens one of a ProfileEoFragment's profile links, the social buttons or the website text, in
 * another app. When the link is not a valid URL it shows an error toast instead. The index picks
 * one of six switch cases, but every case runs the same check and action, so the outcome depends
 * only on the link. Unlike LinkClickListener, which only rejects empty strings, this class
 * validates with ClassLib.IsValidUrl before calling ProfileEoFragment.openUrl.
 */
package app.event.request;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

public final class SocialLinkClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileEoFragment fragment;
    public final String link;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        String str = this.link;
        Fragment fragment = this.fragment;
        // ProfileEoResponseListener assigns 0 to 4 to the LinkedIn, Instagram, Facebook, Twitter
        // and YouTube buttons and 5 to the website text. Index 5 and any other value reach
        // default.
        switch (i) {
            case 0: {
                int defaultIndex = ProfileEoFragment.DEFAULT_INDEX;
                fragment.getClass();
                // The URL is checked again at click time, so the website text, which is never
                // disabled, shows the toast for an invalid link.
                if (ClassLib.IsValidUrl(str)) {
                    // requireActivity throws IllegalStateException if the fragment is detached,
                    // and the cast requires an AppCompatActivity host.
                    ProfileEoFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    // The toast shows the link_not_found string with the "error" style passed to
                    // ToastShow.
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            case 1: {
                int defaultIndex = ProfileEoFragment.DEFAULT_INDEX;
                fragment.getClass();
                if (ClassLib.IsValidUrl(str)) {
                    ProfileEoFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            case 2: {
                int defaultIndex = ProfileEoFragment.DEFAULT_INDEX;
                fragment.getClass();
                if (ClassLib.IsValidUrl(str)) {
                    ProfileEoFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            case 3: {
                int defaultIndex = ProfileEoFragment.DEFAULT_INDEX;
                fragment.getClass();
                if (ClassLib.IsValidUrl(str)) {
                    ProfileEoFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            case 4: {
                int defaultIndex = ProfileEoFragment.DEFAULT_INDEX;
                fragment.getClass();
                if (ClassLib.IsValidUrl(str)) {
                    ProfileEoFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            default: {
                int defaultIndex = ProfileEoFragment.DEFAULT_INDEX;
                fragment.getClass();
                if (ClassLib.IsValidUrl(str)) {
                    ProfileEoFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
        }
    }

    /**
     * Fields are fixed at construction, and ProfileEoResponseListener creates a fresh listener for
     * each button on every successful reply.
     */
    public SocialLinkClickListener(ProfileEoFragment profileEoFragment, String str, int i) {
        this.index = i;
        this.fragment = profileEoFragment;
        this.link = str;
    }
}
