// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). A failed call to the gateway.
package com.galnoren.network.errors;

public class NetworkError extends Exception {
    public final String errorCode;

    public NetworkError(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
