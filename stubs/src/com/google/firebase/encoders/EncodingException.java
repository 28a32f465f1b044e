package com.google.firebase.encoders;

/** Stand-in for Firebase encoders' EncodingException: the SDK is an outside analytics service that this app does not run; only the members the app's code names. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
