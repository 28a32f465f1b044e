// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The SDK's resources the app uses, kept in the app's own resources.
package com.galnoren;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int on = AppResources.STRING_ON;

        private string() {
        }
    }

    public static final class id {
        public static final int text = AppResources.ID_TEXT;

        private id() {
        }
    }
}
