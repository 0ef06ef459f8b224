/*
 * Holds one answer string, which QAAdapter shows as its own TextView under the question it belongs
 * to.
 */
package com.jalsavo.tamilnetsetqa.model;

/**
 * {@link QAChildItem} class is an item nested under a question: its answer
 */

public class QAChildItem {

    private String mAnswer;

    public QAChildItem(String answer) {
        mAnswer = answer;
    }

    public String getAnswer() {
        return mAnswer;
    }
}
