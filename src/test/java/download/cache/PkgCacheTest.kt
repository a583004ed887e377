/*
 * Checks that MMKVUtils.initialize moves package records out of the "downloadpkg" MMKV store,
 * where they were encoded as Parcelables, into its JSON storage. After the move the old store is
 * empty, and putPkg, getAllPkgs and removePkg then work on the merged set. Also checks the
 * directory layout PkgFileCache uses for package files and zips, and a charset-aware stream read.
 */
package download.cache

import com.didichuxing.pkg.download.pojo.UpdateBean.PkgsBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PkgCacheTest {
    @Test
    fun oldParcelablePackagesMoveToJsonAndReadBack() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Writes a record the old way so that initialize has something to move.
        MMKV.mmkvWithID("downloadpkg").encode("k1", PkgsBean("k1", "h5", "2", "u"))
        assertEquals(null, MMKVUtils.initialize())
        // allKeys returning null means the old store was emptied by the migration.
        assertEquals(null, MMKV.mmkvWithID("downloadpkg").allKeys())
        // A null package type is accepted on write.
        MMKVUtils.putPkg(PkgsBean("k2", null, "1", "u2"))
        val all = MMKVUtils.getAllPkgs()!!
        assertEquals(setOf("k1", "k2"), all.keys)
        // The version field survives the move from Parcelable to JSON.
        assertEquals("2", all["k1"]!!.version)
        // Removal takes the bean itself, which is fetched back from getAllPkgs.
        MMKVUtils.removePkg(all["k2"]!!)
        assertEquals(setOf("k1"), MMKVUtils.getAllPkgs()!!.keys)
    }

    @Test
    fun packageFilesLiveUnderTheirType() {
        val pkg = PkgsBean("k1", "h5", "1", "u")
        // Unzipped packages go under pkgdownload/<type>/<key>. The zip goes under
        // pkgsdownload_temp/<key>/pkgs.zip whatever the type is, even an empty one.
        assertTrue(PkgFileCache.getPkgFile(pkg).path.endsWith("pkgdownload" + File.separator + "h5" + File.separator + "k1"))
        assertTrue(PkgFileCache.getPkgZipFile(PkgsBean("k2", "", "1", "u")).path.endsWith("pkgsdownload_temp" + File.separator + "k2" + File.separator + "pkgs.zip"))
        // Kotlin's toByteArray encodes as UTF-8, so the non-ASCII character round-trips only if
        // the reader decodes with that charset.
        assertEquals("héllo", IoUtils.readStringWithCharset(ByteArrayInputStream("héllo".toByteArray())))
    }
}
