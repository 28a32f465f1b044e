/*
 * Holds one form question with its answer, linked to an event and a detail record by ids, plus the
 * form type and three flag strings. Every field is a string with a plain getter and setter. Only
 * the implicit constructor exists, so unset fields stay null.
 */
package id.obtalor.android.app.model;

public class ModelQuestion {
    private String id;
    private String question;
    private String answer;
    private String id_detail;
    private String id_event;
    /**
     * required, flag_aktif and flag_default are strings rather than booleans. Nothing here defines
     * which values count as set, so callers must compare them against the values they expect.
     */
    private String required;
    private String type_form;
    private String flag_aktif;
    private String flag_default;

    public String getAnswer() {
        return answer;
    }

    public String getFlag_aktif() {
        return flag_aktif;
    }

    public String getFlag_default() {
        return flag_default;
    }

    public String getId() {
        return id;
    }

    public String getId_detail() {
        return id_detail;
    }

    public String getId_event() {
        return id_event;
    }

    public String getQuestion() {
        return question;
    }

    public String getRequired() {
        return required;
    }

    public String getType_form() {
        return type_form;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFlag_aktif(String flag_aktif) {
        this.flag_aktif = flag_aktif;
    }

    public void setFlag_default(String flag_default) {
        this.flag_default = flag_default;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setId_detail(String id_detail) {
        this.id_detail = id_detail;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setType_form(String type_form) {
        this.type_form = type_form;
    }
}
