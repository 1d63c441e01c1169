/*
 * Checks that toJavaClass turns Int into java.lang.Integer, not primitive int, and leaves String
 * as it is.
 */
package app.reflect

import org.junit.Assert.assertEquals
import org.junit.Test

class ClassReferenceTest {
    @Test
    fun primitiveGivesItsWrapperAndOtherClassesStay() {
        assertEquals(Class.forName("java.lang.Integer"), Int::class.toJavaClass())
        assertEquals(String::class.java, String::class.toJavaClass())
    }
}
