/*
 * Full-screen dialog that shows guideline sections as an expandable list and reports the chosen
 * section through SubMenuDialogInterface. It opens with one group expanded and one child drawn
 * bold. On API 23 and above its background is a blurred image of the host activity's window, taken
 * at once or after the next layout pass if the window has no width yet; older versions use a flat
 * colour. A child click is passed on only when the section has content to show.
 */
package com.app.aha.ui.dialogs.SubMenuDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.aha.R;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.utils.BlurBuilder;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class SubMenuDialog extends Dialog {

    private final Activity mActivity;
    /**
     * Handed to the adapter as is; its size also sets how many groups are collapsed in onCreate.
     */
    private final List<GuideLineSection> mHeader;
    private final HashMap<GuideLineSection, List<GuideLineSection>> mChild;
    private ExpandableListView mExpListView;
    /**
     * Passed to the adapter for bold highlighting. The group index is also the one expanded when
     * the dialog opens, so it must be a valid group index.
     */
    private int mSelectedGroupPosition;
    private int mSelectedChildPosition;
    private SubMenuDialogInterface mCallback;
    private String mTitle = "";

    private SectionDialogAdapter mAdapter;
    private LinearLayout mLineLayout;

    private void updateContent() {
    }

    public interface SubMenuDialogInterface {
        void onItemSelected(GuideLineSection item);
    }

    public SubMenuDialog(Activity activity, String title,
                         List<GuideLineSection> guideLineHeaders,
                         HashMap<GuideLineSection, List<GuideLineSection>> guideLineChildren,
                         int selectedGroupPosition,
                         int selectedChildPosition,
                         SubMenuDialogInterface callback) {
        super(activity, R.style.MyDialog);
        mActivity = activity;
        mTitle = title;
        mHeader = guideLineHeaders;
        mChild = guideLineChildren;
        mSelectedGroupPosition = selectedGroupPosition;
        mSelectedChildPosition = selectedChildPosition;
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is logged and swallowed, leaving the dialog showing with
        // whatever was set up before the failure.
        try {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.submenu_custom_dialog);
            LinearLayout mainLayout = findViewById(R.id.dialog_main_layout);

            // LOLLIPOP_MR1 is API 22, so the blur is used on API 23 and later.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                makeBlurBackground();
            } else {
                mainLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.blurColor));
            }

            mExpListView = findViewById(R.id.lvExp);
            ImageButton close = findViewById(R.id.close_dialog);

            TextView dialogTitle = findViewById(R.id.dialog_title);
            dialogTitle.setText(mTitle);

            mAdapter = new SectionDialogAdapter(mActivity, mSelectedGroupPosition, mSelectedChildPosition);

            mAdapter.setData(mHeader, mChild);

            mExpListView.setAdapter(mAdapter);

            mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                    GuideLineSection item = (GuideLineSection) mAdapter.getChild(groupPosition, childPosition);
                    // Selectable when recommendation content or section text is non-empty, or else
                    // when summary content is non-empty and the section is flagged for the summary
                    // version. A section matching neither leaves the dialog open and calls
                    // nothing.
                    if ((item.realmGet$recommendationContent() != null && !item.realmGet$recommendationContent().isEmpty())
                            || (item.realmGet$sectionText() != null && !item.realmGet$sectionText().isEmpty())) {
                        mCallback.onItemSelected(item);
                        cancel();
                    } else if (!SectionDialogAdapter.isEmpty(item.realmGet$summaryVersionContent()) && item.realmGet$includeInSummaryVersion()) {
                        mCallback.onItemSelected(item);
                        cancel();
                    }

                    // Returning false leaves the click unconsumed by this listener, so the list's
                    // default child-click handling still runs.
                    return false;
                }
            });

            // All groups are collapsed before the selected one is expanded, so only that group is
            // open when the dialog appears.
            for (int i = 0; i < mHeader.size(); i++) {
                mExpListView.collapseGroup(i);
            }

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });

            mExpListView.expandGroup(mSelectedGroupPosition);

            updateContent();
        } catch (Exception e) {
            Timber.e(e, "Section menu setup failed");
        }
    }

    private void makeBlurBackground() {
        mLineLayout = findViewById(R.id.dialog_main_layout);
        // The root view of the activity's window is what gets blurred, so the image shows what
        // lies behind the dialog.
        final View content = mActivity.findViewById(android.R.id.content).getRootView();

        // A zero width means the window has not been laid out yet, so the blur waits for the next
        // layout pass instead.
        if (content.getWidth() > 0) {
            Timber.d("onMoreButtonClicked ===> content.getWidth() > 0");
            Bitmap image = BlurBuilder.blur(content);
            Drawable d = new BitmapDrawable(mActivity.getResources(), image);
            mLineLayout.setBackground(d);
        } else {
            Timber.d("onMoreButtonClicked ===> content.getWidth() <= 0");
            // add listener
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the blur is built on one layout pass only and not on every
                    // later one.
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Bitmap image = BlurBuilder.blur(content);
                    Drawable d = new BitmapDrawable(mActivity.getResources(), image);
                    mLineLayout.setBackground(d);
                }
            });
        }
    }
}
