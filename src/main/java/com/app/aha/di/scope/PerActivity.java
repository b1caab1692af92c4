/*
 * Runtime-retained custom scope; Dagger shares one instance of each binding marked with it per
 * component.
 */
package com.app.aha.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {

}
