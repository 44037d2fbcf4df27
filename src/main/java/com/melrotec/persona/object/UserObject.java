/*
 * Holds a user's name, email and gender as Strings; the empty constructor leaves them null, and
 * the setters fill them one at a time.
 */
package com.melrotec.persona.object;

public class UserObject {
    private String userName, email, gender;

    public UserObject(){

    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
