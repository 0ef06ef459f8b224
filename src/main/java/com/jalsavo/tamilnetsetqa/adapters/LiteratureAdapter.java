/*
 * Adds nothing to QAAdapter: the constructor only forwards the list, so literature rows share
 * QAAdapter's layout and binding.
 */
package com.jalsavo.tamilnetsetqa.adapters;

import com.jalsavo.tamilnetsetqa.model.QAParentItem;

import java.util.List;

/**
 * {@link LiteratureAdapter} class lists the literature questions, each with its answer nested under it
 */

public class LiteratureAdapter extends QAAdapter {

    public LiteratureAdapter(List<QAParentItem> items) {
        super(items);
    }
}
