/*
 * Lists tag titles from a string list, each row with a delete button. Deleting is handed to a
 * TagDeleteListener, which gets the row index and title, and the adapter then redraws from the
 * same list. Count and items come only from the tags field, not from ArrayAdapter's own storage.
 */
package talsaria.com.tenideas.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import talsaria.com.tenideas.R;

import java.util.ArrayList;

public class TagListAdapter extends ArrayAdapter {

    /**
     * Held by reference, not copied, so removals made by the listener show up on the next redraw.
     */
    public ArrayList<String> tags;
    public Activity activity;
    TagDeleteListener listener;

    /**
     * Must be called before any delete button is clicked, since the click handler calls listener
     * without a null check.
     */
    public void setListener(TagListAdapter.TagDeleteListener listener) {
        this.listener = listener;
    }

    public TagListAdapter(Activity activity, ArrayList<String> tags) {
        // No list is passed up, so ArrayAdapter's internal storage stays empty.
        super(activity, R.layout.list_view_tags);

        this.tags = tags;
        this.activity = activity;
    }

    public int getCount() {
        return tags.size();
    }

    public String getTagAt(int position) {
        return tags.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getTagAt(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        TagViewHolder holder;
        final String tag = getTagAt(position);

        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.list_view_tags, null);

            holder = new TagViewHolder();

            holder.tagText = (TextView) view.findViewById(R.id.textView_tag);
            holder.deleteButton = (ImageButton) view.findViewById(R.id.imageButton_deleteTag);

            view.setTag(holder);
        } else {
            holder = (TagViewHolder) view.getTag();
        }
        holder.tagText.setText(tag);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // position and tag are the values captured when this row was bound. After
                // notifyDataSetChanged, the row disappears only if the listener removed the entry
                // from tags, as EditTagsDialogFragment.onDeleteTag does with assignedTags.
                listener.onDeleteTag(position, tag);
                notifyDataSetChanged();
            }
        });
        return view;
    }
    public interface TagDeleteListener {
        public void onDeleteTag(int index, String tag);
    }

    static class TagViewHolder {
        public TextView tagText;
        public ImageButton deleteButton;
    }

}
