/*
 * Replacement for constraintlayout-compose (not served): a ConstraintLayout that places each child
 * made with constrainAs; a child whose end or bottom is linked to another's end or bottom is
 * aligned to it, any other child sits at the top start.
 */
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId

class ConstrainedLayoutReference internal constructor() {
    val end = Anchor(this)
    val bottom = Anchor(this)
}

class Anchor internal constructor(internal val reference: ConstrainedLayoutReference)

class Link internal constructor() {
    internal var target: ConstrainedLayoutReference? = null

    fun linkTo(anchor: Anchor) {
        target = anchor.reference
    }
}

class ConstrainScope internal constructor() {
    val end = Link()
    val bottom = Link()
}

class ConstrainedLayoutReferences internal constructor() {
    /**
     * Only two refs; the library's createRefs destructures up to sixteen.
     */
    private val references = List(2) { ConstrainedLayoutReference() }
    operator fun component1() = references[0]
    operator fun component2() = references[1]
}

class ConstraintLayoutScope internal constructor() {
    internal val scopes = HashMap<ConstrainedLayoutReference, ConstrainScope>()

    fun createRefs() = ConstrainedLayoutReferences()

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        scopes[ref] = ConstrainScope().apply(constrainBlock)
        return layoutId(ref)
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = ConstraintLayoutScope()
    Layout({ scope.content() }, modifier) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.layoutId to it.measure(loose) }
        val sizes = placeables.toMap()
        val width = placeables.maxOfOrNull { it.second.width } ?: 0
        val height = placeables.maxOfOrNull { it.second.height } ?: 0
        layout(width.coerceIn(constraints.minWidth, constraints.maxWidth),
            height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            placeables.forEach { (id, placeable) ->
                val links = scope.scopes[id]
                // Only end and bottom links count, with no margins, and which side of the target
                // was named is ignored; the library solves every constraint.
                val x = links?.end?.target?.let { sizes[it] }?.let { it.width - placeable.width } ?: 0
                val y = links?.bottom?.target?.let { sizes[it] }?.let { it.height - placeable.height } ?: 0
                placeable.place(x, y)
            }
        }
    }
}
