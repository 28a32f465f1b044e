package com.google.firebase;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.synnapps.carouselview.ImageClickListener;

import io.sentry.s0_2;

/**
 * The app's do-nothing callbacks, told apart only by kind (no owner is passed): the error listener
 * of requests whose failure the screen ignores (profile refresh, device log, hotel and review
 * lists), the carousel click of banners that open nothing, and the value of a JSON null in
 * Dispatcher's parser (kind 12).
 */
public final class NoOpCallback implements Response.ErrorListener, ImageClickListener, s0_2 {
    public final int kind;

    public NoOpCallback(int kind) {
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

    @Override
    public Object f() {
        return null;
    }
}
