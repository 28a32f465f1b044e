package com.google.firebase;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.synnapps.carouselview.ImageClickListener;

/**
 * The app's do-nothing callbacks, told apart only by kind (no owner is passed): the error listener
 * of requests whose failure the screen ignores (profile refresh, device log, hotel and review
 * lists), and the carousel click of banners that open nothing.
 */
public final class c_2 implements Response.ErrorListener, ImageClickListener {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The failed request keeps whatever the screen shows.
    }

    @Override
    public void onClick(int position) {
        // This banner has no target.
    }
}
