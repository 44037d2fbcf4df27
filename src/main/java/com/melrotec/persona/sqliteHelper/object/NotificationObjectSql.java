/*
 * Holds one notification string with an int id; only the implicit constructor exists, so they
 * start null and 0.
 */
package com.melrotec.persona.sqliteHelper.object;

public class NotificationObjectSql {
    String notification;
    int id;


    public int getId() {
        return id;
    }

    public String getNotification() {
        return notification;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }


}
