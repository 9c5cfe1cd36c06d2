package com.norrarex.norrarex.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norrarex.lib.app.payment.CardType
import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.lib.io.model.yoyo.MenuType
import com.norrarex.lib.io.model.yoyo.Outlet
import com.norrarex.lib.io.model.yoyo.TermsLink
import com.norrarex.norrarex.components.logo.RetailerLogo
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import java.util.Locale

// Kotlin call form of the view, text and intent helpers whose logic stands in ViewExtensionsKt,
// TextViewKt, ViewGroupExtensionsKt and the other *Kt classes of this package.

fun View.showView() = ViewExtensionsKt.showView(this)

fun View.hideView() = ViewExtensionsKt.hideView(this)

fun View.goneView() = ViewExtensionsKt.goneView(this)

fun showView(vararg views: View) = views.forEach { it.showView() }

fun hideView(vararg views: View) = views.forEach { it.hideView() }

fun goneView(vararg views: View) = views.forEach { it.goneView() }

fun View.setVisible(isVisible: Boolean) = ViewExtensionsKt.setVisible(this, isVisible)

fun View.showSnackbar(message: String, length: Int = 0, actionText: String = "",
                      func: (View) -> Unit = { }) =
        ViewExtensionsKt.showSnackbar(this, message, length, actionText, func)

fun View.clipToStatusBar() = ViewExtensionsKt.clipToStatusBar(this)

fun NestedScrollView.setBottomMargin(bottomMargin: Int) = ViewExtensionsKt.setBottomMargin(this, bottomMargin)

fun View.getColor(colorResId: Int): Int = ViewExtensionsKt.getColor(this, colorResId)

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        ViewExtensionsKt.setMargins(this, left, top, right, bottom)

fun <T : View> View.bindView(viewId: Int): Lazy<T> = ViewExtensionsKt.bindView(this, viewId)

fun ViewGroup.getAllChildren(): List<View> = ViewGroupExtensionsKt.getAllChildren(this)

fun ViewGroup.addSelectableRippleBackground() = ViewGroupExtensionsKt.addSelectableRippleBackground(this)

fun TextView.setDrawableLeftVector(id: Int) = TextViewKt.setDrawableLeftVector(this, id)

fun TextView.setDrawableRightVector(id: Int) = TextViewKt.setDrawableRightVector(this, id)

fun TextView.alignCenter() = TextViewKt.alignCenter(this)

fun TextView.alignLeft() = TextViewKt.alignLeft(this)

fun TextView.alignRight() = TextViewKt.alignRight(this)

fun TextView.setColouredSubstring(parentString: String, subString: String, colour: Int, underlineText: Boolean = true) =
        TextViewKt.setColouredSubstring(this, parentString, subString, colour, underlineText)

fun TextView.underlineFullText() = TextViewKt.underlineFullText(this)

fun TextView.setTextStyle(style: Int) = TextViewKt.setTextStyle(this, style)

fun TextView.setColour(colour: Int) = TextViewKt.setColour(this, colour)

fun TextView.boldText(start: Int, end: Int) = TextViewKt.boldText(this, start, end)

fun TextView.highlightClickableTerms(fullText: String, highlightLinks: List<TermsLink>) =
        TextViewKt.highlightClickableTerms(this, fullText, highlightLinks)

fun TextView.strikeThrough(strikeThrough: Boolean) = TextViewKt.strikeThrough(this, strikeThrough)

fun Fragment.appCompatActivity() = FragmentUtilsKt.appCompatActivity(this)

fun PublishLifecycleFragment.noInternetNotification() = FragmentUtilsKt.noInternetNotification(this)

fun formatCurrency(currencyCode: String?, amount: Double?, locale: Locale = Locale.getDefault(),
                   showPlus: Boolean = false): String =
        CurrencyFormatter.formatCurrency(currencyCode, amount, locale, showPlus)

fun formatCurrency(amount: Double, currencyCode: String?, locale: Locale = Locale.getDefault(),
                   showPlus: Boolean = false): String =
        CurrencyFormatter.formatCurrency(amount, currencyCode, locale, showPlus)

fun formatCurrencyMinorUnits(currencyCode: String?, amount: Double?, locale: Locale = Locale.getDefault(),
                             showPlus: Boolean = false): String =
        CurrencyFormatter.formatCurrencyMinorUnits(currencyCode, amount, locale, showPlus)

fun Long.formatDuration(): String = DurationFormatKt.formatDuration(this)

fun getCardDrawable(cardType: CardType): Int = CardDrawableMapper.getCardDrawable(cardType)

fun Outlet.getPrepTimeWindow(type: MenuType): Int = OutletOrderingKt.getPrepTimeWindow(this, type)

fun getShowSignUpTutorial(intent: Intent): Boolean = IntentExtensionsKt.getShowSignUpTutorial(intent)

fun Intent.getShopOnlineUrl(): String? = IntentExtensionsKt.getShopOnlineUrl(this)

fun BannerItem.isDeeplinkReferral(): Boolean = ReferralUtilsKt.isDeeplinkReferral(this)

fun RetailerLogo.loadSecondaryLogo(logo: String?, name: String?, colourHex: String?, defaultLogo: Int,
                                   backgroundRadius: Int, forceTightWhite: Boolean = false) =
        RetailerLogoKt.loadSecondaryLogo(this, logo, name, colourHex, defaultLogo, backgroundRadius, forceTightWhite)

fun RetailerLogo.loadSecondaryLogoWithColour(logo: String?, name: String?, backgroundColour: Int?, defaultLogo: Int,
                                             backgroundRadius: Int) =
        RetailerLogoKt.loadSecondaryLogoWithColour(this, logo, name, backgroundColour, defaultLogo, backgroundRadius)

fun Context.sendShareVoucherMessage(title: String?, detail: String?, link: String) =
        ShareVoucherKt.sendShareVoucherMessage(this, title, detail, link)

fun Context.sendShareVoucherSms(phoneNumber: String, title: String?, detail: String?, link: String) =
        ShareVoucherKt.sendShareVoucherSms(this, phoneNumber, title, detail, link)

fun Activity.startVerificationRequired(lock: Boolean) = VerificationNavigationKt.startVerificationRequired(this, lock)
