/*
 * Holds one emoticon record as four strings, an int emoticon_jumlah and an int id, filled by the
 * five-argument constructor or by setters and read back through getters.
 */
package com.melrotec.persona.sqliteHelper.object;

public class EmoticonObjectSql {
    /**
     * emoticonStatus is reached only through getEmotiton_status and setEmotiton_status, whose
     * names differ from the field's spelling.
     */
    String emoticon_name,emoticon_id,emoticonStatus,emoticon_requirement;
    int id,emoticon_jumlah;

    public EmoticonObjectSql(){}

    /**
     * Every field except id is set here, so id keeps its default of 0 until setId is called.
     */
    public EmoticonObjectSql(String emoticon_name, String emoticon_id, String emoticonStatus, String emoticon_requirement, int emoticon_jumlah) {
        this.emoticon_name = emoticon_name;
        this.emoticon_id = emoticon_id;
        this.emoticonStatus = emoticonStatus;
        this.emoticon_requirement = emoticon_requirement;
        this.emoticon_jumlah = emoticon_jumlah;
    }


    public String getEmoticon_id() {
        return emoticon_id;
    }

    public int getEmoticon_jumlah() {
        return emoticon_jumlah;
    }

    public String getEmoticon_name() {
        return emoticon_name;
    }

    public String getEmoticon_requirement() {
        return emoticon_requirement;
    }

    /**
     * Callers must use this accessor name as spelled; no getEmoticonStatus exists.
     */
    public String getEmotiton_status() {
        return emoticonStatus;
    }

    public int getId() {
        return id;
    }

    public void setEmoticon_id(String emoticon_id) {
        this.emoticon_id = emoticon_id;
    }

    public void setEmoticon_jumlah(int emoticon_jumlah) {
        this.emoticon_jumlah = emoticon_jumlah;
    }

    public void setEmoticon_name(String emoticon_name) {
        this.emoticon_name = emoticon_name;
    }

    public void setEmoticon_requirement(String emoticon_requirement) {
        this.emoticon_requirement = emoticon_requirement;
    }

    public void setEmotiton_status(String emotiton_status) {
        this.emoticonStatus = emotiton_status;
    }

    public void setId(int id) {
        this.id = id;
    }
}
