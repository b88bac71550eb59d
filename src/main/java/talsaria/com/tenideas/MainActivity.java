package talsaria.com.tenideas;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import talsaria.com.tenideas.dialogs.EditTagsDialogFragment;
import talsaria.com.tenideas.export.IdeaExporter;
import talsaria.com.tenideas.utils.DateUtils;

import greendao.Idea;
import greendao.IdeaDao;

import java.util.Date;

/**
 * The launcher: shows today's ideas in R.id.container, opens the other lists from its menu and
 * hosts the listeners that the fragments and the tags dialog call.
 */
public class MainActivity extends FragmentActivity implements
        DateListFragment.DateSelectionListener, TagListFragment.TagSelectionListener,
        FilteredIdeaListFragment.IdeaSelectionListener, AnalysisFragment.AnalysisListener,
        EditTagsDialogFragment.EditTagsDialogListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            show(IdeaListFragment.newInstance(DateUtils.stripTime(new Date())));
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_today:
                show(IdeaListFragment.newInstance(DateUtils.stripTime(new Date())));
                return true;
            case R.id.action_dates:
                show(DateListFragment.newInstance(null, null));
                return true;
            case R.id.action_tags:
                show(TagListFragment.newInstance(null, null));
                return true;
            case R.id.action_favorites:
                show(FilteredIdeaListFragment.newInstance(true, false, 0));
                return true;
            case R.id.action_all_ideas:
                show(FilteredIdeaListFragment.newInstance(false, false, 0));
                return true;
            case R.id.action_analysis:
                show(AnalysisFragment.newInstance(null, null));
                return true;
            case R.id.action_export:
                IdeaExporter.sendByEmail(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set as android:onClick of a row's tags text, whose tag is the row's Idea. Only a stored idea
     * has tags to edit: a tap on the placeholder row, which has no row id, does nothing.
     */
    public void editTags(View view) {
        Idea idea = (Idea) view.getTag();
        if (idea.getRowId() != null) {
            EditTagsDialogFragment.newInstance(idea).show(getFragmentManager(), "tags");
        }
    }

    /** After a saved edit, shows the fragment in R.id.container afresh so it reads its list again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1985 && resultCode == RESULT_OK) {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
            show(Fragment.instantiate(this, shown.getClass().getName(), shown.getArguments()));
        }
    }

    @Override
    public void onEditTagsDone(DialogFragment dialog) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof EditTagsDialogFragment.EditTagsDialogListener) {
            ((EditTagsDialogFragment.EditTagsDialogListener) fragment).onEditTagsDone(dialog);
        }
    }

    @Override
    public void onDateSelected(Date date) {
        show(IdeaListFragment.newInstance(date));
    }

    @Override
    public void onTagSelected(int position) {
        // TagListFragment has already shown the tag's ideas.
    }

    @Override
    public void onIdeaSelected(String rowId) {
        IdeaDao ideaDao = ((TenIdeasApplication) getApplication()).getDaoSession().getIdeaDao();
        Idea idea = ideaDao.queryBuilder().where(IdeaDao.Properties.id.eq(Long.valueOf(rowId))).list()
                .get(0);
        Intent intent = new Intent(this, IdeaEditorActivity.class);
        intent.putExtra("Idea", idea);
        startActivityForResult(intent, 1985);
    }
}
