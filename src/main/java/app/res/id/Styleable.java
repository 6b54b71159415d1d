/*
 * Exposes the attribute arrays and indexes that custom views need to read their XML and style
 * settings. A view passes one int[] field to obtainStyledAttributes and gets back a TypedArray
 * whose positions follow that array. It then reads each setting with the index field named after
 * the same array. An index from one array means nothing in another array's TypedArray.
 */
package app.res.id;

/**
 * Styleable arrays of the custom views and the index of each attribute in its array. Each field
 * copies the R.styleable field with the same name.
 */
public final class Styleable {

    /**
     * Passed as the attrs argument to obtainStyledAttributes. The returned TypedArray is read with
     * the five ARDLiveProgressBar_ indexes below and recycled afterwards.
     */
    public static final int[] ARDLiveProgressBar = R.styleable.ARDLiveProgressBar;

    /**
     * If this is a boolean, getBoolean(index, default) returns the default both when the attribute
     * is unset and when it is set to that same value. hasValue tells the two apart.
     */
    public static final int ARDLiveProgressBar_liveAlwaysDisplayRemainingProgress = R.styleable.ARDLiveProgressBar_liveAlwaysDisplayRemainingProgress;

    /**
     * Read with getColor, a colour attribute comes back as a packed ARGB int. getColorStateList
     * instead keeps the per-state colours, such as pressed or focused.
     */
    public static final int ARDLiveProgressBar_liveProgressColor = R.styleable.ARDLiveProgressBar_liveProgressColor;

    /**
     * If this is a dimension, getDimension keeps the fraction, which a radius drawn on a Canvas
     * can use. getDimensionPixelSize would round 2.5 px to 3.
     */
    public static final int ARDLiveProgressBar_liveProgressCornerRadius = R.styleable.ARDLiveProgressBar_liveProgressCornerRadius;

    /**
     * Read from the same TypedArray as the progress colour with only the index differing, so
     * swapping the two indexes swaps the colours without any error.
     */
    public static final int ARDLiveProgressBar_liveRemainingColor = R.styleable.ARDLiveProgressBar_liveRemainingColor;

    public static final int ARDLiveProgressBar_liveUpdateEnabled = R.styleable.ARDLiveProgressBar_liveUpdateEnabled;

    public static final int[] ARDProgressIndicator = R.styleable.ARDProgressIndicator;

    /**
     * With no value in XML, style or theme, getColor(index, default) returns the default passed
     * in, so the caller's default decides the colour.
     */
    public static final int ARDProgressIndicator_progressIndicatorColor = R.styleable.ARDProgressIndicator_progressIndicatorColor;

    public static final int[] ARDRadioButton = R.styleable.ARDRadioButton;

    /**
     * If the attribute is given a selector, getColorStateList returns it with its states, while
     * getColor returns only the selector's default colour.
     */
    public static final int ARDRadioButton_radioButtonCheckedColor = R.styleable.ARDRadioButton_radioButtonCheckedColor;

    public static final int ARDRadioButton_radioButtonTextColor = R.styleable.ARDRadioButton_radioButtonTextColor;

    public static final int ARDRadioButton_radioButtonUncheckedColor = R.styleable.ARDRadioButton_radioButtonUncheckedColor;

    /**
     * Passed to obtainStyledAttributes with a default-style attribute and style. Values are taken
     * first from the tag's own attributes, then from its style, then from the theme's
     * default-style attribute or the default style resource.
     */
    public static final int[] ChannelLiveView = R.styleable.ChannelLiveView;

    /**
     * If this is declared as a fraction, getFraction(index, base, pbase, default) scales it by the
     * base: 56.25% with a base of 320 gives 180.
     */
    public static final int ChannelLiveView_channelLiveAspectRatio = R.styleable.ChannelLiveView_channelLiveAspectRatio;

    /**
     * Margins read with getDimensionPixelOffset truncate, so 5.5 px becomes 5, where
     * getDimensionPixelSize would give 6.
     */
    public static final int ChannelLiveView_channelLiveIconMarginEnd = R.styleable.ChannelLiveView_channelLiveIconMarginEnd;

    public static final int ChannelLiveView_channelLiveIconMarginTop = R.styleable.ChannelLiveView_channelLiveIconMarginTop;

