/*
 * Base for bitmap transformations whose identity is their cache key: equality, hashing and
 * toString all derive from cacheKey(), and subclasses cannot override them.
 */
package transform

import android.graphics.Bitmap

abstract class Transformation {

    abstract fun transform(bitmap: Bitmap): Bitmap

    abstract fun cacheKey(): String

    final override fun equals(other: Any?): Boolean {
        return this === other || other is Transformation && cacheKey() == other.cacheKey()
    }

    final override fun hashCode(): Int = cacheKey().hashCode()

    final override fun toString(): String {
        return this::class.simpleName + "(cacheKey=${cacheKey()})"
    }
}
