/*
 * Builds every q0.c_2 instance in one static block, which the JVM runs once, on first access to
 * any field of the class. Each instance gets an integer key, a function object picked by a variant
 * number, and false. The function objects come from four classes: E.c_2, DialogSlotRenderer,
 * SessionContent and FeedDialogContent. Each class's variants rise in order through the block.
 * That first access creates all 67 instances together: 63 are kept in static final fields shared
 * by every reader, and 4 are dropped.
 */
package app.ui.compose;

// Composable lambda instances, each keyed by its Compose group key.
public abstract class ComposableLambdas {
    /**
     * Each field name spells its key, with N standing for a minus sign. For example,
     * lambdaN1045273565 holds the instance built with key -1045273565, and lambda228749212 holds
     * the one built with 228749212. All 63 fields follow this rule and no two keys match, so a
     * key's field can be found by name.
     */
    public static final q0.c_2 lambdaN1045273565;
    public static final q0.c_2 lambda228749212;
    public static final q0.c_2 lambda1790490917;
    public static final q0.c_2 lambdaN1433920862;
    public static final q0.c_2 lambdaN1828077301;
    public static final q0.c_2 lambda1799144126;
    public static final q0.c_2 lambdaN576828716;
    public static final q0.c_2 lambdaN1924372154;
    public static final q0.c_2 lambda718257376;
    public static final q0.c_2 lambdaN2028254611;
    public static final q0.c_2 lambda618024679;
    public static final q0.c_2 lambdaN943809855;
    public static final q0.c_2 lambda1035860548;
    public static final q0.c_2 lambda808927497;
    public static final q0.c_2 lambda1688156634;
    public static final q0.c_2 lambdaN1198294219;
    public static final q0.c_2 lambdaN2118770117;
    public static final q0.c_2 lambdaN557953350;
    public static final q0.c_2 lambdaN1478429248;
    public static final q0.c_2 lambda765083491;
    public static final q0.c_2 lambda951008489;
    public static final q0.c_2 lambda237889357;
    public static final q0.c_2 lambda1195229302;
    public static final q0.c_2 lambdaN757457479;
    public static final q0.c_2 lambdaN1439139987;
    public static final q0.c_2 lambdaN1070428176;
    public static final q0.c_2 lambda1374565703;
    public static final q0.c_2 lambda852083511;
    public static final q0.c_2 lambda1188243736;
    public static final q0.c_2 lambdaN1693459829;
    public static final q0.c_2 lambdaN1457159142;
    public static final q0.c_2 lambdaN1221480967;
    public static final q0.c_2 lambdaN985802792;
    public static final q0.c_2 lambda1951465717;
    public static final q0.c_2 lambdaN2096162446;
    public static final q0.c_2 lambda750798003;
    public static final q0.c_2 lambda1803345195;
    public static final q0.c_2 lambdaN683629066;
    public static final q0.c_2 lambda516475386;
    public static final q0.c_2 lambdaN794802687;
    public static final q0.c_2 lambda118940737;
    public static final q0.c_2 lambda1193128015;
    public static final q0.c_2 lambda542795168;
    public static final q0.c_2 lambdaN2002782466;
    public static final q0.c_2 lambda388724735;
    public static final q0.c_2 lambda1380152727;
    public static final q0.c_2 lambdaN1264682872;
    public static final q0.c_2 lambdaN1299033126;
    public static final q0.c_2 lambdaN1779743360;
    public static final q0.c_2 lambdaN1974332957;
    public static final q0.c_2 lambdaN2024125338;
    public static final q0.c_2 lambda1490858125;
    public static final q0.c_2 lambdaN777481046;
    public static final q0.c_2 lambdaN265036760;
    public static final q0.c_2 lambda692141118;
    public static final q0.c_2 lambdaN109954859;
    public static final q0.c_2 lambda467567833;
    public static final q0.c_2 lambdaN169205474;
    public static final q0.c_2 lambdaN1698122953;
    public static final q0.c_2 lambda1025344893;
    public static final q0.c_2 lambdaN643528974;
    public static final q0.c_2 lambda1194042793;
    public static final q0.c_2 lambdaN609704901;