    /**
     * If given in sp rather than dp, a size read as a dimension also scales with the user's font
     * size setting.
     */
    public static final int ChannelLiveView_channelLiveIconSize = R.styleable.ChannelLiveView_channelLiveIconSize;

    /**
     * getDrawable returns null when this attribute is unset, so the caller needs its own fallback.
     */
    public static final int ChannelLiveView_channelLiveLabelBackground = R.styleable.ChannelLiveView_channelLiveLabelBackground;

    /**
     * Because getBoolean takes its fallback as an argument, whether an unset flag counts as on or
     * off is decided by the reading code, not by this class.
     */
    public static final int ChannelLiveView_channelLiveLabelEnabled = R.styleable.ChannelLiveView_channelLiveLabelEnabled;

    public static final int ChannelLiveView_channelLiveLabelMarginStart = R.styleable.ChannelLiveView_channelLiveLabelMarginStart;

    public static final int ChannelLiveView_channelLiveLabelMarginTop = R.styleable.ChannelLiveView_channelLiveLabelMarginTop;

    /**
     * A theme reference given here is resolved by obtainStyledAttributes against the context's
     * theme before getColor sees the value.
     */
    public static final int ChannelLiveView_channelLiveLabelTextColor = R.styleable.ChannelLiveView_channelLiveLabelTextColor;

    /**
     * Read as a ColorStateList, a ripple colour keeps its states, which is the form the
     * RippleDrawable constructor takes.
     */
    public static final int ChannelLiveView_channelLiveRippleColor = R.styleable.ChannelLiveView_channelLiveRippleColor;

    public static final int ChannelLiveView_channelLiveRippleForegroundEnabled = R.styleable.ChannelLiveView_channelLiveRippleForegroundEnabled;

    /**
     * A TypedArray from this array should be recycled after its last read. Since API 31 it is
     * AutoCloseable, so Kotlin's use block or Java's try-with-resources does this.
     */
    public static final int[] ChannelView = R.styleable.ChannelView;

    public static final int ChannelView_channelAspectRatio = R.styleable.ChannelView_channelAspectRatio;

    /**
     * getResourceId(index, 0) yields 0 when the attribute is unset, an id no resource has, so 0
     * can mark a missing icon. getDrawable instead loads the icon at once.
     */
    public static final int ChannelView_channelIcon = R.styleable.ChannelView_channelIcon;

    public static final int ChannelView_channelIconBackground = R.styleable.ChannelView_channelIconBackground;

    /**
     * If given in dp, at density 2.0 an 8dp margin reads as 16 px from getDimensionPixelOffset.
     */
    public static final int ChannelView_channelIconHorizontalMargin = R.styleable.ChannelView_channelIconHorizontalMargin;

    public static final int ChannelView_channelRippleColor = R.styleable.ChannelView_channelRippleColor;

    public static final int ChannelView_channelRippleForegroundEnabled = R.styleable.ChannelView_channelRippleForegroundEnabled;

    /**
     * Fifteen indexes for one TypedArray. Title and subtitle settings come in parallel sets, so a
     * mistaken prefix reads the other text's value without any error.
     */
    public static final int[] CompilationView = R.styleable.CompilationView;

    public static final int CompilationView_compilationAspectRatio = R.styleable.CompilationView_compilationAspectRatio;

    public static final int CompilationView_compilationRippleColor = R.styleable.CompilationView_compilationRippleColor;

    public static final int CompilationView_compilationRippleForegroundEnabled = R.styleable.CompilationView_compilationRippleForegroundEnabled;

    /**
     * If the alpha is a float, getFloat returns it as written, for example 0.6, which
     * View.setAlpha takes directly in the range 0 to 1.
     */
    public static final int CompilationView_compilationSubtitleAlpha = R.styleable.CompilationView_compilationSubtitleAlpha;

    public static final int CompilationView_compilationSubtitleMarginBottom = R.styleable.CompilationView_compilationSubtitleMarginBottom;

    /**
     * If passed to TextView.setMaxLines, a value of 2 limits the text to two lines. getInt returns
     * the caller's default when the attribute is unset.
     */
    public static final int CompilationView_compilationSubtitleMaxLines = R.styleable.CompilationView_compilationSubtitleMaxLines;

    /**
     * getResourceId returns a style id here, not text settings. TextView.setTextAppearance applies
     * it, and a result of 0 means no style was set.
     */
    public static final int CompilationView_compilationSubtitleTextAppearance = R.styleable.CompilationView_compilationSubtitleTextAppearance;

