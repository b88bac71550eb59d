package talsaria.com.tenideas;

import de.greenrobot.dao.query.QueryBuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import talsaria.com.tenideas.adapters.IdeaListAdapter;
import talsaria.com.tenideas.cache.IdeaCache;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaDao;
import greendao.IdeaTag;
import greendao.IdeaTagDao;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the favorite ideas, the ideas joined to one tag, or all ideas. Which one depends on the
 * flags in the arguments.
 */
public class FilteredIdeaListFragment extends Fragment implements AdapterView.OnItemClickListener {

    // ListView
    private AbsListView listView;

    private Boolean listedByTag;
    private Boolean favoritesOnly; //  flag to tell
    // whether user wants to see all ideas or just favorite ideas
    private long tagId; //  used to retrieve the tag's row id in order to be able to retrieve the
    // ideas associated with that tag

    // Listener and adapter
    private IdeaSelectionListener listener;
    private IdeaListAdapter ideaAdapter; // custom adapter

    // DAO objects
    public DaoSession daoSession;
    public IdeaDao ideaDao; // dao for the ideas table
    public TagsDao tagsDao; // dao for the tags table
    public IdeaTagDao ideaTagDao; // dao for the join table that relates ideas to tags

    public static FilteredIdeaListFragment newInstance(Boolean displayFavorites,
                                                       Boolean listByTag, long tagId) {
        FilteredIdeaListFragment fragment = new FilteredIdeaListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFavoriteList", displayFavorites);
        args.putBoolean("isListedByTag", listByTag);
        // The "tagName" key carries the tag's row id as a long, and the reading side uses the same
        // key.
        args.putLong("tagName", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    public FilteredIdeaListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Get arguments from calling activity
            favoritesOnly = getArguments().getBoolean("isFavoriteList");
            listedByTag = getArguments().getBoolean("isListedByTag");
            tagId = getArguments().getLong("tagName");
        }

        initDaos();

        // Collect the ideas to show: the favorites, the ideas with the
        // selected tag, or all ideas
        ArrayList<Idea> ideas = new ArrayList<Idea>();
        // Matched against isFavorite, so only ideas flagged true are listed.
        final Boolean isFavoriteIdea = true;

        // Favorites take precedence: when both flags are true, the tag id is ignored.
        if (favoritesOnly) {
            // retrieve all the favorite ideas sorted by the time the idea was created from the database
            // and store in a list
            QueryBuilder<Idea> qbFavoriteIdeas = ideaDao.queryBuilder();
            qbFavoriteIdeas
                    .where(qbFavoriteIdeas.and(IdeaDao.Properties.text.isNotNull(),
                            IdeaDao.Properties.isFavorite.eq(isFavoriteIdea)
                    ))
                    .orderDesc(IdeaDao.Properties.timeRecorded);
            ideas = (ArrayList<Idea>) qbFavoriteIdeas.list();
        } else if (listedByTag) {
            // Each join row costs one more idea query, so a tag on N ideas runs N+1 queries. Ideas
            // appear in join-row order.
            List<IdeaTag> ideaTagJoins = ideaTagDao.queryBuilder()
                    .where(IdeaTagDao.Properties.tagId.eq(tagId))
                    .list();
            if (ideaTagJoins.size() > 0) {
                for (IdeaTag ideaTagJoin : ideaTagJoins) {
                    List<Idea> matchingIdeas = ideaDao.queryBuilder()
                            .where(IdeaDao.Properties.id.eq(ideaTagJoin.getIdeaId()))
                            .list();
                    // A join whose idea id matches no row is skipped without notice.
                    if (matchingIdeas.size() == 1) { // there should only be one id matching the join id
                        // get the idea and add it to the array of ideas to display in list
                        ideas.add(matchingIdeas.get(0));
                    }
                }
            }
        } else {
            // retrieve all ideas sorted by date recorded and add to array list
            ideas = (ArrayList<Idea>) ideaDao.queryBuilder()
                    .where(IdeaDao.Properties.text.isNotNull())
                    .orderDesc(IdeaDao.Properties.dateRecorded).list();
        }

        // onItemClick reads the selected idea back through the cache, in list order
        IdeaCache.ideas.clear();
        for (Idea idea : ideas) {
            IdeaCache.CacheEntry entry = new IdeaCache.CacheEntry();
            entry.idea = idea;
            IdeaCache.ideas.add(entry);
        }

        ideaAdapter = new IdeaListAdapter(getActivity(), ideas, ideaDao,
                tagsDao, ideaTagDao);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idea, container, false);
        listView = (AbsListView) view.findViewById(android.R.id.list);
        listView.setAdapter(ideaAdapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (IdeaSelectionListener) activity;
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
        if (null != listener) {
            // The user selected an idea in the ListView,
            // so pass its rowId to the listener

            // Retrieve the rowId that is tied to the idea in
            // the array list of ideas
            listener.onIdeaSelected(IdeaCache.ideas.get(position).idea.getRowId().toString());
        }
    }

    private void initDaos() {
        daoSession = ((TenIdeasApplication) getActivity().getApplication()).getDaoSession();
        ideaDao = daoSession.getIdeaDao();
        tagsDao = daoSession.getTagsDao();
        ideaTagDao = daoSession.getIdeaTagDao();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only logs: the editor is started through the activity, whose onActivityResult reloads
        // the list.
        if (requestCode == 1985) { // check request code
            if (resultCode == Activity.RESULT_OK) { // Ensure the result was returned successfully
                Log.i("EnterDataFragment", "Returned from editing idea");
            }
        }
    }

    /**
     * Implemented by the hosting activity. It receives the selected idea's rowId as a string.
     */
    public interface IdeaSelectionListener {
        public void onIdeaSelected(String rowId);
    }
}
