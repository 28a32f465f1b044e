package app.callback2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** FragmentManager.beginTransaction under the name the callers use. */
public final class FragmentTransactions {
    public static FragmentTransaction begin(FragmentManager fragmentManager, FragmentManager unused) {
        return fragmentManager.beginTransaction();
    }
}
