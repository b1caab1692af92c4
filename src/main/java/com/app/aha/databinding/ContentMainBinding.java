/*
 * Declares the binding for the content_main layout. It exposes the input EditText, fetch_data
 * Button and database_input TextView as final fields and has no bindable variables. The inflate
 * and bind overloads add the default binding component where none is given. They then pass the
 * content_main layout id to ViewDataBinding and return the binding for that layout.
 */
package com.app.aha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aha.R;

@SuppressWarnings("unchecked")
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView databaseInput;

  @NonNull
  public final Button fetchData;

  @NonNull
  public final EditText input;

  /**
   * Views are assigned once here, and the subclass passes them in this parameter order.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView databaseInput, Button fetchData, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.databaseInput = databaseInput;
    this.fetchData = fetchData;
    this.input = input;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToParent, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding finds or creates for view under content_main, cast
    // to this type.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
