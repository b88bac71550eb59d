/*
 * Shows a list of ideas, one row per idea, with its 1-based number, its text, its tag titles, a
 * share button and a favorite checkbox. The constructor copies the ideas into the adapter's own
 * list, and every count, item lookup and click handler reads that copy. getView reuses row views
 * through IdeaViewHolder. For each bind it queries the IdeaTag links for the idea and then the Tag
 * behind each link to build the tag line. Tapping the text opens IdeaEditorActivity for a result,
 * and toggling the checkbox saves the favorite flag through ideaDao.
 */
package talsaria.com.tenideas.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import talsaria.com.tenideas.IdeaEditorActivity;
import talsaria.com.tenideas.R;

import de.greenrobot.dao.query.QueryBuilder;

import greendao.Idea;
import greendao.IdeaDao;
import greendao.IdeaTag;
import greendao.IdeaTagDao;
import greendao.Tag;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.List;

public class IdeaListAdapter extends ArrayAdapter {
    private final Activity activity;
    /**
     * Filled once in the constructor; later adds or removes on the caller's list do not change
     * what this adapter shows.
     */
    private final ArrayList<Idea> ideas;
    public IdeaDao ideaDao;
    public TagsDao tagsDao;
    public IdeaTagDao ideaTagDao;

    private static final String TAG = IdeaListAdapter.class.getSimpleName();

    public IdeaListAdapter(Activity activity, ArrayList<Idea> ideas, IdeaDao ideaDao, TagsDao tagsDao, IdeaTagDao ideaTagDao) {
        // The superclass gets the caller's list, but the overridden count and item methods below
        // never read it.
        super(activity, R.layout.list_view_item, ideas);

        this.activity = activity;
        this.ideas = new ArrayList<Idea>();
        this.ideas.addAll(ideas);

        this.ideaDao = ideaDao;
        this.tagsDao = tagsDao;
        this.ideaTagDao = ideaTagDao;

    }

    public int getCount() {
        return ideas.size();
    }

    public Idea getIdea(int position) {
        return ideas.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getIdea(position);
    }

    /**
     * The row id is just the position, so an idea's id changes when items before it shift.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        final IdeaViewHolder holder;
        final Idea idea = getIdea(position);

        // A null view means there is no recycled row. Inflate one and store a holder with its
        // child views as the view's tag. Otherwise reuse the holder already stored there.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.list_view_item, null);

            holder = new IdeaViewHolder();

            holder.numberText = (TextView) view.findViewById(R.id.textView_idea_number);
            holder.ideaText = (TextView) view.findViewById(R.id.textView_idea_text);

            holder.shareButton = (ImageButton) view.findViewById(R.id.imageButton_share);
            holder.favoriteBox = (CheckBox) view.findViewById((R.id.favorite_button));
            holder.tagsText = (TextView) view.findViewById(R.id.textView_tags);

            view.setTag(holder);

        } else {
            holder = (IdeaViewHolder) view.getTag();
        }
        holder.idea = idea;


        // Kept in the holder so the click listeners below read the row's current position when
        // clicked, not the one from an earlier bind of a recycled view.
        holder.position = position;

        // Numbers are 1-based: position 0 shows "1".
        holder.numberText.setText(Integer.toString(holder.position + 1));
        holder.numberText.setTag(idea);

        holder.ideaText.setText(holder.idea.getText());
        holder.ideaText.setTag(holder.idea);
        holder.ideaText.setId(position);

        holder.tagsText.setTag(holder.idea);
        holder.tagsText.setId(position);

        try {
            // Get IdeaTag list based on ID of the idea
            QueryBuilder<IdeaTag> ideaTagQueryBuilder = ideaTagDao.queryBuilder();
            // Links are matched by the idea's row id, so an idea with no links shows just "Tags:
            // ".
            ideaTagQueryBuilder.where(
                    IdeaTagDao.Properties.ideaId.eq(ideas.get(position).getRowId()));
            List<IdeaTag> ideaTags = ideaTagQueryBuilder.list();
            StringBuilder sb = new StringBuilder();
            sb.append("Tags: ");
            // Go through the IdeaTag records, get the title of each tag and add it to the text once
            ArrayList<String> alreadyList = new ArrayList<String>();
            // Each link needs its own Tag query. A title already in alreadyList is skipped, so two
            // links to "work" and one to "home" give "Tags: work, home, ", with the trailing
            // separator kept.
            for (IdeaTag ideaTag : ideaTags) {
                QueryBuilder<Tag> tagForIdeaTag = tagsDao.queryBuilder();
                tagForIdeaTag.where(TagsDao.Properties.id.eq(ideaTag.getTagId()));

                List<Tag> tags = tagForIdeaTag.list();
                if (!alreadyList.contains(tags.get(0).getTitle())) {   //and then add the corresponding title to the text view.
                    sb.append(tags.get(0).getTitle());
                    sb.append(", ");
                    alreadyList.add(tags.get(0).getTitle());
                }
            }

            holder.tagsText.setText(sb.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i(TAG, "Error caught trying to set tag text.");
        }


        holder.ideaText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(activity, IdeaEditorActivity.class);
                intent.putExtra("Idea", ideas.get(holder.position));
                // The editor's result comes back to the activity's onActivityResult with request
                // code 1985. The idea travels under the extra key "Idea".
                activity.startActivityForResult(intent, 1985);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // The message is the share_preamble string, a space, then the idea's text.
                String message = activity.getString(R.string.share_preamble) + " " + ideas.get(holder.position).getText();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                activity.startActivity(Intent.createChooser(shareIntent, "Share your idea!"));
            }
        });

        // The box is set before its id and listener are replaced below.
        if (holder.idea.getFavorite()) {
            holder.favoriteBox.setChecked(true);

            Log.i(TAG, "Idea is favorite at position = " + holder.position);
            Log.i(TAG, "isFavorite = " + holder.idea.getFavorite());

        } else {

            holder.favoriteBox.setChecked(false);
            Log.i(TAG, "Idea is not favorite at position = " + holder.position);
        }
        // The id carries the row index, and the listener reads it back through buttonView.getId()
        // instead of capturing position.
        holder.favoriteBox.setId(position);

        holder.favoriteBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Changes reach the idea and the database only while the box is shown on screen.
                if (buttonView.isShown()) {
                    int boxID = buttonView.getId();

                    ideas.get(boxID).setFavorite(buttonView.isChecked());
                    // insertOrReplace writes the whole idea, so the row with the same key takes
                    // the new favorite flag.
                    ideaDao.insertOrReplace(ideas.get(boxID));
                    Log.i(TAG, "Idea set as " + buttonView.isChecked() + " favorite at " + boxID + ".  Button is shown " + buttonView.isShown());


                }
            }
        });



        return view;

    }

    /**
     * Caches a row's child views along with the idea and position last bound to it, so recycled
     * rows skip findViewById.
     */
    static class IdeaViewHolder {
        public TextView numberText;
        public TextView ideaText;
        public CheckBox favoriteBox;
        public ImageButton shareButton;
        public Idea idea;
        public int position;
        public TextView tagsText;
    }
}
