/*
 * Full-screen untitled dialog for editing a note. It pre-fills the text field with the old note,
 * or shows a hint when there is none, and reports Close or Save to the caller's callback before
 * cancelling itself. Save wraps the callback in a transaction on a Realm opened just for that
 * click, so the caller can write Realm objects inside onSaveClicked without starting its own
 * transaction. A second Realm is opened in onCreate and held until onStop.
 */
package com.app.aha.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.aha.R;
import com.app.aha.utils.AnalyticsHelper;

import io.realm.Realm;

public class EditMessageDialog extends Dialog {
    private final Context mContext;
    private EditText mNote;
    private TextView mHint;
    /**
     * Compared with isEmpty in onCreate, so it must be non-null; an empty string means there is no
     * existing note and the hint is shown.
     */
    private final String mOldNotes;
    private EditMessageCallback mEditMessageCallback;
    private Realm mRealm;

    public interface EditMessageCallback {
        void onSaveClicked(String note);
        void onCloseClicked();
    }

    public EditMessageDialog(Context context, String oldNotes, EditMessageCallback callback) {
        super(context, R.style.MyDialog);
        mContext = context;
        mOldNotes = oldNotes;
        mEditMessageCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.sendScreenView("Add Notes");
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_note_custom_dialog);
        mNote = findViewById(R.id.note);
        mHint = findViewById(R.id.note_hint);
        ImageButton closeButton = findViewById(R.id.close);
        ImageButton saveButton = findViewById(R.id.save);

        mRealm = Realm.getDefaultInstance();

        if (mOldNotes.isEmpty()) {
            mHint.setVisibility(View.VISIBLE);
        } else {
            mNote.setText(mOldNotes);
            mHint.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditMessageCallback != null) {
                    mEditMessageCallback.onCloseClicked();
                }
                // The callback runs before cancel(), so it executes while the dialog is still
                // showing.
                cancel();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // With no callback set, Save only closes the dialog and no transaction is
                    // opened.
                    if (mEditMessageCallback != null) {
                        Realm realm = Realm.getDefaultInstance();
                        // A transaction is begun only if this thread's Realm is not already in
                        // one, because beginning a second transaction throws; the commit below
                        // then ends whichever transaction is open.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }

                        mEditMessageCallback.onSaveClicked(mNote.getText().toString());

                        // Commit comes before close, so the note written by the callback is
                        // persisted before the Realm reference opened for this click is released.
                        realm.commitTransaction();
                        realm.close();
                    }
                    cancel();
                }
            }
        });

        mNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the hint and nothing shows it again, so it stays hidden even if
                // the text is later cleared.
                mHint.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The dialog is shown once, so the Realm opened in onCreate is closed when it is dismissed. */
    @Override
    protected void onStop() {
        super.onStop();
        mRealm.close();
    }
}
