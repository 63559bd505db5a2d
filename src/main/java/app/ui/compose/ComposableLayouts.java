package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.composables.ContentSlotLambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLayouts {
    public static final void PredictionLayout(final PredictionHandler navHost, final androidx.compose.runtime.internal.ComposableLambda navigator, Composer composer, final int out) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2143269378);
        // Bit value 4 marks navHost as changed and 2 as unchanged; it is merged with the caller's
        // bits.
        int composed = (composerImpl.changed(navHost) ? 4 : 2) | out;
        // Masking with 19 checks the skip bit and navHost's bits; 18 means nothing changed and
        // skipping is allowed.
        boolean shouldRun = (composed & 19) != 18;
        if (composerImpl.shouldExecute(composed & 1, shouldRun)) {
            FollowContent content = new FollowContent(navHost, 12);
            androidx.compose.runtime.internal.ComposableLambda contentParam = ComposableLambdaKt.rememberComposableLambda(-623509253, content, composerImpl);
            PredictionLayoutContent content2 = new PredictionLayoutContent(navHost, navigator, 3);
            androidx.compose.runtime.internal.ComposableLambda drawerContentParam = ComposableLambdaKt.rememberComposableLambda(99781180, content2, composerImpl);
            ContentLayout(contentParam, drawerContentParam, composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recordedScope = composerImpl.endRestartGroup();
        if (recordedScope != null) {
            // A restart lambda is registered so that this scope can later recompose with the same
            // arguments.
            recordedScope.d = new PredictionLayoutContent(navHost, navigator, out, 4);
        }
    }

    /**
     * Puts content in the left column and drawerContent in the right via ColumnsLayout.
     */
    public static final void ContentLayout(androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda drawerContent, Composer composer, int content2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(296034169);
        int flags = content2 & 1;
        // No parameter bits are computed here, so only the caller's flags decide whether to skip.
        boolean flags2 = (content2 & 19) != 18;
        if (composerImpl.shouldExecute(flags, flags2)) {
            ContentSlotLambda leftContent = new ContentSlotLambda(content, 7);
            androidx.compose.runtime.internal.ComposableLambda left2 = ComposableLambdaKt.rememberComposableLambda(1410838604, leftContent, composerImpl);
            ContentSlotLambda rightContent = new ContentSlotLambda(drawerContent, 8);
            androidx.compose.runtime.internal.ComposableLambda right2 = ComposableLambdaKt.rememberComposableLambda(-1834259477, rightContent, composerImpl);
            FeedScreens.ColumnsLayout(left2, right2, composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recordedScope = composerImpl.endRestartGroup();
        if (recordedScope != null) {
            // The restart lambda reuses the original flags so the redraw matches the first call.
            recordedScope.d = new PairActionRenderer(content, drawerContent, content2, 1);
        }
    }
}
