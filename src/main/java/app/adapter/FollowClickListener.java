/*
 * Click listener for a following-list row whose mode chooses between sending a follow request and
 * opening a profile screen. In mode 0 it disables the row's follow button, shows "..." as its
 * text, and queues a follow request for the item's id_ref and type through VolleySingleton, with a
 * ResponseHandler and a CallbackDispatcher as the outcome callbacks. Any other mode starts
 * PerformerEvent or ProfileEo depending on the item type, passing id_ref as an extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.callback2.CallbackDispatcher;
import app.binding.FollowingItemBinding;
import network.VolleySingleton;
import id.obtalor.android.app.Conn.Config;
import id.obtalor.android.app.model.ModelFollowing;
import id.obtalor.android.app.ui.event.PerformerEvent;
import id.obtalor.android.app.ui.event.ProfileEo;
import id.obtalor.android.app.utils.ClassLib;

public final class FollowClickListener implements View.OnClickListener {

    public final FollowingViewHolder owner;
    public final ModelFollowing following;
	public final int mode;

    public FollowClickListener(FollowingViewHolder holder, ModelFollowing paramModelFollowing, int paramType) {
        this.mode = paramType;
        this.owner = holder;
        this.following = paramModelFollowing;
    }

    @Override
    public final void onClick(View view) {
		switch (this.mode) {
            case 0:
                String id_ref = this.following.getId_ref();
                String type = this.following.getType();
                // getAdapterPosition gives -1 when the row is no longer bound; the value is passed
                // to ResponseHandler as it is.
                int pos = this.owner.getAdapterPosition();
                FollowingAdapter adapter = this.owner.adapter;
                adapter.userEmail = ClassLib.ramdon(20, "123456789", "");
                FollowingItemBinding binding = owner.binding;
                // Disabling the button before queuing stops repeated taps from adding more
                // requests while this one is pending.
                binding.followButton.setEnabled(false);
                binding.followButton.setText("...");
                ResponseHandler successCallback = new ResponseHandler(adapter, binding, this.following, pos, 2);
                CallbackDispatcher errorCallback = new CallbackDispatcher(adapter, 8, binding);
                FollowRequest request = new FollowRequest(adapter, Config.FOLLOW_URL, successCallback, errorCallback, id_ref, type);
                // The request queue is reached through the application context, so it is not tied
                // to the activity's lifetime.
                VolleySingleton.getInstance(adapter.context.getApplicationContext()).addToRequestQueue(request);
                break;
			default:
				Intent intent;
				// Types other than the two matched here start nothing, and a null type throws
				// NullPointerException.
				if (this.following.getType().equals("kreenplus")) {
					intent = new Intent(this.owner.adapter.context, PerformerEvent.class);
					intent.putExtra("id_user_performer", this.following.getId_ref());
					intent.putExtra("type", "");
					this.owner.adapter.context.startActivity(intent);
				} else if (this.following.getType().equals("eo")) {
					intent = new Intent(this.owner.adapter.context, ProfileEo.class);
					intent.putExtra("id_merchant", this.following.getId_ref());
					this.owner.adapter.context.startActivity(intent);
				}
		} 
    }
}
