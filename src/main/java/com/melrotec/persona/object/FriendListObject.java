/*
 * Holds one friend entry: photo, user name, email and chat id as Strings. It is built empty and
 * filled by setters, or built in one step by the four-argument constructor.
 */
package com.melrotec.persona.object;

/**
 * Data class yang digunakan untuk model data friend list
 */
public class FriendListObject {
    private String photoProfileFriend, userNameFriend, emailFriend, chatIdFriend;

    /**
     * Leaves all four fields null.
     */
    public FriendListObject(){
    }

    /**
     * Argument order is photo, user name, email, chat id; all are Strings, so a mix-up compiles
     * and goes unnoticed.
     */
    public FriendListObject(String photoProfileFriend, String userNameFriend, String emailFriend, String chatIdFriend){
        this.photoProfileFriend = photoProfileFriend;
        this.userNameFriend = userNameFriend;
        this.emailFriend = emailFriend;
        this.chatIdFriend = chatIdFriend;
    }

    public String getChatIdFriend() {
        return chatIdFriend;
    }

    public String getEmailFriend() {
        return emailFriend;
    }

    public String getPhotoProfileFriend() {
        return photoProfileFriend;
    }

    public String getUserNameFriend() {
        return userNameFriend;
    }

    public void setChatIdFriend(String chatIdFriend) {
        this.chatIdFriend = chatIdFriend;
    }

    public void setEmailFriend(String emailFriend) {
        this.emailFriend = emailFriend;
    }

    public void setPhotoProfileFriend(String photoProfileFriend) {
        this.photoProfileFriend = photoProfileFriend;
    }

    public void setUserNameFriend(String userNameFriend) {
        this.userNameFriend = userNameFriend;
    }
}
