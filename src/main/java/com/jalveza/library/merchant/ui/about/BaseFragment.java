package com.jalveza.library.merchant.ui.about;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the library's popups: each is shown as a dialog.
 */
public abstract class BaseFragment extends DialogFragment {
}
