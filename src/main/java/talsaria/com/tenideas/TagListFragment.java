/*
 * Shows every tag that has a non-null title, sorted alphabetically, and opens a list of that tag's
 * ideas when one is tapped. onCreate loads the tags once and builds an adapter of their titles in
 * the same order, so a row position indexes the tags list directly. onItemClick replaces the
 * activity's container with a FilteredIdeaListFragment built for the tapped tag's row id, then
 * reports the position to the host. The host must implement TagSelectionListener.
 */
package talsaria.com.tenideas;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import greendao.DaoSession;
import greendao.Tag;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.List;

public class TagListFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Row order of the list; it is filled in onCreate and read by position in onItemClick.
     */
    public List<Tag> tags;

    private TagSelectionListener listener;

    public DaoSession daoSession;

    public TagsDao tagsDao; //  dao for the tags table

    private AbsListView listView;
    private ListAdapter adapter;


    private String firstParam;
    private String secondParam;

    public static TagListFragment newInstance(String param1, String param2) {
        TagListFragment fragment = new TagListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);

        fragment.setArguments(args);
        return fragment;
    }

    public TagListFragment() {
    }

    private void initDaos() {
        daoSession = ((TenIdeasApplication) getActivity().getApplication()).getDaoSession();
        tagsDao = daoSession.getTagsDao();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }

        initDaos();

        // read in the database
        // retrieve all tags sorted by title and add them to the tags list
        tags = tagsDao.queryBuilder()
                .where(TagsDao.Properties.title.isNotNull())
                .orderAsc(TagsDao.Properties.title)
                .list();

        // convert names to strings so they can be shown in list using adapter
        List<String> tagNames = new ArrayList<String>();
        for (Tag aTag : tags) {
            tagNames.add(aTag.getTitle());
        }

        // getActivity() is available because onAttach precedes onCreate.
        adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1, tagNames);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag, container, false);

        listView = (AbsListView) view.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (TagSelectionListener) activity;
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
        // A detached fragment has a null listener, so no transaction is started after onDetach.
        if (null != listener) {
            // The user selected a tag in the ListView
            Log.i("TagFragment", "Tag clicked at position = " + position);
            // Show the ideas filtered by the selected tag in the container

            getActivity().getSupportFragmentManager().beginTransaction().
                    replace(R.id.container,
                            FilteredIdeaListFragment.newInstance(false, true, tags.get(position).getRowId())).
                    commit();
            // commit only schedules the replacement, so the listener is called before the new
            // fragment is actually shown.
            listener.onTagSelected(position);
        }
    }

    public interface TagSelectionListener {
        /**
         * Receives the row position, not the tag's row id; a host that needs the tag must map the
         * position itself.
         */
        public void onTagSelected(int position);
    }
}
