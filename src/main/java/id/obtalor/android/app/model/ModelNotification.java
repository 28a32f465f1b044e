/*
 * Holds one notification as seven text fields with plain getters and setters and no checks; every
 * field starts null until its setter runs.
 */
package id.obtalor.android.app.model;

/**
 * One notification of the user: what it is about (service and type), the record it points to
 * (id_ref) and when it came.
 */
public class ModelNotification {
    private String id;
    private String title;
    private String description;
    /**
     * type_service and type are separate values; id_ref only identifies a record when it is read
     * together with both of them.
     */
    private String type_service;
    private String type;
    private String id_ref;
    /**
     * created_at keeps the time as the text it was given; nothing here parses it, so a caller that
     * sorts notifications by time must parse it first.
     */
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType_service() {
        return type_service;
    }

    public void setType_service(String type_service) {
        this.type_service = type_service;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId_ref() {
        return id_ref;
    }

    public void setId_ref(String id_ref) {
        this.id_ref = id_ref;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
