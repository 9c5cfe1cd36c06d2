package com.jalveza.library.merchant.ui.about;

import androidx.fragment.app.Fragment;

/**
 * Base of the library's fragments.
 */
public abstract class BaseFragment extends Fragment {
}
