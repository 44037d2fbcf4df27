package com.melrotec.persona.activity;

/**
 * The composer for expert channels (ListExpertActivity): the same screen and the same writes.
 */
public class InsertQuestionExpertActivity extends InsertQuestionActivity {
}
