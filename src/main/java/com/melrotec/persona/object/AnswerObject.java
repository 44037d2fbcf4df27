/*
 * Holds one answer to a question as String fields, filled through one of two constructors or field
 * by field through setters. Each getter returns its field unchanged, and a field that no
 * constructor or setter has set stays null. The two constructors differ only in whether chat type
 * and channel id are given. No constructor sets the emoticon; only setEmoticon does.
 */
package com.melrotec.persona.object;

public class AnswerObject {
    /**
     * Every field is a String, so ids arrive as text, and no value is checked or trimmed on the
     * way in.
     */
    private String emoticon, emailUser, idChannel, userName, gender, answerText, idQuestion, questionText, idChat, chatType;

    public AnswerObject(){

    }

    /**
     * Leaves idChannel, chatType and emoticon null. Every argument is a String, so passing them in
     * the wrong order still compiles and puts values in the wrong fields.
     */
    public AnswerObject(String emailUser,String answerText, String userName, String gender, String idChat, String idQuestion, String questionText){
        this.idQuestion = idQuestion;
        this.emailUser = emailUser;
        this.answerText = answerText;
        this.userName = userName;
        this.gender = gender;
        this.idChat = idChat;
        this.idQuestion = idQuestion;
        this.questionText = questionText;

    }

    /**
     * Takes the same leading arguments, in the same order, as the seven-argument form, then
     * chatType and idChannel; only emoticon stays null.
     */
    public AnswerObject(String emailUser,String answerText, String userName, String gender, String idChat, String idQuestion, String questionText, String chatType, String idChannel){
        this.idChannel = idChannel;
        this.emailUser = emailUser;
        this.answerText = answerText;
        this.userName = userName;
        this.gender = gender;
        this.idChat = idChat;
        this.idQuestion = idQuestion;
        this.questionText = questionText;
        this.chatType = chatType;
    }

    public String getAnswerText() {
        return answerText;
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
     * Under JavaBeans naming this getter and setId_Chat expose the property as id_Chat, not
     * idChat, so renaming either one changes that property name.
     */
    public String getId_Chat() {
        return idChat;
    }

    public String getId_Question() {
        return idQuestion;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getUserName() {
        return userName;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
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

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
