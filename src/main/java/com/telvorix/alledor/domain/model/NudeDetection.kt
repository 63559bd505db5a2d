/*
 * Turns detected segments into at most one censor rectangle in [x, y, w, h] form. When any segment
 * is exposed, the boxes of segments that should be covered are merged into one bounding box, which
 * is then grown by 15% around its centre.
 */
package com.telvorix.alledor.domain.model

data class NudeDetection(
    val segments: List<Segment> = emptyList()
) {
    /**
     * Example with percentage 0.15: box (10, 20, 100, 50) becomes (2.5, 16.25, 115, 57.5), so the
     * centre stays put.
     */
    private fun expandBox(box: List<Double>, percentage: Double): List<Double> {
        val x = box[0]
        val y = box[1]
        val w = box[2]
        val h = box[3]
        // Expand width and height by the percentage
        val newW = w * (1 + percentage)
        val newH = h * (1 + percentage)
        // Shift x and y to keep the box centered
        val newX = x - (w * percentage) / 2
        val newY = y - (h * percentage) / 2
        return listOf(newX, newY, newW, newH)
    }

    /**
     * Example: (0, 0, 10, 10) and (20, 5, 10, 10) merge to (0, 0, 30, 15). The list must be
     * non-empty, because minOf throws on an empty list.
     */
    private fun mergeBoxes(boxes: List<List<Double>>): List<Double> {
        val minX = boxes.minOf { it[0] }
        val minY = boxes.minOf { it[1] }
        val maxX = boxes.maxOf { it[0] + it[2] }
        val maxY = boxes.maxOf { it[1] + it[3] }
        return listOf(
            minX,
            minY,
            maxX - minX,
            maxY - minY
        )
    }

    fun generateCensoredBoxes(): List<List<Double>> {
        if (!segments.any { segment -> segment.isExposed }) {
            return emptyList()
        }
        // The result is wrapped in a one-element list.
        return segments.filter { segment -> segment.shouldCover() }.map { it.box }.let { boxes ->
            mergeBoxes(boxes).let { expanded ->
                val percentage = 0.15
                expandBox(expanded, percentage)
            }
        }.let { listOf(it) }
    }
}
