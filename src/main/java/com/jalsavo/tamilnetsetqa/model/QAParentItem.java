/*
 * Pairs a question with the child items that QAAdapter lists under it, keeping the given list
 * itself, so later changes to that list show at the next bind.
 */
package com.jalsavo.tamilnetsetqa.model;

import java.util.List;

/**
 * {@link QAParentItem} class is a question with the items nested under it
 */

public class QAParentItem {

    private String mQuestion;
    private List<QAChildItem> mChildItems;

    public QAParentItem(String question, List<QAChildItem> childItems) {
        mQuestion = question;
        mChildItems = childItems;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public List<QAChildItem> getChildItems() {
        return mChildItems;
    }
}
