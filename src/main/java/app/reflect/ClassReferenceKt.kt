/*
 * Maps a KClass to a Java class that is never a primitive. Primitive types come back as their
 * boxed wrapper, so Int::class gives java.lang.Integer instead of int, and every other class is
 * returned unchanged.
 */
package app.reflect

import kotlin.reflect.KClass

/**
 * Convenience function for converting primitive types to Java wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    return when {
        java.isPrimitive -> {
            // Matches on the primitive's Java name. The else branch covers void, which is
            // primitive but has no wrapper here, so it is returned as is.
            when (java.name) {
                "boolean" -> (Boolean::class as KClass<T>).javaObjectType
                "char" -> (Char::class as KClass<T>).javaObjectType
                "byte" -> (Byte::class as KClass<T>).javaObjectType
                "short" -> (Short::class as KClass<T>).javaObjectType
                "int" -> (Int::class as KClass<T>).javaObjectType
                "long" -> (Long::class as KClass<T>).javaObjectType
                "float" -> (Float::class as KClass<T>).javaObjectType
                "double" -> (Double::class as KClass<T>).javaObjectType
                else -> java
            }
        }
        else -> java
    }
}
