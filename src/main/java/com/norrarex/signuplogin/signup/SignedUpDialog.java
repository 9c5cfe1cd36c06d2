/*
 * A dialog fragment that carries an email address in its arguments. newInstance stores the
 * address, onViewCreated reads it back and passes it to LoginActivity when the primary button is
 * tapped, and the secondary button dismisses the dialog. Views are found through a per-fragment id
 * cache that onDestroyView empties.
 */
package com.norrarex.signuplogin.signup;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignedUpDialog extends BehaviorLifecycleFragment {

  /**
   * The single factory holder, so callers create the dialog through
   * SignedUpDialog.Companion.newInstance(email).
   */
  public static final Companion Companion = new Companion(null);
  private HashMap _$_findViewCache;

  public static final class Companion {
    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Stores the email under "signed_up_email", the same key onViewCreated reads; a null email
     * fails the parameter check before any bundle is built.
     */
    public final SignedUpDialog newInstance(String email) {
      Intrinsics.checkParameterIsNotNull(email, "email");
      Bundle args = new Bundle();
      args.putString("signed_up_email", email);
      SignedUpDialog dialog = new SignedUpDialog();
      dialog.setArguments(args);
      return dialog;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.signed_up_dialog, container, false);
    // getDialog() is null when the fragment is not shown as a dialog, so the window background is
    // only cleared when a dialog window exists; the transparent background leaves the layout's own
    // drawing visible.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    return inflate;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    setCancelable(true);
    Bundle arguments = getArguments();
    // Without arguments the email is null, and the login intent then carries a null extra.
    final String email = arguments != null ? arguments.getString("signed_up_email") : null;
    ((AppCompatButton) _$_findCachedViewById(R.id.signed_up_dialog_primary_button)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Opens the login screen without dismissing this dialog.
        startActivity(new Intent(requireContext(), LoginActivity.class).putExtra("login_extra_email", email));
      }
    });
    ((AppCompatButton) _$_findCachedViewById(R.id.signed_up_dialog_secondary_button)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        dismiss();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are set before the rest of
    // creation.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Style 1 is a dialog without a title
    setStyle(1, 0);
  }

  // Looks views up by id once and keeps them until the view is destroyed
  public View _$_findCachedViewById(int i) {
    // The cache is created lazily on the first lookup.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
    // A miss, including an earlier null result, triggers a fresh lookup; with no view yet, null is
    // returned and nothing is cached.
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      this._$_findViewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  @Override
  public void clearViews() {
    HashMap hashMap = this._$_findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache after the view is torn down stops a recreated view from getting views of
    // the destroyed hierarchy.
    clearViews();
  }
}
