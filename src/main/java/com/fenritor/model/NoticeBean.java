package com.fenritor.model;

/**
 * A notice from the login response, shown in the home screen's ticker.
 */
public class NoticeBean {
    /**
     * Both fields stay null until their setters are called.
     */
    private String message;
    private String type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