    /**
     * A text colour applied after setTextAppearance overrides the appearance's own colour, so the
     * order of those two calls decides which colour wins.
     */
    public static final int CompilationView_compilationSubtitleTextColor = R.styleable.CompilationView_compilationSubtitleTextColor;

    public static final int CompilationView_compilationTitleAlpha = R.styleable.CompilationView_compilationTitleAlpha;

    public static final int CompilationView_compilationTitleMarginBottom = R.styleable.CompilationView_compilationTitleMarginBottom;

    public static final int CompilationView_compilationTitleMarginEnd = R.styleable.CompilationView_compilationTitleMarginEnd;

    /**
     * Start and end margins are relative to layout direction, so in a right-to-left layout start
     * is the right side.
     */
    public static final int CompilationView_compilationTitleMarginStart = R.styleable.CompilationView_compilationTitleMarginStart;

    public static final int CompilationView_compilationTitleMaxLines = R.styleable.CompilationView_compilationTitleMaxLines;

    public static final int CompilationView_compilationTitleTextAppearance = R.styleable.CompilationView_compilationTitleTextAppearance;

    public static final int CompilationView_compilationTitleTextColor = R.styleable.CompilationView_compilationTitleTextColor;

    /**
     * Nineteen indexes for four paddings and the title, subtitle and time texts, all read from one
     * TypedArray.
     */
    public static final int[] GuideTeaserView = R.styleable.GuideTeaserView;

    /**
     * Paddings read with getDimensionPixelSize round to whole pixels: 12dp at density 1.5 gives 18
     * px, and 11dp gives 16.5, rounded to 17.
     */
    public static final int GuideTeaserView_guideTeaserPaddingBottom = R.styleable.GuideTeaserView_guideTeaserPaddingBottom;

    public static final int GuideTeaserView_guideTeaserPaddingEnd = R.styleable.GuideTeaserView_guideTeaserPaddingEnd;

    public static final int GuideTeaserView_guideTeaserPaddingStart = R.styleable.GuideTeaserView_guideTeaserPaddingStart;

    public static final int GuideTeaserView_guideTeaserPaddingTop = R.styleable.GuideTeaserView_guideTeaserPaddingTop;

    public static final int GuideTeaserView_guideTeaserRippleColor = R.styleable.GuideTeaserView_guideTeaserRippleColor;

    public static final int GuideTeaserView_guideTeaserRippleForegroundEnabled = R.styleable.GuideTeaserView_guideTeaserRippleForegroundEnabled;

    public static final int GuideTeaserView_guideTeaserSubtitleAlpha = R.styleable.GuideTeaserView_guideTeaserSubtitleAlpha;

    public static final int GuideTeaserView_guideTeaserSubtitleMarginTop = R.styleable.GuideTeaserView_guideTeaserSubtitleMarginTop;

    public static final int GuideTeaserView_guideTeaserSubtitleMaxLines = R.styleable.GuideTeaserView_guideTeaserSubtitleMaxLines;

    public static final int GuideTeaserView_guideTeaserSubtitleTextAppearance = R.styleable.GuideTeaserView_guideTeaserSubtitleTextAppearance;

    public static final int GuideTeaserView_guideTeaserSubtitleTextColor = R.styleable.GuideTeaserView_guideTeaserSubtitleTextColor;

    public static final int GuideTeaserView_guideTeaserTimeAlpha = R.styleable.GuideTeaserView_guideTeaserTimeAlpha;

    /**
     * The time text has its own appearance entry, independent of title and subtitle, so the three
     * texts can use three different styles.
     */
    public static final int GuideTeaserView_guideTeaserTimeTextAppearance = R.styleable.GuideTeaserView_guideTeaserTimeTextAppearance;

    public static final int GuideTeaserView_guideTeaserTimeTextColor = R.styleable.GuideTeaserView_guideTeaserTimeTextColor;

    public static final int GuideTeaserView_guideTeaserTitleAlpha = R.styleable.GuideTeaserView_guideTeaserTitleAlpha;

    public static final int GuideTeaserView_guideTeaserTitleMarginStart = R.styleable.GuideTeaserView_guideTeaserTitleMarginStart;

    public static final int GuideTeaserView_guideTeaserTitleMaxLines = R.styleable.GuideTeaserView_guideTeaserTitleMaxLines;

