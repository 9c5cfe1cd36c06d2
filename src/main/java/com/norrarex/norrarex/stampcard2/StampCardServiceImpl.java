/*
 * Empty service, built by Dagger through its @Inject constructor.
 */
package com.norrarex.norrarex.stampcard2;

import javax.inject.Inject;

public final class StampCardServiceImpl implements StampCardService {

    @Inject
    public StampCardServiceImpl() {
    }
}
