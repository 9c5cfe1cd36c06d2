/*
 * Bindable presenter type for a PBBA logo row; the nested defaults class supplies an empty
 * onDestroy hook.
 */
package com.norrarex.norrarex.listing;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.norrarex.viewholder.Bindable;

public interface PbbaLogoView extends Bindable {

    final class PbbaLogoViewDefaults {

        public static void onDestroy(PbbaLogoView view) {
        }
    }

    void showLogo(PBBALogo pbbaLogo);
}
