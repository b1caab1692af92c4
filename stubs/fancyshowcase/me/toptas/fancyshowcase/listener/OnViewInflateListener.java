// Stands in for me.toptas.fancyshowcase.listener.OnViewInflateListener (FancyShowCaseView library,
// not served by the registries this build reaches): told the custom view a showcase has just
// inflated.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
