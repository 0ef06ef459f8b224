/*
 * Lists the questions under /Questions whose category equals one fixed value, each as a question
 * row that holds its answer as a single child item. onCreateView sets up the RecyclerView, builds
 * the filtered query and attaches a ValueEventListener. Each snapshot the listener receives is
 * rebuilt into QAParentItem objects and handed to a fresh AwardsAdapter. onDestroyView detaches
 * that same listener, so a listener lives exactly as long as the view it fills.
 */
package com.jalsavo.tamilnetsetqa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.jalsavo.tamilnetsetqa.adapters.AwardsAdapter;
import com.jalsavo.tamilnetsetqa.model.QA;
import com.jalsavo.tamilnetsetqa.model.QAChildItem;
import com.jalsavo.tamilnetsetqa.model.QAParentItem;

import java.util.ArrayList;
import java.util.List;

public class AwardFragment extends Fragment {

    private RecyclerView mQuestions;
    private AwardsAdapter mAdapter;
    /**
     * Replaced by a new list on every snapshot, so a list already given to an earlier adapter is
     * never changed afterwards.
     */
    private List<QAParentItem> mQuestionList;
    /**
     * Query and listener are kept as fields so onDestroyView can remove the same listener from the
     * same query it was added to.
     */
    private Query mQuestionsQuery;
    private ValueEventListener mQuestionListener;

    public AwardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_award, container, false);

        mQuestions = rootView.findViewById(R.id.award_recycler_view);
        // Without a layout manager the RecyclerView lays out no rows at all.
        mQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));

        DatabaseReference database =
                FirebaseDatabase.getInstance().getReference("/Questions");
        // Matches only children whose category field equals this value exactly; every other
        // category is left to the other tabs.
        mQuestionsQuery = database.orderByChild("category").equalTo("விருது");
        // keepSynced keeps a local copy of this query's results up to date even while no listener
        // is attached, so a reopened tab can fill from cache.
        mQuestionsQuery.keepSynced(true);
        mQuestionListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot carries the full current result set, so the list starts empty and
                // nothing from an earlier callback is kept; no matches gives an empty list and an
                // empty adapter.
                mQuestionList = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    final QA dbQA = child.getValue(QA.class);
                    Log.i("Awards Fragment", dbQA.getQuestion() + ": " + dbQA.getAnswer());
                    List<QAChildItem> childItemList = new ArrayList<>();
                    // Each question gets exactly one child, its answer, which is what the row
                    // expands to show.
                    childItemList.add(new QAChildItem(dbQA.getAnswer()));
                    QAParentItem parentItem = new QAParentItem(dbQA.getQuestion(), childItemList);
                    mQuestionList.add(parentItem);
                }
                // A new adapter per snapshot instead of updating the old one; setAdapter replaces
                // whatever the RecyclerView showed before.
                mAdapter = new AwardsAdapter(mQuestionList);
                mQuestions.setAdapter(mAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only logged: the adapter is left as it was, or stays unset if no data ever
                // arrived.
                Log.e("Question", "The read failed: " + databaseError.getMessage());
            }
        };
        // The listener fires once with the current results and again after every change to them,
        // until it is removed.
        mQuestionsQuery.addValueEventListener(mQuestionListener);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener goes with the view that it fills; the next view adds its own.
        mQuestionsQuery.removeEventListener(mQuestionListener);
    }
}
