/*
 * Carries a request's photo, user name and friend email as Strings. No constructor is declared, so
 * Java supplies an empty one and every field is null until its setter runs.
 */
package com.melrotec.persona.object;

/**
 * Data class yang digunakan untuk model data request list
 */
public class FriendRequestObject {
    private String photoProfile, userName, emailFriend;

    public String getEmailFriend() {
        return emailFriend;
    }

    public String getPhotoProfile() {
        return photoProfile;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmailFriend(String emailFriend) {
        this.emailFriend = emailFriend;
    }

    public void setPhotoProfile(String photoProfile) {
        this.photoProfile = photoProfile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
