/*
 * Holds a name, an image and a chat String for one entry. All are null after the no-argument
 * constructor until their setters are called, and the getters return them as stored.
 */
package com.melrotec.persona.object;

public class ExpertChatObject {
    private String name, image, chat;

    public ExpertChatObject(){

    }

    public String getChat() {
        return chat;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

}
