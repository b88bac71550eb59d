package talsaria.com.tenideas;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import talsaria.com.tenideas.adapters.IdeaListAdapter;
import talsaria.com.tenideas.dialogs.EditTagsDialogFragment;
import talsaria.com.tenideas.utils.DateUtils;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaDao;
import greendao.IdeaTagDao;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows the ideas recorded on one date. The date arrives as epoch milliseconds under "date". New
 * ideas can be added only when that date is today.
 */
public class IdeaListFragment extends Fragment implements EditTagsDialogFragment.EditTagsDialogListener {

    public FloatingActionButton floatingActionButton;
    public ArrayList<Idea> ideas; // the ideas recorded on the selected date

    private LayoutInflater inflater;

    public DaoSession daoSession;
    public IdeaDao ideaDao; // dao for the ideas table
    public TagsDao tagsDao; // dao for the tags table
    public IdeaTagDao ideaTagDao; // dao for the join table that relates ideas to tags
    private ListView listView;

    private static final String TAG = IdeaListFragment.class.getSimpleName();
    private IdeaListAdapter ideaAdapter = null;

    public static IdeaListFragment newInstance(Date startDate) {
        IdeaListFragment fragment = new IdeaListFragment();
        Bundle args = new Bundle();
        // Stored as milliseconds and rebuilt with setTime, so any time of day in startDate is
        // kept.
        args.putLong("date", startDate.getTime());
        fragment.setArguments(args);
        return fragment;
    }

    public IdeaListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.inflater = inflater;

        Date currentDate = DateUtils.stripTime(new Date());

        final Long long_date = getArguments().getLong("date");
        final Date selectedDate = new Date();
        selectedDate.setTime(long_date);

        initDaos();

        View v = inflater.inflate(R.layout.fragment_ideas_list, container, false);
        listView = (ListView) v.findViewById(R.id.listView_ideas);
        // retrieve all ideas recorded on the selected date
        ideas = (ArrayList<Idea>) ideaDao.queryBuilder()
                .where(IdeaDao.Properties.dateRecorded.eq(selectedDate))
                .list();

        // add a phantom entry if there are no entries recorded on this day
        if (ideas.size() == 0) {
            // The placeholder is only added to the in-memory list and is not written to the
            // database here. Its daily number is 0.
            Idea anIdea = new Idea();
            anIdea.setDateRecorded(selectedDate);
            anIdea.setDailyIdeaNumber(0);
            anIdea.setFavorite(false);
            ideas.add(anIdea);
        }

        // set up the adapter for the ideas
        ideaAdapter = new IdeaListAdapter(getActivity(), ideas, ideaDao,
                tagsDao, ideaTagDao);

        // attach the adapter to the list
        listView.setAdapter(ideaAdapter);

        // Set up floating action button to create a new idea
        floatingActionButton = (FloatingActionButton) v.findViewById(R.id.fab);

        // new ideas can only be added on the current date,
        // so remove the fab for any other date
        if (!selectedDate.equals(currentDate)) {
            // Date.equals needs an exact millisecond match with the value DateUtils.stripTime
            // gives for now. The button is removed from its parent rather than hidden.
            ViewGroup parent = (ViewGroup) floatingActionButton.getParent();
            parent.removeView(floatingActionButton);
        } else {
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Create a new idea for the user to come up with
                    final Idea floatIdea = new Idea();
                    floatIdea.setDateRecorded(selectedDate);
                    // The number follows the ideas stored on this date: with three stored the new
                    // one gets 4, and on an empty day the first real idea gets 1.
                    floatIdea.setDailyIdeaNumber(ideaDao.queryBuilder()
                            .where(IdeaDao.Properties.dateRecorded.eq(selectedDate))
                            .list().size() + 1);
                    floatIdea.setFavorite(false);

                    ideas.add(floatIdea); // Add the new idea to array list and database
                    ideaDao.insertOrReplace(floatIdea);
                    // Notify listview adapter to update the list
                    ideaAdapter.notifyDataSetInvalidated();
                    ideaAdapter.notifyDataSetChanged();

                    // Rebuild the adapter with the updated list of ideas
                    ideaAdapter = new IdeaListAdapter(getActivity(), ideas, ideaDao,
                            tagsDao, ideaTagDao);
                    // A fresh adapter is built over the same ideas list, so the new row shows even
                    // if the old adapter cached its data.
                    listView.setAdapter(ideaAdapter);

                    // Launch the idea editor with the new idea
                    Intent intent = new Intent(getActivity(), IdeaEditorActivity.class);
                    intent.putExtra("Idea", floatIdea);
                    // The request code 1985 must match the check in MainActivity.onActivityResult.
                    getActivity().startActivityForResult(intent, 1985);
                }
            });
        }

        return v;
    }

    private void initDaos() {
        daoSession = ((TenIdeasApplication) getActivity().getApplication()).getDaoSession();
        ideaDao = daoSession.getIdeaDao();
        tagsDao = daoSession.getTagsDao();
        ideaTagDao = daoSession.getIdeaTagDao();
    }

    @Override
    public void onEditTagsDone(DialogFragment dialog) {
        ideaAdapter.notifyDataSetInvalidated();
        ideaAdapter.notifyDataSetChanged();
        // The adapter is rebuilt so tag edits made in the dialog appear in the rows.
        ideaAdapter = new IdeaListAdapter(getActivity(), ideas, ideaDao,
                tagsDao, ideaTagDao);
        listView.setAdapter(ideaAdapter);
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
}
