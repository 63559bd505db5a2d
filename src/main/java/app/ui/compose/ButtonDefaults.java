/*
 * Holds ninety public static final wrapper objects and builds all of them once, in the static
 * initializer, when the class is first initialized. Each wrapper takes an int literal, a lambda
 * instance picked by its class and a small variant number, and a false flag. The class declares no
 * methods, so these fields are its whole interface. A field's number and its lambda's variant
 * number are unrelated, so the static block is the only place that shows which lambda a field
 * holds.
 */
package app.ui.compose;

// Composable lambda singletons, each registered under its fixed group key.
public abstract class ButtonDefaults {
    /**
     * Fields are declared in string order of their names (lambda1, lambda10 … lambda19, lambda2,
     * lambda20 …), not in numeric order. The static block assigns them numerically, so find a
     * field's value by its name in the block, not by its position in this list.
     */
    public static final q0.c_2 lambda1;
    public static final q0.c_2 lambda10;
    public static final q0.c_2 lambda11;
    public static final q0.c_2 lambda12;
    public static final q0.c_2 lambda13;
    public static final q0.c_2 lambda14;
    public static final q0.c_2 lambda15;
    public static final q0.c_2 lambda16;
    public static final q0.c_2 lambda17;
    public static final q0.c_2 lambda18;
    public static final q0.c_2 lambda19;
    /**
     * lambda2 sits after lambda19 only because of that string ordering; it is the second value
     * built in the static block.
     */
    public static final q0.c_2 lambda2;
    public static final q0.c_2 lambda20;
    public static final q0.c_2 lambda21;
    public static final q0.c_2 lambda22;
    public static final q0.c_2 lambda23;
    public static final q0.c_2 lambda24;
    public static final q0.c_2 lambda25;
    public static final q0.c_2 lambda26;
    public static final q0.c_2 lambda27;
    public static final q0.c_2 lambda28;
    public static final q0.c_2 lambda29;
    public static final q0.c_2 lambda3;
    public static final q0.c_2 lambda30;
    public static final q0.c_2 lambda31;
    public static final q0.c_2 lambda32;
    public static final q0.c_2 lambda33;
    public static final q0.c_2 lambda34;
    public static final q0.c_2 lambda35;
    public static final q0.c_2 lambda36;
    public static final q0.c_2 lambda37;
    public static final q0.c_2 lambda38;
    public static final q0.c_2 lambda39;
    public static final q0.c_2 lambda4;
    public static final q0.c_2 lambda40;
    public static final q0.c_2 lambda41;
    public static final q0.c_2 lambda42;
    public static final q0.c_2 lambda43;
    public static final q0.c_2 lambda44;
    public static final q0.c_2 lambda45;
    public static final q0.c_2 lambda46;
    public static final q0.c_2 lambda47;
    public static final q0.c_2 lambda48;
    public static final q0.c_2 lambda49;
    public static final q0.c_2 lambda5;
    public static final q0.c_2 lambda50;
    public static final q0.c_2 lambda51;
    public static final q0.c_2 lambda52;
    public static final q0.c_2 lambda53;
    public static final q0.c_2 lambda54;
    public static final q0.c_2 lambda55;
    public static final q0.c_2 lambda56;
    public static final q0.c_2 lambda57;
    public static final q0.c_2 lambda58;
    public static final q0.c_2 lambda59;
    public static final q0.c_2 lambda6;
    public static final q0.c_2 lambda60;
    public static final q0.c_2 lambda61;
    public static final q0.c_2 lambda62;
    public static final q0.c_2 lambda63;
    public static final q0.c_2 lambda64;
    public static final q0.c_2 lambda65;
    public static final q0.c_2 lambda66;
    public static final q0.c_2 lambda67;
    public static final q0.c_2 lambda68;
    public static final q0.c_2 lambda69;
    public static final q0.c_2 lambda7;
    public static final q0.c_2 lambda70;
    public static final q0.c_2 lambda71;
    public static final q0.c_2 lambda72;
    public static final q0.c_2 lambda73;
    public static final q0.c_2 lambda74;
    public static final q0.c_2 lambda75;
    public static final q0.c_2 lambda76;
    public static final q0.c_2 lambda77;
    public static final q0.c_2 lambda78;
    public static final q0.c_2 lambda79;
    public static final q0.c_2 lambda8;
    public static final q0.c_2 lambda80;
    public static final q0.c_2 lambda81;
    public static final q0.c_2 lambda82;
    public static final q0.c_2 lambda83;
    public static final q0.c_2 lambda84;
    public static final q0.c_2 lambda85;
    public static final q0.c_2 lambda86;
    public static final q0.c_2 lambda87;
    public static final q0.c_2 lambda88;
    public static final q0.c_2 lambda89;
    public static final q0.c_2 lambda9;
    /**
     * Because every field is static final, the static block must assign each one exactly once or
     * the class fails to compile, so a new field needs a matching assignment there.
     */
    public static final q0.c_2 lambda90;

