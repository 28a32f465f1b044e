/*
 * Builds the views of activity_main and requires both of its children to be present before handing
 * them out. inflate creates the tree with no parent and defers to bind, which looks up
 * bottom_navigation and fragment_container through c_2.i, casts them and checks them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.c_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.obtalor.android.app.R;

/** Views of activity_main. */
public final class ActivityMainBinding {
    public final LinearLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout fragmentContainer;

    /**
     * Private, so bind is the only way in; the two child fields are never null because bind checks
     * them first.
     */
    private ActivityMainBinding(LinearLayout rootView, BottomNavigationView bottomNavigation, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View root) {
        BottomNavigationView bottomNavigation = (BottomNavigationView) c_2.i(R.id.bottom_navigation, root);
        FrameLayout fragmentContainer = (FrameLayout) c_2.i(R.id.fragment_container, root);
        // If c_2.i yields null for either id, binding stops with a NullPointerException naming the
        // layout, so no binding is returned with a missing view.
        if (bottomNavigation == null || fragmentContainer == null) {
            throw new NullPointerException("Missing required view in activity_main");
        }
        // The root cast comes after the checks, so a root that is not a LinearLayout throws
        // ClassCastException only once both children are found.
        return new ActivityMainBinding((LinearLayout) root, bottomNavigation, fragmentContainer);
    }
}
