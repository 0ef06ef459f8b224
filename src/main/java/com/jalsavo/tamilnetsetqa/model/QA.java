/*
 * Holds one question record as the database gives it: the question and answer fields are filled
 * from the record's keys of the same names and are only read afterwards, through the getters.
 */
package com.jalsavo.tamilnetsetqa.model;

/**
 * {@link QA} class holds one question of the database with its answer
 */

public class QA {

    private String question;
    private String answer;

    /**
     * The database makes each QA through this no-argument constructor, then sets the fields
     * whose names match its keys.
     */
    public QA() {
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
