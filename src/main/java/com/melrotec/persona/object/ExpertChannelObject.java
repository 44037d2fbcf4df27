/*
 * Pairs a name with an image String; both start null and are filled only through the two setters.
 */
package com.melrotec.persona.object;

public class ExpertChannelObject {

    private String name, image;

    public ExpertChannelObject(){

    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
