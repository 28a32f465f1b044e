// Stand-in for TSnackbar (com.androidadvance:topsnackbar): no registry serves it. A bar with one text
// (id snackbar_text, as Material's) laid over the top of the given view's frame for a while.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        this.view = new SnackbarLayout(parent.getContext());
        view.text.setText(text);
    }

    /** A bar over the top of the nearest frame holding view (the activity content). */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        View v = view;
        while (!(v instanceof FrameLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return new TSnackbar((ViewGroup) v, text, duration);
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        view.postDelayed(() -> parent.removeView(view), duration == LENGTH_LONG ? 2750 : 1500);
    }

    /** The bar's view: the message (id snackbar_text) and the action button (hidden: no action is set). */
    public static final class SnackbarLayout extends LinearLayout {
        final TextView text;
        final Button action;

        public SnackbarLayout(Context context) {
            super(context);
            setBackgroundColor(Color.DKGRAY);
            text = new TextView(context);
            text.setId(com.google.android.material.R.id.snackbar_text);
            text.setTextColor(Color.WHITE);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            action = new Button(context);
            action.setId(com.google.android.material.R.id.snackbar_action);
            action.setVisibility(View.GONE);
            addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public Button getActionView() {
            return action;
        }
    }
}
