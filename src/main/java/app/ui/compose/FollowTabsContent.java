package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body: mode 0 builds the personal feed screen, and its content slot is a second
 * instance with mode 1.
 */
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
                if (composerImpl.shouldExecute(condition, changed & 1)) {
                    // Content for MainScreen using innerContent mode (1)
                    Function2 content = ComposableLambdaKt.composableLambda(
                            -1784437056,
                            new FollowTabsContent(event, onFollowers, onFollowing, 1),
                            composerImpl
                    );

                    // Header and bottom bar are separate ContentLambda2 variants, 18 and 19, over
                    // the same event.
                    Function2 header = ComposableLambdaKt.composableLambda(
                            1826299935,
                            new ContentLambda2(event, 18),
                            composerImpl
                    );

                    Function2 bottomBar = ComposableLambdaKt.composableLambda(
                            1142069630,
                            new ContentLambda2(event, 19),
                            composerImpl
                    );

                    // 3504 is a fixed changed mask passed unchanged.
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
                    // TabAction variant 8 receives both follow callbacks as the tab layout.
                    Function2 layout = ComposableLambdaKt.composableLambda(
                            1295490791,
                        new TabAction(onFollowers, onFollowing, 8),
                            composerImpl
                    );

                    // 0x30 is a fixed changed mask passed unchanged.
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
