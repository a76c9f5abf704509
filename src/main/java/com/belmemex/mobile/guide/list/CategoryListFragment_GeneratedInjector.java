/*
 * Declares the single entry point that fills a CategoryListFragment's injected dependencies.
 */
package com.belmemex.mobile.guide.list;

public interface CategoryListFragment_GeneratedInjector {
  void injectCategoryListFragment(CategoryListFragment categoryListFragment);
}
