/*
 * Pairs an int id with a question_id string, both starting at 0 and null until their setters run.
 */
package com.melrotec.persona.sqliteHelper.object;

public class QuestionObjectAnsweredSql {
    int id;
    String question_id;


    public int getId() {
        return id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
