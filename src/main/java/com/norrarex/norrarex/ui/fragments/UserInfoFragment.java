/*
 * Collects a first name, last name and date of birth, then sends them to the personal-details
 * presenter. The presenter's loadUserDetails runs when the view is created, and showDetails fills
 * the name fields and the picker's start day. Focusing the date field opens a themed date picker.
 * A picked day becomes selectedDate and is written into the field as text. On submit, empty names
 * mark their wrappers with errors and block saving. The date is sent only when it passes
 * isDateValid and is null otherwise. A successful save restarts HomeActivity as a fresh task.
 */
package com.norrarex.norrarex.ui.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.personaldetails.PersonalDetailsContract;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.views.NameEditText;
import com.norrarex.norrarex.ui.views.YoyoEditText;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public final class UserInfoFragment extends PublishLifecycleFragment implements PersonalDetailsContract.PersonalDetailsView {

	@NotNull
	@Inject
	public PersonalDetailsContract.PersonalDetailsPresenter presenter;

	/**
	 * Day the date picker opens on; it is moved by showDetails and by each pick.
	 */
	private Calendar pickerDay = Calendar.getInstance();
	/**
	 * Starts as the current moment and is replaced by each pick; it is sent on save only when
	 * isDateValid passes.
	 */
	private Date selectedDate = new Date();

	/**
	 * Reset at the start of every submit, and set by either empty name field.
	 */
	private boolean hasErrors;

	private HashMap viewCache;

	@SuppressLint("SimpleDateFormat")
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
			setSelectedDate(year, month, dayOfMonth);
		}

	};

	@Override
	public void showError(Throwable error) {
		PersonalDetailsContract.PersonalDetailsView.ViewErrorHandler.handleError(this, error);
	}

	/**
	 * Inner class, so its constructor reads the fragment's dateSetListener and the current
	 * pickerDay as its starting date.
	 */
	public final class ThemedDatePickerDialog extends DatePickerDialog {

		public ThemedDatePickerDialog(@NonNull ContextThemeWrapper themedContext) {
			super(themedContext, R.style.CustomDatePickerDialogTheme, dateSetListener,
					pickerDay.get(Calendar.YEAR), pickerDay.get(Calendar.MONTH), pickerDay.get(Calendar.DAY_OF_MONTH));
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// no dates after today can be selected
			getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
			// getWindow can be null, so the transparent background is only set when a window
			// exists.
			if(getWindow() != null)
				getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection happens before super.onCreate, so presenter is set before onViewCreated calls
		// it.
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_user_info, container, false);
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs each time the view is created, including after the view is recreated.
		presenter.loadUserDetails();

		((NameEditText) findViewCached(R.id.txtFirstName)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus hides the wrapper's error; losing focus leaves it as it is.
				if (v.hasFocus()){
					((TextInputLayout) findViewCached(R.id.firstNameWrapper)).setErrorEnabled(false);
				}
			}
		});

		((NameEditText) findViewCached(R.id.txtLastName)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v.hasFocus()){
					((TextInputLayout) findViewCached(R.id.lastNameWrapper)).setErrorEnabled(false);
				}
			}
		});

		((NameEditText) findViewCached(R.id.txtFirstName)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The error is cleared once the field holds text, and it only reappears on the
				// next submit.
				if(((NameEditText) findViewCached(R.id.txtFirstName)).hasText())
					((TextInputLayout) findViewCached(R.id.firstNameWrapper)).setErrorEnabled(false);
			}
		});

		((NameEditText) findViewCached(R.id.txtLastName)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (((NameEditText) findViewCached(R.id.txtLastName)).hasText())
					((TextInputLayout) findViewCached(R.id.lastNameWrapper)).setErrorEnabled(false);
			}
		});

		((YoyoEditText) findViewCached(R.id.txtDate)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Each time the date field gains focus, a new dialog is built and shown instead of
				// typed input.
				if (v.hasFocus()){
					((TextInputLayout) findViewCached(R.id.dateWrapper)).setErrorEnabled(false);

					ContextThemeWrapper themedContext = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
					DatePickerDialog dp = new ThemedDatePickerDialog(themedContext);
					// Sets the same day the constructor already received from pickerDay.
					dp.getDatePicker().updateDate(pickerDay.get(Calendar.YEAR), pickerDay.get(Calendar.MONTH), pickerDay.get(Calendar.DAY_OF_MONTH));
					// On API level N and up, the listener is set again on the dialog; the
					// constructor already passes the same listener.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						dp.setOnDateSetListener(dateSetListener);
					}
					dp.setCancelable(true);
					dp.show();

				}
			}
		});

		((YoyoEditText) findViewCached(R.id.txtDate)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Done, Go or Send from the keyboard on the date field submits like the Done
				// button.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_SEND) {
					onSubmitClicked();
					handled = true;
				}
				return handled;
			}
		});

		((AppCompatButton) findViewCached(R.id.btnDone)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitClicked();
			}
		});
	}

	/**
	 * For example, first name filled, last name empty and no date: the last-name wrapper shows its
	 * error, hasErrors becomes true, and nothing is saved.
	 */
	private void onSubmitClicked() {
		hasErrors = false;

		if (!((NameEditText) findViewCached(R.id.txtFirstName)).hasText()) {
			((TextInputLayout) findViewCached(R.id.firstNameWrapper)).setErrorEnabled(true);
			((TextInputLayout) findViewCached(R.id.firstNameWrapper)).setError(getResources().getString(R.string.account_info_first_name_error_text));
			hasErrors = true;
		}

		if (!((NameEditText) findViewCached(R.id.txtLastName)).hasText()) {
			((TextInputLayout) findViewCached(R.id.lastNameWrapper)).setErrorEnabled(true);
			((TextInputLayout) findViewCached(R.id.lastNameWrapper)).setError(getResources().getString(R.string.account_info_last_name_error_text));
			hasErrors = true;
		}

		// A missing or too-recent date does not set hasErrors; the field only loses focus, and the
		// save goes ahead with a null date.
		if (!isDateValid((YoyoEditText) findViewCached(R.id.txtDate))) {
			((YoyoEditText) findViewCached(R.id.txtDate)).clearFocus();
			((YoyoEditText) findViewCached(R.id.txtDate)).clearComposingText();
		}

		if(!hasErrors){
			// The names are sent as typed, without trimming.
			presenter.saveUserDetails(
					((NameEditText) findViewCached(R.id.txtFirstName)).getText().toString(),
					((NameEditText) findViewCached(R.id.txtLastName)).getText().toString(),
					isDateValid((YoyoEditText) findViewCached(R.id.txtDate))
							? selectedDate
							: null
			);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Presenter work is released each time the fragment stops.
		presenter.dispose();
	}

	@Override
	public void showDetails(String firstName, String lastName, Date dateOfBirth) {
		((NameEditText) findViewCached(R.id.txtFirstName)).setText(firstName);
		((NameEditText) findViewCached(R.id.txtLastName)).setText(lastName);
		// Only the picker's start day moves here; the date field text and selectedDate stay
		// unchanged, so a date of birth loaded this way is not sent unless the user picks again.
		pickerDay.setTime(dateOfBirth != null? dateOfBirth : selectedDate);
	}

	@Override
	public void showSaveSuccess() {
		// NEW_TASK together with CLEAR_TASK removes the existing task so HomeActivity becomes its
		// root.
		startActivity(new Intent(getActivity(), HomeActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

		// getActivity is null once detached, so finish is skipped then.
		if(getActivity() != null)
			getActivity().finish();
	}

	@Override
	public void showLoading() {
		getProgressBar().show();
	}

	@Override
	public void hideLoading() {
		getProgressBar().hide();
	}

	@Override
	public void showMessage(@NotNull String errorMessage) {
		// The snackbar is anchored on the Done button's view.
		Snackbar.make((AppCompatButton) findViewCached(R.id.btnDone), errorMessage, Snackbar.LENGTH_LONG).show();
	}

	// a date of birth counts only when it lies at least five years back
	private boolean isDateValid(EditText field) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -5);

		return ((YoyoEditText) field.findViewById(R.id.txtDate)).hasText() && selectedDate.getTime() <= cal.getTime().getTime();
	}

	private void setSelectedDate(int year, int month, int dayOfMonth) {
		// Pattern gives an unpadded day, an abbreviated month name and a four-digit year, in the
		// default locale.
		@SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
		// The month is zero-based, as the picker supplies it, and the time is midnight in the
		// default time zone.
		Calendar cal = new GregorianCalendar(year, month, dayOfMonth, 0, 0, 0);
		selectedDate = cal.getTime();

		// Only year, month and day change, so the day the picker reopens on follows the last pick.
		pickerDay.set(year, month, dayOfMonth);

		((YoyoEditText) findViewCached(R.id.txtDate)).setText(sdf.format(selectedDate));
		((YoyoEditText) findViewCached(R.id.txtDate)).setSelection(((YoyoEditText) findViewCached(R.id.txtDate)).getText().length());
	}

	@Override
	public View findViewCached(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}

		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void clearViews() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public void onDestroyView() {
		// Cached views are dropped once the hierarchy is gone, so a new view gets fresh lookups.
		super.onDestroyView();
		clearViews();
	}

}
