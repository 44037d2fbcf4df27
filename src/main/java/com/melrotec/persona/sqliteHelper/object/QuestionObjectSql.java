/*
 * Holds a question_id and an idChat string with an int id; the constructors fill none, one or both
 * strings.
 */
package com.melrotec.persona.sqliteHelper.object;

public class QuestionObjectSql {
    String question_id,idChat;
    int id;

    public QuestionObjectSql(){}

    /**
     * idChat is left null by this constructor, and id stays 0 in every constructor.
     */
    public QuestionObjectSql(String question_id) {
        this.question_id = question_id;
    }

    public QuestionObjectSql(String question_id, String idChat) {
        this.question_id = question_id;
        this.idChat = idChat;
    }

    public int getId() {
        return id;
    }

    /**
     * idChat is exposed under the names getId_chat and setId_chat.
     */
    public String getId_chat() {
        return idChat;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_chat(String id_chat) {
        this.idChat = id_chat;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
