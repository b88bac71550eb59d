/*
 * Builds a plain-text listing of favorite ideas with their tags and hands it to an email chooser.
 * buildExportText queries favorited ideas that have text, newest first, then looks up each idea's
 * join rows and each linked tag, one query at a time. sendByEmail wraps that text in an
 * ACTION_SEND intent.
 */
package talsaria.com.tenideas.export;

import de.greenrobot.dao.query.QueryBuilder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import talsaria.com.tenideas.TenIdeasApplication;

import greendao.DaoSession;
import greendao.Idea;
import greendao.IdeaDao;
import greendao.IdeaTag;
import greendao.IdeaTagDao;
import greendao.Tag;
import greendao.TagsDao;

import java.util.ArrayList;
import java.util.List;

public class IdeaExporter {


    public static String buildExportText(Activity activity) {
        // The cast requires the activity's Application to be TenIdeasApplication, otherwise it
        // throws ClassCastException.
        DaoSession session = ((TenIdeasApplication) activity.getApplication()).getDaoSession();
        final IdeaDao ideaDao = session.getIdeaDao();
        final TagsDao tagsDao = session.getTagsDao();
        final IdeaTagDao ideaTagDao = session.getIdeaTagDao();

        QueryBuilder<Idea> qb = ideaDao.queryBuilder();
        // Only rows with non-null TEXT and IS_FAVORITE true are kept, ordered by TIME_RECORDED
        // with the newest first.
        qb.where(qb.and(IdeaDao.Properties.text.isNotNull(), IdeaDao.Properties.isFavorite.eq(true)))
                .orderDesc(IdeaDao.Properties.timeRecorded);
        ArrayList<Idea> list = (ArrayList<Idea>) qb.list();
        StringBuilder strBuild = new StringBuilder();
        for (Idea idea : list) {
            strBuild.append(idea.getText()); // Idea Name
            // A null note is appended as the word null, since string concatenation turns it into
            // that text.
            strBuild.append(", " + idea.getNotes()); // Notes
            strBuild.append(", ");
            // Now get any tags associated with this idea.
            QueryBuilder<IdeaTag> qbIdeaTag = ideaTagDao.queryBuilder();
            // One query runs per idea, plus one more per linked tag below.
            qbIdeaTag.where(IdeaTagDao.Properties.ideaId.eq(idea.getRowId()));
            List<IdeaTag> ideasTags = qbIdeaTag.list();
            strBuild.append("Tags: ");

            List<String> strTagsTitles = new ArrayList<String>();
            // Now for tag object
            for (IdeaTag ideaTag : ideasTags) {
                QueryBuilder<Tag> qbTag = tagsDao.queryBuilder();
                // Looks up the tag by its primary key, so at most one row comes back.
                qbTag.where(TagsDao.Properties.id.eq(ideaTag.getTagId()));
                List<Tag> tags = qbTag.list();
                // get(0) throws when no tag row matches the join row's tag id. Titles already
                // written are skipped, so a duplicate link adds nothing. Two tags titled a and b
                // produce Tags: a, b, and then the newline.
                if (!strTagsTitles.contains(tags.get(0).getTitle())) {
                    strBuild.append(tags.get(0).getTitle());
                    strBuild.append(", ");
                    strTagsTitles.add(tags.get(0).getTitle());
                }
            }

            strBuild.append("\n");
        }

        return strBuild.toString();
    }

    public static void sendByEmail(Activity activity) {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"recipient@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Idea Notebook Download");
        i.putExtra(Intent.EXTRA_TEXT, buildExportText(activity));
        try {
            // Wrapping the intent in createChooser lets the user pick an app; if no activity can
            // handle it, the catch shows a toast instead.
            activity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }


}
