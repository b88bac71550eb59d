/*
 * Stores a set of ideas on two days, with two tags, then opens each launcher menu item and checks
 * what the resulting screen lists, counts or sends. storeIdeas runs before open so the screens
 * find those rows. rows reads adapter items rather than views, while tap needs the laid-out rows
 * that list provides.
 */
package talsaria.com.tenideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsaria.com.tenideas.LauncherTest.launch;
import static talsaria.com.tenideas.LauncherTest.list;
import static talsaria.com.tenideas.LauncherTest.nextEditor;
import static talsaria.com.tenideas.LauncherTest.store;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaTag;
import greendao.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

/** The screens the launcher's menu opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /**
     * Kept so the all-ideas test can match the editor's extra by row id.
     */
    private Idea garden;

    /** The plan's ideas, stored through the app's own DAOs. */
    private void storeIdeas() {
        // Calendar months count from zero, so 2 is the third month; the time fields stay at local
        // midnight, as stripTime would give.
        Date march7 = new GregorianCalendar(2026, 2, 7).getTime();
        Date march9 = new GregorianCalendar(2026, 2, 9).getTime();
        garden = store("Plan a garden", march7, 1);
        garden.setFavorite(true);
        // Writes the same row again: store already set the row id, so insertOrReplace updates
        // rather than adds.
        LauncherTest.ideaDao().insertOrReplace(garden);
        Idea call = store("Call Ana", march9, 1);
        Idea bike = store("Fix bike", march9, 2);
        bike.setNotes("rear tyre");
        bike.setFavorite(true);
        LauncherTest.ideaDao().insertOrReplace(bike);
        // A fourth idea with no text; the lists and totals below count only three ideas.
        store(null, march9, 3);
        tag(garden, "home");
        // The inner call creates one errands tag and links it to call; the outer call links that
        // same tag to bike, so one tag has two ideas.
        tag(bike, tag(call, "errands"));
    }

    private static Tag tag(Idea idea, String title) {
        Tag tag = new Tag(null, title);
        session().getTagsDao().insertOrReplace(tag);
        return tag(idea, tag);
    }

    private static Tag tag(Idea idea, Tag tag) {
        session().getIdeaTagDao()
                .insertOrReplace(new IdeaTag(null, idea.getRowId(), tag.getRowId()));
        return tag;
    }

    private static DaoSession session() {
        return ((TenIdeasApplication) RuntimeEnvironment.getApplication()).getDaoSession();
    }

    private static MainActivity open(int menuItem) {
        MainActivity activity = launch();
        // Goes through onOptionsItemSelected; the idle runs the fragment replacement it commits.
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Idea items give their text, and other items, such as date and tag rows, give their
            // toString.
            rows.add(item instanceof Idea ? ((Idea) item).getText() : item.toString());
        }
        return rows;
    }

    private static void tap(ListView list, int position) {
        // Passes the laid-out row view, with the position also used as the id.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void datesNewestFirstOpenThatDatesIdeasWithoutAddButton() {
        storeIdeas();
        MainActivity activity = open(R.id.action_dates);
        ListView dates = list(activity, android.R.id.list);
        // Dates are listed newest first, as month - day - year; row 1 is the earlier day, whose
        // list holds only the garden idea and has no add button.
        assertEquals(Arrays.asList("03 - 09 - 2026", "03 - 07 - 2026"), rows(dates));

        tap(dates, 1);
        assertEquals(Arrays.asList("Plan a garden"), rows(list(activity, R.id.listView_ideas)));
        assertNull(activity.findViewById(R.id.fab));
    }

    @Test
    public void tagsAtoZOpenTheirIdeas() {
        storeIdeas();
        MainActivity activity = open(R.id.action_tags);
        ListView tags = list(activity, android.R.id.list);
        // Titles run A to Z, so errands is row 0 and opens its two linked ideas.
        assertEquals(Arrays.asList("errands", "home"), rows(tags));

        tap(tags, 0);
        assertEquals(Arrays.asList("Call Ana", "Fix bike"), rows(list(activity, android.R.id.list)));
    }

    @Test
    public void favouritesListOnlyFavouriteIdeas() {
        storeIdeas();
        MainActivity activity = open(R.id.action_favorites);
        // Compared as sets, since the test fixes no order among favourites.
        assertEquals(new HashSet<String>(Arrays.asList("Fix bike", "Plan a garden")),
                new HashSet<String>(rows(list(activity, android.R.id.list))));
    }

    @Test
    public void allIdeasNewestFirstAndTapOpensEditor() {
        storeIdeas();
        MainActivity activity = open(R.id.action_all_ideas);
        ListView ideas = list(activity, android.R.id.list);
        List<String> rows = rows(ideas);
        // The two ideas of the later day come first in either order and the earlier one last; the
        // untitled idea is not listed.
        assertEquals(new HashSet<String>(Arrays.asList("Call Ana", "Fix bike")),
                new HashSet<String>(rows.subList(0, 2)));
        assertEquals(3, rows.size());
        assertEquals("Plan a garden", rows.get(2));

        tap(ideas, 2);
        Idea opened = (Idea) nextEditor(activity).getSerializableExtra("Idea");
        assertEquals(garden.getRowId(), opened.getRowId());
        assertEquals("Plan a garden", opened.getText());
    }

    @Test
    public void analysisCountsIdeasPerDayAndActiveDay() {
        storeIdeas();
        MainActivity activity = open(R.id.action_analysis);
        assertEquals("3", text(activity, R.id.textView_total_ideas_number));
        assertEquals("1.00", text(activity, R.id.textView_ideas_per_day_number));
        // 3 ideas on the 2 days that have any give 3 / 2 = 1.50, shown with two decimals.
        assertEquals("1.50", text(activity, R.id.textView_ideas_per_active_day_number));
    }

    @Test
    public void analysisWithoutIdeasKeepsLayoutText() {
        MainActivity activity = open(R.id.action_analysis);
        // With nothing stored, these fields keep the text they have from the layout.
        assertEquals("0", text(activity, R.id.textView_total_ideas_number));
        assertEquals("0", text(activity, R.id.textView_ideas_per_active_day_number));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void exportMailsFavouritesWithNotesAndTags() {
        storeIdeas();
        MainActivity activity = open(R.id.action_export);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Idea Notebook Download", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String[] lines = mail.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        // One line per favourite; the bike line shows the form: text, notes, then "Tags: " with
        // every title followed by a comma and a space.
        assertEquals(2, lines.length);
        assertTrue(Arrays.asList(lines).contains("Fix bike, rear tyre, Tags: errands, "));
    }

    @Test
    public void exportWithoutMailAppShowsToast() {
        // Starting an intent that nothing can handle now fails, as on a device with no mail app,
        // and the export must answer with this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(R.id.action_export);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
