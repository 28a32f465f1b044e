/*
 * Opens the all-photos screen for the event shown by the host activity, choosing the customer or
 * official tab from the constructor's i value.
 */
package app.event.request;

import android.content.Intent;
import android.view.View;

import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.ui.expen.AllPhotosExpen;

/**
 * One instance serves either see-all button: i of 0 picks the customer tab, and any other value
 * picks the official tab.
 */
public final class AllPhotosClickListener implements View.OnClickListener {
    public final int i;

    public final GalleryFragment galleryFragment;

    public AllPhotosClickListener(GalleryFragment galleryFragment, int i) {
        this.i = i;
        this.galleryFragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.i) {
            case 0:
                GalleryFragment galleryFragment = this.galleryFragment;
                galleryFragment.getClass();
                Intent customerIntent = new Intent(galleryFragment.getContext(), AllPhotosExpen.class);
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the cast fails unless the host is a ProfileEo; its idRef identifies the event
                // for the target screen.
                customerIntent.putExtra("id_ref", ((ProfileEo) galleryFragment.requireActivity()).idRef);
                customerIntent.putExtra("type", "event");
                customerIntent.putExtra("type_tab", "customer");
                galleryFragment.startActivity(customerIntent);
                return;
            default:
                GalleryFragment fragment = this.galleryFragment;
                fragment.getClass();
                Intent officialIntent = new Intent(fragment.getContext(), AllPhotosExpen.class);
                officialIntent.putExtra("id_ref", ((ProfileEo) fragment.requireActivity()).idRef);
                officialIntent.putExtra("type", "event");
                officialIntent.putExtra("type_tab", "official");
                fragment.startActivity(officialIntent);
                return;
        }
    }
}
