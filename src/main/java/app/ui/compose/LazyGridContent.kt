/*
 * Makes four calls on the H.k scope in a fixed order: GridItemLambdas over itemContent, then
 * headerContent wrapped by Jb.D_2, then PredictionGridItem repeated items.c() times, then
 * PagingFooterLambdas.
 */
package app.ui.compose

class LazyGridContent(
    val items: P2.c_2,
    val columns: Int,
    val itemContent: (Any?, Any?) -> Any?,
    val headerContent: q0.c_2,
    val callbacks: lb.c_2,
    val onItemClick: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as H.k
        val columns = this.columns
        // The same columns value feeds both span calls, with 1 here and 2 for the footer.
        val headerSpan = E9.v_2(columns, 1)
        val header = GridItemLambdas(1, itemContent)
        H.k.p(scope, headerSpan, q0.c_2(-1142747682, header, true))
        val body = Jb.D_2(headerContent, 4)
        H.k.r(scope, q0.c_2(261237479, body, true))
        val keySelector = ItemKeyLambdas(18)
        val pagingItems = items
        val itemKey = A2.d_2(7, keySelector, pagingItems)
        val count = pagingItems.c()
        val gridItem = PredictionGridItem(pagingItems, callbacks, onItemClick)
        H.k.q(scope, count, itemKey, q0.c_2(385797207, gridItem, true), 12)
        val footerSpan = E9.v_2(columns, 2)
        val footer = PagingFooterLambdas(pagingItems, 1)
        H.k.p(scope, footerSpan, q0.c_2(2044837831, footer, true))
        return Unit
    }
}
