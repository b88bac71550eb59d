/*
 * Loads the Idea sent in the starting intent and shows its text and notes in two fields. On save,
 * it copies the fields back into that same object and writes it with insertOrReplace through the
 * application's shared DaoSession. It then finishes with RESULT_OK, which MainActivity checks with
 * request 1985 before rebuilding the fragment it shows.
 */
package talsaria.com.tenideas;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import greendao.Idea;

/**
 * Edits the text and notes of the Idea passed under "Idea", stores it and returns RESULT_OK.
 */
public class IdeaEditorActivity extends Activity {

    private Idea idea;
    private EditText ideaText;
    private EditText notesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_editor);

        // Without this extra the cast gives null, and filling the fields below then throws.
        idea = (Idea) getIntent().getSerializableExtra("Idea");
        ideaText = (EditText) findViewById(R.id.editText_idea_text);
        notesText = (EditText) findViewById(R.id.editText_idea_notes);
        ideaText.setText(idea.getText());
        notesText.setText(idea.getNotes());

        findViewById(R.id.button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idea.setText(ideaText.getText().toString());
                idea.setNotes(notesText.getText().toString());
                ((TenIdeasApplication) getApplication()).getDaoSession().getIdeaDao()
                        .insertOrReplace(idea);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
