/*
 * Dagger factory that builds a new KeywordAdapter on each get or newKeywordAdapter call, while
 * create returns one shared factory instance.
 */
package com.app.aha.ui.search;

import dagger.internal.Factory;

public final class KeywordAdapter_Factory implements Factory<KeywordAdapter> {
  private static final KeywordAdapter_Factory INSTANCE = new KeywordAdapter_Factory();

  @Override
  public KeywordAdapter get() {
    return new KeywordAdapter();
  }

  public static KeywordAdapter_Factory create() {
    return INSTANCE;
  }

  public static KeywordAdapter newKeywordAdapter() {
    return new KeywordAdapter();
  }
}