    static {
        // Every construction in the block passes false as the third argument; only the key and the
        // function object vary. E.c_2 takes variants 14 to 29 here, each used once, mixed in with
        // DialogSlotRenderer ones.
        lambdaN1045273565 = new q0.c_2(-1045273565, new E.c_2(14), false);
        lambda228749212 = new q0.c_2(228749212, new E.c_2(15), false);
        lambda1790490917 = new q0.c_2(1790490917, new E.c_2(16), false);
        // DialogSlotRenderer variants run from 1 to 18 across the block in ascending order, each
        // used once; variant 0 of that class is never built here.
        lambdaN1433920862 = new q0.c_2(-1433920862, new DialogSlotRenderer(1), false);
        lambdaN1828077301 = new q0.c_2(-1828077301, new DialogSlotRenderer(2), false);
        lambda1799144126 = new q0.c_2(1799144126, new E.c_2(17), false);
        lambdaN576828716 = new q0.c_2(-576828716, new E.c_2(18), false);
        lambdaN1924372154 = new q0.c_2(-1924372154, new DialogSlotRenderer(3), false);
        lambda718257376 = new q0.c_2(718257376, new E.c_2(19), false);
        lambdaN2028254611 = new q0.c_2(-2028254611, new E.c_2(20), false);
        lambda618024679 = new q0.c_2(618024679, new E.c_2(21), false);
        lambdaN943809855 = new q0.c_2(-943809855, new E.c_2(22), false);
        lambda1035860548 = new q0.c_2(1035860548, new E.c_2(23), false);
        lambda808927497 = new q0.c_2(808927497, new E.c_2(24), false);
        lambda1688156634 = new q0.c_2(1688156634, new DialogSlotRenderer(4), false);
        lambdaN1198294219 = new q0.c_2(-1198294219, new DialogSlotRenderer(5), false);
        lambdaN2118770117 = new q0.c_2(-2118770117, new E.c_2(25), false);
        lambdaN557953350 = new q0.c_2(-557953350, new DialogSlotRenderer(6), false);
        lambdaN1478429248 = new q0.c_2(-1478429248, new E.c_2(26), false);
        lambda765083491 = new q0.c_2(765083491, new DialogSlotRenderer(7), false);
        lambda951008489 = new q0.c_2(951008489, new E.c_2(27), false);
        lambda237889357 = new q0.c_2(237889357, new E.c_2(28), false);
        lambda1195229302 = new q0.c_2(1195229302, new E.c_2(29), false);
        // SessionContent variants start at 0 and rise by one with each construction up to 29,
        // including the four instances that are not kept.
        lambdaN757457479 = new q0.c_2(-757457479, new SessionContent(0), false);
        lambdaN1439139987 = new q0.c_2(-1439139987, new SessionContent(1), false);
        lambdaN1070428176 = new q0.c_2(-1070428176, new SessionContent(2), false);
        lambda1374565703 = new q0.c_2(1374565703, new SessionContent(3), false);
        lambda852083511 = new q0.c_2(852083511, new SessionContent(4), false);
        lambda1188243736 = new q0.c_2(1188243736, new DialogSlotRenderer(8), false);
        lambdaN1693459829 = new q0.c_2(-1693459829, new SessionContent(5), false);
        lambdaN1457159142 = new q0.c_2(-1457159142, new SessionContent(6), false);
        lambdaN1221480967 = new q0.c_2(-1221480967, new SessionContent(7), false);
        lambdaN985802792 = new q0.c_2(-985802792, new SessionContent(8), false);
        // These lambdas are created but not retained.
        new q0.c_2(-809895806, new SessionContent(9), false);
        new q0.c_2(-1329188093, new SessionContent(10), false);
        new q0.c_2(-1848480380, new SessionContent(11), false);
        new q0.c_2(1927194629, new SessionContent(12), false);
        // Kept SessionContent fields resume at variant 13; variants 9 to 12 went to the four
        // dropped instances, whose keys -809895806, -1329188093, -1848480380 and 1927194629 no
        // field carries.
        lambda1951465717 = new q0.c_2(1951465717, new SessionContent(13), false);
        lambdaN2096162446 = new q0.c_2(-2096162446, new DialogSlotRenderer(9), false);
        lambda750798003 = new q0.c_2(750798003, new DialogSlotRenderer(10), false);
        lambda1803345195 = new q0.c_2(1803345195, new SessionContent(14), false);
        lambdaN683629066 = new q0.c_2(-683629066, new SessionContent(15), false);
        lambda516475386 = new q0.c_2(516475386, new DialogSlotRenderer(11), false);
        lambdaN794802687 = new q0.c_2(-794802687, new SessionContent(16), false);
        lambda118940737 = new q0.c_2(118940737, new SessionContent(17), false);
        lambda1193128015 = new q0.c_2(1193128015, new DialogSlotRenderer(12), false);
        lambda542795168 = new q0.c_2(542795168, new SessionContent(18), false);
        lambdaN2002782466 = new q0.c_2(-2002782466, new SessionContent(19), false);
        lambda388724735 = new q0.c_2(388724735, new SessionContent(20), false);
        lambda1380152727 = new q0.c_2(1380152727, new SessionContent(21), false);
        lambdaN1264682872 = new q0.c_2(-1264682872, new DialogSlotRenderer(13), false);
        lambdaN1299033126 = new q0.c_2(-1299033126, new DialogSlotRenderer(14), false);
        lambdaN1779743360 = new q0.c_2(-1779743360, new SessionContent(22), false);
        lambdaN1974332957 = new q0.c_2(-1974332957, new DialogSlotRenderer(15), false);
        lambdaN2024125338 = new q0.c_2(-2024125338, new SessionContent(23), false);
        lambda1490858125 = new q0.c_2(1490858125, new DialogSlotRenderer(16), false);
        lambdaN777481046 = new q0.c_2(-777481046, new SessionContent(24), false);
        lambdaN265036760 = new q0.c_2(-265036760, new SessionContent(25), false);
        lambda692141118 = new q0.c_2(692141118, new SessionContent(26), false);
        lambdaN109954859 = new q0.c_2(-109954859, new SessionContent(27), false);
        lambda467567833 = new q0.c_2(467567833, new SessionContent(28), false);
        lambdaN169205474 = new q0.c_2(-169205474, new DialogSlotRenderer(17), false);
        lambdaN1698122953 = new q0.c_2(-1698122953, new DialogSlotRenderer(18), false);
        lambda1025344893 = new q0.c_2(1025344893, new SessionContent(29), false);
        // The last three fields take FeedDialogContent variants 0 to 2, after SessionContent has
        // reached 29.
        lambdaN643528974 = new q0.c_2(-643528974, new FeedDialogContent(0), false);
        lambda1194042793 = new q0.c_2(1194042793, new FeedDialogContent(1), false);
        lambdaN609704901 = new q0.c_2(-609704901, new FeedDialogContent(2), false);
    }
}
