/*
 * Declares the operations that help-centre screens call on their host to move between categories,
 * sections, articles, attachments, requests, search and the contact form, and to send support
 * requests. Fragments get an implementation by injection and call it instead of navigating
 * themselves; SectionsFragment also hands it on to its SectionsAdapter.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.lib.io.model.yoyo.Category;

import java.io.File;
import java.util.ArrayList;

import zendesk.support.Article;
import zendesk.support.Attachment;
import zendesk.support.Request;
import zendesk.support.Section;

public interface HelpCentreActivityInterface {

    //Category Callbacks
    void loadCategories();

    void openCategory(Category category);

    //Section Callbacks
    void openSection(String categoryId);

    //Article Callbacks
    void openArticle(String sectionId, String articleId);

    /**
     * This variant sends the request with a list of files to attach.
     */
    void submitRequest(String title, String description, ArrayList<File> fileList, String orderTag);

    /**
     * Unlike submitRequest, this variant takes a conversations flag and no files.
     */
    void submitRequestWithFlag(String title, String description, boolean conversations, String orderTag);

    void attachFiles(ArrayList<File> fileList);

    void openArticleDetail(Article article, String flag);

    //Attachment Callbacks
    void openAttachment(Attachment attachment, String title);

    //Request Callbacks
    void openRequest(Request request);

    void openSectionDetail(Section section);

    void closeHelpCentre();

    void searchArticles(String query);

    void openSearch(String category);

    void openContactForm(String ticketType);

    void openRequestList(String flag);
}
