/*
 * Drives MainActivity under Robolectric against the application's real DaoSession, checking
 * today's list, the add button and the edit-and-save round trip. The static helpers are shared
 * with MenuJobsTest and RowActionsTest. store writes ideas, launch starts the activity and runs
 * pending main-thread work, list and layOut give a ListView real row views, rowPart reaches into a
 * row by child indices, and nextEditor checks that the editor was started for result. After a
 * fragment is replaced, a test must look the list up and lay it out again, since the new fragment
 * has its own ListView.
 */
package talsaria.com.tenideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import greendao.Idea;
import greendao.IdeaDao;

import java.util.Date;
import java.util.List;

import talsaria.com.tenideas.utils.DateUtils;

/** The launcher starts on today's list, adds an idea and edits it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    static IdeaDao ideaDao() {
        return ((TenIdeasApplication) RuntimeEnvironment.getApplication()).getDaoSession().getIdeaDao();
    }

    /** Stores an idea through the app's own DAO. */
    static Idea store(String text, Date date, int number) {
        Idea idea = new Idea(null, text, date, null, number, false, null);
        // Returns the instance it wrote, so callers can change it and write it again, or compare
        // its row id with what a screen passes on.
        ideaDao().insertOrReplace(idea);
        return idea;
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment commits are posted rather than run at once, so without this idle the list
        // fragment from onCreate would not be in the view tree yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays out the list so that its rows exist as views. */
    static ListView list(Activity activity, int id) {
        return layOut((ListView) activity.findViewById(id));
    }

    static ListView layOut(ListView list) {
        // A ListView creates row views only during layout; unmeasured, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * A view of a row by its place in list_view_item: the adapter gives the idea text, the tags
     * text and the check box the row's position as their id.
     */
    static View rowPart(ListView list, int row, int... path) {
        View view = list.getChildAt(row);
        // Each index picks a child of the previous view. rowPart(list, 0, 1, 0) is child 0 of
        // child 1 of row 0, the idea text. (0, 1, 1) is the tags text, (0, 2) the favourite box
        // and (0, 3) the share button.
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    static Intent nextEditor(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IdeaEditorActivity.class.getName(), started.intent.getComponent().getClassName());
        // 1985 is the code MainActivity.onIdeaSelected starts the editor with, and the one
        // onActivityResult checks before refreshing.
        assertEquals(1985, started.requestCode);
        return started.intent;
    }

    @Test
    public void startShowsTodaysPlaceholderAndAddButton() {
        MainActivity activity = launch();
        ListView list = list(activity, R.id.listView_ideas);
        // With nothing stored the list still has one row, a placeholder numbered 1, and the
        // database check below shows it is not stored.
        assertEquals(1, list.getAdapter().getCount());
        TextView number = (TextView) list.getChildAt(0).findViewById(R.id.textView_idea_number);
        assertEquals("1", number.getText().toString());
        assertNotNull(activity.findViewById(R.id.fab));
        assertTrue(ideaDao().queryBuilder().list().isEmpty());
        assertEquals(4, ideaDao().getDatabase().getVersion());
    }

    @Test
    public void addButtonStoresNumberedIdeaAndOpensEditor() {
        MainActivity activity = launch();
        // The add button stores the new idea before the editor opens, so the stored row and the
        // extra share a row id.
        activity.findViewById(R.id.fab).performClick();

        Idea started = (Idea) nextEditor(activity).getSerializableExtra("Idea");
        List<Idea> stored = ideaDao().queryBuilder().list();
        assertEquals(1, stored.size());
        assertEquals(stored.get(0).getRowId(), started.getRowId());
        assertEquals(Integer.valueOf(1), started.getDailyIdeaNumber());
        assertEquals(DateUtils.stripTime(new Date()), stored.get(0).getDateRecorded());
    }

    @Test
    public void addButtonNumbersByStoredIdeasWithoutPlaceholder() {
        Date today = DateUtils.stripTime(new Date());
        store("One", today, 1);
        store("Two", today, 2);
        MainActivity activity = launch();
        // Two stored ideas give two rows with no placeholder, and the next number is 2 + 1 = 3.
        assertEquals(2, list(activity, R.id.listView_ideas).getAdapter().getCount());
        activity.findViewById(R.id.fab).performClick();

        Idea started = (Idea) nextEditor(activity).getSerializableExtra("Idea");
        assertEquals(Integer.valueOf(3), started.getDailyIdeaNumber());
        assertEquals(3, ideaDao().queryBuilder().list().size());
    }

    /** The editor's own copy of the intent, as a device hands it over. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds before reading; otherwise createFromParcel would start at the end of what was
        // written.
        parcel.setDataPosition(0);
        // The copy carries a deserialized Idea, so the editor works on its own object, and the
        // test's idea changes only through the database.
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void tappingIdeaTextEditsAndSavesIt() {
        Idea idea = store("Walk", DateUtils.stripTime(new Date()), 1);
        MainActivity activity = launch();
        rowPart(list(activity, R.id.listView_ideas), 0, 1, 0).performClick();
        Intent intent = nextEditor(activity);
        assertEquals(idea.getRowId(), ((Idea) intent.getSerializableExtra("Idea")).getRowId());

        IdeaEditorActivity editor = Robolectric.buildActivity(IdeaEditorActivity.class, parcelled(intent)).setup().get();
        EditText text = (EditText) editor.findViewById(R.id.editText_idea_text);
        assertEquals("Walk", text.getText().toString());
        text.setText("Walk to work");
        ((EditText) editor.findViewById(R.id.editText_idea_notes)).setText("before nine");
        editor.findViewById(R.id.button_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        // Hands the editor's outcome back under the intent that MainActivity started, so
        // onActivityResult sees request 1985 with RESULT_OK and replaces the shown fragment; the
        // idle runs that replacement.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = list(activity, R.id.listView_ideas);
        assertEquals("Walk to work", ((TextView) rowPart(list, 0, 1, 0)).getText().toString());
        rowPart(list, 0, 2).performClick();

        // One row, not two: the row id went through the parcel, so insertOrReplace updated the
        // stored idea, and the box click then made it a favourite.
        assertEquals(1, ideaDao().queryBuilder().list().size());
        assertEquals(1, ideaDao().queryBuilder().where(IdeaDao.Properties.text.eq("Walk to work"),
                IdeaDao.Properties.notes.eq("before nine"), IdeaDao.Properties.isFavorite.eq(true))
                .list().size());
    }
}
