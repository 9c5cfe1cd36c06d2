/*
 * Declares the view-side callback a PBBA logo presenter draws logos through.
 */
package com.norrarex.norrarex.listing;

import com.norrarex.lib.io.model.yoyo.PBBALogo;

public interface PbbaLogoContract {

    interface PbbaLogoContractView {
        void showLogo(PBBALogo pbbaLogo);
    }
}
