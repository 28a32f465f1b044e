// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The app resources that stand for the SDK's own (R
// cannot name the app's R: its nested class id hides the package id.*).
package com.galnoren;

final class AppResources {
    static final int STRING_ON = id.obtalor.android.app.R.string.on;
    static final int ID_TEXT = id.obtalor.android.app.R.id.text;

    private AppResources() {
    }
}
