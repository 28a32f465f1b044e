// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). A single-use card token.
package com.galnoren.Models;

public class Token {
    private final String id;
    private final String status;
    private final String maskedCardNumber;

    public Token(String id, String status, String maskedCardNumber) {
        this.id = id;
        this.status = status;
        this.maskedCardNumber = maskedCardNumber;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }
}
