/*
 * Shows the details of one prize, read from the intent as a PrizeThirdParty parcelable. onCreate
 * injects dependencies, inflates the layout and sets up the toolbar, whose navigation icon closes
 * the screen. If a prize is present it hands off to bindParty, which fills the shared name and
 * image views and then takes one of two branches depending on the competition-type extra. The
 * third-party branch (bindEmailContact) points the contact link at an article through
 * SupportService; the other (bindDescription) bolds the prize name and opens a help-center screen.
 * Every view lookup goes through findViewCached, which keeps a lazily created map from view id to
 * view.
 */
package com.norrarex.norrarex.ui.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrarex.lib.io.model.yoyo.PrizeThirdParty;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.guide.HelpCenterActivity;

public final class PrizeActivity extends BaseActivity implements HasSupportFragmentInjector {
   /**
    * Lazily created by findViewCached; maps view ids to their views.
    */
   private HashMap viewCache;
   @Inject
   public SupportService zendeskService;
   @Inject
   public DispatchingAndroidInjector<Fragment> fragmentInjector;

   @Override
   protected void onCreate(Bundle bundle) {
      // Injection runs before super.onCreate, so the injected fields, including the fragment
      // injector returned by supportFragmentInjector, are set before the base class can restore
      // any fragments.
      AndroidInjection.inject(this);
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_prize);
      Window window = this.getWindow();
      WindowUtils.setFullscreenWithDefaults(window, false, 1, null);
      // The toolbar must be the support action bar before getSupportActionBar is called below, or
      // that call would not return this toolbar's bar.
      this.setSupportActionBar((Toolbar)this.findViewCached(R.id.activity_prize_toolbar));
      Toolbar toolbar = (Toolbar)this.findViewCached(R.id.activity_prize_toolbar);
      toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.all_rba_arrow_back_white_24dp));
      ((Toolbar)this.findViewCached(R.id.activity_prize_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Tapping the navigation arrow only finishes this activity; there is no other back
            // handling here.
            PrizeActivity.this.finish();
         }
      });
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
         supportActionBar.setDisplayShowHomeEnabled(true);
         // The title is hidden in the action bar because the collapsing layout draws the prize
         // name instead.
         supportActionBar.setDisplayShowTitleEnabled(false);
      }

      // Transparent expanded title, so only the collapsed title shows
      ((CollapsingToolbarLayout)this.findViewCached(R.id.activity_prize_collapse_title)).setExpandedTitleColor(0);
      Toolbar toolbarView = (Toolbar)this.findViewCached(R.id.activity_prize_toolbar);
      ViewExtensionsKt.clipToStatusBar(toolbarView);
      // If the extra is missing, nothing is bound and the layout keeps its default content.
      PrizeThirdParty party = (PrizeThirdParty)this.getIntent().getParcelableExtra("Prize Activity Extra");
      if (party != null) {
         // areEqual treats a missing competition-type string as not equal, so a prize with no type
         // extra takes the description branch.
         this.bindParty(party, Intrinsics.areEqual(this.getIntent().getStringExtra("Competition Type Extra"), CompetitionType.ThirdParty.instance.getName()));
      }

   }

   public final SupportService getZendeskService() {
      return this.zendeskService;
   }

   @Override
   public AndroidInjector<Fragment> supportFragmentInjector() {
      return this.fragmentInjector;
   }

   /**
    * Fills the parts common to both branches first (collapsed title, body title, image), then
    * completes the screen for either a third-party or a regular prize.
    */
   private final void bindParty(PrizeThirdParty party, boolean isThirdParty) {
      CollapsingToolbarLayout collapseTitle = (CollapsingToolbarLayout)this.findViewCached(R.id.activity_prize_collapse_title);
      collapseTitle.setTitle(party.getName());
      TextView title = (TextView)this.findViewCached(R.id.activity_prize_title);
      title.setText(party.getName());
      ImageView image = (ImageView)this.findViewCached(R.id.activity_prize_detail_image);
      ImageUtils.loadSecondaryAssetUrl(image, party.getImageUrl(), null, R.dimen.announcement_tile_width, false, true);
      if (isThirdParty) {
         this.bindEmailContact(party);
      } else {
         this.bindDescription(party);
      }

   }

   /**
    * In the third-party case the email row is gone and the contact text becomes a link that opens
    * a support article.
    */
   private final void bindEmailContact(PrizeThirdParty party) {
      TextView email = (TextView)this.findViewCached(R.id.activity_prize_email);
      ViewExtensionsKt.goneView(email);
      TextView description = (TextView)this.findViewCached(R.id.activity_prize_description);
      description.setText(this.getResources().getString(R.string.third_party_devclever_description, party.getName()));
      TextView contact = (TextView)this.findViewCached(R.id.activity_prize_contact);
      contact.setText(this.getResources().getString(R.string.third_party_devclever_contact_link));
      ((TextView)this.findViewCached(R.id.activity_prize_contact)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            SupportService service = PrizeActivity.this.getZendeskService();
            String articleId = PrizeActivity.this.getResources().getString(R.string.devclever_yoyo_article_id);
            String polishArticleId = PrizeActivity.this.getResources().getString(R.string.devclever_yoyo_article_id_polish);
            // Both article ids are passed, and SupportService picks which one to open based on the
            // locale.
            service.openArticleByLocale(articleId, polishArticleId);
         }
      });
   }

   /**
    * The bold span runs from 8 to 8 plus the name length, so a name of "Gold Cup" (8 characters)
    * covers offsets 8 to 16; the formatted string must be at least that long or setSpan throws.
    */
   private final void bindDescription(PrizeThirdParty party) {
      SpannableString description = new SpannableString(this.getResources().getString(R.string.prize_description, party.getName()));
      // Bold the prize name, expected at offset 8 of the description
      description.setSpan(new StyleSpan(Typeface.BOLD), 8, party.getName().length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      TextView descriptionView = (TextView)this.findViewCached(R.id.activity_prize_description);
      descriptionView.setText(description);
      ((TextView)this.findViewCached(R.id.activity_prize_contact)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Opens the help center with the contact-us button hidden, categories collapsed and no
            // label filter.
            HelpCenterActivity.builder().withContactUsButtonVisible(false).withCategoriesCollapsed(true).withLabelNames((String)null).show(PrizeActivity.this);
         }
      });
   }

   /**
    * Looks up each id with findViewById once and returns the stored view after that. A null result
    * is stored too, but the lookup is repeated because get returns null for it.
    */
   @Override
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
