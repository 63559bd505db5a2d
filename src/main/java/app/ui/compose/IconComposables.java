package app.ui.compose;

import app.ui.widget.WidgetComposableSingletons;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Variants 0 to 16 and 20 to 25 are composable bodies taking (composer, changed); 17 to 19 are
 * saver functions taking (scope, value) and return saved data, not Unit.
 */
public final class IconComposables implements Function2 {

    public final int variant;

    public IconComposables(int i) {
        this.variant = i;
    }

    /**
     * The first int is ignored; only the second becomes the variant.
     */
    public IconComposables(int i, int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Shared by the tile variants 21, 23 and the default, which all center their content.
        androidx.glance.layout.Alignment contentAlignment = androidx.glance.layout.Alignment.Companion.getCenter();
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeComposables.HomeHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeComposables.HomeFooter(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PredictionScreens.PredictionPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GalleryComposables.GalleryHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    Modifier modifier = androidx.compose.foundation.layout.SizeKt.size(Modifier.Companion, 64);
                    androidx.compose.material3.IconKt.Icon(PainterResources_androidKt.painterResource(2131231188, composerImpl, 6), "random", modifier, 0L, composerImpl, 432, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GalleryComposables.GalleryLoading(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsAbout(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsLegal(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsVersion(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeComposables.HomeEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BannerComposables.Banner(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                GalleryComposables.GalleryEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                // Empty content: only skips the group when nothing changed
                if (!composerImpl.shouldExecute(flags, parametersChanged)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    androidx.compose.material3.TextKt.Text("Search Unsplash\u2026", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Filled.Search icon, built once and cached
                    androidx.compose.ui.graphics.vector.ImageVector searchIcon = androidx.compose.material.icons.filled.SearchKt._search;
                    if (searchIcon == null) {
                        // Uses a 24 by 24 viewport at 24 by 24 size, so path units map one to one
                        // onto the icon.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Companion.getBlack());
                        // An initial capacity of 32 leaves room for the 20 nodes added below
                        // without resizing.
                        ArrayList path = new ArrayList<>(32);
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(15.5F, 14.0F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(-0.79F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-0.28F, -0.27F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(0.27F, 0.28F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(0.79F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(5.0F, 4.99F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(20.49F, 19.0F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-4.99F, -5.0F));
                        // The close node is used twice: it ends the handle outline and then the
                        // lens circle.
                        androidx.compose.ui.graphics.vector.PathNode.Close close = androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE;
                        path.add(close);
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(9.5F, 14.0F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F));
                        path.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F));
                        path.add(close);
                        androidx.compose.ui.graphics.vector.ImageVector.Builder.addPath(builder, path, fill);
                        searchIcon = builder.build();
                        // Stores the built icon so later calls take the cached branch.
                        androidx.compose.material.icons.filled.SearchKt._search = searchIcon;
                    }
                    androidx.compose.material3.IconKt.Icon(searchIcon, "Search", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Filled.Close icon, built once and cached
                    androidx.compose.ui.graphics.vector.ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt._close;
                    if (closeIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Companion.getBlack());
                        androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder(1);
                        ArrayList nodes = pathBuilder._nodes;
                        // Starts at (19, 6.41) and visits 12 points in all to trace the X outline
                        // before closing.
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(19.0F, 6.41F));
                        pathBuilder.lineTo(17.59F, 5.0F);
                        pathBuilder.lineTo(12.0F, 10.59F);
                        pathBuilder.lineTo(6.41F, 5.0F);
                        pathBuilder.lineTo(5.0F, 6.41F);
                        pathBuilder.lineTo(10.59F, 12.0F);
                        pathBuilder.lineTo(5.0F, 17.59F);
                        pathBuilder.lineTo(6.41F, 19.0F);
                        pathBuilder.lineTo(12.0F, 13.41F);
                        pathBuilder.lineTo(17.59F, 19.0F);
                        pathBuilder.lineTo(19.0F, 17.59F);
                        pathBuilder.lineTo(13.41F, 12.0F);
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                        androidx.compose.ui.graphics.vector.ImageVector.Builder.addPath(builder, nodes, fill);
                        closeIcon = builder.build();
                        // Stores the built icon so later calls take the cached branch.
                        androidx.compose.material.icons.filled.CloseKt._close = closeIcon;
                    }
                    androidx.compose.material3.IconKt.Icon(closeIcon, "Close picker", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                androidx.compose.runtime.saveable.SaverScope saverScope = (androidx.compose.runtime.saveable.SaverScope) obj;
                // Saves a pair: the raw value first, then a new e1.i_2; restore must read them in
                // that order.
                Object[] objArr = new Object[2];
                objArr[0] = ((e1.w_2) obj2).a;
                X.p_2 saver = e1.E_2.a;
                objArr[1] = new e1.i_2();
                return v3.r_2.d(objArr);
            }
            case 18: {
                androidx.compose.runtime.saveable.SaverScope saverScope2 = (androidx.compose.runtime.saveable.SaverScope) obj;
                // Saves just the wrapped field a of the value.
                return ((q1.e_2) obj2).a;
            }
            case 19: {
                androidx.compose.runtime.saveable.SaverScope saverScope3 = (androidx.compose.runtime.saveable.SaverScope) obj;
                Object[] objArr2 = new Object[2];
                q1.s_2 savedValue = (q1.s_2) obj2;
                int first = savedValue.a;
                // The int a is boxed into q1.r_2 so it can be saved next to b in a two-slot array.
                objArr2[0] = new q1.r_2(first);
                X.p_2 saver = e1.E_2.a;
                objArr2[1] = savedValue.b;
                return v3.r_2.d(objArr2);
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    androidx.glance.AndroidResourceImageProvider image = new androidx.glance.AndroidResourceImageProvider(2131231066);
                    androidx.glance.GlanceModifier size = androidx.glance.layout.SizeModifiersKt.size(16);
                    androidx.glance.unit.ColorProvider color = ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.LocalColors)).getOnSecondaryContainer();
                    // Renders the icon 16 units wide and tints it with theme color h.
                    androidx.glance.ImageKt.Image(image, "Refresh", size, 0, new androidx.glance.ColorFilter(new androidx.glance.TintColorFilterParams(color)), composerImpl, 32816, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Builds a 24-unit box filled with theme color g and padded by 12, then
                    // centers the small tile inside it.
                    androidx.glance.layout.BoxKt.Box(androidx.glance.layout.PaddingKt.padding(androidx.glance.BackgroundKt.background(androidx.glance.layout.SizeModifiersKt.size(24), ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.LocalColors)).getSecondaryContainer()), 12), contentAlignment,
                            WidgetComposableSingletons.smallTileContent, composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
                    androidx.glance.unit.ColorProvider color = ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.LocalColors)).getOnSurfaceVariant();
                    // Places the emoji and the app name on two lines split by the newline.
                    androidx.glance.text.TextKt.Text("\ud83c\udfa8\nMonAI Art", null,
                            new androidx.glance.text.TextStyle(color, new androidx.compose.ui.unit.TextUnit(fontSize), new androidx.glance.text.FontWeight(), new androidx.glance.text.TextAlign(), 104), 0, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Unlike the small tiles, this one fills its bounds before padding 12 and uses
                    // theme color u.
                    androidx.glance.layout.BoxKt.Box(androidx.glance.BackgroundKt.background(androidx.glance.layout.PaddingKt.padding(androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion), 12), ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.LocalColors)).getSurfaceVariant()), contentAlignment,
                            WidgetComposableSingletons.fullTileContent, composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    androidx.glance.unit.ColorProvider color = ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.LocalColors)).getOnSecondaryContainer();
                    // Shows a refresh arrow at size 12 in theme color h.
                    androidx.glance.text.TextKt.Text("\u21bb", null, new androidx.glance.text.TextStyle(color, new androidx.compose.ui.unit.TextUnit(fontSize), new androidx.glance.text.FontWeight(), null, 120), 0, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    androidx.glance.layout.BoxKt.Box(androidx.glance.layout.PaddingKt.padding(androidx.glance.BackgroundKt.background(androidx.glance.layout.SizeModifiersKt.size(24), ((androidx.glance.color.ColorProviders) composerImpl.consume(androidx.glance.CompositionLocalsKt.LocalColors)).getSecondaryContainer()), 12), contentAlignment,
                            WidgetComposableSingletons.smallTileAltContent, composerImpl, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
