/*
 * Pairs a RetailerSpace with the date it was saved, which goes to DiscoverDao.
 */
package com.norrarex.lib.io.model.yoyo

import java.util.Date

data class RetailerDiscover(val retailer: RetailerSpace, private val savedAtDate: Date) : DiscoverDao(savedAtDate)
