package com.norrarex.norrarex.connectivity.support;

import io.reactivex.Observable;

/**
 * Support entry points, implemented by ZendeskSupportService. The Polish article id is used only
 * when the location country is PL.
 */
public interface SupportService {

  /**
   * Trigger a refresh of the support setup.
   */
  void refreshSupportSetup();

  /**
   * Open a support article by article id.
   */
  void openArticle(String articleId);

  /**
   * Open an article by region. Some setups have region specific articles.
   */
  void openArticleByLocale(String regularArticleId, String polishArticleId);

  /**
   * Get the support email setup for the users region.
   * @return Observable with the support email for emitted
   */
  Observable<String> getSupportEmail();
}
