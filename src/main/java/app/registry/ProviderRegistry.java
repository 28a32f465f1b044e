package app.registry;

import account.PasswordChangeListener;

import java.util.HashMap;

import calendar.DayViewBinder;

public abstract class ProviderRegistry {
    public static final HashMap providers = new HashMap();
    public static PasswordChangeListener active;

    public static synchronized void selectProvider(DayViewBinder binder) {
        PasswordChangeListener p = (PasswordChangeListener) providers.get((binder.getInfo().key));
        if (p != null) {
            active = p;
        }
    }
}
