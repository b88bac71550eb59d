/*
 * Starts each test with two of today's ideas stored and the launcher open, then works the controls
 * inside a row and checks the database and the views. Tags are edited in the
 * EditTagsDialogFragment that MainActivity.editTags shows under the tag "tags". openTags taps a
 * row's tags text and fetches that dialog, and add types a title and presses the dialog's add
 * button, using its tagInput, addTagButton and tagList fields directly.
 */
package talsaria.com.tenideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsaria.com.tenideas.LauncherTest.ideaDao;
import static talsaria.com.tenideas.LauncherTest.launch;
import static talsaria.com.tenideas.LauncherTest.layOut;
import static talsaria.com.tenideas.LauncherTest.list;
import static talsaria.com.tenideas.LauncherTest.rowPart;
import static talsaria.com.tenideas.LauncherTest.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaDao;
import greendao.Tag;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import talsaria.com.tenideas.dialogs.EditTagsDialogFragment;
import talsaria.com.tenideas.utils.DateUtils;

/** A row's favourite box, share button and tags text. */
@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {

    private Idea walk;
    private MainActivity activity;

    @Before
    public void listWalkToWork() {
        walk = store("Walk to work", DateUtils.stripTime(new Date()), 1);
        // Numbered 2, it lists as row 1 below the walk idea in row 0.
        store("Read", DateUtils.stripTime(new Date()), 2);
        activity = launch();
    }

    private ListView ideas() {
        return list(activity, R.id.listView_ideas);
    }

    private static int favourites(boolean favourite) {
        // Counts stored ideas whose favourite flag equals the argument.
        return ideaDao().queryBuilder().where(IdeaDao.Properties.isFavorite.eq(favourite)).list()
                .size();
    }

    @Test
    public void checkBoxStoresFavourite() {
        CheckBox box = (CheckBox) rowPart(ideas(), 0, 2);
        // Each click flips the flag and stores it: one favourite after the first click, none after
        // the second, leaving both ideas not favourite.
        box.performClick();
        assertEquals(1, favourites(true));
        box.performClick();
        assertEquals(0, favourites(true));
        assertEquals(2, favourites(false));
    }

    @Test
    public void shareButtonSendsPreambleAndText() {
        rowPart(ideas(), 0, 3).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the preamble string, one space, then the row's idea text.
        assertEquals(activity.getString(R.string.share_preamble) + " Walk to work",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private EditTagsDialogFragment openTags(int row) {
        rowPart(ideas(), row, 1, 1).performClick();
        // show commits a fragment transaction, so the idle must come before the lookup, which
        // gives null when no dialog was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (EditTagsDialogFragment) activity.getFragmentManager().findFragmentByTag("tags");
    }

    private static void add(EditTagsDialogFragment dialog, String title) {
        dialog.tagInput.setText(title);
        dialog.addTagButton.performClick();
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    private static List<Tag> tagsTitled(String title) {
        DaoSession session = ((TenIdeasApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        return session.getTagsDao().queryBuilder().where(TagsDao.Properties.title.eq(title)).list();
    }

    @Test
    public void tagsDialogAddsTitlesAndStoresFieldOnOk() {
        EditTagsDialogFragment dialog = openTags(0);
        add(dialog, "work");
        add(dialog, "health");
        // Titles appear in the dialog's list in the order they were added.
        assertEquals(Arrays.asList("work", "health"), items(dialog.tagList.getAdapter()));

        add(dialog, "  ");
        // A blank title is dropped: the input is cleared and no tag with that title is stored.
        assertEquals("", dialog.tagInput.getText().toString());
        assertEquals(0, tagsTitled("  ").size());

        dialog.tagInput.setText("errands");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tagsTitled("errands").size());
        TextView tags = (TextView) rowPart(ideas(), 0, 1, 1);
        // The row shows the new tags after OK, with a comma and a space after every title, the
        // last included.
        assertEquals("Tags: work, health, errands, ", tags.getText().toString());
    }

    @Test
    public void tagsDialogReusesTitlesAndSuggestsAll() {
        add(openTags(0), "work");
        add(openTags(0), "home");
        EditTagsDialogFragment second = openTags(1);
        // Each openTags call makes a new dialog; the one for row 1 suggests every stored title,
        // including those added for row 0.
        assertEquals(Arrays.asList("work", "home"), items(second.tagInput.getAdapter()));
        add(second, "work");
        // Adding a title that already exists reuses its tag instead of storing a second one.
        assertEquals(1, tagsTitled("work").size());
        assertEquals(Arrays.asList("work"), items(second.tagList.getAdapter()));
    }

    @Test
    public void trashRemovesTheIdeasLinks() {
        EditTagsDialogFragment dialog = openTags(0);
        add(dialog, "work");
        add(dialog, "health");
        // The repeated title is not listed twice, so child 1 below is the single health entry.
        add(dialog, "health");
        ListView tagList = layOut(dialog.tagList);
        tagList.getChildAt(1).findViewById(R.id.imageButton_deleteTag).performClick();
        assertEquals(Arrays.asList("work"), items(tagList.getAdapter()));

        EditTagsDialogFragment reopened = openTags(0);
        assertEquals(Arrays.asList("work"), items(reopened.tagList.getAdapter()));
        // The trash drops only this idea's link; the health tag itself stays stored.
        assertEquals(1, tagsTitled("health").size());
    }

    @Test
    public void placeholderTagsLineOpensNoDialog() {
        for (Idea idea : ideaDao().queryBuilder().list()) {
            ideaDao().delete(idea);
        }
        // Relaunching with nothing stored shows the placeholder row, which has no row id.
        activity = launch();
        assertNull(openTags(0));
        // The tap does nothing: no dialog opens and the activity stays open.
        assertFalse(activity.isFinishing());
    }
}
