/*
 * Integer ids of binding variables, matching the names DataBinderMapperImpl returns.
 */
package com.app.aha;

public class BR {
  public static final int _all = 0;

  public static final int grf = 1;

  public static final int model = 2;
}
