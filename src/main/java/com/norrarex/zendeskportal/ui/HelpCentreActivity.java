/*
 * Hosts the help centre and ticket screens in one frame layout and moves between them by screen
 * name. Navigation methods from HelpCentreActivityInterface store the data a screen needs in
 * fields, set currentFragmentName and call showFragment. showFragment then builds that screen's
 * fragment and packs those fields into its arguments. onBackPressed maps the current name to a
 * previous screen instead of popping the fragment back stack. The same fields are written to the
 * saved state and read back in onCreate, so navigation survives recreation; objects without Bundle
 * support travel as Gson JSON.
 */
package com.norrarex.zendeskportal.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.zendeskportal.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.text.StringsKt;

import zendesk.support.Article;
import zendesk.support.Attachment;
import zendesk.support.Request;
import zendesk.support.Section;

public final class HelpCentreActivity extends BaseActivity implements HelpCentreActivityInterface, HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector so fragments hosted here can be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public HelpCentreApi presenter;

    /**
     * Handed to CreateTicketFragment as TICKET_CLOSED_ID; set by openArticle.
     */
    private String ticketRecentlyClosedId;
    /**
     * Files waiting for a ticket, sent to the ticket screens as JSON; null or empty means nothing
     * would be lost, and openRequestList resets it to null.
     */
    private ArrayList<File> previewFileList;
    /**
     * Where the open article came from: back returns to search for SEARCH_ARTICLES, to the article
     * list for CATEGORY_SECTION, and otherwise to HelpCentreFragment.
     */
    private String whereFromArticle = "";
    private Article articleSelected;
    /**
     * Name of the screen shown; a name showFragment cannot match ends in onBackPressed's last
     * branch, which opens HelpCentreFragment.
     */
    private String currentFragmentName = "HelpCentreFragment";
    private Section section;
    /**
     * Set by openSection and openArticle; passed to TicketListFragment as CHECK_TICKETS, and it
     * decides whether CreateTicketFragment gets the selected article.
     */
    private String whereFrom = "";
    private Category category;
    private Request threadRequest;
    /**
     * Local file for the file view; it excludes attachment, because submitRequest and
     * openAttachment each clear the other.
     */
    private String filePath = "";
    private String lastSelectedTagName = "";
    private Attachment attachment;
    /**
     * Text typed but not sent; non-empty text makes leaving the ticket thread ask for
     * confirmation.
     */
    private String draftText = "";
    /**
     * Screen to return to from the file view; when it is empty, back keeps the file view.
     */
    private String whereToFileDetailedView = "";
    /**
     * Created lazily by findViewCached and keyed by the boxed view id.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before the fragment
        // manager recreates any fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help_centre);
        if (savedInstanceState != null) {
            // The fragment manager restores the visible screen, so only the navigation state is
            // read back here.
            Gson gson = new Gson();
            // These keys must match those written in onSaveInstanceState; a missing string falls
            // back to the given default.
            this.currentFragmentName = savedInstanceState.getString("CURRENT_FRAGMENT", this.currentFragmentName);
            this.whereFromArticle = savedInstanceState.getString("WHERE_FROM_ARTICLE", "");
            this.whereFrom = savedInstanceState.getString("WHERE_FROM", "");
            this.whereToFileDetailedView = savedInstanceState.getString("WHERE_TO_FILE_DETAILED_VIEW", "");
            this.filePath = savedInstanceState.getString("FILE_PATH", "");
            this.lastSelectedTagName = savedInstanceState.getString("LAST_SELECTED_TAG", "");
            this.draftText = savedInstanceState.getString("DRAFT_TEXT", "");
            this.ticketRecentlyClosedId = savedInstanceState.getString("TICKET_CLOSED_ID");
            this.previewFileList = (ArrayList<File>) savedInstanceState.getSerializable("PREVIEW_FILE_LIST");
            this.category = (Category) savedInstanceState.getParcelable("CATEGORY");
            // A field saved as null was written as the JSON text null, which Gson reads back as
            // null.
            this.articleSelected = gson.fromJson(savedInstanceState.getString("ARTICLE_SELECTED"), Article.class);
            this.section = gson.fromJson(savedInstanceState.getString("SECTION"), Section.class);
            this.threadRequest = gson.fromJson(savedInstanceState.getString("THREAD_REQUEST"), Request.class);
            this.attachment = gson.fromJson(savedInstanceState.getString("ATTACHMENT"), Attachment.class);
            return;
        }
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // The screen to open comes from the extra keyed TicketListFragment; if extras exist but
        // that key is missing, the default HelpCentreFragment is kept.
        String fragment;
        if (extras != null) {
            fragment = extras.getString("TicketListFragment", this.currentFragmentName);
        } else {
            fragment = null;
        }

        // With no extras at all the name becomes empty, which showFragment cannot match: its
        // default case calls onBackPressed, whose last branch opens HelpCentreFragment.
        if (fragment == null) {
            fragment = "";
        }

        this.currentFragmentName = fragment;
        if (this.getIntent().hasExtra("article_id_extra")) {
            Intent articleIntent = this.getIntent();
            Bundle articleExtras = articleIntent.getExtras();
            String article;
            if (articleExtras != null) {
                article = articleExtras.getString("article_id_extra", "");
            } else {
                article = null;
            }

            // The article_id_extra value is parsed as Article JSON before the screen is shown, so
            // a screen built from articleSelected receives it.
            Object parsedArticle = (new Gson()).fromJson(article, Article.class);
            this.articleSelected = (Article) parsedArticle;
            this.showFragment(this.currentFragmentName);
        } else {
            this.showFragment(this.currentFragmentName);
        }

    }

    /**
     * Builds the fragment for fragmentName from the current fields and replaces the frame's
     * content with it, tagged and added to the back stack under the same name.
     */
    private final void showFragment(String fragmentName) {
        Fragment fragment = null;
        switch (fragmentName) {
            case "SearchArticlesFragment":
                fragment = new SearchArticlesFragment();
                break;
            case "FileDetailedViewFragment": {
                Bundle args = new Bundle();
                // Both this and the attachment below write FILE_PATH, and the attachment's JSON
                // would win if both were set; submitRequest and openAttachment prevent that by
                // clearing one of them.
                if (this.filePath.length() > 0) {
                    args.putString("FILE_PATH", this.filePath);
                }

                Attachment attachment = this.attachment;
                if (attachment != null) {
                    args.putString("FILE_PATH", new Gson().toJson(attachment));
                }

                FileDetailedViewFragment fileDetailedViewFragment = new FileDetailedViewFragment();
                fileDetailedViewFragment.setArguments(args);
                fragment = fileDetailedViewFragment;
                break;
            }
            case "ArticlesFragment": {
                Bundle args = new Bundle();
                Gson gson = new Gson();
                // Uses the section stored by openSectionDetail; a null section becomes the JSON
                // text null.
                args.putString("SECTION", gson.toJson(this.section));
                ArticleListFragment articleListFragment = new ArticleListFragment();
                articleListFragment.setArguments(args);
                fragment = articleListFragment;
                break;
            }
            case "DetailedArticleFragment": {
                Bundle args = new Bundle();
                Gson gson = new Gson();
                args.putString("ARTICLE_SELECTED", gson.toJson(this.articleSelected));
                args.putString("WHERE_FROM_ARTICLE_TOOLBAR", this.whereFromArticle);
                DetailedArticleFragment detailedArticleFragment = new DetailedArticleFragment();
                detailedArticleFragment.setArguments(args);
                fragment = detailedArticleFragment;
                break;
            }
            case "SectionsFragment": {
                Bundle args = new Bundle();
                // The category goes as a Parcelable rather than JSON; openCategory sets it.
                args.putParcelable("CATEGORY", this.category);
                SectionsFragment sectionsFragment = new SectionsFragment();
                sectionsFragment.setArguments(args);
                fragment = sectionsFragment;
                break;
            }
            case "TicketThreadFragment": {
                Bundle args = new Bundle();
                Gson gson = new Gson();
                args.putString("THREAD_REQUEST", gson.toJson(this.threadRequest));
                // The file list goes as JSON, so a null list arrives as the text null.
                args.putString("PREVIEW_FILE_LIST", (new Gson()).toJson(this.previewFileList));
                TicketThreadFragment ticketThreadFragment = new TicketThreadFragment();
                ticketThreadFragment.setArguments(args);
                fragment = ticketThreadFragment;
                break;
            }
            case "CreateTicketFragment": {
                Bundle args = new Bundle();
                // The selected article is added only when whereFrom equals this constant, ignoring
                // case.
                if (StringsKt.equals(this.whereFrom, "WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET", true)) {
                    Gson gson = new Gson();
                    args.putString("ARTICLE_SELECTED", gson.toJson(this.articleSelected));
                }

                args.putString("LAST_SELECTED_TAG_AFTER_DETAIL_VIEW", this.lastSelectedTagName);
                args.putString("PREVIEW_FILE_LIST", (new Gson()).toJson(this.previewFileList));
                args.putString("TICKET_CLOSED_ID", this.ticketRecentlyClosedId);
                CreateTicketFragment createTicketFragment = new CreateTicketFragment();
                createTicketFragment.setArguments(args);
                fragment = createTicketFragment;
                break;
            }
            case "TicketListFragment": {
                Bundle args = new Bundle();
                args.putString("CHECK_TICKETS", this.whereFrom);
                TicketListFragment ticketListFragment = new TicketListFragment();
                ticketListFragment.setArguments(args);
                fragment = ticketListFragment;
                break;
            }
            case "HelpCentreFragment":
                fragment = new HelpCentreFragment();
                break;
            default:
                // Unknown screen names fall back to the back navigation rules
                this.onBackPressed();
                break;
        }

        // The fragment is null only after the default case, so an unknown name makes no
        // transaction.
        if (fragment != null) {
            // onBackPressed never calls super, so the back key does not pop these back stack
            // entries.
            this.getSupportFragmentManager().beginTransaction().replace(R.id.help_centre_framelayout, fragment, fragmentName).addToBackStack(fragmentName).commit();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // Each field except viewCache and the injected ones is written here under the key onCreate
        // reads.
        outState.putString("CURRENT_FRAGMENT", this.currentFragmentName);
        outState.putString("WHERE_FROM_ARTICLE", this.whereFromArticle);
        outState.putString("WHERE_FROM", this.whereFrom);
        outState.putString("WHERE_TO_FILE_DETAILED_VIEW", this.whereToFileDetailedView);
        outState.putString("FILE_PATH", this.filePath);
        outState.putString("LAST_SELECTED_TAG", this.lastSelectedTagName);
        outState.putString("DRAFT_TEXT", this.draftText);
        outState.putString("TICKET_CLOSED_ID", this.ticketRecentlyClosedId);
        outState.putSerializable("PREVIEW_FILE_LIST", this.previewFileList);
        outState.putParcelable("CATEGORY", this.category);
        outState.putString("ARTICLE_SELECTED", gson.toJson(this.articleSelected));
        outState.putString("SECTION", gson.toJson(this.section));
        outState.putString("THREAD_REQUEST", gson.toJson(this.threadRequest));
        outState.putString("ATTACHMENT", gson.toJson(this.attachment));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }

    @Override
    public void onBackPressed() {
        // On the home screen back finishes the activity; only this comparison ignores case, and
        // the others need the exact screen name.
        if (StringsKt.equals(this.currentFragmentName, "HelpCentreFragment", true)) {
            this.finish();
        } else if (this.currentFragmentName.equals("DetailedArticleFragment") && this.whereFromArticle.equals("SEARCH_ARTICLES")) {
            this.currentFragmentName = "SearchArticlesFragment";
            this.showFragment(this.currentFragmentName);
        } else if (this.currentFragmentName.equals("DetailedArticleFragment") && this.whereFromArticle.equals("CATEGORY_SECTION")) {
            this.currentFragmentName = "ArticlesFragment";
            this.showFragment(this.currentFragmentName);
        } else if (this.currentFragmentName.equals("ArticlesFragment")) {
            // Reopens the sections screen with the stored category.
            this.currentFragmentName = "SectionsFragment";
            this.showFragment(this.currentFragmentName);
        } else if (this.currentFragmentName.equals("FileDetailedViewFragment")) {
            // An empty return target keeps the current name, so the file view is shown again.
            if (this.whereToFileDetailedView.length() > 0) {
                this.currentFragmentName = this.whereToFileDetailedView;
            }

            this.showFragment(this.currentFragmentName);
        } else if (this.currentFragmentName.equals("TicketThreadFragment")) {
            // Leaving a ticket thread may discard draft text and files, so this goes through the
            // confirmation check.
            this.confirmNavigation("TicketListFragment");
        } else {
            // Every other screen, including unknown names, goes back to HelpCentreFragment.
            this.currentFragmentName = "HelpCentreFragment";
            this.showFragment(this.currentFragmentName);
        }

    }

    @Override
    public void loadCategories() {
        // Shows the article search screen and stores nothing else.
        this.currentFragmentName = "SearchArticlesFragment";
        this.showFragment(this.currentFragmentName);
    }

    @Override
    public void openArticleDetail(Article popularArticle, String whereFrom) {
        // The origin decides where back leads from the article screen.
        this.whereFromArticle = whereFrom;
        this.articleSelected = popularArticle;
        this.currentFragmentName = "DetailedArticleFragment";
        this.showFragment(this.currentFragmentName);
    }

    @Override
    public void openCategory(Category category) {
        this.category = category;
        this.currentFragmentName = "SectionsFragment";
        this.showFragment(this.currentFragmentName);
    }

    @Override
    public void openSectionDetail(Section section) {
        this.section = section;
        this.currentFragmentName = "ArticlesFragment";
        this.showFragment(this.currentFragmentName);
    }

    @Override
    public void closeHelpCentre() {
        // Shows a dialog fragment over the current screen and leaves the navigation state
        // unchanged.
        new HelpfulOptionsDialogFragment().show(this.getSupportFragmentManager(), "HelpfulOptionsArticle");
    }

    @Override
    public void openSection(String whereFrom) {
        this.whereFrom = whereFrom;
        // Goes through openRequestList, so the draft text, tag and files are cleared.
        this.openRequestList("TicketListFragment");
    }

    @Override
    public void openRequest(Request request) {
        this.threadRequest = request;
        this.currentFragmentName = "TicketThreadFragment";
        this.showFragment(this.currentFragmentName);
    }

    @Override
    public void openArticle(String whereFrom, String id) {
        this.whereFrom = whereFrom;
        // Both values are read when CreateTicketFragment's arguments are built, so they must be
        // set before showFragment.
        this.ticketRecentlyClosedId = id;
        this.currentFragmentName = "CreateTicketFragment";
        this.showFragment(this.currentFragmentName);
    }

    @Override
    public void submitRequest(String filePath, String lastSelectedTagName, ArrayList<File> previewFileList, String whereToFileDetailedView) {
        // Clearing attachment makes the file view use filePath, since an attachment would
        // overwrite FILE_PATH.
        this.attachment = null;
        this.filePath = filePath;
        this.lastSelectedTagName = lastSelectedTagName;
        this.previewFileList = previewFileList;
        this.currentFragmentName = "FileDetailedViewFragment";
        this.showFragment(this.currentFragmentName);
        // Set after showFragment, whose file view arguments do not read it; only onBackPressed
        // uses it.
        this.whereToFileDetailedView = whereToFileDetailedView;
    }

    @Override
    public void openAttachment(Attachment attachment, String whereToFileDetailedView) {
        // An empty path keeps the local path out, so only the attachment's JSON fills FILE_PATH.
        this.filePath = "";
        this.attachment = attachment;
        this.currentFragmentName = "FileDetailedViewFragment";
        this.showFragment(this.currentFragmentName);
        this.whereToFileDetailedView = whereToFileDetailedView;
    }

    @Override
    public void searchArticles(String name) {
        // Only stores the name; it reaches CreateTicketFragment as
        // LAST_SELECTED_TAG_AFTER_DETAIL_VIEW and is kept in the saved state.
        this.lastSelectedTagName = name;
    }

    @Override
    public void attachFiles(ArrayList<File> previewFiles) {
        // Only stores the list; no screen changes until a ticket screen is built next.
        this.previewFileList = previewFiles;
    }

    @Override
    public void openSearch(String text) {
        // Only stores the draft text, which confirmNavigation checks and the saved state keeps.
        this.draftText = text;
    }

    @Override
    public void openContactForm(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // A null listener means OK just dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();
        // The button is fetched after show(), because getButton may return null before that.
        alert.getButton(-1)
                .setTextColor(ContextExtensionsKt.getColorCompat(this, R.color.alligator_accent_2));
    }

    @Override
    public void submitRequestWithFlag(String title, String message, boolean hasCancelButton, final String fragmentName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Confirming moves to the given screen and, through openRequestList, drops the
                // draft text and files.
                HelpCentreActivity.this.openRequestList(fragmentName);
            }
        });
        // Without a cancel button, OK and dismissing are the only ways out; dismissing keeps the
        // current screen and state.
        if (hasCancelButton) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }

        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(-1)
                .setTextColor(ContextExtensionsKt.getColorCompat(this, R.color.alligator_accent_2));
    }

    // Asks for confirmation before leaving when text or attachments would be lost
    private final void confirmNavigation(String fragmentName) {
        // The check leaves at once only when the draft is empty and no files are pending;
        // otherwise the dialog's OK does the leaving.
        if (this.draftText.length() <= 0) {
            Collection<File> files = this.previewFileList;
            if (files == null || files.isEmpty()) {
                this.openRequestList(fragmentName);
                return;
            }
        }

        String title = this.getString(R.string.title_attachements_added);
        String message = this.getString(R.string.message_alert_attachments_added);
        this.submitRequestWithFlag(title, message, true, fragmentName);
    }

    @Override
    public void openRequestList(String fragmentName) {
        // Clears the draft state before showing the screen, so the next ticket starts with no
        // files, tag or text.
        this.previewFileList = null;
        this.lastSelectedTagName = "";
        this.draftText = "";
        this.currentFragmentName = fragmentName;
        this.showFragment(fragmentName);
    }

    @Override
    public View findViewCached(int id) {
        // A view that is not found is stored as null and looked up again on the next call, because
        // a null result from get counts as a miss.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
