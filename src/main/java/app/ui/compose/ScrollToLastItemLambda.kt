package app.ui.compose

class ScrollToLastItemLambda(
    val label: y.J0_2,
) : suspend (qb.C_2) -> Unit {

    override suspend fun invoke(p1: qb.C_2) {
        // Scrolls by the distance that is left to the end.
        val listState = label.d
        val end = listState.g()
        // The difference between the end value and the current value is scrolled, so a zero
        // difference means no movement.
        P5.b_2.N(label, end - label.a.g())
    }
}
