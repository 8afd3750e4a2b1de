/*
 * Groups attribute ids into public int arrays, one per component name, each followed by int
 * constants that are positions in that array. To read an attribute's id, index the array with its
 * constant: CustomImageView[CustomImageView_src] is element 2, 2130772048. The constant names are
 * sorted alphabetically but their values are not, so take a position from its constant rather than
 * from the name's place in the list. Across all arrays the 81 ids are distinct and together cover
 * 2130771968 to 2130772048 without gaps.
 */
package com.weltavel.huanxinji;

public final class StyleableIds {

    /**
     * Single-element arrays such as this one, ConvenientBanner and wheelview, pair with an index
     * of 0, the only valid position.
     */
    public static final int[] ClearEditText = {
            2130771972
    };
    public static final int ClearEditText_iconClear = 0;
    /**
     * ConvenientBanner's single id, 2130771971, directly precedes ClearEditText's 2130771972,
     * though the two arrays appear in the opposite order here.
     */
    public static final int[] ConvenientBanner = {
            2130771971
    };
    public static final int ConvenientBanner_canLoop = 0;
    public static final int[] CustomImageView = {
            2130772046, 2130772047, 2130772048
    };
    /**
     * These indices are out of name order: borderRadius is 0, type is 1 and src is 2, selecting
     * 2130772046, 2130772047 and 2130772048.
     */
    public static final int CustomImageView_borderRadius = 0;
    public static final int CustomImageView_src = 2;
    public static final int CustomImageView_type = 1;
    /**
     * Ten ids, 2130772031 to 2130772040, so valid indices run 0 to 9; for example matProg_barWidth
     * at 8 selects 2130772039.
     */
    public static final int[] ProgressWheel = {
            2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036,
            2130772037, 2130772038, 2130772039, 2130772040
    };
    public static final int ProgressWheel_matProg_barColor = 1;
    public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
    public static final int ProgressWheel_matProg_barWidth = 8;
    public static final int ProgressWheel_matProg_circleRadius = 6;
    public static final int ProgressWheel_matProg_fillRadius = 7;
    public static final int ProgressWheel_matProg_linearProgress = 9;
    public static final int ProgressWheel_matProg_progressIndeterminate = 0;
    public static final int ProgressWheel_matProg_rimColor = 2;
    public static final int ProgressWheel_matProg_rimWidth = 3;
    public static final int ProgressWheel_matProg_spinSpeed = 4;
    /**
     * Nineteen ids starting at 2130771973; ptrMode at index 4 selects 2130771977, and
     * ptrDrawableBottom at 18 is the last element, 2130771991.
     */
    public static final int[] PullToRefresh = {
            2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
            2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
            2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
            2130771991
    };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Rotate3dAnimation_rollType at index 0 reads 2130772041, and toDeg at index 2 reads
     * 2130772043.
     */
    public static final int[] Rotate3dAnimation = {
            2130772041, 2130772042, 2130772043, 2130772044, 2130772045
    };
    public static final int Rotate3dAnimation_fromDeg = 1;
    public static final int Rotate3dAnimation_pivotX = 3;
    public static final int Rotate3dAnimation_pivotY = 4;
    public static final int Rotate3dAnimation_rollType = 0;
    public static final int Rotate3dAnimation_toDeg = 2;
    /**
     * TagCloudLayout_columnSize, index 3, is the last of four elements and maps to 2130772029.
     */
    public static final int[] TagCloudLayout = {
            2130772026, 2130772027, 2130772028, 2130772029
    };
    public static final int TagCloudLayout_columnSize = 3;
    public static final int TagCloudLayout_isFixed = 2;
    public static final int TagCloudLayout_lineSpacing = 0;
    public static final int TagCloudLayout_tagSpacing = 1;
    /**
     * Six ids from 2130771992; animate at index 5 reads 2130771997, the last element.
     */
    public static final int[] ToggleButton = {
            2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997
    };
    public static final int ToggleButton_animate = 5;
    public static final int ToggleButton_borderWidth = 0;
    public static final int ToggleButton_offBorderColor = 1;
    public static final int ToggleButton_offColor = 2;
    public static final int ToggleButton_onColor = 3;
    public static final int ToggleButton_spotColor = 4;
    /**
     * This lowercase-named array holds the three lowest ids in the class, 2130771968 to
     * 2130771970; border_thickness at index 0 reads the first.
     */
    public static final int[] roundedimageview = {
            2130771968, 2130771969, 2130771970
    };
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
    /**
     * Twenty-eight ids, 2130771998 to 2130772025, so indices run 0 to 27;
     * stl_drawDecorationAfterTab at 27 reads the final element and stl_indicatorAlwaysInCenter at
     * 0 reads the first.
     */
    public static final int[] stl_SmartTabLayout = {
            2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003,
            2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009,
            2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015,
            2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021,
            2130772022, 2130772023, 2130772024, 2130772025
    };
    public static final int stl_SmartTabLayout_stl_clickable = 25;
    public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 22;
    public static final int stl_SmartTabLayout_stl_customTabTextViewId = 23;
    public static final int stl_SmartTabLayout_stl_defaultTabBackground = 16;
    public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 17;
    public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 18;
    public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 20;
    public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 21;
    public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 19;
    public static final int stl_SmartTabLayout_stl_distributeEvenly = 24;
    public static final int stl_SmartTabLayout_stl_dividerColor = 13;
    public static final int stl_SmartTabLayout_stl_dividerColors = 14;
    public static final int stl_SmartTabLayout_stl_dividerThickness = 15;
    public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 27;
    public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0;
    public static final int stl_SmartTabLayout_stl_indicatorColor = 5;
    public static final int stl_SmartTabLayout_stl_indicatorColors = 6;
    public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 8;
    public static final int stl_SmartTabLayout_stl_indicatorGravity = 4;
    public static final int stl_SmartTabLayout_stl_indicatorInFront = 2;
    public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 3;
    public static final int stl_SmartTabLayout_stl_indicatorThickness = 7;
    public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 1;
    public static final int stl_SmartTabLayout_stl_overlineColor = 9;
    public static final int stl_SmartTabLayout_stl_overlineThickness = 10;
    public static final int stl_SmartTabLayout_stl_titleOffset = 26;
    public static final int stl_SmartTabLayout_stl_underlineColor = 11;
    public static final int stl_SmartTabLayout_stl_underlineThickness = 12;
    /**
     * wheelview_gravity at index 0 reads 2130772030, which sits between the TagCloudLayout and
     * ProgressWheel ranges rather than after them.
     */
    public static final int[] wheelview = {
            2130772030
    };
    public static final int wheelview_gravity = 0;

}
