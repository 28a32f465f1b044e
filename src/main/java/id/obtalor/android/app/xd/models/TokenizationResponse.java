package id.obtalor.android.app.xd.models;

import com.galnoren.Models.Token;

/** What the card-payment test screen shows of a token: its id, status and masked card number. */
public class TokenizationResponse {
    private final String id;
    private final String status;
    private final String maskedCardNumber;

    public TokenizationResponse(Token token) {
        id = token.getId();
        status = token.getStatus();
        maskedCardNumber = token.getMaskedCardNumber();
    }
}
