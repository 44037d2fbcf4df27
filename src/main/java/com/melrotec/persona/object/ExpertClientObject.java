/*
 * Describes a client by name, image, description and age, each a plain String set through setters
 * after the empty constructor.
 */
package com.melrotec.persona.object;

public class ExpertClientObject {
    /**
     * Age is kept as text, so callers must parse it themselves before any arithmetic.
     */
    private String name, image, desc, age;

    public ExpertClientObject(){

    }

    public String getAge() {
        return age;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

}
