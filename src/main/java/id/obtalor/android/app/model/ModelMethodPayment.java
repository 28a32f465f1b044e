/*
 * Describes one payment method as thirteen String values, each with a getter and a setter and no
 * other behaviour. Only the default constructor exists, so every field begins null. Fees, the
 * percentage, the limits and ppn are all stored as text. A caller that computes a charge or checks
 * an amount against limit_min and limit_max must parse them and decide how to treat null or
 * malformed values.
 */
package id.obtalor.android.app.model;

public class ModelMethodPayment {

    /**
     * category_name, code_category_payget and id_category are separate fields, and nothing here
     * keeps them in step.
     */
    private String category_name;
    private String code_category_payget;
    private String img;
    private String payment_name;
    /**
     * fee and fee_percent are independent strings; nothing here decides which one applies or how
     * to combine them.
     */
    private String fee;
    private String fee_percent;
    /**
     * No check keeps limit_min at or below limit_max.
     */
    private String limit_min;
    private String limit_max;
    private String ppn;
    private String bank_code;
    /**
     * status_on is text rather than a boolean, so callers compare its value themselves.
     */
    private String status_on;
    private String code_pg_type;
    private String id_category;

    public String getBank_code() {
        return bank_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCode_category_payget() {
        return code_category_payget;
    }

    public String getCode_pg_type() {
        return code_pg_type;
    }

    public String getFee() {
        return fee;
    }

    public String getFee_percent() {
        return fee_percent;
    }

    public String getId_category() {
        return id_category;
    }

    public String getImg() {
        return img;
    }

    public String getLimit_max() {
        return limit_max;
    }

    public String getLimit_min() {
        return limit_min;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getPpn() {
        return ppn;
    }

    public String getStatus_on() {
        return status_on;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCode_category_payget(String code_category_payget) {
        this.code_category_payget = code_category_payget;
    }

    public void setCode_pg_type(String code_pg_type) {
        this.code_pg_type = code_pg_type;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFee_percent(String fee_percent) {
        this.fee_percent = fee_percent;
    }

    public void setId_category(String id_category) {
        this.id_category = id_category;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLimit_max(String limit_max) {
        this.limit_max = limit_max;
    }

    public void setLimit_min(String limit_min) {
        this.limit_min = limit_min;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setPpn(String ppn) {
        this.ppn = ppn;
    }

    public void setStatus_on(String status_on) {
        this.status_on = status_on;
    }
}
