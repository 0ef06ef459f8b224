/*
 * Adds nothing to QAAdapter: the constructor passes the list on unchanged, and rows are built
 * exactly as QAAdapter builds them.
 */
package com.jalsavo.tamilnetsetqa.adapters;

import com.jalsavo.tamilnetsetqa.model.QAParentItem;

import java.util.List;

/**
 * {@link GrammarAdapter} class lists the grammar questions, each with its answer nested under it
 */

public class GrammarAdapter extends QAAdapter {

    public GrammarAdapter(List<QAParentItem> items) {
        super(items);
    }
}
