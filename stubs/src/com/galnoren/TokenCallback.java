// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The app's answer to a tokenisation.
package com.galnoren;

import com.galnoren.Models.GalnorenError;
import com.galnoren.Models.Token;

public abstract class TokenCallback {
    public abstract void onSuccess(Token token);

    public abstract void onError(GalnorenError error);
}
