/*
 * Adds nothing to QAAdapter: the constructor passes the list straight on, so award rows look
 * exactly like every other tab's rows.
 */
package com.jalsavo.tamilnetsetqa.adapters;

import com.jalsavo.tamilnetsetqa.model.QAParentItem;

import java.util.List;

/**
 * {@link AwardsAdapter} class lists the award questions, each with its answer nested under it
 */

public class AwardsAdapter extends QAAdapter {

    public AwardsAdapter(List<QAParentItem> items) {
        super(items);
    }
}
