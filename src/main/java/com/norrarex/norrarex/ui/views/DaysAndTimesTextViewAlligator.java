/*
 * Text view that shows discount and rule validity text with a tinted clock icon at its start. Each
 * constructor builds an OfferValidityPresenter around this view. setTextDiscounts and
 * bindRuleDates hand data to the presenter. The View2 methods below give the presenter string
 * building from resources, text display, and hiding through this view.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.offer.validity.DiscountContract;
import com.norrarex.norrarex.offer.validity.OfferValidityPresenter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DaysAndTimesTextViewAlligator extends TextView implements DiscountContract.View2 {

    /**
     * Created with this view as its target, so the presenter and the view reference each other for
     * the view's lifetime.
     */
    private DiscountContract.Actions presenter;
    private Drawable clockIcon;

    public DaysAndTimesTextViewAlligator(Context context) {
        super(context);
        this.presenter = new OfferValidityPresenter(this);
        this.clockIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clock_discounts);
        initIcon();
    }

    public DaysAndTimesTextViewAlligator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.presenter = new OfferValidityPresenter(this);
        this.clockIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clock_discounts);
        initIcon();
    }

    public DaysAndTimesTextViewAlligator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.presenter = new OfferValidityPresenter(this);
        this.clockIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_clock_discounts);
        initIcon();
    }

    public final void initIcon() {
        if (clockIcon != null) {
            // Wrapping before tinting lets DrawableCompat apply the tint on older API levels too.
            // The wrapped drawable replaces the field, so later applyIcon calls reuse the tinted
            // icon.
            clockIcon = DrawableCompat.wrap(clockIcon);
            DrawableCompat.setTint(clockIcon, ContextCompat.getColor(getContext(), R.color.alligator_accent_1));
            setCompoundDrawablesWithIntrinsicBounds(clockIcon, null, null, null);
        }
    }

    public void setIconDrawable(Drawable newDrawable) {
        Intrinsics.checkParameterIsNotNull(newDrawable, "newDrawable");
        // The new drawable is shown as given, without the accent tint that initIcon applies.
        this.clockIcon = newDrawable;
        applyIcon();
    }

    /**
     * clearIcon and applyIcon toggle the start drawable; applyIcon restores whatever clockIcon
     * holds at that moment.
     */
    public void clearIcon() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void applyIcon() {
        setCompoundDrawablesWithIntrinsicBounds(clockIcon, null, null, null);
    }

    public final void setTextDiscounts(Discount discount) {
        Intrinsics.checkParameterIsNotNull(discount, "discount");
        DiscountContract.Actions actions = this.presenter;
        // Both localized phrases are resolved here and passed to the presenter together with the
        // discount.
        String string = this.getResources().getString(R.string.discount_date_time_until);
        Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.st\u2026discount_date_time_until)");
        String string2 = this.getResources().getString(R.string.discount_date_time_close);
        Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(R.st\u2026discount_date_time_close)");
        actions.showDiscount(discount, string, string2);
    }

    public final void bindRuleDates(Rule rule, Date dates, boolean isRedeemed) {
        // A null date skips the presenter and calls goneView on this view instead; rule is
        // forwarded without a null check.
        if (dates != null) {
            this.presenter.showRule(rule, dates, isRedeemed);
        } else {
            ViewExtensionsKt.goneView(this);
        }

    }

    @Override
    public void showName(String announcementDate) {
        Intrinsics.checkParameterIsNotNull(announcementDate, "announcementDate");
        this.setText(announcementDate);
    }

    @Override
    public void showDescription(String discountDate) {
        Intrinsics.checkParameterIsNotNull(discountDate, "discountDate");
        this.setText(discountDate);
    }

    @Override
    public String formatValue(String startDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        // Prefixes the start date with the localized phrase and a space, giving "<starts on>
        // <date>".
        return this.getContext().getString(R.string.announcement_starts_on) + " " + startDate;
    }

    @Override
    public String getTitle(int days) {
        // For days = 3 this gives "<expires in> 3 <days>". getDescription builds the same shape
        // with the hours suffix.
        return this.getContext().getString(R.string.announcement_expires_in) + " " + days + " " + this.getContext().getString(R.string.announcement_expires_at_days);
    }

    @Override
    public String getDescription(int hours) {
        return this.getContext().getString(R.string.announcement_expires_in) + " " + hours + " " + this.getContext().getString(R.string.announcement_expires_at_hours);
    }

    @Override
    public void clearDiscount() {
        ViewExtensionsKt.goneView(this);
    }
}
