/*
 * Draws PersonalFeedScreen whose content in turn draws PredictionLayout, using one class in two
 * modes. Mode 0 wraps three composable lambdas, a mode-1 copy of itself as content plus a header
 * and bottom bar from ContentLambda2, and passes them with the event to PersonalFeedScreen. The
 * mode-1 copy, when drawn, wraps a TabAction holding the followers and following callbacks and
 * passes it to PredictionLayout. Both layers skip their body when the changed flags allow it, and
 * all of them share the same event and callbacks.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowTabsContent implements Function2 {

    public final int mode;  // 0 = MainScreen, other = innerContent
    public final PredictionHandler event;
    public final Function0 onFollowers;
    public final Function0 onFollowing;

    public FollowTabsContent(PredictionHandler event,
                             Function0 onFollowers,
                             Function0 onFollowing,
                             int mode) {
        this.mode = mode;
        this.event = event;
        this.onFollowers = onFollowers;
        this.onFollowing = onFollowing;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;

        switch (mode) {
            case 0 -> {
                // MainScreen mode
                boolean condition = (changed & 0x3) != 2;

                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The content lambda wraps a copy made with mode 1, so drawing it takes the
                // default branch below.
                if (composerImpl.shouldExecute(condition, changed & 1)) {
                    // Content for MainScreen using innerContent mode (1)
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(
                            -1784437056, true,
                            new FollowTabsContent(event, onFollowers, onFollowing, 1),
                            composerImpl, 54
                    );

                    // Each wrapped lambda has its own fixed key, which serves as its group key
                    // when it draws; keys must stay stable and distinct so Compose can match each
                    // lambda's output between compositions.
                    Function2 header = ComposableLambdaKt.rememberComposableLambda(
                            1826299935, true,
                            new ContentLambda2(event, 18),
                            composerImpl, 54
                    );

                    // Header and bottom bar use the same ContentLambda2 type and event, told apart
                    // only by the codes 18 and 19.
                    Function2 bottomBar = ComposableLambdaKt.rememberComposableLambda(
                            1142069630, true,
                            new ContentLambda2(event, 19),
                            composerImpl, 54
                    );

                    PredictionScreens.PersonalFeedScreen(
                            event,
                            content,
                            header,
                            bottomBar,
                            composerImpl,
                            3504   // flags
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                // innerContent mode
                boolean condition = (changed & 0x3) != 2;

                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(condition, changed & 1)) {
                    // TabAction receives both callbacks and the code 8; PredictionLayout draws it
                    // as its layout content.
                    androidx.compose.runtime.internal.ComposableLambda layout = ComposableLambdaKt.rememberComposableLambda(
                            1295490791, true,
                        new TabAction(onFollowers, onFollowing, 8),
                            composerImpl, 54
                    );

                    ComposableLayouts.PredictionLayout(
                            event,
                            layout,
                            composerImpl,
                            0x30
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
