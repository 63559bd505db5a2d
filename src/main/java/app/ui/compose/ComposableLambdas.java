package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda instances, each keyed by its Compose group key.
public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1045273565;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda228749212;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1790490917;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1433920862;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1828077301;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1799144126;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN576828716;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1924372154;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda718257376;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN2028254611;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda618024679;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN943809855;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1035860548;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda808927497;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1688156634;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1198294219;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN2118770117;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN557953350;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1478429248;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda765083491;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda951008489;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda237889357;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1195229302;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN757457479;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1439139987;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1070428176;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1374565703;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda852083511;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1188243736;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1693459829;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1457159142;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1221480967;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN985802792;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1951465717;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN2096162446;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda750798003;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1803345195;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN683629066;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda516475386;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN794802687;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda118940737;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1193128015;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda542795168;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN2002782466;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda388724735;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1380152727;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1264682872;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1299033126;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1779743360;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1974332957;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN2024125338;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1490858125;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN777481046;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN265036760;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda692141118;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN109954859;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda467567833;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN169205474;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN1698122953;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1025344893;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN643528974;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1194042793;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaN609704901;

    static {
        // The first constructor argument is the group key and matches the field name, where N
        // marks a negative key. Keep the key and the renderer paired, because changing a key
        // changes how Compose identifies that group.
        lambdaN1045273565 = new ComposableLambdaImpl(-1045273565, new E.c_2(14), false);
        lambda228749212 = new ComposableLambdaImpl(228749212, new E.c_2(15), false);
        lambda1790490917 = new ComposableLambdaImpl(1790490917, new E.c_2(16), false);
        // The renderer classes take a variant index; the index chooses what is drawn, so
        // reordering the indexes swaps content between keys.
        lambdaN1433920862 = new ComposableLambdaImpl(-1433920862, new DialogSlotRenderer(1), false);
        lambdaN1828077301 = new ComposableLambdaImpl(-1828077301, new DialogSlotRenderer(2), false);
        lambda1799144126 = new ComposableLambdaImpl(1799144126, new E.c_2(17), false);
        lambdaN576828716 = new ComposableLambdaImpl(-576828716, new E.c_2(18), false);
        lambdaN1924372154 = new ComposableLambdaImpl(-1924372154, new DialogSlotRenderer(3), false);
        lambda718257376 = new ComposableLambdaImpl(718257376, new E.c_2(19), false);
        lambdaN2028254611 = new ComposableLambdaImpl(-2028254611, new E.c_2(20), false);
        lambda618024679 = new ComposableLambdaImpl(618024679, new E.c_2(21), false);
        lambdaN943809855 = new ComposableLambdaImpl(-943809855, new E.c_2(22), false);
        lambda1035860548 = new ComposableLambdaImpl(1035860548, new E.c_2(23), false);
        lambda808927497 = new ComposableLambdaImpl(808927497, new E.c_2(24), false);
        lambda1688156634 = new ComposableLambdaImpl(1688156634, new DialogSlotRenderer(4), false);
        lambdaN1198294219 = new ComposableLambdaImpl(-1198294219, new DialogSlotRenderer(5), false);
        lambdaN2118770117 = new ComposableLambdaImpl(-2118770117, new E.c_2(25), false);
        lambdaN557953350 = new ComposableLambdaImpl(-557953350, new DialogSlotRenderer(6), false);
        lambdaN1478429248 = new ComposableLambdaImpl(-1478429248, new E.c_2(26), false);
        lambda765083491 = new ComposableLambdaImpl(765083491, new DialogSlotRenderer(7), false);
        lambda951008489 = new ComposableLambdaImpl(951008489, new E.c_2(27), false);
        lambda237889357 = new ComposableLambdaImpl(237889357, new E.c_2(28), false);
        lambda1195229302 = new ComposableLambdaImpl(1195229302, new E.c_2(29), false);
        lambdaN757457479 = new ComposableLambdaImpl(-757457479, new SessionContent(0), false);
        lambdaN1439139987 = new ComposableLambdaImpl(-1439139987, new SessionContent(1), false);
        lambdaN1070428176 = new ComposableLambdaImpl(-1070428176, new SessionContent(2), false);
        lambda1374565703 = new ComposableLambdaImpl(1374565703, new SessionContent(3), false);
        lambda852083511 = new ComposableLambdaImpl(852083511, new SessionContent(4), false);
        lambda1188243736 = new ComposableLambdaImpl(1188243736, new DialogSlotRenderer(8), false);
        lambdaN1693459829 = new ComposableLambdaImpl(-1693459829, new SessionContent(5), false);
        lambdaN1457159142 = new ComposableLambdaImpl(-1457159142, new SessionContent(6), false);
        lambdaN1221480967 = new ComposableLambdaImpl(-1221480967, new SessionContent(7), false);
        lambdaN985802792 = new ComposableLambdaImpl(-985802792, new SessionContent(8), false);
        // These lambdas are created but not retained.
        new ComposableLambdaImpl(-809895806, new SessionContent(9), false);
        new ComposableLambdaImpl(-1329188093, new SessionContent(10), false);
        new ComposableLambdaImpl(-1848480380, new SessionContent(11), false);
        new ComposableLambdaImpl(1927194629, new SessionContent(12), false);
        lambda1951465717 = new ComposableLambdaImpl(1951465717, new SessionContent(13), false);
        lambdaN2096162446 = new ComposableLambdaImpl(-2096162446, new DialogSlotRenderer(9), false);
        lambda750798003 = new ComposableLambdaImpl(750798003, new DialogSlotRenderer(10), false);
        lambda1803345195 = new ComposableLambdaImpl(1803345195, new SessionContent(14), false);
        lambdaN683629066 = new ComposableLambdaImpl(-683629066, new SessionContent(15), false);
        lambda516475386 = new ComposableLambdaImpl(516475386, new DialogSlotRenderer(11), false);
        lambdaN794802687 = new ComposableLambdaImpl(-794802687, new SessionContent(16), false);
        lambda118940737 = new ComposableLambdaImpl(118940737, new SessionContent(17), false);
        lambda1193128015 = new ComposableLambdaImpl(1193128015, new DialogSlotRenderer(12), false);
        lambda542795168 = new ComposableLambdaImpl(542795168, new SessionContent(18), false);
        lambdaN2002782466 = new ComposableLambdaImpl(-2002782466, new SessionContent(19), false);
        lambda388724735 = new ComposableLambdaImpl(388724735, new SessionContent(20), false);
        lambda1380152727 = new ComposableLambdaImpl(1380152727, new SessionContent(21), false);
        lambdaN1264682872 = new ComposableLambdaImpl(-1264682872, new DialogSlotRenderer(13), false);
        lambdaN1299033126 = new ComposableLambdaImpl(-1299033126, new DialogSlotRenderer(14), false);
        lambdaN1779743360 = new ComposableLambdaImpl(-1779743360, new SessionContent(22), false);
        lambdaN1974332957 = new ComposableLambdaImpl(-1974332957, new DialogSlotRenderer(15), false);
        lambdaN2024125338 = new ComposableLambdaImpl(-2024125338, new SessionContent(23), false);
        lambda1490858125 = new ComposableLambdaImpl(1490858125, new DialogSlotRenderer(16), false);
        lambdaN777481046 = new ComposableLambdaImpl(-777481046, new SessionContent(24), false);
        lambdaN265036760 = new ComposableLambdaImpl(-265036760, new SessionContent(25), false);
        lambda692141118 = new ComposableLambdaImpl(692141118, new SessionContent(26), false);
        lambdaN109954859 = new ComposableLambdaImpl(-109954859, new SessionContent(27), false);
        lambda467567833 = new ComposableLambdaImpl(467567833, new SessionContent(28), false);
        lambdaN169205474 = new ComposableLambdaImpl(-169205474, new DialogSlotRenderer(17), false);
        lambdaN1698122953 = new ComposableLambdaImpl(-1698122953, new DialogSlotRenderer(18), false);
        lambda1025344893 = new ComposableLambdaImpl(1025344893, new SessionContent(29), false);
        // The last three keys use FeedDialogContent with variants 0 to 2.
        lambdaN643528974 = new ComposableLambdaImpl(-643528974, new FeedDialogContent(0), false);
        lambda1194042793 = new ComposableLambdaImpl(1194042793, new FeedDialogContent(1), false);
        lambdaN609704901 = new ComposableLambdaImpl(-609704901, new FeedDialogContent(2), false);
    }
}