    public static final int GuideTeaserView_guideTeaserTitleTextAppearance = R.styleable.GuideTeaserView_guideTeaserTitleTextAppearance;

    public static final int GuideTeaserView_guideTeaserTitleTextColor = R.styleable.GuideTeaserView_guideTeaserTitleTextColor;

    public static final int[] LabelView = R.styleable.LabelView;

    public static final int LabelView_labelBackgroundColor = R.styleable.LabelView_labelBackgroundColor;

    /**
     * A radius given in dp scales with density, so 4dp at density 2.0 reads as 8.0 from
     * getDimension.
     */
    public static final int LabelView_labelBackgroundCornerRadius = R.styleable.LabelView_labelBackgroundCornerRadius;

    /**
     * Twenty-six indexes covering logo, label, time label, progress bar, ripple and title
     * settings, all of them positions in this one array.
     */
    public static final int[] LiveMediaView = R.styleable.LiveMediaView;

    public static final int LiveMediaView_liveMediaAspectRatio = R.styleable.LiveMediaView_liveMediaAspectRatio;

    /**
     * A logo height read with getDimensionPixelSize is a whole pixel count, ready for
     * LayoutParams.height, which takes ints.
     */
    public static final int LiveMediaView_liveMediaChannelLogoHeight = R.styleable.LiveMediaView_liveMediaChannelLogoHeight;

    public static final int LiveMediaView_liveMediaChannelLogoMarginEnd = R.styleable.LiveMediaView_liveMediaChannelLogoMarginEnd;

    public static final int LiveMediaView_liveMediaChannelLogoMarginTop = R.styleable.LiveMediaView_liveMediaChannelLogoMarginTop;

    public static final int LiveMediaView_liveMediaLabelBackgroundColor = R.styleable.LiveMediaView_liveMediaLabelBackgroundColor;

    public static final int LiveMediaView_liveMediaLabelMarginStart = R.styleable.LiveMediaView_liveMediaLabelMarginStart;

    public static final int LiveMediaView_liveMediaLabelMarginTop = R.styleable.LiveMediaView_liveMediaLabelMarginTop;

    public static final int LiveMediaView_liveMediaLabelTextColor = R.styleable.LiveMediaView_liveMediaLabelTextColor;

    /**
     * The time label has its own background and text colour entries, so reading one index never
     * returns the other label's value.
     */
    public static final int LiveMediaView_liveMediaLabelTimeBackgroundColor = R.styleable.LiveMediaView_liveMediaLabelTimeBackgroundColor;

    public static final int LiveMediaView_liveMediaLabelTimeMarginStart = R.styleable.LiveMediaView_liveMediaLabelTimeMarginStart;

    public static final int LiveMediaView_liveMediaLabelTimeTextColor = R.styleable.LiveMediaView_liveMediaLabelTimeTextColor;

    public static final int LiveMediaView_liveMediaProgressBarHeight = R.styleable.LiveMediaView_liveMediaProgressBarHeight;

    /**
     * If this one margin is applied to both sides, a 320 px wide view with a 16 px margin leaves a
     * 288 px bar.
     */
    public static final int LiveMediaView_liveMediaProgressBarHorizontalMargin = R.styleable.LiveMediaView_liveMediaProgressBarHorizontalMargin;

    public static final int LiveMediaView_liveMediaProgressBarProgressColor = R.styleable.LiveMediaView_liveMediaProgressBarProgressColor;

    /**
     * The getter must match the declared format: as an int alpha in 0 to 255, 128 is about half
     * opacity, while as a float the same opacity is 0.5.
     */
    public static final int LiveMediaView_liveMediaProgressBarRemainingAlpha = R.styleable.LiveMediaView_liveMediaProgressBarRemainingAlpha;

    public static final int LiveMediaView_liveMediaProgressBarRemainingColor = R.styleable.LiveMediaView_liveMediaProgressBarRemainingColor;

    public static final int LiveMediaView_liveMediaProgressBarVerticalMargin = R.styleable.LiveMediaView_liveMediaProgressBarVerticalMargin;

    public static final int LiveMediaView_liveMediaRippleColor = R.styleable.LiveMediaView_liveMediaRippleColor;

    public static final int LiveMediaView_liveMediaRippleForegroundEnabled = R.styleable.LiveMediaView_liveMediaRippleForegroundEnabled;

