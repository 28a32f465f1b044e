// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The answer to a gateway call.
package com.galnoren.network.interfaces;

import com.galnoren.network.errors.NetworkError;

public interface ResultListener {
    void onSuccess(Object result);

    void onFailure(NetworkError error);
}
