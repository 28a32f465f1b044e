package app.registry;

import account.PasswordChangeListener;

import java.util.HashMap;

import calendar.ProviderSelector;

public abstract class ProviderRegistry {
    public static final HashMap providers = new HashMap();
    public static PasswordChangeListener active;

    public static synchronized void selectProvider(ProviderSelector selector) {
        PasswordChangeListener p = (PasswordChangeListener) providers.get((selector.getInfo().key));
        if (p != null) {
            active = p;
        }
    }
}
