/*
 * Binds the views of SimpleContentFragment's layout into that fragment's fields and makes a tap on
 * the notes icon call openNotes. The constructor runs once, at bind time, and does the lookups and
 * the click wiring. unbind later clears every bound field and removes the click listener. A
 * binding can be unbound only once.
 */
package com.app.aha.ui.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.app.aha.ui.webView.MyWebView;

public class SimpleContentFragment_ViewBinding implements Unbinder {
  private SimpleContentFragment target;

  /**
   * Keeps the notes icon view after binding, so unbind can still remove its click listener once
   * the fragment's field has been nulled.
   */
  private View view7f0b008a;

  public SimpleContentFragment_ViewBinding(final SimpleContentFragment target, View source) {
    this.target = target;

    View view;
    target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'mContentTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_detail_web_view, "field 'mWebView'", MyWebView.class);
    target.mToolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.fabIconNew = Utils.findRequiredViewAsType(source, R.id.centerActionButton, "field 'fabIconNew'", ImageButton.class);
    // Looked up once as a plain View, so the same instance is cast into notesIcon and also given
    // the listener. The description names both the field and the method, so a missing id reports
    // both in its error.
    view = Utils.findRequiredView(source, R.id.notes_icon, "field 'notesIcon' and method 'openNotes'");
    target.notesIcon = Utils.castView(view, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    view7f0b008a = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // has handled the first one, so a quick double tap opens the notes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotes();
      }
    });
    target.toolbar_btn_home = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_home, "field 'toolbar_btn_home'", ImageView.class);
    target.action_group = Utils.findRequiredViewAsType(source, R.id.action_group, "field 'action_group'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", LinearLayout.class);
    target.previousButton = Utils.findRequiredViewAsType(source, R.id.previours, "field 'previousButton'", ImageButton.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextButton'", ImageButton.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_tree_dots, "field 'more'", ImageButton.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_drawer, "field 'menu'", ImageButton.class);
    target.backlay = Utils.findRequiredViewAsType(source, R.id.backLay, "field 'backlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleContentFragment target = this.target;
    // Clearing target first makes a second call fail at once, instead of nulling fields on a
    // fragment that may have bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTitle = null;
    target.mWebView = null;
    target.mToolBar = null;
    target.fabIconNew = null;
    target.notesIcon = null;
    target.toolbar_btn_home = null;
    target.action_group = null;
    target.toolbar_title = null;
    target.navView = null;
    target.previousButton = null;
    target.nextButton = null;
    target.more = null;
    target.menu = null;
    target.backlay = null;

    // The listener is detached through the saved view reference, because target.notesIcon has
    // already been set to null above.
    view7f0b008a.setOnClickListener(null);
    view7f0b008a = null;
  }
}