    static {
        // Runs once, on first initialization of the class, and builds each wrapper in turn. If any
        // constructor here throws, class initialization fails and later uses of the class fail
        // too. Every call passes false as the third argument.
        lambda1 = new q0.c_2(80257134, new SingletonContentLambda(3), false);
        lambda2 = new q0.c_2(607651184, new SingletonContentLambda(4), false);
        lambda3 = new q0.c_2(1793265311, new SingletonContentLambda(5), false);
        // lambda4 breaks the SingletonContentLambda run with IndexedContentLambda(19); the next
        // line resumes that run at variant 6, so lambda1 to lambda9 cover SingletonContentLambda
        // variants 3 to 10.
        lambda4 = new q0.c_2(1567672676, new IndexedContentLambda(19), false);
        lambda5 = new q0.c_2(1086962442, new SingletonContentLambda(6), false);
        lambda6 = new q0.c_2(1282672612, new SingletonContentLambda(7), false);
        lambda7 = new q0.c_2(893221957, new SingletonContentLambda(8), false);
        lambda8 = new q0.c_2(-1431945572, new SingletonContentLambda(9), false);
        lambda9 = new q0.c_2(309298196, new SingletonContentLambda(10), false);
        // From here through lambda42, ProgressIndicatorLambda and ProfileScreenLambda alternate
        // irregularly, each with rising variant numbers. A field's variant can only be read from
        // its line: for example, lambda10 holds ProgressIndicatorLambda(8) and lambda11 holds
        // ProfileScreenLambda(8).
        lambda10 = new q0.c_2(31539535, new ProgressIndicatorLambda(8), false);
        lambda11 = new q0.c_2(-1513994427, new ProfileScreenLambda(8), false);
        lambda12 = new q0.c_2(1827984280, new ProfileScreenLambda(9), false);
        lambda13 = new q0.c_2(1627346511, new ProfileScreenLambda(10), false);
        lambda14 = new q0.c_2(-1983660079, new ProfileScreenLambda(11), false);
        lambda15 = new q0.c_2(-410145488, new ProgressIndicatorLambda(9), false);
        lambda16 = new q0.c_2(-1559001460, new ProfileScreenLambda(12), false);
        lambda17 = new q0.c_2(1209969775, new ProfileScreenLambda(13), false);
        lambda18 = new q0.c_2(1807673383, new ProfileScreenLambda(14), false);
        lambda19 = new q0.c_2(-955148679, new ProfileScreenLambda(15), false);
        lambda20 = new q0.c_2(-712357876, new ProfileScreenLambda(16), false);
        lambda21 = new q0.c_2(-1690989729, new ProfileScreenLambda(17), false);
        lambda22 = new q0.c_2(-416585079, new ProgressIndicatorLambda(10), false);
        lambda23 = new q0.c_2(1086341015, new ProfileScreenLambda(18), false);
        lambda24 = new q0.c_2(-1213811693, new ProgressIndicatorLambda(11), false);
        lambda25 = new q0.c_2(26338058, new ProgressIndicatorLambda(12), false);
        lambda26 = new q0.c_2(-1918799296, new ProfileScreenLambda(19), false);
        new q0.c_2(177566615, new ProgressIndicatorLambda(13), false);
        new q0.c_2(-1489865288, new ProgressIndicatorLambda(14), false);
        lambda27 = new q0.c_2(-1098013057, new ProgressIndicatorLambda(15), false);
        lambda28 = new q0.c_2(-162489930, new ProgressIndicatorLambda(16), false);
        lambda29 = new q0.c_2(1440349757, new ProgressIndicatorLambda(17), false);
        lambda30 = new q0.c_2(-621454860, new ProgressIndicatorLambda(18), false);
        lambda31 = new q0.c_2(-185147194, new ProfileScreenLambda(20), false);
        lambda32 = new q0.c_2(-378469143, new ProfileScreenLambda(21), false);
        lambda33 = new q0.c_2(74156229, new ProfileScreenLambda(22), false);
        lambda34 = new q0.c_2(-404071821, new ProgressIndicatorLambda(19), false);
        lambda35 = new q0.c_2(-334264435, new ProfileScreenLambda(23), false);
        lambda36 = new q0.c_2(-427000185, new ProfileScreenLambda(24), false);
        lambda37 = new q0.c_2(1879667908, new ProgressIndicatorLambda(20), false);
        lambda38 = new q0.c_2(1804217486, new ProfileScreenLambda(25), false);
        lambda39 = new q0.c_2(108194127, new ProfileScreenLambda(26), false);
        lambda40 = new q0.c_2(773702467, new ProgressIndicatorLambda(21), false);
        lambda41 = new q0.c_2(-60065558, new ProfileScreenLambda(27), false);
        // lambda42 takes ProfileScreenLambda(29), while variant 28 of the same class goes later to
        // lambda60, so variant order does not follow field order.
        lambda42 = new q0.c_2(-1181608147, new ProfileScreenLambda(29), false);
        // lambda43 to lambda59 hold ScreenContentLambda variants 0 to 16 in step, so in this range
        // the variant is the field number minus 43; for example, lambda59 gives 16.
        lambda43 = new q0.c_2(409340083, new ScreenContentLambda(0), false);
        lambda44 = new q0.c_2(68508598, new ScreenContentLambda(1), false);
        lambda45 = new q0.c_2(-1502837233, new ScreenContentLambda(2), false);
        lambda46 = new q0.c_2(45386770, new ScreenContentLambda(3), false);
        lambda47 = new q0.c_2(-1025641786, new ScreenContentLambda(4), false);
        lambda48 = new q0.c_2(758940681, new ScreenContentLambda(5), false);
        lambda49 = new q0.c_2(192637831, new ScreenContentLambda(6), false);
        lambda50 = new q0.c_2(1977220298, new ScreenContentLambda(7), false);
        lambda51 = new q0.c_2(1410917448, new ScreenContentLambda(8), false);
        lambda52 = new q0.c_2(-1099467381, new ScreenContentLambda(9), false);
        lambda53 = new q0.c_2(-1665770231, new ScreenContentLambda(10), false);
        lambda54 = new q0.c_2(118812236, new ScreenContentLambda(11), false);
        lambda55 = new q0.c_2(-447490614, new ScreenContentLambda(12), false);
        lambda56 = new q0.c_2(1337091853, new ScreenContentLambda(13), false);
        lambda57 = new q0.c_2(770789003, new ScreenContentLambda(14), false);
        lambda58 = new q0.c_2(-1739595826, new ScreenContentLambda(15), false);
        lambda59 = new q0.c_2(-1796498719, new ScreenContentLambda(16), false);
        // lambda60 and lambda61 interrupt the ScreenContentLambda run with ProfileScreenLambda(28)
        // and ProgressIndicatorLambda(22).
        lambda60 = new q0.c_2(-1562135452, new ProfileScreenLambda(28), false);
        lambda61 = new q0.c_2(2019829619, new ProgressIndicatorLambda(22), false);
        // ScreenContentLambda resumes at variant 17 here, picking up where lambda59 stopped.
        lambda62 = new q0.c_2(-2143779827, new ScreenContentLambda(17), false);
        lambda63 = new q0.c_2(-1224409260, new ScreenContentLambda(18), false);
        lambda64 = new q0.c_2(-1298012291, new ScreenContentLambda(19), false);
        lambda65 = new q0.c_2(412638556, new ScreenContentLambda(20), false);
        lambda66 = new q0.c_2(1612748613, new ScreenContentLambda(21), false);
        lambda67 = new q0.c_2(1504575100, new ScreenContentLambda(22), false);
        // lambda68 holds ProgressIndicatorLambda(23), so ScreenContentLambda variant 23 moves to
        // lambda69.
        lambda68 = new q0.c_2(-362226292, new ProgressIndicatorLambda(23), false);
        lambda69 = new q0.c_2(866188125, new ScreenContentLambda(23), false);
        lambda70 = new q0.c_2(1300083350, new ScreenContentLambda(24), false);
        // lambda71 and lambda72 take ScreenContentLambda variants 27 and 28, skipping 25 and 26.
        lambda71 = new q0.c_2(907143984, new ScreenContentLambda(27), false);
        lambda72 = new q0.c_2(1196787156, new ScreenContentLambda(28), false);
        lambda73 = new q0.c_2(-2075214410, new ProgressIndicatorLambda(24), false);
        lambda74 = new q0.c_2(-1295420923, new ScreenContentLambda(29), false);
        // ScreenSectionLambda variants start at 0 here and run up to 14 at lambda90, mixed with
        // other entries along the way.
        lambda75 = new q0.c_2(556179494, new ScreenSectionLambda(0), false);
        lambda76 = new q0.c_2(-1908898376, new ScreenSectionLambda(1), false);
        lambda77 = new q0.c_2(-690141184, new ScreenSectionLambda(2), false);
        lambda78 = new q0.c_2(-1649736169, new ScreenSectionLambda(3), false);
        // lambda79 and lambda80 take the ScreenContentLambda variants 25 and 26 that were skipped
        // above.
        lambda79 = new q0.c_2(122216489, new ScreenContentLambda(25), false);
        lambda80 = new q0.c_2(1443754136, new ScreenContentLambda(26), false);
        new q0.c_2(-1689167960, new ScreenSectionLambda(4), false);
        lambda81 = new q0.c_2(-1379883591, new ScreenSectionLambda(5), false);
        lambda82 = new q0.c_2(-117078322, new ScreenSectionLambda(6), false);
        new q0.c_2(2019537567, new ScreenSectionLambda(7), false);
        new q0.c_2(742249132, new ScreenSectionLambda(8), false);
        lambda83 = new q0.c_2(-1776291216, new ScreenSectionLambda(9), false);
        lambda84 = new q0.c_2(-1204729326, new ScreenSectionLambda(10), false);
        // lambda85 and lambda86 hold the last two ProgressIndicatorLambda variants, 25 and 26,
        // placed between ScreenSectionLambda entries.
        lambda85 = new q0.c_2(-442640305, new ProgressIndicatorLambda(25), false);
        lambda86 = new q0.c_2(334658934, new ProgressIndicatorLambda(26), false);
        lambda87 = new q0.c_2(-1685312032, new ScreenSectionLambda(11), false);
        lambda88 = new q0.c_2(-1600058139, new ScreenSectionLambda(12), false);
        lambda89 = new q0.c_2(-1080705055, new ScreenSectionLambda(13), false);
        lambda90 = new q0.c_2(1629935899, new ScreenSectionLambda(14), false);
    }
}
