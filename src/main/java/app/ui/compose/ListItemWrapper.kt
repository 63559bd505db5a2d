package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.telvorix.alledor.domain.model.Tag
import com.telvorix.alledor.domain.model.UserProfile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import androidx.paging.compose.LazyPagingItems
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ListItemWrapper(val kind: Int, val first: Any?, val second: Any?) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * This argument order lets the items list be passed first; it is stored as second.
     */
    constructor(items: LazyPagingItems<*>, first: Any?, kind: Int) : this(kind, first, items)

    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any =
        when (kind) {
            0 -> stickyHeaderContent(
                item = arg1 as LazyItemScope,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                changed = (arg4 as Int),
            )
            1 -> cacheKeyItem(
                item = arg1 as LazyItemScope,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                itemChanged = (arg4 as Int),
            )
            2 -> profileItem(
                item = arg1 as LazyItemScope,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                itemChanged = (arg4 as Int),
            )
            else -> tagItem(
                item = arg1 as J.h_2,
                index = (arg2 as Int),
                composer = arg3 as Composer,
                itemChanged = (arg4 as Int),
            )
        }

    private fun stickyHeaderContent(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val header = first as androidx.compose.runtime.internal.ComposableLambda
        val items = second as LazyPagingItems<*>
        val composerImpl = composer as Composer
        // Only bit 7 (the scope slot) and the force bit are checked, so the index never affects
        // skipping here.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
            header.invoke(composerImpl, 0)
            ImageEditorScreen.PagingLoadState(items, composerImpl, 8)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun cacheKeyItem(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        itemChanged: Int
    ) {
        val items = second as LazyPagingItems<*>
        val content = first as Function3<Any?, Any?, Any?, Any?>
        var changed = itemChanged
        // Records whether the index changed when the caller left it undecided.
        if ((changed and 0x30) == 0) {
            changed = changed or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        val composerImpl = composer as Composer
        // Skips only when the index is unchanged and the scope bits report no change.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            // A null key (for example a placeholder not yet loaded) renders nothing but still
            // opens and closes an empty group.
            val cacheKey = items[index] as CacheKey?
            if (cacheKey != null) {
                composerImpl.startReplaceGroup(-432187239)
                val modifier = Modifier
                val heightModifier = modifier.heightIn(min = 50f.dp)
                var semantics = composerImpl.rememberedValue()
                if (semantics === Composer.Empty) {
                    // The semantics lambda has no inputs, so it is created once and reused.
                    semantics = Function1Holder(14)
                    composerImpl.updateRememberedValue(semantics)
                }
                val semanticsModifier = heightModifier.semantics(false, semantics as SemanticsPropertyReceiver.() -> Unit)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(semanticsModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(cacheKey, composerImpl, 0)
                androidx.compose.material3.HorizontalDivider(null, 0.0f, 0L, composerImpl, 0, 7)
                Spacer(composerImpl, modifier.size(4f.dp))
                composerImpl.endNode()
            } else {
                composerImpl.startReplaceGroup(-436168848)
            }
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun profileItem(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        itemChanged: Int
    ) {
        val items = second as LazyPagingItems<*>
        val handler = first as PredictionHandler
        var changed = itemChanged
        if ((changed and 0x30) == 0) {
            changed = changed or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            // For a null profile, only a trailing spacer is emitted in place of the row.
            val profile = items[index] as UserProfile?
            if (profile != null) {
                composerImpl.startReplaceGroup(1444322091)
                val handlerChanged = composerImpl.changed(handler)
                var onClick = composerImpl.rememberedValue()
                if (handlerChanged || onClick === Composer.Empty) {
                    onClick = ListItemLambda(handler, 10)
                    composerImpl.updateRememberedValue(onClick)
                }
                ProfileRoute.ProfileListItem(onClick as Function1<Any?, Any?>, profile, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1444433257)
                // This branch opens a group with X but does not close it here.
                StringComposablesCore.endWithSpacer(Modifier, 16f, composerImpl, false)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun tagItem(item: J.h_2, index: Int, composer: Composer, itemChanged: Int) {
        val tags = first as List<*>
        val onTagClick = second as Function1<Any?, Any?>
        var changed = itemChanged
        if ((changed and 0x30) == 0) {
            changed = changed or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            // The index must be within tags; a larger one throws IndexOutOfBoundsException.
            val tag = tags[index] as Tag
            val inputsChanged = composerImpl.changed(onTagClick) or composerImpl.changed(tag)
            var onClick = composerImpl.rememberedValue()
            // The click lambda is recreated when either the callback or the tag differs, so it
            // always captures the current tag.
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = { onTagClick.invoke(tag) }
                composerImpl.updateRememberedValue(onClick)
            }
            ProfileRoute.TagItem(tag, onClick as () -> Unit, composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