    public static final int LiveMediaView_liveMediaTitleAlpha = R.styleable.LiveMediaView_liveMediaTitleAlpha;

    public static final int LiveMediaView_liveMediaTitleMarginBottom = R.styleable.LiveMediaView_liveMediaTitleMarginBottom;

    public static final int LiveMediaView_liveMediaTitleMarginEnd = R.styleable.LiveMediaView_liveMediaTitleMarginEnd;

    public static final int LiveMediaView_liveMediaTitleMarginStart = R.styleable.LiveMediaView_liveMediaTitleMarginStart;

    public static final int LiveMediaView_liveMediaTitleMaxLines = R.styleable.LiveMediaView_liveMediaTitleMaxLines;

    public static final int LiveMediaView_liveMediaTitleTextAppearance = R.styleable.LiveMediaView_liveMediaTitleTextAppearance;

    public static final int LiveMediaView_liveMediaTitleTextColor = R.styleable.LiveMediaView_liveMediaTitleTextColor;

    /**
     * Forty-three indexes for the duration badge, icon, labels, play icon, progress bar, ripple,
     * subtitle and title, all read from one TypedArray of this array.
     */
    public static final int[] MediaView = R.styleable.MediaView;

    public static final int MediaView_mediaAspectRatio = R.styleable.MediaView_mediaAspectRatio;

    /**
     * getDrawable handles both a colour value and a drawable reference here, because a colour
     * value comes back as a ColorDrawable.
     */
    public static final int MediaView_mediaDurationBackground = R.styleable.MediaView_mediaDurationBackground;

    /**
     * Drawable.setAlpha takes an int from 0 to 255, so a float alpha of 0.8 becomes 204 after
     * multiplying by 255.
     */
    public static final int MediaView_mediaDurationBackgroundAlpha = R.styleable.MediaView_mediaDurationBackgroundAlpha;

    public static final int MediaView_mediaDurationMarginBottom = R.styleable.MediaView_mediaDurationMarginBottom;

    public static final int MediaView_mediaDurationMarginEnd = R.styleable.MediaView_mediaDurationMarginEnd;

    public static final int MediaView_mediaDurationMarginStart = R.styleable.MediaView_mediaDurationMarginStart;

    public static final int MediaView_mediaDurationMarginTop = R.styleable.MediaView_mediaDurationMarginTop;

    /**
     * If applied to all four sides, 6dp at density 3.0 gives 18 px of padding on each side.
     */
    public static final int MediaView_mediaDurationPadding = R.styleable.MediaView_mediaDurationPadding;

    public static final int MediaView_mediaDurationTextAppearance = R.styleable.MediaView_mediaDurationTextAppearance;

    public static final int MediaView_mediaDurationTextColor = R.styleable.MediaView_mediaDurationTextColor;

    /**
     * getDrawable returns a drawable themed for this view's context, while getResourceId keeps
     * only the id, which a later setImageResource can use.
     */
    public static final int MediaView_mediaIcon = R.styleable.MediaView_mediaIcon;

    public static final int MediaView_mediaIconEnabled = R.styleable.MediaView_mediaIconEnabled;

    public static final int MediaView_mediaIconPaddingEnd = R.styleable.MediaView_mediaIconPaddingEnd;

    public static final int MediaView_mediaIconPaddingStart = R.styleable.MediaView_mediaIconPaddingStart;

    public static final int MediaView_mediaIconSize = R.styleable.MediaView_mediaIconSize;

    /**
     * A tint read as a ColorStateList can go straight to ImageView.setImageTintList, which keeps
     * tints that depend on state.
     */
    public static final int MediaView_mediaIconTint = R.styleable.MediaView_mediaIconTint;

    public static final int MediaView_mediaLabelBackgroundColor = R.styleable.MediaView_mediaLabelBackgroundColor;

    public static final int MediaView_mediaLabelMarginStart = R.styleable.MediaView_mediaLabelMarginStart;

    public static final int MediaView_mediaLabelMarginTop = R.styleable.MediaView_mediaLabelMarginTop;

    public static final int MediaView_mediaLabelTextColor = R.styleable.MediaView_mediaLabelTextColor;

    public static final int MediaView_mediaPlayIconBackgroundColor = R.styleable.MediaView_mediaPlayIconBackgroundColor;

