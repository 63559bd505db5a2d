package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each key pairs a fixed int with a block selected by case index; the int is the group key a
 * composition uses, so changing it makes existing composition state fail to match on the next
 * pass.
 */
public abstract class ComposableKeys {

    /**
     * The block's case index chooses which body runs, so reusing an index here shares that body
     * rather than making a new one.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey01 = new ComposableLambdaImpl(1414193146, new MainComposableBlocks(11), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey02 = new ComposableLambdaImpl(479769657, new MainComposableBlocks(12), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey03 = new ComposableLambdaImpl(2110624342, new MainComposableBlocks(17), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey04 = new ComposableLambdaImpl(1546052386, new MainComposableBlocks(25), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey05 = new ComposableLambdaImpl(1134341631, new ExtraComposableBlocks(1), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey06 = new ComposableLambdaImpl(-1566682175, new ExtraComposableBlocks(3), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey07 = new ComposableLambdaImpl(-1978392930, new ExtraComposableBlocks(4), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey08 = new ComposableLambdaImpl(-1696613381, new SideComposableBlocks(2), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey09 = new ComposableLambdaImpl(1415336380, new SideComposableBlocks(3), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey10 = new ComposableLambdaImpl(232318845, new SideComposableBlocks(4), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey11 = new ComposableLambdaImpl(-652522027, new MainComposableBlocks(16), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey12 = new ComposableLambdaImpl(1276410199, new MainComposableBlocks(24), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey13 = new ComposableLambdaImpl(-1879934493, new ExtraComposableBlocks(2), false);

    static {
        new ComposableLambdaImpl(-1706199197, new SideComposableBlocks(5), false);
        new ComposableLambdaImpl(-1451809790, new SideComposableBlocks(6), false);
        new ComposableLambdaImpl(-1197420383, new SideComposableBlocks(7), false);
        new ComposableLambdaImpl(-367674551, new ExtraComposableBlocks(5), false);
        new ComposableLambdaImpl(141104263, new ExtraComposableBlocks(6), false);
        new ComposableLambdaImpl(395493670, new ExtraComposableBlocks(7), false);
        new ComposableLambdaImpl(-1868339170, new SharedComposableBlocks(20), false);
        new ComposableLambdaImpl(2018604511, new SharedComposableBlocks(21), false);
        new ComposableLambdaImpl(1610580896, new SharedComposableBlocks(22), false);
        new ComposableLambdaImpl(518203896, new MainComposableBlocks(13), false);
        new ComposableLambdaImpl(-297843334, new MainComposableBlocks(14), false);
        new ComposableLambdaImpl(-705866949, new MainComposableBlocks(15), false);
    }

    /**
     * Static initializers and field initializers run in the order written, so these fields are set
     * after the block above has run.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey14 = new ComposableLambdaImpl(-743575178, new SharedComposableBlocks(23), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey15 = new ComposableLambdaImpl(-2078948907, new SharedComposableBlocks(24), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey16 = new ComposableLambdaImpl(880644660, new SharedComposableBlocks(25), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey17 = new ComposableLambdaImpl(-1744582948, new MainComposableBlocks(18), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey18 = new ComposableLambdaImpl(-120363110, new MainComposableBlocks(19), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey19 = new ComposableLambdaImpl(-1455736839, new MainComposableBlocks(20), false);

    static {
        new ComposableLambdaImpl(-2083764004, new MainComposableBlocks(21), false);
    }

    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey20 = new ComposableLambdaImpl(1655181106, new SharedComposableBlocks(26), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey21 = new ComposableLambdaImpl(275395793, new SharedComposableBlocks(27), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey22 = new ComposableLambdaImpl(-1104389520, new SharedComposableBlocks(28), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey23 = new ComposableLambdaImpl(479649048, new MainComposableBlocks(22), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey24 = new ComposableLambdaImpl(2015045718, new MainComposableBlocks(23), false);
    public static final androidx.compose.runtime.internal.ComposableLambda compositionKey25 = new ComposableLambdaImpl(635260405, new MainComposableBlocks(26), false);

    static {
        new ComposableLambdaImpl(287629080, new MainComposableBlocks(27), false);
        new ComposableLambdaImpl(-8208077, new SharedComposableBlocks(29), false);
        new ComposableLambdaImpl(-712071052, new SideComposableBlocks(0), false);
        new ComposableLambdaImpl(-1415934027, new SideComposableBlocks(1), false);
        new ComposableLambdaImpl(-1463617011, new MainComposableBlocks(28), false);
        new ComposableLambdaImpl(1423624335, new MainComposableBlocks(29), false);
        new ComposableLambdaImpl(719761360, new ExtraComposableBlocks(0), false);
    }
}
