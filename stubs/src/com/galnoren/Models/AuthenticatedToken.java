// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). A card token as the gateway answers it, before it is
// handed to the app's TokenCallback.
package com.galnoren.Models;

public class AuthenticatedToken extends Token {
    public AuthenticatedToken(String id, String status, String maskedCardNumber) {
        super(id, status, maskedCardNumber);
    }
}