    /**
     * This flag is a separate entry from mediaIconEnabled, so the play icon and the media icon are
     * switched on and off independently.
     */
    public static final int MediaView_mediaPlayIconEnabled = R.styleable.MediaView_mediaPlayIconEnabled;

    public static final int MediaView_mediaPlayIconTint = R.styleable.MediaView_mediaPlayIconTint;

    public static final int MediaView_mediaProgressBarHeight = R.styleable.MediaView_mediaProgressBarHeight;

    public static final int MediaView_mediaProgressBarHorizontalMargin = R.styleable.MediaView_mediaProgressBarHorizontalMargin;

    public static final int MediaView_mediaProgressBarProgressColor = R.styleable.MediaView_mediaProgressBarProgressColor;

    public static final int MediaView_mediaProgressBarRemainingAlpha = R.styleable.MediaView_mediaProgressBarRemainingAlpha;

    public static final int MediaView_mediaProgressBarRemainingColor = R.styleable.MediaView_mediaProgressBarRemainingColor;

    public static final int MediaView_mediaProgressBarVerticalMargin = R.styleable.MediaView_mediaProgressBarVerticalMargin;

    public static final int MediaView_mediaRippleColor = R.styleable.MediaView_mediaRippleColor;

    public static final int MediaView_mediaRippleForegroundEnabled = R.styleable.MediaView_mediaRippleForegroundEnabled;

    public static final int MediaView_mediaSubtitleAlpha = R.styleable.MediaView_mediaSubtitleAlpha;

    public static final int MediaView_mediaSubtitleMarginBottom = R.styleable.MediaView_mediaSubtitleMarginBottom;

    public static final int MediaView_mediaSubtitleMaxLines = R.styleable.MediaView_mediaSubtitleMaxLines;

    public static final int MediaView_mediaSubtitleTextAppearance = R.styleable.MediaView_mediaSubtitleTextAppearance;

    public static final int MediaView_mediaSubtitleTextColor = R.styleable.MediaView_mediaSubtitleTextColor;

    public static final int MediaView_mediaTitleAlpha = R.styleable.MediaView_mediaTitleAlpha;

    public static final int MediaView_mediaTitleMarginEnd = R.styleable.MediaView_mediaTitleMarginEnd;

    public static final int MediaView_mediaTitleMarginStart = R.styleable.MediaView_mediaTitleMarginStart;

    /**
     * MediaView's title has a top margin entry, while CompilationView's title entries are start,
     * end and bottom margins instead.
     */
    public static final int MediaView_mediaTitleMarginTop = R.styleable.MediaView_mediaTitleMarginTop;

    public static final int MediaView_mediaTitleMaxLines = R.styleable.MediaView_mediaTitleMaxLines;

    public static final int MediaView_mediaTitleTextAppearance = R.styleable.MediaView_mediaTitleTextAppearance;

    public static final int MediaView_mediaTitleTextColor = R.styleable.MediaView_mediaTitleTextColor;

    /**
     * Thirteen indexes for aspect ratio, expiration label, progress bar and ripple. There are no
     * title or subtitle entries for this view here.
     */
    public static final int[] PosterView = R.styleable.PosterView;

    public static final int PosterView_posterAspectRatio = R.styleable.PosterView_posterAspectRatio;

    public static final int PosterView_posterExpirationLabelBackground = R.styleable.PosterView_posterExpirationLabelBackground;

    public static final int PosterView_posterExpirationLabelTextColor = R.styleable.PosterView_posterExpirationLabelTextColor;

    public static final int PosterView_posterExpirationMarginStart = R.styleable.PosterView_posterExpirationMarginStart;

    public static final int PosterView_posterExpirationMarginTop = R.styleable.PosterView_posterExpirationMarginTop;

    /**
     * At density 1.5, 0.2dp is 0.3 px. getDimensionPixelSize returns 1 for it, so a thin bar stays
     * visible, while getDimensionPixelOffset would return 0.
     */
    public static final int PosterView_posterProgressBarHeight = R.styleable.PosterView_posterProgressBarHeight;

    public static final int PosterView_posterProgressBarHorizontalMargin = R.styleable.PosterView_posterProgressBarHorizontalMargin;

    public static final int PosterView_posterProgressBarProgressColor = R.styleable.PosterView_posterProgressBarProgressColor;

    public static final int PosterView_posterProgressBarRemainingAlpha = R.styleable.PosterView_posterProgressBarRemainingAlpha;

