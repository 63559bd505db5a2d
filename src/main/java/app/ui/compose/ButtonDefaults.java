package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambda singletons, each registered under its fixed group key.
public abstract class ButtonDefaults {
    /**
     * Fields are declared in string order of their names (lambda1, lambda10, lambda11...), not
     * numeric order; the static block assigns them in numeric order, so look fields up by name
     * rather than by position.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda10;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda11;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda12;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda13;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda14;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda15;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda16;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda17;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda18;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda19;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda20;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda21;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda22;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda23;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda24;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda25;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda26;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda27;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda28;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda29;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda30;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda31;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda32;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda33;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda34;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda35;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda36;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda37;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda38;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda39;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda40;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda41;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda42;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda43;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda44;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda45;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda46;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda47;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda48;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda49;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda50;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda51;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda52;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda53;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda54;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda55;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda56;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda57;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda58;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda59;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda6;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda60;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda61;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda62;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda63;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda64;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda65;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda66;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda67;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda68;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda69;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda70;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda71;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda72;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda73;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda74;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda75;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda76;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda77;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda78;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda79;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda8;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda80;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda81;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda82;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda83;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda84;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda85;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda86;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda87;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda88;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda89;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda9;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda90;

    static {
        // Each holder pairs a fixed integer key with one lambda instance; the key must stay stable
        // for a given lambda, because changing or reusing it makes the runtime treat the content
        // as a different group and drop remembered state under it.
        lambda1 = new ComposableLambdaImpl(80257134, new SingletonContentLambda(3), false);
        lambda2 = new ComposableLambdaImpl(607651184, new SingletonContentLambda(4), false);
        lambda3 = new ComposableLambdaImpl(1793265311, new SingletonContentLambda(5), false);
        // The only IndexedContentLambda in the table; its variant 19 is unrelated to the
        // SingletonContentLambda numbering around it.
        lambda4 = new ComposableLambdaImpl(1567672676, new IndexedContentLambda(19), false);
        lambda5 = new ComposableLambdaImpl(1086962442, new SingletonContentLambda(6), false);
        lambda6 = new ComposableLambdaImpl(1282672612, new SingletonContentLambda(7), false);
        lambda7 = new ComposableLambdaImpl(893221957, new SingletonContentLambda(8), false);
        lambda8 = new ComposableLambdaImpl(-1431945572, new SingletonContentLambda(9), false);
        lambda9 = new ComposableLambdaImpl(309298196, new SingletonContentLambda(10), false);
        lambda10 = new ComposableLambdaImpl(31539535, new ProgressIndicatorLambda(8), false);
        lambda11 = new ComposableLambdaImpl(-1513994427, new ProfileScreenLambda(8), false);
        lambda12 = new ComposableLambdaImpl(1827984280, new ProfileScreenLambda(9), false);
        lambda13 = new ComposableLambdaImpl(1627346511, new ProfileScreenLambda(10), false);
        lambda14 = new ComposableLambdaImpl(-1983660079, new ProfileScreenLambda(11), false);
        lambda15 = new ComposableLambdaImpl(-410145488, new ProgressIndicatorLambda(9), false);
        lambda16 = new ComposableLambdaImpl(-1559001460, new ProfileScreenLambda(12), false);
        lambda17 = new ComposableLambdaImpl(1209969775, new ProfileScreenLambda(13), false);
        lambda18 = new ComposableLambdaImpl(1807673383, new ProfileScreenLambda(14), false);
        lambda19 = new ComposableLambdaImpl(-955148679, new ProfileScreenLambda(15), false);
        lambda20 = new ComposableLambdaImpl(-712357876, new ProfileScreenLambda(16), false);
        lambda21 = new ComposableLambdaImpl(-1690989729, new ProfileScreenLambda(17), false);
        lambda22 = new ComposableLambdaImpl(-416585079, new ProgressIndicatorLambda(10), false);
        lambda23 = new ComposableLambdaImpl(1086341015, new ProfileScreenLambda(18), false);
        lambda24 = new ComposableLambdaImpl(-1213811693, new ProgressIndicatorLambda(11), false);
        lambda25 = new ComposableLambdaImpl(26338058, new ProgressIndicatorLambda(12), false);
        lambda26 = new ComposableLambdaImpl(-1918799296, new ProfileScreenLambda(19), false);
        // This holder and the next are built but stored nowhere, so they are reachable by no field
        // of this class; deleting them only drops the construction work, while renumbering the
        // fields around them would break every caller that reads them by name.
        new ComposableLambdaImpl(177566615, new ProgressIndicatorLambda(13), false);
        new ComposableLambdaImpl(-1489865288, new ProgressIndicatorLambda(14), false);
        lambda27 = new ComposableLambdaImpl(-1098013057, new ProgressIndicatorLambda(15), false);
        lambda28 = new ComposableLambdaImpl(-162489930, new ProgressIndicatorLambda(16), false);
        lambda29 = new ComposableLambdaImpl(1440349757, new ProgressIndicatorLambda(17), false);
        lambda30 = new ComposableLambdaImpl(-621454860, new ProgressIndicatorLambda(18), false);
        lambda31 = new ComposableLambdaImpl(-185147194, new ProfileScreenLambda(20), false);
        lambda32 = new ComposableLambdaImpl(-378469143, new ProfileScreenLambda(21), false);
        lambda33 = new ComposableLambdaImpl(74156229, new ProfileScreenLambda(22), false);
        lambda34 = new ComposableLambdaImpl(-404071821, new ProgressIndicatorLambda(19), false);
        lambda35 = new ComposableLambdaImpl(-334264435, new ProfileScreenLambda(23), false);
        lambda36 = new ComposableLambdaImpl(-427000185, new ProfileScreenLambda(24), false);
        lambda37 = new ComposableLambdaImpl(1879667908, new ProgressIndicatorLambda(20), false);
        lambda38 = new ComposableLambdaImpl(1804217486, new ProfileScreenLambda(25), false);
        lambda39 = new ComposableLambdaImpl(108194127, new ProfileScreenLambda(26), false);
        lambda40 = new ComposableLambdaImpl(773702467, new ProgressIndicatorLambda(21), false);
        lambda41 = new ComposableLambdaImpl(-60065558, new ProfileScreenLambda(27), false);
        // The ProfileScreenLambda variant 29 is placed before 28; variant 28 is paired with
        // lambda60 further down, so the field number does not follow the variant number.
        lambda42 = new ComposableLambdaImpl(-1181608147, new ProfileScreenLambda(29), false);
        lambda43 = new ComposableLambdaImpl(409340083, new ScreenContentLambda(0), false);
        lambda44 = new ComposableLambdaImpl(68508598, new ScreenContentLambda(1), false);
        lambda45 = new ComposableLambdaImpl(-1502837233, new ScreenContentLambda(2), false);
        lambda46 = new ComposableLambdaImpl(45386770, new ScreenContentLambda(3), false);
        lambda47 = new ComposableLambdaImpl(-1025641786, new ScreenContentLambda(4), false);
        lambda48 = new ComposableLambdaImpl(758940681, new ScreenContentLambda(5), false);
        lambda49 = new ComposableLambdaImpl(192637831, new ScreenContentLambda(6), false);
        lambda50 = new ComposableLambdaImpl(1977220298, new ScreenContentLambda(7), false);
        lambda51 = new ComposableLambdaImpl(1410917448, new ScreenContentLambda(8), false);
        lambda52 = new ComposableLambdaImpl(-1099467381, new ScreenContentLambda(9), false);
        lambda53 = new ComposableLambdaImpl(-1665770231, new ScreenContentLambda(10), false);
        lambda54 = new ComposableLambdaImpl(118812236, new ScreenContentLambda(11), false);
        lambda55 = new ComposableLambdaImpl(-447490614, new ScreenContentLambda(12), false);
        lambda56 = new ComposableLambdaImpl(1337091853, new ScreenContentLambda(13), false);
        lambda57 = new ComposableLambdaImpl(770789003, new ScreenContentLambda(14), false);
        lambda58 = new ComposableLambdaImpl(-1739595826, new ScreenContentLambda(15), false);
        lambda59 = new ComposableLambdaImpl(-1796498719, new ScreenContentLambda(16), false);
        lambda60 = new ComposableLambdaImpl(-1562135452, new ProfileScreenLambda(28), false);
        lambda61 = new ComposableLambdaImpl(2019829619, new ProgressIndicatorLambda(22), false);
        lambda62 = new ComposableLambdaImpl(-2143779827, new ScreenContentLambda(17), false);
        lambda63 = new ComposableLambdaImpl(-1224409260, new ScreenContentLambda(18), false);
        lambda64 = new ComposableLambdaImpl(-1298012291, new ScreenContentLambda(19), false);
        lambda65 = new ComposableLambdaImpl(412638556, new ScreenContentLambda(20), false);
        lambda66 = new ComposableLambdaImpl(1612748613, new ScreenContentLambda(21), false);
        lambda67 = new ComposableLambdaImpl(1504575100, new ScreenContentLambda(22), false);
        lambda68 = new ComposableLambdaImpl(-362226292, new ProgressIndicatorLambda(23), false);
        lambda69 = new ComposableLambdaImpl(866188125, new ScreenContentLambda(23), false);
        lambda70 = new ComposableLambdaImpl(1300083350, new ScreenContentLambda(24), false);
        // ScreenContentLambda variants 25 and 26 are skipped here and used later for lambda79 and
        // lambda80, so field order and variant order differ.
        lambda71 = new ComposableLambdaImpl(907143984, new ScreenContentLambda(27), false);
        lambda72 = new ComposableLambdaImpl(1196787156, new ScreenContentLambda(28), false);
        lambda73 = new ComposableLambdaImpl(-2075214410, new ProgressIndicatorLambda(24), false);
        lambda74 = new ComposableLambdaImpl(-1295420923, new ScreenContentLambda(29), false);
        lambda75 = new ComposableLambdaImpl(556179494, new ScreenSectionLambda(0), false);
        lambda76 = new ComposableLambdaImpl(-1908898376, new ScreenSectionLambda(1), false);
        lambda77 = new ComposableLambdaImpl(-690141184, new ScreenSectionLambda(2), false);
        lambda78 = new ComposableLambdaImpl(-1649736169, new ScreenSectionLambda(3), false);
        lambda79 = new ComposableLambdaImpl(122216489, new ScreenContentLambda(25), false);
        lambda80 = new ComposableLambdaImpl(1443754136, new ScreenContentLambda(26), false);
        // Built and not stored, like the unnamed holders above; later fields keep their numbering,
        // so lambda81 is paired with ScreenSectionLambda(5), not (4).
        new ComposableLambdaImpl(-1689167960, new ScreenSectionLambda(4), false);
        lambda81 = new ComposableLambdaImpl(-1379883591, new ScreenSectionLambda(5), false);
        lambda82 = new ComposableLambdaImpl(-117078322, new ScreenSectionLambda(6), false);
        // Two more holders created without a field; ScreenSectionLambda(7) and (8) are therefore
        // never exposed here.
        new ComposableLambdaImpl(2019537567, new ScreenSectionLambda(7), false);
        new ComposableLambdaImpl(742249132, new ScreenSectionLambda(8), false);
        lambda83 = new ComposableLambdaImpl(-1776291216, new ScreenSectionLambda(9), false);
        lambda84 = new ComposableLambdaImpl(-1204729326, new ScreenSectionLambda(10), false);
        lambda85 = new ComposableLambdaImpl(-442640305, new ProgressIndicatorLambda(25), false);
        lambda86 = new ComposableLambdaImpl(334658934, new ProgressIndicatorLambda(26), false);
        lambda87 = new ComposableLambdaImpl(-1685312032, new ScreenSectionLambda(11), false);
        lambda88 = new ComposableLambdaImpl(-1600058139, new ScreenSectionLambda(12), false);
        lambda89 = new ComposableLambdaImpl(-1080705055, new ScreenSectionLambda(13), false);
        lambda90 = new ComposableLambdaImpl(1629935899, new ScreenSectionLambda(14), false);
    }
}
