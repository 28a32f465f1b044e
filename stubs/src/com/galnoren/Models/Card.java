// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). The card to tokenise.
package com.galnoren.Models;

public class Card {
    private final String cardNumber;
    private final String cardExpirationMonth;
    private final String cardExpirationYear;
    private final String cardCvn;

    public Card(String cardNumber, String cardExpirationMonth, String cardExpirationYear, String cardCvn) {
        this.cardNumber = cardNumber;
        this.cardExpirationMonth = cardExpirationMonth;
        this.cardExpirationYear = cardExpirationYear;
        this.cardCvn = cardCvn;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    public String getCardCvn() {
        return cardCvn;
    }
}
