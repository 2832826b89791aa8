/*
 * Registers shadows for TabHost and its TabSpec that override nothing. StartRunner lists both in
 * its Config.
 */
package lanvatec.erge;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code (Robolectric's built-in shadows keep the tabs to
 * themselves and add no tab views), so the home screen's tab bar is real.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec needs an entry of its own, because a shadow on TabHost does not cover its nested
     * class.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
