/*
 * Shows a full-screen dialog without a title that collects a profession, a specialty and a member
 * checkbox state, then reports them through ProfileDialogCallback. The two spinner listeners
 * overwrite selectedProf and selectedSpecial as the user picks items. Submit reads those two
 * fields plus the checkbox and passes them to onSubmitClicked. The close button and the cancel
 * text both call onCloseClicked. Each click handler calls cancel() only after its callback
 * returns, so the callback runs while the dialog is still showing.
 */
package com.app.aha.ui.dialogs.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.aha.R;

public class ProfileDialog extends Dialog {

    /**
     * Receiver for the dialog's outcome; each button tap calls one of these two methods and then
     * the dialog is cancelled.
     */
    public interface ProfileDialogCallback {
        void onSubmitClicked(String prof, String special, boolean isAhaMember);

        void onCloseClicked();
    }

    private final Context mContext;
    private ImageButton mCloseButton;
    private Button mSubmitButton;
    private TextView mCancel;
    private EditText mProfEditText;
    private EditText mSpecialEditText;
    private CheckBox mIsAhaMemberCheckBox;

    private ProfileDialogCallback mCallback;
    /**
     * The constructor replaces these empty defaults at once, so a null prof or special is passed
     * straight on to onSubmitClicked if the user never picks a spinner item.
     */
    private String selectedProf = "";
    private String selectedSpecial = "";

    /**
     * The callback must not be null, because every click handler calls it without a check.
     */
    public ProfileDialog(Context context, String prof, String special, String[] professionList, String[] specialityList, ProfileDialogCallback callback) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mCallback = callback;
        this.selectedProf = prof;
        this.selectedSpecial = special;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to run before setContentView, or the platform throws; the
        // match-parent layout makes the dialog cover the screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_dialog);

        mProfEditText = findViewById(R.id.profession);
        mSpecialEditText = findViewById(R.id.specialty);
        mSubmitButton = findViewById(R.id.submit);
        mCancel = findViewById(R.id.cancel);
        mCloseButton = findViewById(R.id.close);
        mIsAhaMemberCheckBox = findViewById(R.id.isAhaMemberCheckBox);
        // If a spinner has items, its first selection event can replace the constructor values
        // before the user taps anything.
        setUpSpecSpinner();
        setupProfSpinner();
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is read at click time rather than tracked, so only its final state
                // is reported.
                mCallback.onSubmitClicked(selectedProf, selectedSpecial,mIsAhaMemberCheckBox.isChecked());
                cancel();
            }
        });

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCloseClicked();
                cancel();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCloseClicked();
                cancel();
            }
        });


    }

    private void setupProfSpinner() {

        Spinner spinnerProfession = findViewById(R.id.spinner_profession);
        spinnerProfession.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The selected item is cast to String, so the spinner's items must be strings or
                // this throws ClassCastException.
                selectedProf = (String) parentView.getSelectedItem();
            }

            // An empty selection leaves selectedProf at its last value.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    private void setUpSpecSpinner() {

        Spinner spinnerSpecialty = findViewById(R.id.spinner_specialty);
        spinnerSpecialty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Same String cast rule as the profession spinner; selectedSpecial keeps its last
                // value when nothing is selected.
                selectedSpecial = (String) parentView.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

}
