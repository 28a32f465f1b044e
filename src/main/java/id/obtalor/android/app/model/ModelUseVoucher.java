/*
 * Holds one voucher offer as strings for its validity window, quota, minimum purchase and discount
 * values, plus an isChecked flag. Strings are stored and returned exactly as set, so all
 * arithmetic and date checks fall to callers. The flag is private and reached only through
 * isChecked and setChecked.
 */
package id.obtalor.android.app.model;

public class ModelUseVoucher {
    private String available;
    private String date_end;
    private String date_start;
    private String id;
    /**
     * max_disc, min_purchase, voucher_nominal and voucher_percent are all text and must be parsed,
     * e.g. "10" to 10, before any sum or comparison; null or non-numeric text makes
     * Integer.parseInt throw.
     */
    private String max_disc;
    private String min_purchase;
    /**
     * Stored independently of voucher_nominal and voucher_percent; setting it changes neither.
     */
    private String nominal_type;
    private String quota;
    private String time_end;
    private String time_start;
    private String title;
    private String voucher_nominal;
    private String voucher_percent;
    /**
     * The explicit false matches Java's default for a boolean field, so each new instance starts
     * unchecked.
     */
    private boolean isChecked=false;

    public String getAvailable() {
        return available;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getId() {
        return id;
    }

    public String getMax_disc() {
        return max_disc;
    }

    public String getMin_purchase() {
        return min_purchase;
    }

    public String getNominal_type() {
        return nominal_type;
    }

    public String getQuota() {
        return quota;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTitle() {
        return title;
    }

    public String getVoucher_nominal() {
        return voucher_nominal;
    }

    public String getVoucher_percent() {
        return voucher_percent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * The parameter is named checked, so the plain assignment reaches the field without this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDate_end(String date_end) {
        this.date_end = date_end;
    }

    public void setDate_start(String date_start) {
        this.date_start = date_start;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax_disc(String max_disc) {
        this.max_disc = max_disc;
    }

    public void setMin_purchase(String min_purchase) {
        this.min_purchase = min_purchase;
    }

    public void setNominal_type(String nominal_type) {
        this.nominal_type = nominal_type;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoucher_nominal(String voucher_nominal) {
        this.voucher_nominal = voucher_nominal;
    }

    public void setVoucher_percent(String voucher_percent) {
        this.voucher_percent = voucher_percent;
    }
}
