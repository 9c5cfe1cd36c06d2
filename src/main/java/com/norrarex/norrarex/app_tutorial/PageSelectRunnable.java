/*
 * AppTutorialFragment posts this to the pager so that onPageSelected(0) runs after view setup.
 */
package com.norrarex.norrarex.app_tutorial;

final class PageSelectRunnable implements Runnable {
  final AppTutorialFragment.PageChangeListener listener;

  @Override
  public final void run() {
    this.listener.onPageSelected(0);
  }

  PageSelectRunnable(AppTutorialFragment.PageChangeListener pageChangeListener) {
    listener = pageChangeListener;
  }
}
