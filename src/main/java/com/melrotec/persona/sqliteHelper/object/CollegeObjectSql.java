/*
 * Holds one college record as four strings plus an int id, filled either by the four-argument
 * constructor or field by field through setters, and read back through getters.
 */
package com.melrotec.persona.sqliteHelper.object;

public class CollegeObjectSql {
    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String college_name,college_id,college_icon,college_code,college_desc;
    int id;

    public CollegeObjectSql(){}

    /**
     * college_desc stays null and id stays 0 here; both can only be filled later through
     * setCollege_desc and setId.
     */
    public CollegeObjectSql(String college_name, String college_id, String college_icon, String college_code) {
        this.college_name = college_name;
        this.college_id = college_id;
        this.college_icon = college_icon;
        this.college_code = college_code;
    }

    public String getCollege_code() {
        return college_code;
    }

    public String getCollege_desc() {
        return college_desc;
    }

    public String getCollege_icon() {
        return college_icon;
    }

    public String getCollege_id() {
        return college_id;
    }

    public String getCollege_name() {
        return college_name;
    }

    public int getId() {
        return id;
    }

    public void setCollege_code(String college_code) {
        this.college_code = college_code;
    }

    public void setCollege_desc(String college_desc) {
        this.college_desc = college_desc;
    }

    public void setCollege_icon(String college_icon) {
        this.college_icon = college_icon;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
