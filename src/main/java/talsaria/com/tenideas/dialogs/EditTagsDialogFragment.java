package talsaria.com.tenideas.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;

import talsaria.com.tenideas.R;
import talsaria.com.tenideas.TenIdeasApplication;
import talsaria.com.tenideas.adapters.TagListAdapter;

import de.greenrobot.dao.query.QueryBuilder;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaDao;
import greendao.IdeaTag;
import greendao.IdeaTagDao;
import greendao.Tag;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tags assigned to one idea and offers every stored title for autocompletion. The host
 * activity must implement EditTagsDialogListener, or onAttach throws.
 */
public class EditTagsDialogFragment extends DialogFragment implements TagListAdapter.TagDeleteListener {

    public AutoCompleteTextView tagInput;
    public ListView tagList;
    public ImageButton addTagButton;
    public IdeaDao ideaDao;
    public TagsDao tagsDao;
    public DaoSession daoSession;
    public IdeaTagDao ideaTagDao;
    public Idea idea;
    private Context context;
    private ArrayList<String> tagNames = new ArrayList<String>();
    private List<Tag> tags = new ArrayList<Tag>();
    ArrayList<String> assignedTags = new ArrayList<String>();

    /**
     * The Idea must be Serializable. onCreateDialog reads it back under the same "Idea" key.
     */
    public static EditTagsDialogFragment newInstance(Idea idea) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Idea", idea);
        EditTagsDialogFragment frag = new EditTagsDialogFragment();
        frag.setArguments(bundle);
        return frag;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        View view;
        // Static flags of the query builder
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        idea = (Idea) getArguments().getSerializable("Idea");

