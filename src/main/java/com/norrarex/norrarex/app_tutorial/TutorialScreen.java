/*
 * Immutable pairing of a tutorial page fragment with a flag saying the page offers only a Finish
 * action, as read by the page change listener. Equality and hash both use the two fields.
 */
package com.norrarex.norrarex.app_tutorial;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialScreen {
  private final boolean singleAction;
  private final TutorialFragment fragment;

  public final boolean getSingleAction() {
    return singleAction;
  }

  public final TutorialFragment getFragment() {
    return fragment;
  }

  public TutorialScreen(boolean singleAction, TutorialFragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");

    this.singleAction = singleAction;
    this.fragment = fragment;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TutorialScreen) {
        TutorialScreen that = (TutorialScreen) other;
        if ((this.singleAction == that.singleAction ? 1 : 0) != 0 && Intrinsics.areEqual(this.fragment, that.fragment)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * The hash is the flag as 0 or 1 times 31, plus the fragment's hash; e.g. flag true and a
   * fragment hash of 5 give 31 + 5 = 36.
   */
  @Override
  public int hashCode() {
    boolean singleAction = this.singleAction;
    if (singleAction) {
      singleAction = true;
    }

    int result = (singleAction ? 1 : 0) * 31;
    TutorialFragment fragment = this.fragment;
    return result + (fragment != null ? fragment.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "SimpleTutorialDataHolder(singleAction=" + this.singleAction + ", fragment=" + this.fragment + ")";
  }
}
