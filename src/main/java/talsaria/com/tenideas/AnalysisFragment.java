/*
 * Shows three statistics about the stored ideas: the total count, ideas per calendar day across
 * the recorded span, and ideas per distinct recorded date. onCreateView gets the DAOs from the
 * application, loads every idea with non-null text newest first, and writes the figures into three
 * TextViews. If there are no ideas, the text views are left untouched. onAttach requires the
 * hosting activity to implement the empty AnalysisListener interface.
 */
package talsaria.com.tenideas;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaDao;
import greendao.IdeaTagDao;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AnalysisFragment extends Fragment {
    /**
     * Holds the distinct recorded dates from the last view build; its size is the divisor for the
     * per-active-day figure.
     */
    public ArrayList<Date> dates = new ArrayList<Date>();

    private AnalysisListener listener;

    public DaoSession daoSession;
    public IdeaDao ideaDao; // dao for the ideas table
    public TagsDao tagsDao; // dao for the tags table
    public IdeaTagDao ideaTagDao; // dao for the join table that relates ideas to tags

    private String firstParam;
    private String secondParam;

    public static AnalysisFragment newInstance(String param1, String param2) {
        AnalysisFragment fragment = new AnalysisFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);

        fragment.setArguments(args);
        return fragment;
    }

    public AnalysisFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The DAOs are fetched here rather than in onCreate, so they are refreshed each time the
        // view is rebuilt.
        View view = inflater.inflate(R.layout.fragment_analysis, container, false);

        initDaos();

        // Newest-first ordering matters: index 0 is taken as the latest date and the last index as
        // the earliest.
        ArrayList<Idea> listedIdeas = (ArrayList<Idea>) ideaDao.queryBuilder()
                .where(IdeaDao.Properties.text.isNotNull())
                .orderDesc(IdeaDao.Properties.dateRecorded).list();

        // Skipping the block on an empty result prevents the get(0) call and a division by zero on
        // the empty dates list.
        if(listedIdeas.size() > 0){

            int count = listedIdeas.size(); // get total number of ideas

            // calculate the number of entries per day
            // get latest date
            Date lastIdeaDate = listedIdeas.get(0).getDateRecorded();
            // get first date
            Date firstIdeaDate = listedIdeas.get(count - 1).getDateRecorded();

            // calculate time between
            long totalEntryTime = lastIdeaDate.getTime() - firstIdeaDate.getTime();

            // TimeUnit truncates to whole days, and the +1 counts both end days. For example, 6
            // ideas whose dates lie 2 days apart give 6 / (2 + 1) = 2.00. A single-day span gives
            // a divisor of 1.
            float entriesPerDay = ((float) count) /
                    (TimeUnit.DAYS.convert(totalEntryTime, TimeUnit.MILLISECONDS) + 1);

            TextView ideasPerDayTextView = (TextView) view.findViewById(R.id.textView_ideas_per_day_number);
            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            ideasPerDayTextView.setText(String.format("%.2f", entriesPerDay));

            dates.clear(); // a view built again counts the dates afresh
            for (Idea anIdea : listedIdeas) {
                // only add date to the list of dates if it
                // is not already there
                if (!dates.contains(anIdea.getDateRecorded())) {
                    // Distinctness is by exact Date equality.
                    dates.add(anIdea.getDateRecorded());
                }
            }

            // The dates list is never empty here because at least one idea was added. For example,
            // 6 ideas on 2 distinct dates give 3.00.
            float entriesPerActiveDay = ((float) count) / dates.size();

            TextView ideasPerActiveDayTextView = (TextView) view.findViewById(R.id.textView_ideas_per_active_day_number);
            ideasPerActiveDayTextView.setText(String.format("%.2f", entriesPerActiveDay));

            TextView totalIdeasTextView = (TextView) view.findViewById(R.id.textView_total_ideas_number);
            totalIdeasTextView.setText(Integer.toString(count));
        }

        return view;
    }

    private void initDaos() {
        // Needs the fragment to be attached and the application to be a TenIdeasApplication, or
        // the cast fails.
        daoSession = ((TenIdeasApplication)getActivity().getApplication()).getDaoSession();
        ideaDao = daoSession.getIdeaDao();
        tagsDao = daoSession.getTagsDao();
        ideaTagDao = daoSession.getIdeaTagDao();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast if the host does not implement the interface, rethrowing with the host's
            // description.
            listener = (AnalysisListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so the detached activity is not kept alive.
        listener = null;
    }

    public interface AnalysisListener {
    }
}
