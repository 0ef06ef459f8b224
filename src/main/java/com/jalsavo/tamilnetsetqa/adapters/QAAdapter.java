/*
 * Turns a list of QAParentItem into RecyclerView rows, each inflated from qa_item with a question
 * TextView and an answers LinearLayout. ViewHolder finds those two views once per inflated row.
 * onBindViewHolder then fills a row for a position: it sets the question text and rebuilds the
 * answers container with one new TextView per child item. The adapter keeps the caller's list as
 * given, so the list's size and order decide getItemCount and what each position shows.
 */
package com.jalsavo.tamilnetsetqa.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavo.tamilnetsetqa.R;
import com.jalsavo.tamilnetsetqa.model.QAChildItem;
import com.jalsavo.tamilnetsetqa.model.QAParentItem;

import java.util.List;

/**
 * {@link QAAdapter} class shows one row per question, with the answer of each of its child items
 * nested beneath it.
 */

public class QAAdapter extends RecyclerView.Adapter<QAAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy: a later change to it reaches the screen only after the
     * adapter is notified, and getItemCount reads its size on every call.
     */
    private List<QAParentItem> mItems;

    public QAAdapter(List<QAParentItem> items) {
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qa_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QAParentItem item = mItems.get(position);
        holder.mQuestion.setText(item.getQuestion());
        // A recycled row still holds the answers of the question it showed before.
        holder.mAnswers.removeAllViews();
        // A question with no child items shows only its question; getChildItems must not return
        // null, or this loop throws.
        for (QAChildItem childItem : item.getChildItems()) {
            // A fresh TextView is made for each answer on every bind, so a row with three answers
            // gains three new views each time it scrolls back in.
            TextView answer = new TextView(holder.itemView.getContext());
            answer.setText(childItem.getAnswer());
            holder.mAnswers.addView(answer);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Keeps the two looked-up views with the row, so binding never searches the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mQuestion;
        private LinearLayout mAnswers;

        ViewHolder(View itemView) {
            super(itemView);
            mQuestion = itemView.findViewById(R.id.question);
            mAnswers = itemView.findViewById(R.id.answers);
        }
    }
}
