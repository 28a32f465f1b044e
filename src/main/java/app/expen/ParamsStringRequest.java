/*
 * Volley GET request (method 0) that sends the shared PartnerExpenListener's results back to it:
 * the first listener gets the response text, the second the error.
 */
package app.expen;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ParamsStringRequest extends StringRequest {
    public ParamsStringRequest(final String s, final PartnerExpenListener partnerExpenListener, final PartnerExpenListener partnerExpenListener2) {
        super(0, s, partnerExpenListener, partnerExpenListener2);
    }

    @Override
    public Map<String, String> getParams() {
        // A new, empty map is returned each time, so this request adds no form fields.
        return new HashMap<>();
    }
}
