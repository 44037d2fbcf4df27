/*
 * Holds one received message with its text, sender name and id, a date and a left value, all
 * Strings set through setters. No constructor is declared, so the implicit one leaves every field
 * null.
 */
package com.melrotec.persona.object;

public class ReceiveMessageObject {
    /**
     * The date is plain text, so no date format is checked here.
     */
    private String message, left, userName, idUserName, date;

    public String getDate() {
        return date;
    }

    public String getIdUserName() {
        return idUserName;
    }

    public String getLeft() {
        return left;
    }

    public String getMessage() {
        return message;
    }

    public String getUserName() {
        return userName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIdUserName(String idUserName) {
        this.idUserName = idUserName;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
