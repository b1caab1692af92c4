// Stands in for me.toptas.fancyshowcase.FancyShowCaseQueue (FancyShowCaseView library, not served
// by the registries this build reaches): shows its showcases one after another, each once the one
// before is hidden.
package me.toptas.fancyshowcase;

import java.util.LinkedList;

public class FancyShowCaseQueue {
    private final LinkedList<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void show() {
        current = queue.poll();
        if (current != null) {
            current.setOnHiddenListener(this::show);
            current.show();
        }
    }

    /** Drops the showcases still waiting and, with hideCurrent, hides the one on screen. */
    public void cancel(boolean hideCurrent) {
        queue.clear();
        if (current != null) {
            current.setOnHiddenListener(null);
            if (hideCurrent) {
                current.hide();
            }
            current = null;
        }
    }
}
