/*
 * Produces a complete HTML page for showing a Zendesk Support article. An inline stylesheet loads
 * the body, bold-body and title fonts from the app's font resources and takes two text colours
 * from colour resources. The article title is HTML-escaped into a heading, and the article body
 * follows it as HTML markup.
 */
package com.norrarex.zendeskportal.ui.article;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.norrarex.zendeskportal.R;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Article;

public final class ArticleHtmlBuilder {

    public String buildHtml(String labelBody,
                                    String labelBodyBold,
                                    String labelTitle,
                                    Article articleSelected,
                                    Context safeContext){

        // Each argument is checked first, so a null fails here, with an exception naming the
        // parameter, before any string is built.
        Intrinsics.checkParameterIsNotNull(labelBody, "body");
        Intrinsics.checkParameterIsNotNull(labelBodyBold, "bodyBold");
        Intrinsics.checkParameterIsNotNull(labelTitle, "title");
        Intrinsics.checkParameterIsNotNull(articleSelected, "articleSelected");
        Intrinsics.checkParameterIsNotNull(safeContext, "safeContext");


        String metadata = "\n        @font-face {\n        font-family: BodyFont;\n        font-weight: normal;\n        src: url( \"file:///android_res/font/"
                +labelBody+ "\");\n        }\n        " +
                "@font-face {\n        font-family: BodyFont;\n        font-weight: bold;\n        src: url( \"file:///android_res/font/"
                +labelBodyBold+ "\");\n            }\n        " +
                "@font-face {\n            font-family: TitleFont;\n            src: url(\"file:///android_res/font/"+labelTitle + "\");\n        }\n" +
                "\n        #wrapper {\n            padding: 24px;\n        }\n\n        #article-title {\n            border-bottom: 1px solid #" +
                Integer.toHexString(ContextCompat.getColor(safeContext,R.color.alligator_grey_lite) & 0xffffff) +";\n            padding-bottom: 24px;\n            margin-bottom: 16px;\n        }\n\n        body {\n            font-family: BodyFont;\n            line-height: 1.4;\n            color: #"
                +Integer.toHexString(ContextCompat.getColor(safeContext,R.color.alligator_grey_darkest) & 0xffffff)+";\n        }\n\n        h1, h2, h3, h4, h5, h6 {\n            font-family: TitleFont;\n            text-transform: uppercase;\n        }\n\n        p, li {\n            font-size: 1.2em;\n        }\n\n         li {\n            margin-bottom: 0.2em;\n         }\n\n        h6, h5, h4, h3, h2, h1 {\n            font-size: 1.2em;\n        }\n\n        a {\n            color: rgba(66, 30, 198, 1.0);\n        }\n        ";


        // String.valueOf turns a null title into the text null before escaping. htmlEncode escapes
        // characters such as < and &, so the title shows as plain text. The body goes in
        // unchanged, so its own markup renders.
        String html = "\n        <!DOCTYPE html>\n        <html>\n        <head>\n        <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n        <style>\n        "
                +metadata+"\n            </style>\n            </header>\n        <div id =\"wrapper\">\n        <h1 id ='article-title'> "+TextUtils.htmlEncode(String.valueOf(articleSelected.getTitle()))+"</h1>"+articleSelected.getBody()+"\n        </div> <!--close #wrapper-->\n        </html>\n        ";

        return html;
    }
}
