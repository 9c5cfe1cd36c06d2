/*
 * Supplies an article identifier string, behind an interface so its source can vary.
 */
package com.norrarex.norrarex.orderingPartner;

public interface ArticleIdProvider {
    String getArticleId();
}
