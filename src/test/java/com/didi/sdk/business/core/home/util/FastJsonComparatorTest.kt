/*
 * Checks the JSON comparator's three entry points. Object comparison ignores the log_data inside
 * each quick_links entry but not other fields, while the string and async comparisons see that
 * difference. Key order never matters, two nulls are equal, and input that fails to parse compares
 * unequal.
 */
package com.didi.sdk.business.core.home.util

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FastJsonComparatorTest {
    private val a = "{\"quick_links\":[{\"a\":1,\"log_data\":{\"x\":1}}]}"
    private val b = "{\"quick_links\":[{\"a\":1,\"log_data\":{\"x\":2}}]}"

    @Test
    fun onlyCompareJsonObjectsIgnoresLogDataOfQuickLinks() {
        assertTrue(FastJsonComparator.compareJsonObjects(a, b))
        assertFalse(FastJsonComparator.compareJsonObjects(a, "{\"quick_links\":[{\"a\":2,\"log_data\":{\"x\":1}}]}"))
        assertFalse(FastJsonComparator.compareJsonStrings(a, b))
        assertFalse(runBlocking { FastJsonComparator.compareAsync(a, b) })
        assertTrue(FastJsonComparator.compareJsonStrings("{\"a\":1, \"b\":2}", "{\"b\":2, \"a\":1}"))
    }

    @Test
    fun nullsAndParseErrorsAreUnequal() {
        assertTrue(FastJsonComparator.compareJsonObjects(null, null))
        assertFalse(FastJsonComparator.compareJsonObjects(a, null))
        // Neither text parses, so the pair is unequal even though both fail alike.
        assertFalse(FastJsonComparator.compareJsonObjects("{", "{ "))
        assertFalse(FastJsonComparator.compareJsonStrings("{x", "{y"))
    }
}
