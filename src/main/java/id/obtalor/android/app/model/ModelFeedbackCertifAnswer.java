/*
 * Holds one answer to an event form question, tying it to the question, one of that question's
 * detail rows, the event and the order line it belongs to. Every field is a String set through a
 * setter with no checks, so each stays null until set.
 */
package id.obtalor.android.app.model;

/** An answer of the event form as sent with the order (data_addform). */
public class ModelFeedbackCertifAnswer {
    private String id;
    /**
     * id_question and id_question_detail are kept side by side, so a reader can tell both which
     * question was answered and which detail row of it.
     */
    private String id_question;
    private String id_question_detail;
    private String id_event;
    /**
     * The answer is stored as raw text, with no parsing.
     */
    private String answer;
    /**
     * Ties the answer to one line of the order rather than to the whole order.
     */
    private String id_order_detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_question() {
        return id_question;
    }

    public void setId_question(String id_question) {
        this.id_question = id_question;
    }

    public String getId_question_detail() {
        return id_question_detail;
    }

    public void setId_question_detail(String id_question_detail) {
        this.id_question_detail = id_question_detail;
    }

    public String getId_event() {
        return id_event;
    }

    public void setId_event(String id_event) {
        this.id_event = id_event;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getId_order_detail() {
        return id_order_detail;
    }

    public void setId_order_detail(String id_order_detail) {
        this.id_order_detail = id_order_detail;
    }
}
