/*
 * An empty class with no members; unused warnings on it are suppressed.
 */
package com.app.aha;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
