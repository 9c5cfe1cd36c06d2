/*
 * Static TextView extension helpers for compound drawables, text appearance, gravity, HTML
 * resources and span-based styling. Most of them apply a single setter directly. The substring
 * helpers find the first case-sensitive match, wrap the full text in a SpannableString and style
 * that range through TextStyleUtils. highlightClickableTerms attaches one clickable span per term,
 * each opening that term's URL, and turns on link movement so taps reach the spans. Every helper
 * that calls setText replaces earlier spans, except boldText, which copies the current text first.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TextViewKt {

    public static final void setDrawableLeftVector(TextView $this$setDrawableLeftVectorSafe, int id) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setDrawableLeftVectorSafe, "$this$setDrawableLeftVectorSafe");
        // AppCompatResources can inflate vector drawables on older API levels. Passing null for
        // the other three slots clears any drawables already there.
        $this$setDrawableLeftVectorSafe.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable($this$setDrawableLeftVectorSafe.getContext(), id), null, null, null);
    }

    public static final void setDrawableRightVector(TextView $this$setDrawableRightVectorSafe, int id) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setDrawableRightVectorSafe, "$this$setDrawableRightVectorSafe");
        // Same as setDrawableLeftVector, but the drawable goes into the right slot and the left
        // slot is cleared.
        $this$setDrawableRightVectorSafe.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable($this$setDrawableRightVectorSafe.getContext(), id), null);
    }

    public static final void changeTextStyle(TextView $this$changeTextStyle, int i) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$changeTextStyle, "$this$changeTextStyle");
        // setTextAppearance(int) exists from API 23; older devices need the context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            $this$changeTextStyle.setTextAppearance(i);
        } else {
            $this$changeTextStyle.setTextAppearance($this$changeTextStyle.getContext(), i);
        }
    }

    public static final void setHtmlText(TextView $this$setHtmlText, int resId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setHtmlText, "$this$setHtmlText");
        // The flags overload of Html.fromHtml exists from API 24; older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            $this$setHtmlText.setText(Html.fromHtml($this$setHtmlText.getResources().getString(resId), 63));
        } else {
            $this$setHtmlText.setText(Html.fromHtml($this$setHtmlText.getResources().getString(resId)));
        }
    }

    public static final void alignCenter(TextView $this$alignCenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$alignCenter, "$this$alignCenter");
        // CENTER centres the text both vertically and horizontally, not just horizontally.
        $this$alignCenter.setGravity(Gravity.CENTER);
    }

    public static final void alignLeft(TextView $this$alignLeft) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$alignLeft, "$this$alignLeft");
        $this$alignLeft.setGravity(3);
    }

    public static final void alignRight(TextView $this$alignRight) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$alignRight, "$this$alignRight");
        $this$alignRight.setGravity(5);
    }

    /**
     * Unlike setColouredSubstring, this always underlines, and when subString does not occur in
     * parentString it shows parentString without styling.
     */
    public static final void setColouredSubstringRes(TextView $this$setColouredSubstringRes, int parentString, int subString, int colour) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setColouredSubstringRes, "$this$setColoredSubstring");
        String parent = $this$setColouredSubstringRes.getContext().getString(parentString);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(parent, "this.context.getString(parentStringRes)");
        String sub = $this$setColouredSubstringRes.getContext().getString(subString);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sub, "this.context.getString(subStringRes)");

        // Case-sensitive, first match only: with parent "Read the terms and terms" and sub
        // "terms", start is 9 and end is 14, so only the first "terms" is styled.
        int start = kotlin.text.StringsKt.indexOf(parent, sub, 0, false);
        if (start < 0) {
            $this$setColouredSubstringRes.setText(parent);
            return;
        }
        // end is exclusive, so the styled range covers exactly the matched characters.
        int end = sub.length() + start;
        SpannableString output = new SpannableString(parent);

        TextStyleUtils.setUnderline(output, start, end);
        Context gc = $this$setColouredSubstringRes.getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(gc, "context");
        TextStyleUtils.setColor(output, gc, start, end, colour);
        $this$setColouredSubstringRes.setText(output);
    }

    public static void setColouredSubstring$default(TextView textView, String parentString, String subString, int colour, boolean underlineText, int mask, Object marker) {
        // Bit 8 marks underlineText as omitted and defaults it to true; otherwise the caller's
        // value is kept.
        if ((mask & 8) != 0) {
            underlineText = true;
        }
        setColouredSubstring(textView, parentString, subString, colour, underlineText);
    }

    public static final void setColouredSubstring(TextView $this$setColouredSubstring, String parentString, String subString, int colour, boolean underlineText) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setColouredSubstring, "$this$setColoredSubstring");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parentString, "parentString");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(subString, "subString");
        // When the substring is absent, the view keeps its current text, whereas
        // setColouredSubstringRes replaces it with the unstyled parent.
        if (kotlin.text.StringsKt.contains(parentString, subString, false)) {
            int start = kotlin.text.StringsKt.indexOf(parentString, subString, 0, false);
            int end = subString.length() + start;
            SpannableString output = new SpannableString(parentString);

            if (underlineText) {
                TextStyleUtils.setUnderline(output, start, end);
            }
            Context gc = $this$setColouredSubstring.getContext();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(gc, "context");
            TextStyleUtils.setColor(output, gc, start, end, colour);
            $this$setColouredSubstring.setText(output);
        }
    }

    public static final void underlineFullText(TextView $this$underlineFullText) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$underlineFullText, "$this$underlineFullText");
        // A paint flag, not a span: the underline covers the whole text and persists through later
        // setText calls until the flag is cleared.
        $this$underlineFullText.setPaintFlags($this$underlineFullText.getPaintFlags() | 8);
    }

    public static final void setTitleColourAndImage(TextView $this$setTitleColourAndImage, Drawable leftImage, int leftDrawableColour) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setTitleColourAndImage, "$this$setTitleColourAndImage");
        // The colour is applied only to the text; the drawable is set as given and is not tinted.
        $this$setTitleColourAndImage.setTextColor(leftDrawableColour);
        $this$setTitleColourAndImage.setCompoundDrawablesWithIntrinsicBounds(leftImage, null, null, null);
    }

    public static final void setTextStyle(TextView $this$setTextStyle, int style) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setTextStyle, "$this$setTextStyle");
        // TextViewCompat handles the API split that changeTextStyle does by hand.
        androidx.core.widget.TextViewCompat.setTextAppearance($this$setTextStyle, style);
    }

    public static final void setColour(TextView $this$setColor, int colour) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$setColor, "$this$setColor");
        // colour is a resource id resolved through ViewExtensionsKt.getColor, unlike
        // setTitleColourAndImage, which takes a ready colour int.
        $this$setColor.setTextColor(ViewExtensionsKt.getColor($this$setColor, colour));
    }

    public static final void boldText(TextView $this$boldText, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$boldText, "$this$boldText");
        // Copies the current text, so existing spans survive. i is inclusive and i2 exclusive, and
        // a range outside the text makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder sb = new SpannableStringBuilder($this$boldText.getText());
        sb.setSpan(new StyleSpan(Typeface.BOLD), i, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        $this$boldText.setText(sb);
    }

    public static final void highlightClickableTerms(final TextView $this$highlightClickableTerms, String fullText, final List<TermsLink> list) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$highlightClickableTerms, "$this$highlightClickableTerms");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fullText, "fullText");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(list, "highlightLinks");
        // Spans are built in list order, so span n belongs to list element n; the second loop
        // relies on this pairing.
        List spans = new ArrayList();
        for (final TermsLink termsLink : list) {
            spans.add(new ClickableSpan() {

                @Override // android.text.style.ClickableSpan
                public void onClick(View view) {
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "widget");
                    // The context is read when the tap happens, from the TextView the spans were
                    // set on.
                    Context context = $this$highlightClickableTerms.getContext();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    ContextExtensionsKt.openBrowser(context, termsLink.getUrl());
                }
            });
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        int index = 0;
        for (Object span : spans) {
            int index2 = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            ClickableSpan clickableSpan = (ClickableSpan) span;
            String text = list.get(index).getText();
            // Only the first occurrence of each term gets a span, and a term that does not appear
            // in fullText is skipped without error.
            int start = kotlin.text.StringsKt.indexOf(fullText, text, 0, false);
            if (start >= 0) {
                builder.setSpan(clickableSpan, start, text.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = index2;
        }
        $this$highlightClickableTerms.setText(builder);
        // Without LinkMovementMethod, taps on a ClickableSpan are never dispatched to onClick.
        $this$highlightClickableTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static final void strikeThrough(TextView $this$strikeThrough, boolean strikeThrough) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$strikeThrough, "$this$strikeThrough");
        int flags = $this$strikeThrough.getPaintFlags();
        // -17 is ~16, so clearing removes exactly the bit that setting adds and leaves every other
        // paint flag unchanged.
        $this$strikeThrough.setPaintFlags(strikeThrough ? flags | 16 : flags & -17);
    }
}
