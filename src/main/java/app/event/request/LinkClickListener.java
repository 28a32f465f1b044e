/*
 * Opens an external link for one of a ProfileFragment's buttons, or shows a "link not found" error
 * toast when the stored URL is empty. The index only selects a switch case, and every case,
 * default included, runs the same check and action, so the result depends only on the URL. Opening
 * goes through ProfileFragment.openUrl, which fires an ACTION_VIEW intent from the fragment's
 * activity.
 */
package app.event.request;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import id.obtalor.android.app.R;
import id.obtalor.android.app.utils.ClassLib;

public final class LinkClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileFragment fragment;
    public final String url;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        String str = this.url;
        Fragment fragment = this.fragment;
        // All five branches are identical, so a change to link handling has to be repeated in each
        // of them to keep the indices behaving alike.
        switch (i) {
            case 0: {
                int mode = ProfileFragment.DEFAULT_MODE;
                fragment.getClass();
                // Only emptiness is tested, not URL form, so "abc" is passed to openUrl while ""
                // shows the toast; a null url throws NullPointerException here.
                if (!str.isEmpty()) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, and the cast requires the host to be an AppCompatActivity.
                    ProfileFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            case 1: {
                int mode = ProfileFragment.DEFAULT_MODE;
                fragment.getClass();
                if (!str.isEmpty()) {
                    ProfileFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            case 2: {
                int mode = ProfileFragment.DEFAULT_MODE;
                fragment.getClass();
                if (!str.isEmpty()) {
                    ProfileFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            case 3: {
                int mode = ProfileFragment.DEFAULT_MODE;
                fragment.getClass();
                if (!str.isEmpty()) {
                    ProfileFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
            default: {
                int mode = ProfileFragment.DEFAULT_MODE;
                fragment.getClass();
                if (!str.isEmpty()) {
                    ProfileFragment.openUrl((AppCompatActivity) fragment.requireActivity(), str);
                    return;
                } else {
                    ClassLib.ToastShow(fragment.requireContext(), fragment.getString(R.string.link_not_found), "error");
                    return;
                }
            }
        }
    }

    /**
     * index, fragment and url are fixed at construction, and the listener keeps its fragment
     * reference for as long as the view holds the listener.
     */
    public LinkClickListener(ProfileFragment profileFragment, String str, int i) {
        this.index = i;
        this.fragment = profileFragment;
        this.url = str;
    }
}
