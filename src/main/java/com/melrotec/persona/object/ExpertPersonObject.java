/*
 * Gathers an expert's profile: name, picture, descriptions, gender, notes, two cost values and a
 * love value. All are Strings, filled one by one through setters after the empty constructor. The
 * getters return each field as stored, or null where no setter has run.
 */
package com.melrotec.persona.object;

public class ExpertPersonObject {
    /**
     * Costs and love are stored as text, not numbers, so no range or format is enforced here, and
     * any numeric use needs parsing by the caller.
     */
    private String name, profilePicture, profileDesc, gender, expertiseDesc, notes, costChat, costUnlock, love;

    public ExpertPersonObject(){

    }

    public String getCostChat() {
        return costChat;
    }

    public String getCostUnlock() {
        return costUnlock;
    }

    public String getExpertiseDesc() {
        return expertiseDesc;
    }

    public String getGender() {
        return gender;
    }

    public String getLove() {
        return love;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getProfileDesc() {
        return profileDesc;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setCostChat(String costChat) {
        this.costChat = costChat;
    }

    public void setCostUnlock(String costUnlock) {
        this.costUnlock = costUnlock;
    }

    public void setExpertiseDesc(String expertiseDesc) {
        this.expertiseDesc = expertiseDesc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setProfileDesc(String profileDesc) {
        this.profileDesc = profileDesc;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
