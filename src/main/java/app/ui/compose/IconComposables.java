/*
 * Composable and saver bodies chosen by an int variant: invoke casts its two arguments per case
 * and returns Unit, or a built value for cases 17 to 19. Many composable cases only null-check the
 * changed Integer and call a named composable with i0.y_2.E(1). The others mask the Integer, let
 * N's result choose between drawing and calling Q, then draw an icon, text or a tile from
 * WidgetComposableSingletons. Cases 15 and 16 build vector path lists once and keep them in static
 * fields that later calls reuse.
 */
package app.ui.compose;

import app.ui.widget.WidgetComposableSingletons;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposables implements Function2 {

    /**
     * Selects the body run by invoke: 0 to 24 each have a case, and every other value, negative
     * included, falls to the default body.
     */
    public final int variant;

    public IconComposables(int i) {
        this.variant = i;
    }

    /**
     * Only the second argument is stored; the first takes no part in invoke.
     */
    public IconComposables(int i, int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both are fetched once before the switch; contentAlignment is read only by cases 21, 23
        // and the default.
        int variant = this.variant;
        y2.c_2 contentAlignment = y2.c_2.e;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                HomeComposables.HomeHeader(composer, i0.y_2.E(1));
                return unit;
            }
            case 1: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                HomeComposables.HomeFooter(composer, i0.y_2.E(1));
                return unit;
            }
            case 2: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                PredictionScreens.PredictionPlaceholder(composer, i0.y_2.E(1));
                return unit;
            }
            case 3: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                GalleryComposables.GalleryHeader(composer, i0.y_2.E(1));
                return unit;
            }
            case 4: {
                i0.m_2 composer = (i0.m_2) obj;
                // Cases that read changed unbox it, so a null obj2 throws NullPointerException
                // here as well.
                int changed = (Integer) obj2;
                // Example: changed = 2 gives (2 & 3) = 2, so parametersChanged is false and flags
                // is 0; changed = 3 gives true and flags 1. N's result then picks between drawing
                // and calling Q, the same branch every case reading changed uses.
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    u0.s_2 modifier = androidx.compose.foundation.layout.e_2.l(u0.p_2.b, 64);
                    app.ui.composables.N0_2.a(S6.b_2.P(2131231188, composerImpl, 6), "random", modifier, 0L, composerImpl, 432, 8);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 5: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                GalleryComposables.GalleryLoading(composer, i0.y_2.E(1));
                return unit;
            }
            case 6: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsHeader(composer, i0.y_2.E(1));
                return unit;
            }
            case 7: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsAbout(composer, i0.y_2.E(1));
                return unit;
            }
            case 8: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsLegal(composer, i0.y_2.E(1));
                return unit;
            }
            case 9: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                SettingsComposables.SettingsVersion(composer, i0.y_2.E(1));
                return unit;
            }
            case 10: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                HomeComposables.HomeEmptyState(composer, i0.y_2.E(1));
                return unit;
            }
            case 11: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                BannerComposables.Banner(composer, i0.y_2.E(1));
                return unit;
            }
            case 12: {
                i0.m_2 composer = (i0.m_2) obj;
                ((Integer) obj2).getClass();
                GalleryComposables.GalleryEmptyState(composer, i0.y_2.E(1));
                return unit;
            }
            case 13: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                // Empty content: only skips the group when nothing changed
                if (!composerImpl.N(flags, parametersChanged)) {
                    composerImpl.Q();
                }
                return unit;
            }
            case 14: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Every argument between the text and composerImpl is null, zero or false.
                    d0.o4_2.b("Search Unsplash\u2026", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 15: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Filled.Search icon, built once and cached
                    H0.f_2 searchIcon = L0.c_2.a_4;
                    // When the static field is already set, everything down to the store is
                    // skipped and the stored icon is drawn; a non-null value is never replaced
                    // here.
                    if (searchIcon == null) {
                        H0.e_2 builder = new H0.e_2("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = H0.H_2.a;
                        B0.e0_2 fill = new B0.e0_2(B0.x_2.b);
                        // The list is sized for 32 entries, and 20 nodes are added. The one close
                        // object goes in twice: after the first 13 nodes and again at the end.
                        ArrayList path = new ArrayList<>(32);
                        path.add(new H0.n_2(15.5F, 14.0F));
                        path.add(new H0.t_2(-0.79F));
                        path.add(new H0.u_2(-0.28F, -0.27F));
                        path.add(new H0.k(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F));
                        path.add(new H0.k(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F));
                        path.add(new H0.p_2(3.0F, 5.91F, 3.0F, 9.5F));
                        path.add(new H0.p_2(5.91F, 16.0F, 9.5F, 16.0F));
                        path.add(new H0.s_2(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F));
                        path.add(new H0.u_2(0.27F, 0.28F));
                        path.add(new H0.z_2(0.79F));
                        path.add(new H0.u_2(5.0F, 4.99F));
                        path.add(new H0.m_2(20.49F, 19.0F));
                        path.add(new H0.u_2(-4.99F, -5.0F));
                        H0.j_2 close = H0.j_2.c;
                        path.add(close);
                        // The second group's points span 5.0 to 14.0 on both axes, around the same
                        // centre (9.5, 9.5) that the first group's 3.0 to 16.0 extents share.
                        path.add(new H0.n_2(9.5F, 14.0F));
                        path.add(new H0.k(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F));
                        path.add(new H0.p_2(7.01F, 5.0F, 9.5F, 5.0F));
                        path.add(new H0.p_2(14.0F, 7.01F, 14.0F, 9.5F));
                        path.add(new H0.p_2(11.99F, 14.0F, 9.5F, 14.0F));
                        path.add(close);
                        H0.e_2.a(builder, path, fill);
                        searchIcon = builder.b();
                        L0.c_2.a_4 = searchIcon;
                    }
                    // The icon is drawn with the description "Search" whether it was just built or
                    // reused.
                    app.ui.composables.N0_2.b(searchIcon, "Search", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 16: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Filled.Close icon, built once and cached
                    H0.f_2 closeIcon = E6.b_2.b;
                    if (closeIcon == null) {
                        H0.e_2 builder = new H0.e_2("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = H0.H_2.a;
                        B0.e0_2 fill = new B0.e0_2(B0.x_2.b);
                        D4.n_2 pathBuilder = new D4.n_2(1);
                        // nodes is the builder's own field b, not a copy, so the first node and
                        // H0.j_2.c are added to the very list later handed to H0.e_2.a.
                        ArrayList nodes = pathBuilder.b;
                        nodes.add(new H0.n_2(19.0F, 6.41F));
                        // The twelve points are symmetric about (12, 12). For instance, (17.59,
                        // 5.0) and (6.41, 5.0) lie 5.59 on either side of x = 12, and the start
                        // (19.0, 6.41) mirrors (5.0, 6.41).
                        pathBuilder.c(17.59F, 5.0F);
                        pathBuilder.c(12.0F, 10.59F);
                        pathBuilder.c(6.41F, 5.0F);
                        pathBuilder.c(5.0F, 6.41F);
                        pathBuilder.c(10.59F, 12.0F);
                        pathBuilder.c(5.0F, 17.59F);
                        pathBuilder.c(6.41F, 19.0F);
                        pathBuilder.c(12.0F, 13.41F);
                        pathBuilder.c(17.59F, 19.0F);
                        pathBuilder.c(19.0F, 17.59F);
                        pathBuilder.c(13.41F, 12.0F);
                        nodes.add(H0.j_2.c);
                        H0.e_2.a(builder, nodes, fill);
                        // builder.b() runs only after H0.e_2.a has received the full node list,
                        // and its result is both cached and drawn.
                        closeIcon = builder.b();
                        E6.b_2.b = closeIcon;
                    }
                    app.ui.composables.N0_2.b(closeIcon, "Close picker", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 17: {
                // Cases 17 to 19 compose nothing: obj is cast but never read, and the return value
                // is built from obj2 instead of Unit.
                r0.b_2 saverScope = (r0.b_2) obj;
                Object[] objArr = new Object[2];
                // Element 0 is field a of the e1.w_2 value, and element 1 is a fresh e1.i_2
                // created on every call.
                objArr[0] = ((e1.w_2) obj2).a;
                X.p_2 saver = e1.E_2.a;
                objArr[1] = new e1.i_2();
                return v3.r_2.d(objArr);
            }
            case 18: {
                r0.b_2 saverScope2 = (r0.b_2) obj;
                // Returns field a of the q1.e_2 value directly, without an array.
                return ((q1.e_2) obj2).a;
            }
            case 19: {
                r0.b_2 saverScope3 = (r0.b_2) obj;
                Object[] objArr2 = new Object[2];
                q1.s_2 savedValue = (q1.s_2) obj2;
                int first = savedValue.a;
                // The int field a is wrapped in a new q1.r_2 and field b is kept as it is, giving
                // a two-element array in that order.
                objArr2[0] = new q1.r_2(first);
                X.p_2 saver = e1.E_2.a;
                objArr2[1] = savedValue.b;
                return v3.r_2.d(objArr2);
            }
            case 20: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Draws the image built from 2131231066 at the size z6.a_2.y(16) gives, tinted
                    // with field h of the value read through composerImpl.j(q2.i_2.e). Case 24
                    // reads the same field h.
                    q2.a_2 image = new q2.a_2(2131231066);
                    q2.o_2 size = z6.a_2.y(16);
                    D2.i_2 color = ((x2.a_2) composerImpl.j(q2.i_2.e)).h;
                    f1.e_2.b(image, "Refresh", size, 0, new q2.e_2(new q2.s_2(color)), composerImpl, 32816, 8);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 21: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Cases 21, 23 and the default each wrap content from
                    // WidgetComposableSingletons in f1.g_2.a with contentAlignment. Case 21 and
                    // the default build the same modifier chain (y(24), colour field g, then j
                    // with 12) and differ only in which content they pass.
                    f1.g_2.a(f1.d_2.j(f1.c_2.e(z6.a_2.y(24), ((x2.a_2) composerImpl.j(q2.i_2.e)).g), 12), contentAlignment,
                            WidgetComposableSingletons.smallTileContent, composerImpl, 384);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 22: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // The style combines colour field v with a font size of 16 from P5.b_2.D. The
                    // string holds a newline between its two parts.
                    long fontSize = P5.b_2.D(16);
                    D2.i_2 color = ((x2.a_2) composerImpl.j(q2.i_2.e)).v;
                    a4.a_2.e("\ud83c\udfa8\nMonAI Art", null,
                            new C2.g_2(color, new r1.o_2(fontSize), new C2.b_2(), new C2.c_2(), 104), 0, composerImpl, 6);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 23: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Unlike case 21 and the default, this modifier starts from
                    // z6.a_2.j(q2.m_2.a), applies j with 12 before f1.c_2.e, and takes colour
                    // field u.
                    f1.g_2.a(f1.c_2.e(f1.d_2.j(z6.a_2.j(q2.m_2.a), 12), ((x2.a_2) composerImpl.j(q2.i_2.e)).u), contentAlignment,
                            WidgetComposableSingletons.fullTileContent, composerImpl, 384);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            case 24: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    // Same pattern as case 22 with size 12 and colour field h, with null in place
                    // of the fourth style argument and 120 instead of 104.
                    long fontSize = P5.b_2.D(12);
                    D2.i_2 color = ((x2.a_2) composerImpl.j(q2.i_2.e)).h;
                    a4.a_2.e("\u21bb", null, new C2.g_2(color, new r1.o_2(fontSize), new C2.b_2(), null, 120), 0, composerImpl, 6);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
            default: {
                i0.m_2 composer = (i0.m_2) obj;
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int flags = changed & 1;
                i0.r_2 composerImpl = (i0.r_2) composer;
                if (composerImpl.N(flags, parametersChanged)) {
                    f1.g_2.a(f1.d_2.j(f1.c_2.e(z6.a_2.y(24), ((x2.a_2) composerImpl.j(q2.i_2.e)).g), 12), contentAlignment,
                            WidgetComposableSingletons.smallTileAltContent, composerImpl, 384);
                } else {
                    composerImpl.Q();
                }
                return unit;
            }
        }
    }
}
