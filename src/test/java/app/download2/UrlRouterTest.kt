/*
 * UrlRouter stores names and DownloadInfo objects as leaves on URL paths, keyed by host and path
 * segments. getName matches only an exact stored path. getModule returns the info of the first
 * leaf met walking down the queried path, so a deeper URL resolves to its ancestor's module.
 * DownloadInfo.fromJson builds an info from bundle JSON and gives null when the fields are
 * missing.
 */
package app.download2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlRouterTest {

    @Test
    fun namesAreFoundByFullPathOnly() {
        val router = UrlRouter()
        router.addEntry("https://a.com/x/y", "m")
        assertEquals("m", router.getName("https://a.com/x/y"))
        // A prefix of a stored path has no name of its own, and neither does a different host.
        assertNull(router.getName("https://a.com/x"))
        assertNull(router.getName("https://b.com/x"))
        // a URL that goes past the stored leaf
        assertNull(router.getName("https://a.com/x/y/z"))
    }

    @Test
    fun longerPathIsAddedUnderAnExistingLeaf() {
        val router = UrlRouter()
        // Adding a longer path after a shorter one keeps the shorter entry reachable, so a leaf
        // can also have children.
        router.addEntry("https://a.com/x", "short")
        router.addEntry("https://a.com/x/y", "long")
        assertEquals("short", router.getName("https://a.com/x"))
        assertEquals("long", router.getName("https://a.com/x/y"))
    }

    @Test
    fun moduleIsTheFirstLeafOnThePath() {
        val router = UrlRouter()
        val info = DownloadInfo.fromJson(JSONObject("""{"bundle_name":"shop","version":"3"}"""))
        router.addInfo("https://a.com/p/q", info)
        assertSame(info, router.getModule("https://a.com/p/q/r"))
        assertNull(router.getModule("https://a.com/z"))
    }

    @Test
    fun downloadInfoFromJson() {
        val info = DownloadInfo.fromJson(
            JSONObject("""{"bundle_name":"shop","version":"3","origin_url":"o","download_url":"d"}""")
        )
        // folderName joins bundle_name and version with an underscore, so "shop" and "3" give
        // "shop_3", and zipFileName adds ".zip".
        assertEquals("shop_3", info.folderName)
        assertEquals("shop_3.zip", info.zipFileName)
        assertTrue(info.isValid)
        // A fresh info is not ready to install. It becomes ready once state is DOWNLOADED, unless
        // version equals FULL_VERSION.
        assertFalse(info.isReadyToInstall)
        info.state = DownloadInfo.State.DOWNLOADED
        assertTrue(info.isReadyToInstall)
        info.version = DownloadInfo.FULL_VERSION
        assertFalse(info.isReadyToInstall)
        // An empty object has neither bundle_name nor version, so fromJson gives null.
        assertNull(DownloadInfo.fromJson(JSONObject("{}")))
    }
}
