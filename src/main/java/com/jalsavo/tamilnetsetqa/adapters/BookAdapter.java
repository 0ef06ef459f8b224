/*
 * Adds nothing to QAAdapter: the list goes straight to the superclass, so book rows are built like
 * all the others.
 */
package com.jalsavo.tamilnetsetqa.adapters;

import com.jalsavo.tamilnetsetqa.model.QAParentItem;

import java.util.List;

/**
 * {@link BookAdapter} class lists the book questions, each with its answer nested under it
 */

public class BookAdapter extends QAAdapter {

    public BookAdapter(List<QAParentItem> items) {
        super(items);
    }
}
