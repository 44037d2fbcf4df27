/*
 * Holds one notification as eleven String fields: its sender, the message, the related chat,
 * question and channel, its type, an emoticon and its own id. It is built empty and filled by
 * setters, or filled in one call by the full constructor. The getters return values as stored,
 * with null for anything never set.
 */
package com.melrotec.persona.object;

public class NotificationObject {

    private String idChat, chatType, gender, message, emoticon, idQuestion, questionText, userName, emailUser, notificationID, idChannel;

    /**
     * Leaves all eleven fields null.
     */
    public NotificationObject(){

    }

    /**
     * Argument order is emailUser, message, userName, gender, idChat, idQuestion, questionText,
     * notificationID, chatType, emoticon, idChannel, which differs from the order the fields are
     * declared in. All arguments are Strings, so a swapped argument compiles silently.
     */
    public NotificationObject(String emailUser, String message, String userName, String gender, String idChat, String idQuestion,
                              String questionText, String notificationID, String chatType, String emoticon, String idChannel) {

        this.idChannel = idChannel;
        this.emailUser = emailUser;
        this.message = message;
        this.userName = userName;
        this.gender = gender;
        this.idChat = idChat;
        this.idQuestion = idQuestion;
        this.questionText = questionText;
        this.notificationID = notificationID;
        this.chatType = chatType;
        this.emoticon = emoticon;

    }

    public String getChatType() {
        return chatType;
    }

    public String getEmailUser() {
        return emailUser;
    }

    public String getEmoticon() {
        return emoticon;
    }

    public String getGender() {
        return gender;
    }

    public String getIdChannel() { return idChannel; }

    /**
     * Under JavaBeans naming this pair exposes id_Chat rather than idChat; getId_Question likewise
     * exposes id_Question.
     */
    public String getId_Chat() {
        return idChat;
    }

    public String getId_Question() {
        return idQuestion;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationID() {
        return notificationID;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getUserName() {
        return userName;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    public void setEmoticon(String emoticon) {
        this.emoticon = emoticon;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdChannel(String idChannel) { this.idChannel = idChannel; }

    public void setId_Chat(String idChat) {
        this.idChat = idChat;
    }

    public void setId_Question(String idQuestion) {
        this.idQuestion = idQuestion;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
