/*
 * Keeps a shared map of providers keyed by the selector's info key. selectProvider, synchronized
 * on the class, makes the matching entry active and leaves active unchanged when no entry matches.
 */
package app.registry;

import account.RegisteredProvider;

import java.util.HashMap;

import calendar.ProviderSelector;

public abstract class ProviderRegistry {
    public static final HashMap providers = new HashMap();
    public static RegisteredProvider active;

    public static synchronized void selectProvider(ProviderSelector selector) {
        RegisteredProvider p = (RegisteredProvider) providers.get((selector.getInfo().key));
        if (p != null) {
            active = p;
        }
    }
}
