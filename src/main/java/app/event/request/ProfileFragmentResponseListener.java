/*
 * Turns a JSON profile response into the profile screen, and shows a toast when the request fails
 * or the response cannot be used. A successful response's data array is walked item by item: a
 * profile item fills the about text, wires the five social-link layouts, and loads the image and
 * name into the host activity. Views live in two places, the fragment's binding and the host
 * activity cast to EoProfileEvent.
 */
package app.event.request;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import at.blogc.android.views.ExpandableTextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import id.obtalor.android.app.R;
import id.obtalor.android.app.ui.event.EoProfileEvent;
import id.obtalor.android.app.utils.ClassLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class ProfileFragmentResponseListener
		implements Response.Listener, Response.ErrorListener {

	/**
	 * Every callback reads its context, strings and views from this fragment, so a response
	 * arriving after the fragment detaches makes requireContext throw.
	 */
	public final ProfileFragment fragment;

	@Override
	public void onErrorResponse(VolleyError error) {
		ClassLib.ToastShow(
				fragment.requireContext(),
				fragment.getString(R.string.connection_lost),
				"error");
	}

	@Override
	public void onResponse(Object response) {

		// The cast expects Volley to deliver text, as a StringRequest does. Any other type throws
		// ClassCastException, which the JSONException handler does not catch.
		String raw = (String) response;

		try {
			// Malformed text throws JSONException and ends in the data-not-found toast.
			JSONObject root = new JSONObject(raw);

			// A missing or non-boolean success key throws and lands in the catch, giving the same
			// toast as success being false.
			if (root.getBoolean("success")) {

				if (root.has("data")) {

					JSONArray data = root.getJSONArray("data");

					// Items are applied in order, so a later profile item overwrites what an
					// earlier one set.
					for (int i = 0; i < data.length(); i++) {

						JSONObject dataItem = data.getJSONObject(i);

						// PROFILE MERCHANT
						if (dataItem.has("profile")) {

							JSONObject p = dataItem.getJSONObject("profile");

							// All thirteen keys are read before any view changes. One missing key
							// throws before this item touches the screen, though changes from
							// earlier items stay.
							String name = p.getString("name");
							String email = p.getString("email");
							String phone = p.getString("phone");
							String address = p.getString("address");
							String merchantImage = p.getString("merchant_img");
							String about = p.getString("about");
							String type = p.getString("type");
							String webLink = p.getString("link_web");
							String instagramLink = p.getString("link_ig");
							String facebookLink = p.getString("link_fb");
							String linkedinLink = p.getString("link_linkedin");
							String twitterLink = p.getString("link_twitter");
							String youtubeLink = p.getString("link_youtube");

							// An empty about text leaves the about layout and show-more button in
							// whatever state they already had.
							if (!about.isEmpty()) {
								(fragment.binding.aboutLayout)
										.setVisibility(View.VISIBLE);
								(fragment.binding.aboutText)
										.setText(about);
								(fragment.binding.showMore)
										.setVisibility(View.VISIBLE);

								(fragment.binding.aboutText)
										.setAnimationDuration(750L);
								// set interpolators for both expanding and collapsing animations
								(fragment.binding.aboutText)
										.setInterpolator(new OvershootInterpolator());
								(fragment.binding.aboutText)
										.setExpandInterpolator(new OvershootInterpolator());
								(fragment.binding.aboutText)
										.setCollapseInterpolator(new OvershootInterpolator());

								(fragment.binding.showMore)
										.setOnClickListener(
												new ActivityClickListener(0, fragment));

							}

							(fragment.binding.linkedinLayout)
									.setOnClickListener(
											new LinkClickListener(fragment, linkedinLink, 0));

							(fragment.binding.instagramLayout)
									.setOnClickListener(
											new LinkClickListener(fragment, instagramLink, 1));

							(fragment.binding.facebookLayout)
									.setOnClickListener(
											new LinkClickListener(fragment, facebookLink, 2));

							(fragment.binding.twitterLayout)
									.setOnClickListener(
											new LinkClickListener(fragment, twitterLink, 3));

							(fragment.binding.youtubeLayout)
									.setOnClickListener(
											new LinkClickListener(fragment, youtubeLink, 4));

							// requireActivity throws if the fragment is detached, and the cast
							// needs the host to be EoProfileEvent.
							FragmentActivity activity = fragment.requireActivity();
							Glide.with(activity)
									.load(merchantImage)
									.apply(new RequestOptions())
									.apply(RequestOptions.bitmapTransform(new CircleCrop()))
									.into(((EoProfileEvent) fragment.requireActivity()).profileImage);

							((EoProfileEvent) fragment.requireActivity()).nameText.setText(name);
						}

						// event list entries are read but not displayed
						if (dataItem.has("event_list")) {

							// A missing key here still throws and shows the data-not-found toast,
							// even after the profile above has been displayed.
							JSONArray eventList = dataItem.getJSONArray("event_list");

							for (int j = 0; j < eventList.length(); j++) {

								JSONObject e = eventList.getJSONObject(j);

								String idEvent = e.getString("id_event");

								String title = e.getString("title");

								String typeEvent = e.getString("type_event");

								String dateEvent = e.getString("date_event");

								String start = e.getString("time_start");

								String end = e.getString("time_end");

								String price = e.getString("price");

								String img = e.getString("img");
							}
						}
					}

				} else {
					// success was true but the data key is absent.
					ClassLib.ToastShow(
							fragment.requireContext(),
							fragment.getString(R.string.data_not_found),
							"error");
				}

			} else {
				ClassLib.ToastShow(
						fragment.requireContext(),
						fragment.getString(R.string.data_not_found),
						"error");
			}

		} catch (JSONException ex) {
			// Covers malformed text, missing keys and wrong value types.
			ClassLib.ToastShow(
					fragment.requireContext(),
					fragment.getString(R.string.data_not_found),
					"error");
		}
	}

	public ProfileFragmentResponseListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

}
