/*
 * Holds a sender, a text and a timestamp but has no setters or constructor arguments, so its
 * fields stay null unless filled reflectively.
 */
package com.melrotec.persona.object;

import java.util.Date;

public class ChatMessage {


    private String sender;
    private String text;
    private Date time;

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public Date getTime() {
        return time;
    }
}
