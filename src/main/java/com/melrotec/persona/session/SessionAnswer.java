/*
 * Reads an answer id and text from the "TempQuestion" preferences file. None of these methods
 * writes them, so each getter returns null until they are stored.
 */
package com.melrotec.persona.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the last answer stored in the "TempQuestion" preferences.
 */
public class SessionAnswer {

    SharedPreferences prefs;

    SharedPreferences.Editor editor;

    Context _context;


    int mode = Context.MODE_PRIVATE;

    public SessionAnswer(Context context){
        this._context = context;
        prefs = _context.getSharedPreferences(
                "TempQuestion", mode);
        editor = prefs.edit();
    }

    public String getIdQuestionTempAnswer(){
        return prefs.getString("TempAnswerID", null);
    }
    public String[] getSessionLastAnswer(){
        // Index 0 is the answer id and index 1 the text; either is null when missing.
        return new String[]{prefs.getString("TempAnswerID", null),prefs.getString("TempAnswerText", null)};
    }
    public String getTempAnswer(){
        return prefs.getString("TempAnswerText", null);
    }


}
