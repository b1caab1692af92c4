/*
 * Static data-binding adapters that show or hide a text view by whether a string is empty, and
 * split a string at its first space between two views.
 */
package com.app.aha;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {

    @BindingAdapter("app:android:visibility")
    public static void viewVisible(TextView view , String value){

        // Null and "" both give GONE, which also frees the view's layout space.
        if (value!=null && !value.isEmpty()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }



    }

    @BindingAdapter("app:android:splittext")
    public static void setTextSpace(EditText view , String value){

        if(value==null){
            value="";

        }
        if (value.contains(" ")) {
            // For example, "12 mg" sets "12"; text with no space is kept whole.
            value = value.substring(0, value.indexOf(" "));

        }
        view.setText(value);


    }

        @BindingAdapter("app:android:afterspacetext")
        public static void setTextAfterSpace(TextView view , String value){

            if(value==null){
                value="";

            }
            // indexOf gives -1 when there is no space, so +1 keeps the whole string. "12
            // <b>mg</b>" leaves "<b>mg</b>", which is then rendered as HTML.
            value = value.substring(value.indexOf(' ') + 1);
            // The flag form of fromHtml exists from API 24; older devices use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.setText(Html.fromHtml(value,  Html.FROM_HTML_MODE_COMPACT ));

            } else {
                view.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);

            }
        }
}
