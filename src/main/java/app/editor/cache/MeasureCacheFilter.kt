/*
 * Predicate that accepts measure cache items whose a value lies within start..end, both ends
 * inclusive.
 */
package app.editor.cache

import io.github.rosemoe.sora.widget.rendering.MeasureCacheItem

class MeasureCacheFilter(
    private val start: Int,
    private val end: Int,
) : Function1<MeasureCacheItem, Boolean> {

    override fun invoke(p1: MeasureCacheItem) = p1.a in start..end
}
