/*
 * Verifies splitUrlParams. It returns the query's keys and its decoded values as two strings, with
 * the items separated and surrounded by ampersands.
 */
package mb

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlParamsTest {
    @Test
    fun splitsKeysAndValues() {
        assertArrayEquals(arrayOf("&a&c&", "&b&d&"), splitUrlParams("http://h/d.html?a=b&c=d"))
        // A pair with an empty value or with no '=' is dropped, and percent-encoded values are
        // decoded as UTF-8.
        assertArrayEquals(arrayOf("&y&", "&中&"), splitUrlParams("http://h?x=&y=%E4%B8%AD&z"))
        // A URL without a query gives a lone ampersand in each string, and an empty input gives
        // two empty strings.
        assertArrayEquals(arrayOf("&", "&"), splitUrlParams("http://h"))
        assertArrayEquals(arrayOf("", ""), splitUrlParams(""))
    }
}
