/*
 * Holds one message with its text, user name, user uid, emoji id, comment id and a love count, all
 * filled through setters. It is Serializable and every field type is serializable too, so whole
 * instances can be written with Java object serialization.
 */
package com.melrotec.persona.object;

import java.io.Serializable;

public class MessageObject implements Serializable {

    private String message, username, uidUser, idEmoji, idComment;
    /**
     * love is an Integer, so it is null when unset, and unboxing it into an int in that state
     * throws NullPointerException.
     */
    private Integer love;

    public String getIdComment() {
        return idComment;
    }

    public String getIdEmoji() {
        return idEmoji;
    }

    public Integer getLove() {
        return love;
    }

    public String getMessage() {
        return message;
    }

    public String getUidUser() {
        return uidUser;
    }

    public String getUsername() {
        return username;
    }

    public void setIdComment(String idComment) {
        this.idComment = idComment;
    }

    public void setIdEmoji(String idEmoji) {
        this.idEmoji = idEmoji;
    }

    public void setLove(Integer love) {
        this.love = love;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUidUser(String uidUser) {
        this.uidUser = uidUser;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
