/*
 * Checks AdBlockFilter's two URL lookups: isAdUrl flags one URL and not another, and
 * matchAdUrlPair matches on a part of the path and leaves its paired value in the static
 * extraValue field.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvatec.erge.AppTestBase;

public class AdBlockFilterTest extends AppTestBase {

    @Test
    public void blockListAndReplacementPairsMatchUrlParts() {
        assertTrue(AdBlockFilter.isAdUrl(app, "https://googleads.g.doubleclick.net/pagead/ad"));
        assertFalse(AdBlockFilter.isAdUrl(app, "http://www.radio-one.example/erge"));

        assertTrue(AdBlockFilter.matchAdUrlPair(app, "http://img.example/adimg/top.png"));
        // extraValue is static and is set as a side effect of the successful match just above, so
        // this assertion has to come right after that call.
        assertEquals("adblank.png", AdBlockFilter.extraValue);
        assertFalse(AdBlockFilter.matchAdUrlPair(app, "http://img.example/cover/top.png"));
    }
}
