/*
 * Lists the distinct dates on which ideas were recorded, newest first, as "MM - dd - yyyy" text,
 * and hands the tapped date to the hosting activity. onCreate reads the database once and builds
 * the adapter. onCreateView attaches that adapter and registers this fragment as the click
 * handler. onItemClick maps a list position back to the dates list, which works because the
 * strings are built in the same order as the dates. The host must implement DateSelectionListener.
 */
package talsaria.com.tenideas;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateListFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Parallel to the adapter's strings: entry i is the date shown in row i.
     */
    public ArrayList<Date> dates = new ArrayList<Date>();

    private DateSelectionListener listener;

    public DaoSession daoSession;
    public IdeaDao ideaDao;

    private AbsListView listView;
    private ListAdapter adapter;

    private String firstParam;
    private String secondParam;

    public static DateListFragment newInstance(String param1, String param2) {
        DateListFragment fragment = new DateListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);

        fragment.setArguments(args);
        return fragment;
    }

    public DateListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }

        initDaos();
        // A fixed US locale keeps the digits and separators the same on every device.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM - dd - yyyy", Locale.US);

        // read in the database
        // retrieve all ideas sorted by date recorded
        ArrayList<Idea> listedIdeas = (ArrayList<Idea>) ideaDao.queryBuilder()
                .where(IdeaDao.Properties.text.isNotNull())
                .orderDesc(IdeaDao.Properties.dateRecorded).list();

        // With no ideas, the list still gets one row so the user has a date to pick.
        if (listedIdeas.size() > 0) {
            for (Idea anIdea : listedIdeas) {
                // only add date to the list of dates if it
                // is not already there
                if (!dates.contains(anIdea.getDateRecorded())) {
                    // Duplicates are detected with Date.equals, which compares exact millisecond
                    // values, not calendar days.
                    dates.add(anIdea.getDateRecorded());
                }
            }
        } else { // there are no ideas yet
            // add current date to dates and let it be selected
            dates.add(new Date());
        }

        // convert dates to strings so they can be shown in list
        List<String> dateStrings = new ArrayList<String>();
        // The loop keeps the order of dates, so row positions index straight back into the dates
        // list.
        for (Date aDate : dates) {
            dateStrings.add(sdf.format(aDate));
        }

        // getActivity() is usable here because onAttach runs before onCreate.
        adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1, dateStrings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_datelist, container, false);

        listView = (AbsListView) view.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DateSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // After onDetach the listener is null, so taps are ignored.
        if (null != listener) {
            // The user selected a date in the ListView,
            // so pass the selected date to the listener
            listener.onDateSelected(dates.get(position));
        }
    }

    private void initDaos() {
        daoSession = ((TenIdeasApplication)getActivity().getApplication()).getDaoSession();
        ideaDao = daoSession.getIdeaDao();
    }

    public interface DateSelectionListener {
        public void onDateSelected(Date date);
    }
}
