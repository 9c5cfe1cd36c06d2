/*
 * Shares a voucher as text in one of two ways. Both helpers build the same message from one string
 * resource and choose the argument list with the AppConfig isYoyo flag. sendShareVoucherMessage
 * sends it through a system app chooser with a subject line. sendShareVoucherSms opens a messaging
 * app with the message as a draft addressed to the given number. Both start the activity directly
 * from the given context.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.content.Intent;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.AppConfig;

public final class ShareVoucherKt {

    public static final void sendShareVoucherMessage(Context $this$sendShareVoucherMessage, String title, String detail, String link) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$sendShareVoucherMessage, "$this$sendShareVoucherMessage");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(link, "link");

        // The isYoyo branch passes four format arguments (title, detail, app name, link); the
        // other drops detail. The resource's placeholders must match whichever argument list is
        // used, because String.format throws when a referenced argument is missing.
        String shareMessage =
                AppConfig.Companion.isYoyo()
                        ? $this$sendShareVoucherMessage.getString(R.string.voucher_share_message, title, detail, $this$sendShareVoucherMessage
                                .getString(R.string.app_name), link)
                        : $this$sendShareVoucherMessage.getString(R.string.voucher_share_message, title, $this$sendShareVoucherMessage
                                .getString(R.string.app_name), link);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(shareMessage, "if (AppConfig.isYoyo) {\n\u2026ame), link)\n            }");

        // ACTION_SEND with a text/plain type lets any app that accepts shared text receive the
        // message.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", $this$sendShareVoucherMessage
                .getString(R.string.voucher_share_title, $this$sendShareVoucherMessage.getString(R.string.app_name)));
        intent.putExtra("android.intent.extra.TEXT", shareMessage);
        // createChooser shows the app picker each time, titled by voucher_share_via, instead of
        // reusing a saved default app.
        $this$sendShareVoucherMessage.startActivity(Intent.createChooser(intent, $this$sendShareVoucherMessage.getString(R.string.voucher_share_via)));
    }

    public static final void sendShareVoucherSms(Context $this$sendShareVoucherMessageP2P, String phoneNumber, String title, String detail, String link) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$sendShareVoucherMessageP2P, "$this$sendShareVoucherMessageP2P");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(link, "link");

        String shareMessage =
                AppConfig.Companion.isYoyo()
                        ? $this$sendShareVoucherMessageP2P.getString(R.string.voucher_share_message, title, detail, $this$sendShareVoucherMessageP2P
                                .getString(R.string.app_name), link)
                        : $this$sendShareVoucherMessageP2P.getString(R.string.voucher_share_message, title, $this$sendShareVoucherMessageP2P
                                .getString(R.string.app_name), link);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(shareMessage, "if (AppConfig.isYoyo) {\n\u2026pp_name), link)\n        }");

        // ACTION_VIEW with the SMS directory MIME type targets messaging apps. The "address" and
        // "sms_body" extras carry the recipient and the prefilled body.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("address", phoneNumber);
        intent.putExtra("sms_body", shareMessage);
        $this$sendShareVoucherMessageP2P.startActivity(intent);
    }
}
