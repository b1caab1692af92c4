/*
 * Full-screen untitled chooser offering up to three share targets: email, message and printer.
 * Each target is shown or hidden by a flag fixed at construction. Tapping a shown target calls the
 * matching callback method and then cancels the dialog, while Cancel only dismisses it.
 */
package com.app.aha.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.aha.R;

public class ShareDialog extends Dialog {
    private final Context mContext;
    /**
     * The three flags are read once in onCreate, so changing which targets are offered needs a new
     * dialog.
     */
    private final boolean mIsEmailVisible;
    private final boolean mIsMessageVisible;
    private final boolean mIsPrintVisible;
    /**
     * Called without a null check in each target's click handler, so a non-null callback is
     * required whenever any target is visible.
     */
    private ShareDialogOnClickedItem mCallback;

    public interface ShareDialogOnClickedItem {
        void onShareViaEmailClicked();

        void onShareViaMessageClicked();

        void onShareViaPrinterClicked();
    }

    public ShareDialog(Context context, boolean isEmailVisible, boolean isMessageVisible, boolean isPrintVisible, ShareDialogOnClickedItem callback) {
        super(context, R.style.MyDialog);
        mContext = context;
        mIsEmailVisible = isEmailVisible;
        mIsMessageVisible = isMessageVisible;
        mIsPrintVisible = isPrintVisible;
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog_layout);
        TextView cancelButton = findViewById(R.id.cancel);
        TextView shareByEmail = findViewById(R.id.shareByEmail);
        TextView shareByMessage = findViewById(R.id.shareByMessage);
        TextView shareByPrinter = findViewById(R.id.shareByPrinter);

        // GONE rather than INVISIBLE, so a hidden target takes no space; with all three flags
        // false only Cancel remains.
        shareByEmail.setVisibility(mIsEmailVisible ? View.VISIBLE : View.GONE);
        shareByMessage.setVisibility(mIsMessageVisible ? View.VISIBLE : View.GONE);
        shareByPrinter.setVisibility(mIsPrintVisible ? View.VISIBLE : View.GONE);

        shareByEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before cancel(), so it executes while the dialog is still
                // showing.
                mCallback.onShareViaEmailClicked();
                cancel();
            }
        });

        shareByMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onShareViaMessageClicked();
                cancel();
            }
        });

        shareByPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onShareViaPrinterClicked();
                cancel();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }
}
