/*
 * Holds one refund record as eight String values, each with a getter and a setter. Only the
 * default constructor exists, so all values start null.
 */
package id.obtalor.android.app.model;

public class ModelMyRefund {

    private String id;
    /**
     * id and id_order are two separate fields, and setting one never changes the other.
     */
    private String id_order;
    /**
     * created_at is raw text with no date parsing.
     */
    private String created_at;
    private String title;
    private String type_order;
    /**
     * nominal is an amount kept as text, while status and approvement are separate strings that
     * nothing here keeps in step.
     */
    private String nominal;
    private String status;
    private String approvement;

    public String getApprovement() {
        return approvement;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getId_order() {
        return id_order;
    }

    public String getNominal() {
        return nominal;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType_order() {
        return type_order;
    }

    public void setApprovement(String approvement) {
        this.approvement = approvement;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_order(String id_order) {
        this.id_order = id_order;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_order(String type_order) {
        this.type_order = type_order;
    }
}
