/*
 * Holds one payment instruction entry as six String values and an expanded flag, each with a
 * getter and a setter and nothing more.
 */
package id.obtalor.android.app.model;

public class ModelInstructions {

    /**
     * expanded is a boxed Boolean with no initial value, so it starts null, and unboxing it, for
     * example in an if test, before setExpanded runs throws a NullPointerException.
     */
    private Boolean expanded;
    private String metod_instruction_payget;
    private String img;
    private String payment_name;
    /**
     * va_number and total_amount are text, so leading zeros in the number are kept and the amount
     * is not parsed here.
     */
    private String va_number;
    private String instruction_payget;
    private String total_amount;

    public Boolean getExpanded() {
        return expanded;
    }

    public String getImg() {
        return img;
    }

    public String getInstruction_payget() {
        return instruction_payget;
    }

    public String getMetod_instruction_payget() {
        return metod_instruction_payget;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getVa_number() {
        return va_number;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInstruction_payget(String instruction_payget) {
        this.instruction_payget = instruction_payget;
    }

    public void setMetod_instruction_payget(String metod_instruction_payget) {
        this.metod_instruction_payget = metod_instruction_payget;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setVa_number(String va_number) {
        this.va_number = va_number;
    }
}