        daoSession = ((TenIdeasApplication) getActivity().getApplication()).getDaoSession();
        ideaDao = daoSession.getIdeaDao();
        tagsDao = daoSession.getTagsDao();
        ideaTagDao = daoSession.getIdeaTagDao();

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_tags, null);

        tagInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteEditText_tags);
        tagList = (ListView) view.findViewById(R.id.listView_tags);
        addTagButton = (ImageButton) view.findViewById(R.id.button_add_tag_in_dialog);

        // Add these as possible selections
        QueryBuilder<Tag> tagQueryBuilder = tagsDao.queryBuilder();
        tagQueryBuilder.where(TagsDao.Properties.title.isNotNull());

        tags = tagQueryBuilder.list();
        // Every stored title becomes a suggestion. With threshold 1, suggestions appear after one
        // typed character.
        for (Tag tag : tags) {
            tagNames.add(tag.getTitle());
        }
        final ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, tagNames);
        tagInput.setThreshold(1);
        tagInput.setAdapter(adapter);

        // Now add the ones that are already assigned to this idea

        QueryBuilder<IdeaTag> ideaTagQueryBuilder = ideaTagDao.queryBuilder();
        ideaTagQueryBuilder.where(IdeaTagDao.Properties.ideaId.eq(idea.getRowId()));
        List<IdeaTag> ideaTags = ideaTagQueryBuilder.list();

        for (IdeaTag ideaTag : ideaTags) {
            QueryBuilder<Tag> queryBuilderForAssigned = tagsDao.queryBuilder();
            queryBuilderForAssigned.where(TagsDao.Properties.id.eq(ideaTag.getTagId()));
            List<Tag> listForAssigned = queryBuilderForAssigned.list();
            // get(0) needs a Tag row for each linked tagId. A title linked more than once is
            // listed once.
            if (!assignedTags.contains(listForAssigned.get(0).getTitle())) {
                assignedTags.add(listForAssigned.get(0).getTitle());
            }
        }


        // Build list view with an adapter that shows each tag
        // with a trash button to remove it from the idea
        TagListAdapter adapterForList = new TagListAdapter(getActivity(), assignedTags);
        adapterForList.setListener(EditTagsDialogFragment.this);
        tagList.setAdapter(adapterForList);


        addTagButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String tagName = tagInput.getText().toString();

                // Blank input only clears the field. The untrimmed text is looked up and stored,
                // so " x" and "x" are different titles.
                if (tagName.trim().length() > 0) {


                    QueryBuilder<Tag> qb = tagsDao.queryBuilder();
                    qb.where(TagsDao.Properties.title.eq(tagName));
                    List<Tag> list = qb.list();
                    Tag newTag;
                    // An existing Tag with the same title is reused; otherwise one is inserted.
                    // getRowId is read after tagsDao.insertOrReplace, so it must hold the row id
                    // by then.
                    if (list.size() == 0) {    // No record, so we need to add a new tag
                        newTag = new Tag();
                        newTag.setTitle(tagName);
                        tagsDao.insertOrReplace(newTag);
                        adapter.add(tagName);
                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetInvalidated();

                    } else {
                        newTag = list.get(0);
                    }

                    // Nothing here checks for an existing link, so adding the same tag again
                    // stores another IdeaTag row. The lists show each title once, and deleting the
                    // title deletes every such row.
                    IdeaTag ideaTag = new IdeaTag();
                    ideaTag.setIdeaId(idea.getRowId());
                    ideaTag.setTagId(newTag.getRowId());
                    ideaTagDao.insertOrReplace(ideaTag);

                    if (!assignedTags.contains(tagName)) {
                        assignedTags.add(tagName);
                        // A new adapter over the same list is set so the added title shows.
                        TagListAdapter adapterForList = new TagListAdapter(getActivity(), assignedTags);
                        adapterForList.setListener(EditTagsDialogFragment.this);

                        tagList.setAdapter(adapterForList);
                    }
                }
                // Cleared after every click, including clicks with blank input.
                tagInput.setText("");

            }
        });

        builder.setView(view)
                .setPositiveButton(R.string.ok_string, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Text still in the field when OK is pressed is stored as a tag just as
                        // the add button would store it. The list is not redrawn because the
                        // dialog is closing.
                        String tagName = tagInput.getText().toString();

                        if (tagName.trim().length() > 0) {


                            QueryBuilder<Tag> qb = tagsDao.queryBuilder();
                            qb.where(TagsDao.Properties.title.eq(tagName));
                            List<Tag> list = qb.list();
                            Tag newTag;
                            if (list.size() == 0) {    // No record, so we need to add a new tag
                                newTag = new Tag();
                                newTag.setTitle(tagName);
                                tagsDao.insertOrReplace(newTag);
                                adapter.notifyDataSetChanged();
                                adapter.notifyDataSetInvalidated();

                            } else {
                                newTag = list.get(0);
                            }

                            IdeaTag ideaTag = new IdeaTag();
                            ideaTag.setIdeaId(idea.getRowId());
                            ideaTag.setTagId(newTag.getRowId());
                            ideaTagDao.insertOrReplace(ideaTag);
                        }

                        // Notify listener that the user hit done
                        listener.onEditTagsDone(EditTagsDialogFragment.this);
                    }
                });



        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDeleteTag(int index, String tag) {
        // get the tag id to match the one specified
        QueryBuilder<Tag> tagQueryBuilder = tagsDao.queryBuilder();
        tagQueryBuilder.where(TagsDao.Properties.title.eq(tag));
        List<Tag> tagList = tagQueryBuilder.list();
        if (tagList.size() == 1) {
            Tag mTag = tagList.get(0);
            QueryBuilder<IdeaTag> ideaTagQueryBuilder = ideaTagDao.queryBuilder();
            ideaTagQueryBuilder.where(IdeaTagDao.Properties.ideaId.eq(idea.getRowId()),
                    IdeaTagDao.Properties.tagId.eq(mTag.getRowId()));
            List<IdeaTag> ideaTagList = ideaTagQueryBuilder.list();
            // The add button may have linked the same tag more than once: every link goes.
            if (ideaTagList.size() > 0) {
                for (IdeaTag mIdeaTag : ideaTagList) {
                    ideaTagDao.delete(mIdeaTag);
                }
            } else {
                Log.i("Deleting Tag", "The size of the list of ideatags corresponding to these id's is not 1.  It is: " + ideaTagList.size());
            }
            assignedTags.remove(index);
        } else {
            Log.i("Deleting Tag", "The size of the list of tags corresponding to this string is not 1.  It is: " + tagList.size());
        }

    }

    // Any host activity implementing this interface must
    // have an onEditTagsDone method
    public interface EditTagsDialogListener {
        public void onEditTagsDone(DialogFragment dialog);
    }

    // Use this instance of the interface to deliver action events
    EditTagsDialogListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the EditTagsDialogListener so we can send events to the host
            listener = (EditTagsDialogListener) activity;

        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement EditTagsDialogListener");
        }
    }

}
