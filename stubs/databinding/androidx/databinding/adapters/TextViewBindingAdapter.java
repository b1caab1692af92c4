// Stands in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters, not
// served by the registries this build reaches): android:text for bound TextViews; an unchanged text
// is not set again, so an EditText keeps its cursor.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() == 0 : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
