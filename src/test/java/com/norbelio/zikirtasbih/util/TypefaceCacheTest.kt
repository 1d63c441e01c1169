/*
 * Checks the font cache against the test assets: a name with no asset gives null, and a second
 * load of an existing font returns the very same Typeface object.
 */
package com.norbelio.zikirtasbih.util

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TypefaceCacheTest {
    @Test
    fun missingAssetGivesNullAndALoadedFontIsKept() {
        val context = RuntimeEnvironment.getApplication()
        assertNull(TypefaceCache.instance.loadTypeface("missing.ttf", context))
        val font = TypefaceCache.instance.loadTypeface("Lato-Hairline.ttf", context)
        assertNotNull(font)
        // assertSame checks identity, so an equal but newly built Typeface would fail.
        assertSame(font, TypefaceCache.instance.loadTypeface("Lato-Hairline.ttf", context))
    }
}
