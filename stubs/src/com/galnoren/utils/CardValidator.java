// Stand-in for the card-payment SDK com.galnoren (card tokenisation; no registry serves it, and it talks
// to the gateway). Card checks: Luhn number, expiry not past, cvn length.
package com.galnoren.utils;

import java.util.Calendar;

public final class CardValidator {
    public enum CardType { VISA, MASTERCARD, AMEX, JCB, UNKNOWN }

    private CardValidator() {
    }

    public static boolean isCardNumberValid(String number) {
        String n = digits(number);
        if (n == null || n.length() < 12 || n.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** month 1-12, year 2 or 4 digits; the card works through the end of that month. */
    public static boolean isExpiryValid(String month, String year) {
        try {
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            if (y < 100) {
                y += 2000;
            }
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            return m >= 1 && m <= 12 && (y > thisYear || (y == thisYear && m >= now.get(Calendar.MONTH) + 1));
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isCvnValid(String cvn) {
        return cvn != null && cvn.matches("\\d{3,4}");
    }

    /** American Express cards have a 4-digit cvn, the others 3. */
    public static boolean isCvnValidForCardType(String cvn, String number) {
        return isCvnValid(cvn) && cvn.length() == (getCardType(number) == CardType.AMEX ? 4 : 3);
    }

    public static CardType getCardType(String number) {
        String n = digits(number);
        if (n == null || n.isEmpty()) {
            return CardType.UNKNOWN;
        }
        if (n.startsWith("4")) {
            return CardType.VISA;
        }
        if (n.startsWith("34") || n.startsWith("37")) {
            return CardType.AMEX;
        }
        if (n.startsWith("35")) {
            return CardType.JCB;
        }
        if (n.matches("5[1-5].*") || n.matches("2[2-7].*")) {
            return CardType.MASTERCARD;
        }
        return CardType.UNKNOWN;
    }

    private static String digits(String number) {
        if (number == null) {
            return null;
        }
        String n = number.replaceAll("[\\s-]", "");
        return n.matches("\\d*") ? n : null;
    }
}
