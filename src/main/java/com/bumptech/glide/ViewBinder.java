package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** View lookup used by a view binding: the view with this id under root's children, or null. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static <T extends View> T findView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int n = 0; n < group.getChildCount(); n++) {
            T view = group.getChildAt(n).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