    public static final int PosterView_posterProgressBarRemainingColor = R.styleable.PosterView_posterProgressBarRemainingColor;

    public static final int PosterView_posterProgressBarVerticalMargin = R.styleable.PosterView_posterProgressBarVerticalMargin;

    public static final int PosterView_posterRippleColor = R.styleable.PosterView_posterRippleColor;

    public static final int PosterView_posterRippleForegroundEnabled = R.styleable.PosterView_posterRippleForegroundEnabled;

    /**
     * Twenty-eight indexes. Unlike MediaView and PosterView there is no aspect ratio entry, and
     * the title margins come as a horizontal and a vertical value.
     */
    public static final int[] StageView = R.styleable.StageView;

    public static final int StageView_stageDurationBackground = R.styleable.StageView_stageDurationBackground;

    public static final int StageView_stageDurationBackgroundAlpha = R.styleable.StageView_stageDurationBackgroundAlpha;

    public static final int StageView_stageDurationMarginBottom = R.styleable.StageView_stageDurationMarginBottom;

    public static final int StageView_stageDurationMarginEnd = R.styleable.StageView_stageDurationMarginEnd;

    public static final int StageView_stageDurationPadding = R.styleable.StageView_stageDurationPadding;

    public static final int StageView_stageDurationTextAppearance = R.styleable.StageView_stageDurationTextAppearance;

    public static final int StageView_stageDurationTextColor = R.styleable.StageView_stageDurationTextColor;

    public static final int StageView_stageExpirationAlpha = R.styleable.StageView_stageExpirationAlpha;

    public static final int StageView_stageExpirationTextAppearance = R.styleable.StageView_stageExpirationTextAppearance;

    public static final int StageView_stageExpirationTextColor = R.styleable.StageView_stageExpirationTextColor;

    public static final int StageView_stageProgressBarHeight = R.styleable.StageView_stageProgressBarHeight;

    public static final int StageView_stageProgressBarHorizontalMargin = R.styleable.StageView_stageProgressBarHorizontalMargin;

    public static final int StageView_stageProgressBarProgressColor = R.styleable.StageView_stageProgressBarProgressColor;

    /**
     * Unlike MediaView and PosterView, the stage bar has no remaining-alpha entry, only this
     * colour, so a translucent remainder has to come from the colour's own alpha, such as
     * 0x80FFFFFF.
     */
    public static final int StageView_stageProgressBarRemainingColor = R.styleable.StageView_stageProgressBarRemainingColor;

    public static final int StageView_stageProgressBarVerticalMargin = R.styleable.StageView_stageProgressBarVerticalMargin;

    public static final int StageView_stageRippleColor = R.styleable.StageView_stageRippleColor;

    public static final int StageView_stageRippleForegroundEnabled = R.styleable.StageView_stageRippleForegroundEnabled;

    public static final int StageView_stageSubtitleAlpha = R.styleable.StageView_stageSubtitleAlpha;

    /**
     * This name says BottomMargin where the other entries say MarginBottom, and the index must be
     * spelled as here or the code will not compile.
     */
    public static final int StageView_stageSubtitleBottomMargin = R.styleable.StageView_stageSubtitleBottomMargin;

    public static final int StageView_stageSubtitleMaxLines = R.styleable.StageView_stageSubtitleMaxLines;

    public static final int StageView_stageSubtitleTextAppearance = R.styleable.StageView_stageSubtitleTextAppearance;

    public static final int StageView_stageSubtitleTextColor = R.styleable.StageView_stageSubtitleTextColor;

    public static final int StageView_stageTitleAlpha = R.styleable.StageView_stageTitleAlpha;

    public static final int StageView_stageTitleHorizontalMargin = R.styleable.StageView_stageTitleHorizontalMargin;

    public static final int StageView_stageTitleMaxLines = R.styleable.StageView_stageTitleMaxLines;

    public static final int StageView_stageTitleTextAppearance = R.styleable.StageView_stageTitleTextAppearance;

    public static final int StageView_stageTitleTextColor = R.styleable.StageView_stageTitleTextColor;

    /**
     * If each title margin is applied to both opposite sides, a horizontal value of 12 px takes 24
     * px from the title's width, and a vertical one does the same to its height.
     */
    public static final int StageView_stageTitleVerticalMargin = R.styleable.StageView_stageTitleVerticalMargin;
}
