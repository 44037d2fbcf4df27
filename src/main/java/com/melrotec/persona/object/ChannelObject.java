/*
 * Carries one channel's name, description, id, image reference and type as Strings. It is built
 * empty and filled by setters, or filled all at once by the five-argument constructor; the getters
 * return the fields as stored.
 */
package com.melrotec.persona.object;

public class ChannelObject {
    private String channelName;
    private String descChannel;
    private String idChannel;
    private String imageChannel;
    private String channelType;

    /**
     * Leaves every field null until the setters run.
     */
    public ChannelObject(){

    }

    /**
     * All five arguments are Strings, so callers must keep the order name, description, id, image,
     * type; a swap still compiles.
     */
    public ChannelObject(String channelName, String descChannel, String idChannel, String imageChannel, String channelType) {
        this.channelName = channelName;
        this.descChannel = descChannel;
        this.idChannel = idChannel;
        this.imageChannel = imageChannel;
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getDescChannel() {
        return descChannel;
    }

    public String getIdChannel() {
        return idChannel;
    }

    public String getImageChannel() {
        return imageChannel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setDescChannel(String descChannel) {
        this.descChannel = descChannel;
    }

    public void setIdChannel(String idChannel) {
        this.idChannel = idChannel;
    }

    public void setImageChannel(String imageChannel) {
        this.imageChannel = imageChannel;
    }
}
