/*
 * Checks, under Robolectric, that toUrl returns a link unchanged when it already contains the
 * "://" scheme separator.
 */
package com.selvivex.videomate;

import static org.junit.Assert.assertEquals;

import com.selvivex.videomate.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void toUrlKeepsALinkThatHasAScheme() {
        assertEquals("http://example.org/ann", AppConfig.toUrl("http://example.org/ann"));
    }
}
