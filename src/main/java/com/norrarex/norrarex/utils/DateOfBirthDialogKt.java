/*
 * Shows a date picker for a birth date and passes the chosen day to the result callback as a
 * Calendar. The picker opens on the given date, or on today when that date is null. Its onCreate
 * override limits how recent a selectable date may be.
 */
package com.norrarex.norrarex.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.norrarex.norrarex.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateOfBirthDialogKt {
    public static final void showDateOfBirthDialog(Context context, Date date, final kotlin.jvm.functions.Function1<? super Calendar, kotlin.Unit> result, final Integer minimumAge) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "$this$showDateOfBirthDialog");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
        // This calendar only sets the day the picker opens on; a non-null date replaces the
        // current time.
        final Calendar instance = Calendar.getInstance(TimeZone.getDefault());
        if (date != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "this");
            instance.setTime(date);
        }
        new DatePickerDialog(context, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar birthday = Calendar.getInstance();
                // The picker's month is zero-based like Calendar's, so it passes straight through;
                // the time-of-day fields keep the current time.
                birthday.set(year, month, dayOfMonth);
                kotlin.jvm.functions.Function1 callback = result;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(birthday, "birthday");
                callback.invoke(birthday);
            }
        }, instance.get(1), instance.get(2), instance.get(5)) {
            @Override
            protected void onCreate(Bundle bundle) {
                super.onCreate(bundle);
                // Latest selectable date lies the minimum age (16 years by default) in the past.
                Calendar instance = Calendar.getInstance(TimeZone.getDefault());
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance(TimeZone.getDefault())");
                Integer age = minimumAge;
                // Field 1 is YEAR, so a minimumAge of 18 moves the limit back exactly 18 years
                // from this moment.
                instance.add(1, -(age != null ? age.intValue() : 16));
                DatePicker datePicker = getDatePicker();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePicker");
                // Days later than this limit cannot be chosen.
                datePicker.setMaxDate(instance.getTimeInMillis());
            }
        }.show();
    }
}
