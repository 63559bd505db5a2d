/*
 * Creates 45 q0.c_2 objects during class initialization, each from an int, a block object and
 * false. 25 of them are kept as public static final fields and the rest are built inside static
 * blocks. The block objects come from MainComposableBlocks, ExtraComposableBlocks,
 * SideComposableBlocks and SharedComposableBlocks, each constructed with an int. Java runs field
 * initializers and static blocks in source order, so every construction here happens once, when
 * the class is first used, in the order written.
 */
package app.ui.compose;

/**
 * The class is abstract and has only static members, so it is not instantiated directly; it exists
 * to hold these fields.
 */
public abstract class ComposableKeys {

    /**
     * A field's number does not follow the int given to its block class: compositionKey01 uses
     * MainComposableBlocks(11), while compositionKey05 uses ExtraComposableBlocks(1). Find a field
     * by its initializer, not by its number.
     */
    public static final q0.c_2 compositionKey01 = new q0.c_2(1414193146, new MainComposableBlocks(11), false);
    public static final q0.c_2 compositionKey02 = new q0.c_2(479769657, new MainComposableBlocks(12), false);
    public static final q0.c_2 compositionKey03 = new q0.c_2(2110624342, new MainComposableBlocks(17), false);
    public static final q0.c_2 compositionKey04 = new q0.c_2(1546052386, new MainComposableBlocks(25), false);
    public static final q0.c_2 compositionKey05 = new q0.c_2(1134341631, new ExtraComposableBlocks(1), false);
    public static final q0.c_2 compositionKey06 = new q0.c_2(-1566682175, new ExtraComposableBlocks(3), false);
    public static final q0.c_2 compositionKey07 = new q0.c_2(-1978392930, new ExtraComposableBlocks(4), false);
    public static final q0.c_2 compositionKey08 = new q0.c_2(-1696613381, new SideComposableBlocks(2), false);
    public static final q0.c_2 compositionKey09 = new q0.c_2(1415336380, new SideComposableBlocks(3), false);
    public static final q0.c_2 compositionKey10 = new q0.c_2(232318845, new SideComposableBlocks(4), false);
    public static final q0.c_2 compositionKey11 = new q0.c_2(-652522027, new MainComposableBlocks(16), false);
    public static final q0.c_2 compositionKey12 = new q0.c_2(1276410199, new MainComposableBlocks(24), false);
    public static final q0.c_2 compositionKey13 = new q0.c_2(-1879934493, new ExtraComposableBlocks(2), false);

    static {
        // This block runs between the field initializers around it. If any constructor here
        // throws, class initialization fails with ExceptionInInitializerError, and later access to
        // any field fails with NoClassDefFoundError.
        new q0.c_2(-1706199197, new SideComposableBlocks(5), false);
        new q0.c_2(-1451809790, new SideComposableBlocks(6), false);
        new q0.c_2(-1197420383, new SideComposableBlocks(7), false);
        new q0.c_2(-367674551, new ExtraComposableBlocks(5), false);
        new q0.c_2(141104263, new ExtraComposableBlocks(6), false);
        new q0.c_2(395493670, new ExtraComposableBlocks(7), false);
        new q0.c_2(-1868339170, new SharedComposableBlocks(20), false);
        new q0.c_2(2018604511, new SharedComposableBlocks(21), false);
        new q0.c_2(1610580896, new SharedComposableBlocks(22), false);
        new q0.c_2(518203896, new MainComposableBlocks(13), false);
        new q0.c_2(-297843334, new MainComposableBlocks(14), false);
        new q0.c_2(-705866949, new MainComposableBlocks(15), false);
    }

    /**
     * compositionKey14 and the fields after it are set only after the first static block has
     * finished.
     */
    public static final q0.c_2 compositionKey14 = new q0.c_2(-743575178, new SharedComposableBlocks(23), false);
    public static final q0.c_2 compositionKey15 = new q0.c_2(-2078948907, new SharedComposableBlocks(24), false);
    public static final q0.c_2 compositionKey16 = new q0.c_2(880644660, new SharedComposableBlocks(25), false);
    public static final q0.c_2 compositionKey17 = new q0.c_2(-1744582948, new MainComposableBlocks(18), false);
    public static final q0.c_2 compositionKey18 = new q0.c_2(-120363110, new MainComposableBlocks(19), false);
    public static final q0.c_2 compositionKey19 = new q0.c_2(-1455736839, new MainComposableBlocks(20), false);

    static {
        new q0.c_2(-2083764004, new MainComposableBlocks(21), false);
    }

    public static final q0.c_2 compositionKey20 = new q0.c_2(1655181106, new SharedComposableBlocks(26), false);
    public static final q0.c_2 compositionKey21 = new q0.c_2(275395793, new SharedComposableBlocks(27), false);
    public static final q0.c_2 compositionKey22 = new q0.c_2(-1104389520, new SharedComposableBlocks(28), false);
    public static final q0.c_2 compositionKey23 = new q0.c_2(479649048, new MainComposableBlocks(22), false);
    public static final q0.c_2 compositionKey24 = new q0.c_2(2015045718, new MainComposableBlocks(23), false);
    public static final q0.c_2 compositionKey25 = new q0.c_2(635260405, new MainComposableBlocks(26), false);

    static {
        // This block runs after compositionKey25 is set, so it is the last step of class
        // initialization.
        new q0.c_2(287629080, new MainComposableBlocks(27), false);
        new q0.c_2(-8208077, new SharedComposableBlocks(29), false);
        new q0.c_2(-712071052, new SideComposableBlocks(0), false);
        new q0.c_2(-1415934027, new SideComposableBlocks(1), false);
        new q0.c_2(-1463617011, new MainComposableBlocks(28), false);
        new q0.c_2(1423624335, new MainComposableBlocks(29), false);
        new q0.c_2(719761360, new ExtraComposableBlocks(0), false);
    }
}
