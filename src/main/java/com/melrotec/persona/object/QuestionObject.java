/*
 * Holds one posted question with its author, channel, location, emoticon, image, type and
 * counters. Each constructor fills a different subset of fields, and setters fill the rest. The
 * getters return each field as stored, or null where nothing has been set. Several accessors use
 * underscore names such as getLove_count, and under JavaBeans naming these define properties like
 * love_count rather than the field names.
 */
package com.melrotec.persona.object;

public class QuestionObject {
    /**
     * All values except the two counters are Strings, including timePost and voter, so no date or
     * list format is checked here.
     */
    private String emailUser, questionText, userName, idQuestion, gender, idChannel, channelName, location, emoticon, urlImage, timePost, voter, typeQuestionId, typeQuestion, channelType;
    /**
     * Both counters are Integer rather than int, so each is null until given a value, and unboxing
     * one while it is null throws NullPointerException.
     */
    private Integer loveCount, totalComment;

    /**
     * Leaves every field null.
     */
    public QuestionObject(){

    }

    /**
     * Fills the nine identifying and descriptive fields; urlImage, typeQuestionId, loveCount,
     * voter, totalComment, timePost, typeQuestion and channelType stay null.
     */
    public QuestionObject(String emailUser,String questionText, String userName, String idQuestion,
                          String gender, String idChannel, String channelName, String location, String emoticon){

        this.emailUser = emailUser;
        this.questionText = questionText;
        this.userName = userName;
        this.idQuestion = idQuestion;
        this.gender = gender;
        this.idChannel = idChannel;
        this.channelName = channelName;
        this.location = location;
        this.emoticon = emoticon;

    }

    /**
     * Takes the same nine leading arguments as the shorter constructor, in the same order, then
     * urlImage, typeQuestionId, loveCount, voter and totalComment; timePost, typeQuestion and
     * channelType still stay null.
     */
    public QuestionObject(String emailUser,String questionText, String userName, String idQuestion, String gender,
                          String idChannel, String channelName, String location, String emoticon, String urlImage, String typeQuestionId, Integer loveCount, String voter, Integer totalComment){

        this.totalComment = totalComment;
        this.urlImage = urlImage;
        this.voter = voter;
        this.loveCount = loveCount;
        this.typeQuestionId = typeQuestionId;
        this.emailUser = emailUser;
        this.questionText = questionText;
        this.userName = userName;
        this.idQuestion = idQuestion;
        this.gender = gender;
        this.idChannel = idChannel;
        this.channelName = channelName;
        this.location = location;
        this.emoticon = emoticon;

    }

    public String getChannelName() {
        return channelName;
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

    public String getIdChannel() {
        return idChannel;
    }

    public String getIdQuestion() {
        return idQuestion;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Renaming this getter without setLove_count, or the other way round, splits the love_count
     * property under JavaBeans naming into one that can only be read and one that can only be
     * written.
     */
    public Integer getLove_count() {
        return loveCount;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getTime_post() {
        return timePost;
    }

    public Integer getTotal_comment() {
        return totalComment;
    }

    /**
     * typeQuestion is separate from typeQuestionId: only the fourteen-argument constructor or
     * setType_question_id sets the id, and only setType_question sets this value.
     */
    public String getType_question() {
        return typeQuestion;
    }

    public String getType_question_id() {
        return typeQuestionId;
    }

    public String getUrl_image() {
        return urlImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getVoter() {
        return voter;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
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

    public void setIdChannel(String idChannel) {
        this.idChannel = idChannel;
    }

    public void setIdQuestion(String idQuestion) {
        this.idQuestion = idQuestion;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLove_count(Integer loveCount) {
        this.loveCount = loveCount;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setTime_post(String timePost) {
        this.timePost = timePost;
    }

    public void setTotal_comment(Integer totalComment) {
        this.totalComment = totalComment;
    }

    public void setType_question(String typeQuestion) {
        this.typeQuestion = typeQuestion;
    }

    public void setType_question_id(String typeQuestionId) {
        this.typeQuestionId = typeQuestionId;
    }

    public void setUrl_image(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoter(String voter) {
        this.voter = voter;
    }
}
