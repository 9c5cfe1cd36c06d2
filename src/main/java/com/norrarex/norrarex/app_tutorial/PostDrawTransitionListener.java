/*
 * One-shot pre-draw hook: on the parent's first pre-draw it unregisters itself and starts the
 * fragment's held enter transition. Returning true lets that frame draw.
 */
package com.norrarex.norrarex.app_tutorial;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PostDrawTransitionListener implements ViewTreeObserver.OnPreDrawListener {
  final View view;
  final AppTutorialFragment fragment;

  public PostDrawTransitionListener(View view, AppTutorialFragment fragment) {
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public boolean onPreDraw() {
    ViewTreeObserver viewTreeObserver;

    // It removes itself first, so later frames do not start the transition again.
    if ((viewTreeObserver = view.getViewTreeObserver()) != null) {
      viewTreeObserver.removeOnPreDrawListener(this);
    }
    fragment.startPostponedEnterTransition();
    return true;
  }
}
