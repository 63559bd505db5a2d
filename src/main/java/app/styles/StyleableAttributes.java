/*
 * Holds only static int arrays and no instance state; being abstract, the class cannot be created
 * directly, so callers read the arrays through the class name. Every array keeps its values in
 * ascending numeric order. Many values recur across arrays, so editing one array leaves the same
 * value in the others unchanged.
 */
package app.styles;

/**
 * Styleable attribute id arrays read when views are inflated.
 */
public abstract class StyleableAttributes {
  /**
   * Twenty-four ids; its first five values open ATTRS_MENU_ITEM in the same order.
   */
  public static final int[] ATTRS_MOTION_LAYOUT = {
      16843039,
      16843040,
      16843840,
      2130968660,
      2130968685,
      2130968686,
      2130968687,
      2130968688,
      2130968689,
      2130968691,
      2130968692,
      2130968693,
      2130968694,
      2130969096,
      2130969279,
      2130969280,
      2130969281,
      2130969414,
      2130969416,
      2130969417,
      2130969421,
      2130969491,
      2130969499,
      2130969503
  };
  /**
   * A single id, not found in any other array here.
   */
  public static final int[] ATTRS_SWITCH_ITEM = {
      2130968740
  };
  /**
   * Forty-two ids, the longest array after ATTRS_MOTION_LAYOUT_UNUSED_PLACEHOLDER; its first
   * value, 16842804, also opens ATTRS_CHECKBOX and ATTRS_SWIPE_REFRESH.
   */
  public static final int[] ATTRS_COMMON_VIEW = {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968749,
      2130968750,
      2130968754,
      2130968755,
      2130968758,
      2130968759,
      2130968760,
      2130968762,
      2130968763,
      2130968764,
      2130968765,
      2130968766,
      2130968767,
      2130968768,
      2130968773,
      2130968774,
      2130968775,
      2130968777,
      2130968787,
      2130968788,
      2130968789,
      2130968790,
      2130968791,
      2130968792,
      2130968793,
      2130968996,
      2130969108,
      2130969122,
      2130969126,
      2130969472,
      2130969491,
      2130969499,
      2130969508,
      2130969659,
      2130969669
  };
  /**
   * Two ids, neither repeated elsewhere here.
   */
  public static final int[] ATTRS_CHIP_SHAPE = {
      2130968783,
      2130968786
  };
  /**
   * Three ids; the middle one is the sole entry of ATTRS_NAV_RAIL.
   */
  public static final int[] ATTRS_CARD_STYLE = {
      2130968784,
      2130969310,
      2130969490
  };
  /**
   * Two consecutive ids; ATTRS_TEXT_ICON holds only the first of them.
   */
  public static final int[] ATTRS_TEXT_FIELD = {
      2130968683,
      2130968684
  };
  public static final int[] ATTRS_TEXT_ICON = {
      2130968683
  };
  public static final int[] ATTRS_SEARCH_VIEW = {
      16843017,
      16843264,
      2130969093
  };
  /**
   * Seven ids; its last four are consecutive, 2130969515 through 2130969518.
   */
  public static final int[] ATTRS_PROGRESS_BAR = {
      16843296,
      16843916,
      2130968969,
      2130969515,
      2130969516,
      2130969517,
      2130969518
  };
  /**
   * Twenty-two ids; its run 16843191 to 16843194 also opens ATTRS_DATE_PICKER.
   */
  public static final int[] ATTRS_TOOLBAR = {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968660,
      2130968661,
      2130968900,
      2130968977,
      2130969121,
      2130969123,
      2130969124,
      2130969125,
      2130969127,
      2130969128,
      2130969472,
      2130969491,
      2130969499,
      2130969563,
      2130969564,
      2130969711
  };
  /**
   * Four ids; 16842766 also opens ATTRS_MOTION_LAYOUT_UNUSED_PLACEHOLDER.
   */
  public static final int[] ATTRS_SLIDER = {
      16842766,
      2130968747,
      2130969489,
      2130969521
  };
  /**
   * Eleven ids ending in the consecutive run 2130969774 to 2130969776.
   */
  public static final int[] ATTRS_BOTTOM_NAV = {
      16843277,
      2130968660,
      2130968927,
      2130968928,
      2130968929,
      2130968930,
      2130969401,
      2130969461,
      2130969774,
      2130969775,
      2130969776
  };
  public static final int[] ATTRS_DATE_PICKER = {
      16843191,
      16843192,
      16843193,
      16843194,
      2130969148,
      2130969160,
      2130969161,
      2130969168,
      2130969169,
      2130969174
  };
  /**
   * Eleven ids; both values of ATTRS_TAB_LAYOUT appear here.
   */
  public static final int[] ATTRS_FAB = {
      16843015,
      2130968720,
      2130968722,
      2130968724,
      2130968725,
      2130968730,
      2130968741,
      2130968756,
      2130968997,
      2130969004,
      2130969747
  };
  public static final int[] ATTRS_TAB_LAYOUT = {
      2130968730,
      2130969747
  };
  /**
   * Two ids that recur in ATTRS_MOTION_LAYOUT, ATTRS_COMMON_VIEW, ATTRS_TOOLBAR, ATTRS_MENU_ITEM,
   * ATTRS_DIALOG and ATTRS_MOTION_LAYOUT_UNUSED_PLACEHOLDER.
   */
  public static final int[] ATTRS_BADGE = {
      2130969491,
      2130969499
  };
  /**
   * Three ids; its last two equal the last two of ATTRS_CHECKBOX.
   */
  public static final int[] ATTRS_SWITCH_COMPAT = {
      16843958,
      16844159,
      2130969256
  };
  /**
   * Same tail as ATTRS_SWITCH_COMPAT, but starting with 16842804 instead of 16843958.
   */
  public static final int[] ATTRS_CHECKBOX = {
      16842804,
      16844159,
      2130969256
  };
  /**
   * Five ids, none shared with another array here.
   */
  public static final int[] ATTRS_CHIP_GROUP = {
      2130969275,
      2130969277,
      2130969395,
      2130969572,
      2130969697
  };
  public static final int[] ATTRS_NAV_RAIL = {
      2130969310
  };
  /**
   * Single id, 2130968690, the value skipped in the run 2130968685 to 2130968694 of
   * ATTRS_MOTION_LAYOUT.
   */
  public static final int[] ATTRS_DIVIDER = {
      2130968690
  };
  /**
   * Ten ids covering 2130968895 to 2130968905 except 2130968900, which sits in ATTRS_TOOLBAR
   * instead.
   */
  public static final int[] ATTRS_SNACKBAR = {
      2130968895,
      2130968896,
      2130968897,
      2130968898,
      2130968899,
      2130968901,
      2130968902,
      2130968903,
      2130968904,
      2130968905
  };
  /**
   * Eight ids: five shared with the start of ATTRS_MOTION_LAYOUT, then 2130968894 and the pair
   * also held by ATTRS_BADGE.
   */
  public static final int[] ATTRS_MENU_ITEM = {
      16843039,
      16843040,
      16843840,
      2130968660,
      2130968685,
      2130968894,
      2130969491,
      2130969499
  };
  /**
   * Ten ids; its first value, 16843039, also leads ATTRS_MOTION_LAYOUT and ATTRS_MENU_ITEM.
   */
  public static final int[] ATTRS_DIALOG = {
      16843039,
      2130968610,
      2130968634,
      2130968657,
      2130968660,
      2130968661,
      2130968977,
      2130969330,
      2130969491,
      2130969499
  };
  /**
   * Sixteen ids: twelve below 17000000 followed by four above 2130000000.
   */
  public static final int[] ATTRS_RECYCLER = {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969079,
      2130969089,
      2130969619,
      2130969668
  };
  /**
   * Single id not shared with any other array.
   */
  public static final int[] ATTRS_GUIDELINE = {
      2130969663
  };
  /**
   * Seventy-four ids, the longest array in the class.
   */
  public static final int[] ATTRS_MOTION_LAYOUT_UNUSED_PLACEHOLDER = {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968703,
      2130968704,
      2130968705,
      2130968706,
      2130968707,
      2130968708,
      2130968709,
      2130968710,
      2130968711,
      2130968712,
      2130968713,
      2130968906,
      2130968907,
      2130968908,
      2130968909,
      2130968910,
      2130968911,
      2130968915,
      2130968916,
      2130968986,
      2130968987,
      2130968988,
      2130968989,
      2130968990,
      2130968991,
      2130968992,
      2130968993,
      2130968998,
      2130968999,
      2130969000,
      2130969001,
      2130969002,
      2130969003,
      2130969005,
      2130969006,
      2130969009,
      2130969103,
      2130969104,
      2130969105,
      2130969106,
      2130969112,
      2130969113,
      2130969114,
      2130969115,
      2130969425,
      2130969426,
      2130969427,
      2130969428,
      2130969429,
      2130969440,
      2130969441,
      2130969442,
      2130969449,
      2130969450,
      2130969451,
      2130969491,
      2130969499,
      2130969543,
      2130969544,
      2130969545,
      2130969546,
      2130969547,
      2130969548,
      2130969549,
      2130969576,
      2130969577,
      2130969578
  };
  /**
   * Three ids; its two larger values, 2130968994 and 2130968995, are consecutive.
   */
  public static final int[] ATTRS_SWIPE_REFRESH = {
      16842804,
      2130968994,
      2130968995
  };
}
