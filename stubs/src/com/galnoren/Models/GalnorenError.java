// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). Why a tokenisation failed.
package com.galnoren.Models;

import com.galnoren.network.errors.NetworkError;

public class GalnorenError {
    private final String errorCode;
    private final String errorMessage;

    public GalnorenError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public GalnorenError(NetworkError error) {
        this(error.errorCode, error.getMessage());
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
