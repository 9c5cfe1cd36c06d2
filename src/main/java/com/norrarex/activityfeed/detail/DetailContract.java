/*
 * Declares the detail view contract, combining lifecycle and error-view behaviour, with a static
 * helper that rejects a null error and then forwards it to the shared error handling.
 */
package com.norrarex.activityfeed.detail;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public interface DetailContract {
   public interface DetailView extends Lifecycle, ErrorView {
      public static final class DetailViewDefaults {
         public static void handleError(DetailView view, Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            ErrorView.ErrorDefaults.handleError(view, error);
         }
      }
   }
}
