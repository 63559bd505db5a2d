/*
 * Two restartable composables. PredictionLayout wraps the navigation host in two remembered
 * composable lambdas and hands them to ContentLayout, which forwards them to
 * FeedScreens.ColumnsLayout. Each opens a restart group, may skip its body depending on the change
 * bits, and registers a callback built from its original arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public abstract class ComposableLayouts {
    public static final void PredictionLayout(final PredictionHandler navHost, final androidx.compose.runtime.internal.ComposableLambda navigator, Composer composer, final int out) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2143269378);
        // Only navHost is compared: 4 if it changed, 2 if not; navigator is never checked. For
        // example, out 0 with an unchanged host gives 2.
        int composed = (composerImpl.changed(navHost) ? 4 : 2) | out;
        // False only when bits 2 and 16 are set and bit 1 is clear. Out 16 with an unchanged host
        // gives 18, and 18 & 19 = 18, so it is false; out 0 gives 2, so it is true.
        boolean shouldRun = (composed & 19) != 18;
        if (composerImpl.shouldExecute(shouldRun, composed & 1)) {
            ContentLambda2 content = new ContentLambda2(navHost, 12);
            // rememberComposableLambda keeps one lambda per key across recompositions, so
            // ContentLayout gets stable inputs.
            androidx.compose.runtime.internal.ComposableLambda contentParam = ComposableLambdaKt.rememberComposableLambda(-623509253, true, content, composerImpl, 54);
            FollowContent content2 = new FollowContent(navHost, navigator, 3);
            androidx.compose.runtime.internal.ComposableLambda drawerContentParam = ComposableLambdaKt.rememberComposableLambda(99781180, true, content2, composerImpl, 54);
            ContentLayout(contentParam, drawerContentParam, composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recordedScope = composerImpl.endRestartGroup();
        if (recordedScope != null) {
            // The callback gets the caller's original out bits, not the composed mask.
            recordedScope.updateScope(new FollowContent(navHost, navigator, out, 4));
        }
    }

    public static final void ContentLayout(androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda drawerContent, Composer composer, int content2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(296034169);
        // content2 is the change mask despite its name. ContentLayout compares no argument itself.
        // PredictionLayout always passes 54: 54 & 19 = 18 and 54 & 1 = 0, so shouldExecute is
        // asked with false.
        int flags = content2 & 1;
        boolean flags2 = (content2 & 19) != 18;
        if (composerImpl.shouldExecute(flags2, flags)) {
            // ColumnsLayout takes plain composable slots, so both are passed as they are.
            FeedScreens.ColumnsLayout((Function2) content, (Function2) drawerContent, composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recordedScope = composerImpl.endRestartGroup();
        if (recordedScope != null) {
            // The callback again uses the original mask.
            recordedScope.updateScope(new PairActionRenderer(content, drawerContent, content2, 1));
        }
    }
}
