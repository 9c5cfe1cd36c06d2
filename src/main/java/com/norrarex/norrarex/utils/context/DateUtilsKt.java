/*
 * Static helpers that turn Dates into display strings, test where a date lies relative to the
 * current time, and measure gaps between dates in days, hours and months. Each method builds its
 * own Calendar, DateFormat or SimpleDateFormat per call, so no state is shared between calls. The
 * $default variants fill in locale or zone according to a bit mask and then delegate. Most
 * formatter factories fall back to UTC when given a null zone. getRemainingTimeUntilExpiry chains
 * the month, day and hour difference helpers and picks an Android string resource by the largest
 * nonzero unit.
 */
package com.norrarex.norrarex.utils.context;

import android.content.Context;

import com.norrarex.norrarex.R;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtilsKt {
   public static final int getSecondOfDay(Calendar calendar) {
      // For example, 14:30:15 gives 14*3600 + 30*60 + 15 = 52215, and the range is 0..86399.
      return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
   }

   /**
    * Builds a calendar in timeZone whose instant is moved by the target zone's offset minus the
    * default zone's offset, both taken at the input instant. For example, with a UTC default zone
    * and a UTC+2 target, 7200000 ms are added, so the target calendar's wall clock reads two hours
    * later than before.
    */
   public static final Calendar convertToTimeZone(Calendar calendar, TimeZone timeZone) {
      Calendar converted = new GregorianCalendar(timeZone);
      converted.setTimeInMillis(calendar.getTimeInMillis() + timeZone.getOffset(calendar.getTimeInMillis()) - TimeZone.getDefault().getOffset(calendar.getTimeInMillis()));
      return converted;
   }

   /**
    * Null counts as future here. A date equal to now gives false because after() is strict.
    */
   public static final boolean isNullOrFutureDate(Date date) {
      boolean result = false;
      if(date == null || date.after(new Date())) {
         result = true;
      }

      return result;
   }

   /**
    * The result is the current second-of-day minus the date's second-of-day, so it ignores the
    * calendar day and lies in -86399..86399. For example, now at 10:00:00 (36000) and date at
    * 09:00:00 (32400) give 3600.
    */
   public static final int getDaysAgo(Date date) {
      // Returned unchanged if any step in the try block throws, for instance when date is null and
      // setTime fails.
      int result = 30;

      try {
         Calendar calendar = Calendar.getInstance();
         TimeZone timeZone = calendar.getTimeZone();
         calendar.setTime(date);
         int secondOfDay = getSecondOfDay(convertToTimeZone(calendar, timeZone));
         Calendar currentDate = Calendar.getInstance(Locale.getDefault());
         result = getSecondOfDay(currentDate) - secondOfDay;
      } catch (Exception e) {
         // keep the default value
      }

      return result;
   }

   /**
    * True only when now lies strictly between date minus 30 days and date, so the date must be in
    * the future by less than 30 days. For example, date = now + 10 days gives a lower bound of now
    * - 20 days and returns true; any past date returns false. Field 5 is Calendar.DATE.
    */
   public static final boolean isWithinLast30Days(Date date) {
      boolean result = false;
      if(date != null) {
         Date now = new Date();
         GregorianCalendar calendar = new GregorianCalendar();
         calendar.setTime(date);
         calendar.add(5, -30);
         if(now.after(calendar.getTime()) && now.before(date)) {
            result = true;
         }
      }

      return result;
   }

   /**
    * Same test as isWithinLast30Days with a 7-day window. A date 3 days ahead is true; a date 8
    * days ahead or any past date is false.
    */
   public static final boolean isWithinLast7Days(Date date) {
      boolean result = false;
      if(date != null) {
         Date now = new Date();
         GregorianCalendar calendar = new GregorianCalendar();
         calendar.setTime(date);
         calendar.add(5, -7);
         if(now.after(calendar.getTime()) && now.before(date)) {
            result = true;
         }
      }

      return result;
   }

   /**
    * Uses the default zone as the target, taken from a fresh Calendar.getInstance().
    */
   public static final Date toLocalTime(Date date) {
      Calendar calendar = Calendar.getInstance();
      TimeZone timeZone = calendar.getTimeZone();
      calendar.setTime(date);
      Date time = convertToTimeZone(calendar, timeZone).getTime();
      return time;
   }

   public static final Date stripTimeOfDay(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // The result is midnight in the default zone.
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      Date time = calendar.getTime();
      return time;
   }

   /**
    * Unlike isNullOrFutureDate, null gives false here.
    */
   public static final boolean isFutureDate(Date date) {
      boolean result = false;
      if(date != null && date.after(new Date())) {
         result = true;
      }

      return result;
   }

   /**
    * Compares the instant shifted by toLocalTime, not the raw date, against the current time.
    */
   public static final boolean isFutureLocalTime(Date date) {
      boolean result = false;
      if(date != null && toLocalTime(date).after(new Date())) {
         result = true;
      }

      return result;
   }

   public static final String toShortPrettyDateString(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      // The no-locale constructor uses the default locale for the abbreviated month and the
      // default zone.
      SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
      Date time = calendar.getTime();
      String formatted = formatter.format(time);
      return formatted;
   }

   public static final String toPrettyDateString(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
      Date time = calendar.getTime();
      String formatted = formatter.format(time);
      return formatted;
   }

   /**
    * DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 1 maps Monday..Saturday to 1..6 and
    * Sunday to 0, which is then set to 7, giving ISO numbering.
    */
   public static final int getCurrentIsoDayOfWeek() {
      Calendar calendar = Calendar.getInstance(Locale.UK);
      calendar.setTime(new Date());
      int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
      if(dayOfWeek == 0) {
         dayOfWeek = 7;
      } else {
         dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
      }

      return dayOfWeek;
   }

   /**
    * dateStyle is a DateFormat style constant. A null zone selects UTC rather than the device
    * zone.
    */
   public static final DateFormat getDateFormat(int dateStyle, Locale locale, TimeZone timeZone) {
      DateFormat dateFormat;
      if(timeZone != null) {
         dateFormat = DateFormat.getDateInstance(dateStyle, locale);
         dateFormat.setTimeZone(timeZone);
      } else {
         dateFormat = DateFormat.getDateInstance(dateStyle, locale);
         dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      }

      return dateFormat;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static DateFormat getDateFormat$default(int dateStyle, Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 2) != 0) {
         locale = Locale.getDefault();
      }

      // A defaulted zone is null, which makes getDateFormat format in UTC. Bit 1 would be
      // dateStyle, which has no default.
      if((mask & 4) != 0) {
         timeZone = (TimeZone)null;
      }

      return getDateFormat(dateStyle, locale, timeZone);
   }

   public static final DateFormat getLongDateShortTimeFormat(Locale locale, TimeZone timeZone) {
      // Style 1 is DateFormat.LONG for the date and 3 is SHORT for the time.
      DateFormat dateFormat = DateFormat.getDateTimeInstance(1, 3, locale);
      dateFormat.setTimeZone(timeZone);
      return dateFormat;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static DateFormat getLongDateShortTimeFormat$default(Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      if((mask & 2) != 0) {
         // Here the defaulted zone is the device zone, not UTC.
         timeZone = TimeZone.getDefault();
      }

      return getLongDateShortTimeFormat(locale, timeZone);
   }

   /**
    * Style 3 is DateFormat.SHORT. As in getDateFormat, a null zone means UTC.
    */
   public static final DateFormat getShortDateFormat(Locale locale, TimeZone timeZone) {
      DateFormat dateFormat;
      if(timeZone != null) {
         dateFormat = DateFormat.getDateInstance(3, locale);
         dateFormat.setTimeZone(timeZone);
      } else {
         dateFormat = DateFormat.getDateInstance(3, locale);
         dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      }

      return dateFormat;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static DateFormat getShortDateFormat$default(Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      if((mask & 2) != 0) {
         timeZone = (TimeZone)null;
      }

      return getShortDateFormat(locale, timeZone);
   }

   /**
    * Parses with the default-style date format of the default locale, reading the date as UTC
    * midnight. A ParseException escapes as the same exception object, not wrapped.
    */
   public static final Date parseDate(String currentDate) {
      try {
         DateFormat dateFormat = DateFormat.getDateInstance();
         dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
         Date date = dateFormat.parse(currentDate);
         return date;
      } catch (ParseException e) {
         throw rethrowUnchecked(e);
      }
   }

   public static final DateFormat getDayMonthYearTimeFormat(Locale locale, TimeZone timeZone) {
      // HH is the 24-hour clock, with the month abbreviation in the given locale.
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", locale);
      dateFormat.setTimeZone(timeZone);
      return (DateFormat)dateFormat;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static DateFormat getDayMonthYearTimeFormat$default(Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      if((mask & 2) != 0) {
         timeZone = TimeZone.getDefault();
      }

      return getDayMonthYearTimeFormat(locale, timeZone);
   }

   public static final DateFormat getFullDateTimeShortFormat(Locale locale, TimeZone timeZone) {
      // Style 0 is DateFormat.FULL for the date and 1 is LONG for the time.
      DateFormat dateFormat = DateFormat.getDateTimeInstance(0, 1, locale);
      dateFormat.setTimeZone(timeZone);
      return dateFormat;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static DateFormat getFullDateTimeShortFormat$default(Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      if((mask & 2) != 0) {
         timeZone = TimeZone.getDefault();
      }

      return getFullDateTimeShortFormat(locale, timeZone);
   }

   public static final DateFormat getShortDateShortTimeFormat(Locale locale, TimeZone timeZone) {
      // Both date and time use DateFormat.SHORT.
      DateFormat dateFormat = DateFormat.getDateTimeInstance(3, 3, locale);
      dateFormat.setTimeZone(timeZone);
      return dateFormat;
   }

   /**
    * Passing a null zone directly means UTC, while the $default variant substitutes the device
    * zone.
    */
   public static final String toShortDateString(Date date, Locale locale, TimeZone timeZone) {
      String formatted = getShortDateFormat(locale, timeZone).format(date);
      return formatted;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static String toShortDateString$default(Date date, Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      if((mask & 2) != 0) {
         timeZone = TimeZone.getDefault();
      }

      return toShortDateString(date, locale, timeZone);
   }

   public static final String toShortDateStringTimezoneNaive(Date date, Locale locale) {
      // Mask 2 defaults the zone to null, so the date is shown in UTC. A Date holding UTC midnight
      // then shows the same calendar day whatever the device zone is.
      String formatted = getShortDateFormat$default(locale, (TimeZone)null, 2, (Object)null).format(date);
      return formatted;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static String toShortDateStringTimezoneNaive$default(Date date, Locale locale, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      return toShortDateStringTimezoneNaive(date, locale);
   }

   public static final String toMediumDateStringTimezoneNaive(Date date, Locale locale) {
      // Style 2 is DateFormat.MEDIUM. Mask 4 defaults the zone to null, so formatting happens in
      // UTC.
      String formatted = getDateFormat$default(2, locale, (TimeZone)null, 4, (Object)null).format(date);
      return formatted;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static String toMediumDateStringTimezoneNaive$default(Date date, Locale locale, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      return toMediumDateStringTimezoneNaive(date, locale);
   }

   public static final String toFullDateTimeShortString(Date date, Locale locale, TimeZone timeZone) {
      String formatted = getShortDateShortTimeFormat(locale, timeZone).format(date);
      return formatted;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static String toFullDateTimeShortString$default(Date date, Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 1) != 0) {
         locale = Locale.getDefault();
      }

      if((mask & 2) != 0) {
         timeZone = TimeZone.getDefault();
      }

      return toFullDateTimeShortString(date, locale, timeZone);
   }

   /**
    * month is 1-based and is stored 0-based in Calendar.MONTH (field 2), with the year in field 1.
    * clear() leaves day and time at their minimums, and a lenient calendar rolls month 13 into
    * January of the next year. For example, month 3 gives "03" followed by the last two digits of
    * the year.
    */
   public static final String formatMonthYear(int month, int year) {
      Calendar calendar = Calendar.getInstance();
      calendar.clear();
      calendar.set(2, month - 1);
      calendar.set(1, year);
      SimpleDateFormat formatter = new SimpleDateFormat("MM/yy");
      Date time = calendar.getTime();
      String formatted = formatter.format(time);
      return formatted;
   }

   /**
    * getShortWeekdays is indexed by Calendar constants: index 1 is Sunday and index 0 is unused.
    * ISO 1 (Monday) therefore reads index 2, and ISO 7 (Sunday) reads index 1. Values outside 1..7
    * return the empty string.
    */
   public static final String getShortWeekdayName(int isoDayOfWeek) {
      DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
      String name = "";
      String[] weekNames = symbols.getShortWeekdays();
      switch(isoDayOfWeek) {
      case 1:
         name = weekNames[2];
         break;
      case 2:
         name = weekNames[3];
         break;
      case 3:
         name = weekNames[4];
         break;
      case 4:
         name = weekNames[5];
         break;
      case 5:
         name = weekNames[6];
         break;
      case 6:
         name = weekNames[7];
         break;
      case 7:
         name = weekNames[1];
      }

      return name;
   }

   public static final String toDayMonthYearString(Date date) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
      String formatted = dateFormat.format(date);
      return formatted;
   }

   /**
    * Two-digit hour of day, 00..23, in the default zone.
    */
   public static final String toHourString(Date date) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("HH", Locale.getDefault());
      String formatted = dateFormat.format(date);
      return formatted;
   }

   /**
    * Integer division truncates toward zero, so 36 hours gives 1 and a negative span gives a
    * negative count.
    */
   public static final int getDifferenceInDays(Date startDate, Date endDate) {
      return (int)((endDate.getTime() - startDate.getTime()) / 86400000L);
   }

   /**
    * Only the hour-of-day fields are compared; the days are not. For example, start 22:00 and end
    * 01:00 the next day give 1 - 22 = -21.
    */
   public static final int getDifferenceInHours(Date startDate, Date endDate) {
      return Integer.parseInt(toHourString(endDate)) - Integer.parseInt(toHourString(startDate));
   }

   /**
    * abs makes argument order irrelevant. Partial minutes are dropped, so 119 seconds gives 1.
    */
   public static final long getDifferenceInMinutes(Date startDate, Date endDate) {
      return Math.abs(endDate.getTime() - startDate.getTime()) / 60000L;
   }

   /**
    * Whole days since the epoch, counted in UTC milliseconds and truncated.
    */
   public static final int toDays(Date date) {
      return (int)TimeUnit.MILLISECONDS.toDays(date.getTime());
   }

   /**
    * MEDIUM date in the default locale, then a comma and a 12-hour time with an AM/PM marker.
    */
   public static final String toMonthDayYearTime(Date date) {
      StringBuilder builder = new StringBuilder();
      DateFormat dateFormat = DateFormat.getDateInstance(2);
      builder.append(dateFormat.format(date) + ", ");
      SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
      builder.append(timeFormat.format(date));
      return builder.toString();
   }

   public static final String toYearMonthDayTime(Date date) {
      StringBuilder builder = new StringBuilder();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      builder.append(dateFormat.format(date) + " ");
      // The pattern starts with a space and a space was already appended, so two spaces separate
      // date and time. hh is 12-hour with no marker.
      SimpleDateFormat timeFormat = new SimpleDateFormat(" hh:mm:ss");
      builder.append(timeFormat.format(date));
      return builder.toString();
   }

   public static final String toSameDayTime(Date date) {
      // Single-digit hour with the marker attached, such as 9:05PM in English.
      SimpleDateFormat dateFormat = new SimpleDateFormat("h:mma", Locale.getDefault());
      String formatted = dateFormat.format(date);
      return formatted;
   }

   public static final String toSameDayTimeWithoutMeridiem(Date date) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm", Locale.getDefault());
      String formatted = dateFormat.format(date);
      return formatted;
   }

   /**
    * Counts whole calendar months: the year gap times 12 plus the month gap, minus 1 when the
    * end's day of month is below the start's. For example, start on day 20 and end on day 5 two
    * months later give 2 - 1 = 1. Fields 5, 1 and 2 are DATE, YEAR and MONTH.
    */
   public static final int getMonthDifferenceBetweenDates(Date startDate, Date endDate) {
      GregorianCalendar startCalendar = new GregorianCalendar();
      startCalendar.setTime(startDate);
      GregorianCalendar endCalendar = new GregorianCalendar();
      endCalendar.setTime(endDate);
      int difference = endCalendar.get(5) - startCalendar.get(5);
      // an incomplete month does not count
      byte dayAdjustment;
      if(difference < 0) {
         dayAdjustment = -1;
      } else {
         dayAdjustment = 0;
      }

      // The variable is reused: the day gap only served to set dayAdjustment above.
      difference = endCalendar.get(1) - startCalendar.get(1);
      return difference * 12 + (endCalendar.get(2) - startCalendar.get(2)) + dayAdjustment;
   }

   /**
    * field is a Calendar field constant. add() carries overflow into higher fields, so adding 90
    * minutes to 23:00 moves to the next day.
    */
   public static final Date addField(Date date, int field, int amount) {
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      calendar.setTime(date);
      calendar.add(field, amount);
      date = calendar.getTime();
      return date;
   }

   /**
    * A null endDate alone makes the result true, whatever startDate is. Otherwise both bounds are
    * exclusive.
    */
   public static final boolean isBetweenDates(Date date, Date startDate, Date endDate) {
      boolean result;
      if(startDate == null && endDate == null || endDate == null || date.after(startDate) && date.before(endDate)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final Date addMinutes(Date date, int minutes) {
      // 12 is Calendar.MINUTE.
      return addField(date, 12, minutes);
   }

   public static final int getDaysDifferenceBetweenDates(Date startDate, Date endDate) {
      return (int)((endDate.getTime() - startDate.getTime()) / 86400000L);
   }

   /**
    * Moves start forward by months first, so the result is the days left over after the whole
    * months. For example, a start on day 10, an end on day 25 of the next month and months = 1
    * give 15.
    */
   public static final int getDaysDifferenceBetweenDatesExcludingMonths(Date startDate, Date endDate, int months) {
      GregorianCalendar startCalendar = new GregorianCalendar();
      startCalendar.setTime(startDate);
      startCalendar.add(2, months);
      return (int)((endDate.getTime() - startCalendar.getTime().getTime()) / 86400000L);
   }

   /**
    * Adds days to start and returns the whole hours remaining. Callers pass the leftover-day
    * count, so this yields the hours beyond those days.
    */
   public static final int getHourDifferenceBetweenDates(Date startDate, Date endDate, int days) {
      GregorianCalendar startCalendar = new GregorianCalendar();
      startCalendar.setTime(startDate);
      startCalendar.add(5, days);
      return (int)((endDate.getTime() - startCalendar.getTime().getTime()) / 3600000L);
   }

   /**
    * Computes whole months, then leftover days after those months, then leftover hours after those
    * days. endsIn chooses between the ends_in_* and difference_* string families.
    */
   public static final String getRemainingTimeUntilExpiry(Date startDate, Context context, Date endDate, boolean endsIn) {
      int monthDifference = getMonthDifferenceBetweenDates(startDate, endDate);
      int daysDifference = getDaysDifferenceBetweenDatesExcludingMonths(startDate, endDate, monthDifference);
      Object[] formatArgs;
      String text;
      // For example, 14 months become 1 year and 2 months, with the leftover days passed as the
      // third format argument.
      if(monthDifference >= 12) {
         int months = monthDifference % 12;
         int years = monthDifference / 12;
         formatArgs = new Object[3];
         formatArgs[0] = Integer.valueOf(years);
         formatArgs[1] = Integer.valueOf(months);
         formatArgs[2] = Integer.valueOf(daysDifference);
         text = context.getString(endsIn?R.string.ends_in_years_months_days:R.string.difference_years_months_days, formatArgs);
         return text;
      } else {
         int stringRes;
         if(monthDifference >= 1) {
            formatArgs = new Object[2];
            formatArgs[0] = Integer.valueOf(monthDifference);
            formatArgs[1] = Integer.valueOf(daysDifference);
            text = context.getString(endsIn?R.string.ends_in_months_days:R.string.difference_months_days, formatArgs);
            return text;
         } else {
            // Computed only in this branch, since hours are shown only when the span is under a
            // month.
            int hourDifference = getHourDifferenceBetweenDates(startDate, endDate, daysDifference);
            Object[] hourArgs;
            if(daysDifference >= 1) {
               hourArgs = new Object[2];
               hourArgs[0] = Integer.valueOf(daysDifference);
               hourArgs[1] = Integer.valueOf(hourDifference);
               text = context.getString(endsIn?R.string.ends_in_days_hours:R.string.difference_days_hours, hourArgs);
               return text;
            } else if(hourDifference >= 1) {
               stringRes = endsIn?R.string.ends_in_hours:R.string.difference_hours;
               hourArgs = new Object[]{Integer.valueOf(hourDifference)};
               text = context.getString(stringRes, hourArgs);
               return text;
            } else {
               if(endsIn) {
                  stringRes = R.string.ends_less_hour;
               } else {
                  stringRes = R.string.difference_hour;
               }

               // The under-an-hour strings take no format arguments.
               text = context.getString(stringRes);
               return text;
            }
         }
      }
   }

   public static final String toCollectionDateFormat(Date date) {
      // 12-hour time with a marker, in the default locale and default zone.
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.getDefault());
      String formatted = dateFormat.format(date);
      return formatted;
   }

   public static final String toTimeAndDateString(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a, dd MMM yyyy");
      Date time = calendar.getTime();
      String formatted = formatter.format(time);
      return formatted;
   }

   public static final String formatTimeFromSettings(String time, Context context, Locale locale, TimeZone timeZone) {
      // When the device uses the 12-hour clock, an "HH:mm" string is converted, so "14:05" becomes
      // "02:05 PM" in English. Otherwise the input is returned unchanged.
      return !android.text.format.DateFormat.is24HourFormat(context)?convert24HourStringTo12HourFormat(time, locale, timeZone):time;
   }

   // Fills in default arguments for the parameters flagged in mask.
   public static String formatTimeFromSettings$default(String time, Context context, Locale locale, TimeZone timeZone, int mask, Object marker) {
      if((mask & 2) != 0) {
         locale = Locale.getDefault();
      }

      if((mask & 4) != 0) {
         timeZone = TimeZone.getDefault();
      }

      return formatTimeFromSettings(time, context, locale, timeZone);
   }

   public static final String toCollectionDate12HourFormat(Date date) {
      SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
      String formatted = dateFormat.format(date);
      return formatted;
   }

   /**
    * Parses "HH:mm" in the given locale and zone, then reformats through
    * toCollectionDate12HourFormat in the default zone. A timeZone other than the default therefore
    * shifts the shown hour by the offset difference. Input that does not match throws the
    * ParseException unchecked.
    */
   public static final String convert24HourStringTo12HourFormat(String time, Locale locale, TimeZone timeZone) {
      try {
         SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", locale);
         dateFormat.setTimeZone(timeZone);
         Date date = dateFormat.parse(time);
         return toCollectionDate12HourFormat(date);
      } catch (ParseException e) {
         throw rethrowUnchecked(e);
      }
   }

   // Rethrows a checked exception without declaring it, so callers see it unwrapped.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Never returns normally. The RuntimeException return type lets callers write throw
      // rethrowUnchecked(e), so their catch block ends in a throw.
      throw (T)thrown;
   }
}
