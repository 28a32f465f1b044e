package app.callback2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.request.RequestOptions;

/**
 * Two statics the shrinker parked in one class: Glide's RequestOptions.placeholderOf (under the
 * names the callers use) and FragmentManager.beginTransaction.
 */
public final class ColorOptions {
    public static RequestOptions placeholderOf(int resourceId) {
        return RequestOptions.placeholderOf(resourceId);
    }

    public static RequestOptions placeholder(int resourceId) {
        return RequestOptions.placeholderOf(resourceId);
    }

    public static RequestOptions of(int resourceId) {
        return RequestOptions.placeholderOf(resourceId);
    }

    public static RequestOptions fromColor(int resourceId) {
        return RequestOptions.placeholderOf(resourceId);
    }

    public static RequestOptions ofColor(int resourceId) {
        return RequestOptions.placeholderOf(resourceId);
    }

    public static RequestOptions withPlaceholder(int resourceId) {
        return RequestOptions.placeholderOf(resourceId);
    }

    public static RequestOptions l(int resourceId) {
        return RequestOptions.placeholderOf(resourceId);
    }

    public static FragmentTransaction newTransaction(FragmentManager fragmentManager, FragmentManager unused) {
        return fragmentManager.beginTransaction();
    }
}
