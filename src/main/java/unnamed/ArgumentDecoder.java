/*
 * Restores text-styling values from their saved form, plus a few unrelated per-call actions, all
 * behind one Function1 whose branch is picked by the id fixed at construction. Composite values
 * arrive as Lists read at fixed indices, and each nested slot is handed to the restore function of
 * another saver, so one restore here often fans out into several others. In optional slots,
 * Boolean.FALSE or null stands for no value. Scalar branches wrap a boxed Integer, Float or String
 * in a small value type, and the last branch unpacks a packed offset into a Position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Raw Function1 whose behaviour depends only on converterId; an instance holds no other state.
 */
public final class ArgumentDecoder implements Function1 {
    /**
     * Picks the branch in invoke: each id from 0 to 28 has its own case, and every other value
     * falls to the branch that turns a packed offset into a Position.
     */
    public final byte converterId;

    public ArgumentDecoder(byte id) {
        this.converterId = id;
    }

    /**
     * Each branch casts the argument to the shape its saver wrote, so an argument of another type
     * raises ClassCastException. Branches that only act on their argument return Unit.INSTANCE
     * instead of a value.
     */
    @Override
    public final Object invoke(Object any) {
        byte id = this.converterId;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                {
                    // getClass() is called only so that a null argument throws
                    // NullPointerException before the unboxing cast; the same idiom guards
                    // required values throughout this method.
                    any.getClass();
                    int gap = (Integer) any;
                    return new FontStyleSpec(gap);
                }
            case 1:
                {
                    any.getClass();
                    int br = (Integer) any;
                    return new FontSynthesisSpec(br);
                }
            case 2:
                {
                    Boolean noValue = Boolean.FALSE;
                    SizeInfo result;
                    // FALSE is the saved marker for an unspecified size and restores straight to
                    // SizeInfo.UNSPECIFIED without reading a list.
                    if (ObjectsUtil.areEqual(any, noValue)) {
                        long base = SizeInfo.UNSPECIFIED;
                        result = new SizeInfo(base);
                    } else {
                        any.getClass();
                        // Otherwise the saved form is [Float value, saved size type]. Index 1 is
                        // restored through SIZE_TYPE_SAVER, and a null slot leaves sizeType null
                        // so sizeType.getClass() throws.
                        List array = (List) any;
                        Float baseNumber = (Float) array.get(0);
                        baseNumber.getClass();
                        float baseValue = baseNumber.floatValue();
                        Object typeValue = array.get(1);
                        SaverHolder selector = Savers.SIZE_TYPE_SAVER;
                        ObjectsUtil.areEqual(typeValue, noValue);
                        SizeType sizeType = null;
                        if (typeValue != null) {
                            sizeType = (SizeType) selector.restore.invoke(typeValue);
                        }
                        sizeType.getClass();
                        // The float and the type's value are combined by SizeMath.pack into the
                        // single long that SizeInfo holds.
                        long value = SizeMath.pack(baseValue, sizeType.value);
                        result = new SizeInfo(value);
                    }
                    return result;
                }
            case 3:
                // Maps a saved type code to a SizeType whose value carries the code in its upper
                // 32 bits: 0 gives 2L << 32 (8589934592), 1 gives 1L << 32 (4294967296), and any
                // other input, null included, gives 0.
                return ObjectsUtil.areEqual(any, Integer.valueOf(0)) ? new SizeType(8589934592L)
                        : ObjectsUtil.areEqual(any, Integer.valueOf(1)) ? new SizeType(4294967296L) : new SizeType(0L);
            case 4:
                {
                    PackedOffset result;
                    // FALSE restores the unspecified offset. Anything else must be a List whose
                    // first two entries are the coordinates as non-null Floats.
                    if (ObjectsUtil.areEqual(any, Boolean.FALSE)) {
                        // 0x7FC000007FC00000: both coordinates NaN, i.e. unspecified
                        result = new PackedOffset(9205357640488583168L);
                    } else {
                        any.getClass();
                        List list = (List) any;
                        Float first = (Float) list.get(0);
                        first.getClass();
                        float value = first.floatValue();
                        Float second = (Float) list.get(1);
                        second.getClass();
                        float iresult = second.floatValue();
                        // x goes in the high 32 bits and y in the low 32 bits. The low half is
                        // masked because a negative y has a negative int pattern that would
                        // otherwise sign-extend over x. Example: (1.0f, 2.0f) packs to
                        // 0x3F80000040000000.
                        long packed = ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits(iresult) & 0xFFFFFFFFL);
                        result = new PackedOffset(packed);
                    }
                    return result;
                }
            case 5:
                {
                    any.getClass();
                    List list = (List) any;
                    // The result list is presized to the input and keeps its order. Each entry is
                    // restored through LOCALE_SAVER, and an entry that is FALSE or null becomes
                    // null and then throws at locale.getClass().
                    ArrayList c = new ArrayList<>(list.size());
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object action = list.get(i);
                        LambdaSaver saver = Savers.LOCALE_SAVER;
                        ContainerState locale;
                        if (ObjectsUtil.areEqual(action, Boolean.FALSE) || action == null) {
                            locale = null;
                        } else {
                            locale = (ContainerState) ((Function1) saver.restore).invoke(action);
                        }
                        locale.getClass();
                        c.add(locale);
                    }
                    return new LocaleSet(c);
                }
            case 6:
                {
                    any.getClass();
                    String s = (String) any;
                    // forLanguageTag does not throw on a malformed tag. When the result's tag is
                    // und, only a warning goes to standard error and the undetermined locale is
                    // still wrapped and returned.
                    Locale locale = Locale.forLanguageTag(s);
                    String tag = locale.toLanguageTag();
                    if (ObjectsUtil.areEqual(tag, "und")) {
                        System.err.println("The language tag " + s + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
                    }
                    return new ContainerState(locale);
                }
            case 7:
                {
                    any.getClass();
                    List list = (List) any;
                    // Saved form is [link text, saved styles]. The text is required, while a FALSE
                    // or null styles slot yields a link with null styles.
                    String text = (String) list.get(0);
                    text.getClass();
                    Object obj = list.get(1);
                    LambdaSaver selector = Savers.LINK_STYLES_SAVER;
                    LinkStyles styles = null;
                    if (!ObjectsUtil.areEqual(obj, Boolean.FALSE) && obj != null) {
                        styles = (LinkStyles) ((Function1) selector.restore).invoke(obj);
                    }
                    return new ClickableLink(text, styles);
                }
            case 8:
                {
                    any.getClass();
                    List list = (List) any;
                    Object defaultSpec = LineHeightSpec.DEFAULT;
                    // Saved form is [alignment, trim, mode]. Each slot is restored by its own
                    // saver and reduced to its primitive value, and a null slot makes the matching
                    // getClass() throw.
                    Object alignmentValue = list.get(0);
                    float defaultAlignment = LineAlignment.DEFAULT_VALUE;
                    SaverHolder selector = Savers.LINE_HEIGHT_ALIGNMENT_SAVER;
                    Boolean noValue = Boolean.FALSE;
                    ObjectsUtil.areEqual(alignmentValue, noValue);
                    LineAlignment alignment;
                    if (alignmentValue != null) {
                        alignment = (LineAlignment) selector.restore.invoke(alignmentValue);
                    } else {
                        alignment = null;
                    }
                    alignment.getClass();
                    float alignmentFraction = alignment.value;
                    Object trimValue = list.get(1);
                    SaverHolder trimSaver = Savers.LINE_HEIGHT_TRIM_SAVER;
                    ObjectsUtil.areEqual(trimValue, noValue);
                    LineTrim trim;
                    if (trimValue != null) {
                        trim = (LineTrim) trimSaver.restore.invoke(trimValue);
                    } else {
                        trim = null;
                    }
                    trim.getClass();
                    int trimMode = trim.value;
                    Object modeValue = list.get(2);
                    SaverHolder modeSaver = Savers.LINE_HEIGHT_MODE_SAVER;
                    ObjectsUtil.areEqual(modeValue, noValue);
                    LineHeightMode mode = null;
                    if (modeValue != null) {
                        mode = (LineHeightMode) modeSaver.restore.invoke(modeValue);
                    }
                    mode.getClass();
                    int modeFlags = mode.value;
                    // Only the three primitives reach the constructor, in the same order as the
                    // saved slots.
                    return new LineHeightSpec(alignmentFraction, trimMode, modeFlags);
                }
            case 9:
                {
                    any.getClass();
                    float defValue = (Float) any;
                    // The float passes through LineAlignment.validate before it is wrapped, so it
                    // must meet that check.
                    LineAlignment.validate(defValue);
                    return new LineAlignment(defValue);
                }
            case 10:
                {
                    any.getClass();
                    int casted = (Integer) any;
                    return new LineTrim(casted);
                }
            case 11:
                {
                    any.getClass();
                    List action = (List) any;
                    // Saved form is [kind, item, start, end, tag]. The kind, both ends and the tag
                    // are read and null-checked before index 1, because how index 1 is decoded
                    // depends on the kind.
                    AnnotationKind kind = (AnnotationKind) action.get(0);
                    kind.getClass();
                    Integer startNumber = (Integer) action.get(2);
                    startNumber.getClass();
                    int start = startNumber.intValue();
                    Integer endNumber = (Integer) action.get(3);
                    endNumber.getClass();
                    int end = endNumber.intValue();
                    String tag = (String) action.get(4);
                    tag.getClass();
                    Object result = null;
                    // the kind decides how the saved item at index 1 is restored
                    switch (kind.ordinal()) {
                        // Kinds 0 to 5 restore index 1 through a kind-specific saver and require a
                        // non-null result. Every kind yields a Range over start and end that
                        // carries the same tag.
                        case 0:
                            {
                                Object item = action.get(1);
                                LambdaSaver selector = Savers.PARAGRAPH_SAVER;
                                Object paragraph = null;
                                if (!ObjectsUtil.areEqual(item, Boolean.FALSE) && item != null) {
                                    paragraph = (ParagraphSpec) ((Function1) selector.restore).invoke(item);
                                }
                                paragraph.getClass();
                                result = new Range(start, end, paragraph, tag);
                                break;
                            }
                        case 1:
                            {
                                Object item = action.get(1);
                                LambdaSaver selector = Savers.SPAN_SAVER;
                                Object span = null;
                                if (!ObjectsUtil.areEqual(item, Boolean.FALSE) && item != null) {
                                    span = (SpanSpec) ((Function1) selector.restore).invoke(item);
                                }
                                span.getClass();
                                result = new Range(start, end, span, tag);
                                break;
                            }
                        case 2:
                            {
                                Object item = action.get(1);
                                LambdaSaver selector = Savers.VERBATIM_SAVER;
                                Object verbatim = null;
                                if (!ObjectsUtil.areEqual(item, Boolean.FALSE) && item != null) {
                                    verbatim = (scale) ((Function1) selector.restore).invoke(item);
                                }
                                verbatim.getClass();
                                result = new Range(start, end, verbatim, tag);
                                break;
                            }
                        case 3:
                            {
                                Object item = action.get(1);
                                LambdaSaver selector = Savers.URL_SAVER;
                                Object url = null;
                                if (!ObjectsUtil.areEqual(item, Boolean.FALSE) && item != null) {
                                    url = (transform) ((Function1) selector.restore).invoke(item);
                                }
                                url.getClass();
                                result = new Range(start, end, url, tag);
                                break;
                            }
                        case 4:
                            {
                                Object item = action.get(1);
                                LambdaSaver selector = Savers.URL_LINK_SAVER;
                                Object link = null;
                                if (!ObjectsUtil.areEqual(item, Boolean.FALSE) && item != null) {
                                    link = (UrlLink) ((Function1) selector.restore).invoke(item);
                                }
                                link.getClass();
                                result = new Range(start, end, link, tag);
                                break;
                            }
                        case 5:
                            {
                                Object item = action.get(1);
                                LambdaSaver selector = Savers.CLICKABLE_LINK_SAVER;
                                Object link = null;
                                if (!ObjectsUtil.areEqual(item, Boolean.FALSE) && item != null) {
                                    link = (ClickableLink) ((Function1) selector.restore).invoke(item);
                                }
                                link.getClass();
                                result = new Range(start, end, link, tag);
                                break;
                            }
                        case 6:
                            {
                                // Kind 6 needs no saver: the String at index 1 is wrapped directly
                                // in a StringItem.
                                String value = (String) action.get(1);
                                value.getClass();
                                StringItem defaults = new StringItem(value);
                                result = new Range(start, end, defaults, tag);
                                break;
                            }
                        default:
                            // Any ordinal outside 0 to 6 is handed to Failures.noBranchMatched.
                            Failures.noBranchMatched();
                            break;
                    }
                    return result;
                }
            case 12:
                {
                    any.getClass();
                    int skew = (Integer) any;
                    return new LineHeightMode(skew);
                }
            case 13:
                {
                    // requireNonNull rejects a null string with NullPointerException before
                    // wrapping; id 14 does the same for its own wrapper type.
                    String s = (String) any;
                    return new scale(Objects.requireNonNull(s));
                }
            case 14:
                {
                    String s = (String) any;
                    return new transform(Objects.requireNonNull(s));
                }
            case 15:
                {
                    any.getClass();
                    List list = (List) any;
                    // Saved paragraph form has nine slots in this order: alignment, direction,
                    // line height, indent, platform options, line-height style, line break,
                    // hyphens and motion.
                    Object alignValue = list.get(0);
                    SaverHolder selector = Savers.TEXT_ALIGN_SAVER;
                    Boolean noValue = Boolean.FALSE;
                    ObjectsUtil.areEqual(alignValue, noValue);
                    TextAlignment align;
                    if (alignValue != null) {
                        align = (TextAlignment) selector.restore.invoke(alignValue);
                    } else {
                        align = null;
                    }
                    // Alignment, direction, line height, line break and hyphens are required and
                    // unwrapped to primitives. Indent, platform options, line-height style and
                    // motion may be FALSE or null and then stay null.
                    align.getClass();
                    int alignment = align.value;
                    Object directionValue = list.get(1);
                    SaverHolder directionSaver = Savers.TEXT_DIRECTION_SAVER;
                    ObjectsUtil.areEqual(directionValue, noValue);
                    Direction direction;
                    if (directionValue != null) {
                        direction = (Direction) directionSaver.restore.invoke(directionValue);
                    } else {
                        direction = null;
                    }
                    direction.getClass();
                    int directionMode = direction.value;
                    Object heightValue = list.get(2);
                    SizeType[] types = SizeInfo.TYPES;
                    SaverHolder sizeSaver = Savers.SIZE_SAVER;
                    ObjectsUtil.areEqual(heightValue, noValue);
                    SizeInfo lineHeight;
                    if (heightValue != null) {
                        lineHeight = (SizeInfo) sizeSaver.restore.invoke(heightValue);
                    } else {
                        lineHeight = null;
                    }
                    lineHeight.getClass();
                    // Line height is kept in the packed long form that SizeInfo holds, not as a
                    // SizeInfo object.
                    long lineHeightValue = lineHeight.packed;
                    Object indentValue = list.get(3);
                    Key noIndent = Key.NONE;
                    LambdaSaver indentSaver = Savers.TEXT_INDENT_SAVER;
                    Key indent = ObjectsUtil.areEqual(indentValue, noValue) || indentValue == null ? null
                            : (Key) ((Function1) indentSaver.restore).invoke(indentValue);
                    Object platformValue = list.get(4);
                    LambdaSaver platformSaver = PlatformSavers.PLATFORM_PARAGRAPH_SAVER;
                    PlatformParagraph platform = ObjectsUtil.areEqual(platformValue, noValue) || platformValue == null ? null
                            : (PlatformParagraph) ((Function1) platformSaver.restore).invoke(platformValue);
                    Object styleValue = list.get(5);
                    LineHeightSpec defaultSpec = LineHeightSpec.DEFAULT;
                    LambdaSaver styleSaver = Savers.LINE_HEIGHT_STYLE_SAVER;
                    LineHeightSpec heightStyle = ObjectsUtil.areEqual(styleValue, noValue) || styleValue == null ? null
                            : (LineHeightSpec) ((Function1) styleSaver.restore).invoke(styleValue);
                    Object breakValue = list.get(6);
                    LambdaSaver breakSaver = PlatformSavers.LINE_BREAK_SAVER;
                    LineBreakMode lineBreak;
                    if (ObjectsUtil.areEqual(breakValue, noValue) || breakValue == null) {
                        lineBreak = null;
                    } else {
                        lineBreak = (LineBreakMode) ((Function1) breakSaver.restore).invoke(breakValue);
                    }
                    lineBreak.getClass();
                    int lineBreakMode = lineBreak.value;
                    Object hyphensValue = list.get(7);
                    SaverHolder hyphensSaver = Savers.HYPHENS_SAVER;
                    ObjectsUtil.areEqual(hyphensValue, noValue);
                    HyphenMode hyphens;
                    if (hyphensValue != null) {
                        hyphens = (HyphenMode) hyphensSaver.restore.invoke(hyphensValue);
                    } else {
                        hyphens = null;
                    }
                    hyphens.getClass();
                    int hyphenMode = hyphens.value;
                    Object motionValue = list.get(8);
                    LambdaSaver motionSaver = PlatformSavers.MOTION_SAVER;
                    MotionStyle motion = null;
                    if (!ObjectsUtil.areEqual(motionValue, noValue) && motionValue != null) {
                        motion = (MotionStyle) ((Function1) motionSaver.restore).invoke(motionValue);
                    }
                    // Required fields reach the constructor as primitives or packed longs, while
                    // optional ones are passed as objects that may be null.
                    return new ParagraphSpec(alignment, directionMode, lineHeightValue, indent, platform, heightStyle,
                            lineBreakMode, hyphenMode, motion);
                }
            case 16:
                {
                    any.getClass();
                    List list = (List) any;
                    // The saved span form is read from indices 0 to 13, except index 5. Null fills
                    // the sixth constructor argument in that place.
                    Object colorValue = list.get(0);
                    int defaultIndex = ColorValue.DEFAULT_INDEX;
                    Boolean noValue = Boolean.FALSE;
                    ObjectsUtil.areEqual(colorValue, noValue);
                    ColorValue color;
                    // For colour, FALSE means unspecified, and any other non-null value must be an
                    // Integer ARGB word that ColorMath.fromArgb converts. A null slot leaves color
                    // null and throws at color.getClass().
                    if (colorValue != null) {
                        if (ObjectsUtil.areEqual(colorValue, Boolean.FALSE)) {
                            long unspecified = ColorValue.UNSPECIFIED;
                            color = new ColorValue(unspecified);
                        } else {
                            long argb = ColorMath.fromArgb((Integer) colorValue);
                            color = new ColorValue(argb);
                        }
                    } else {
                        color = null;
                    }
                    color.getClass();
                    long colorPacked = color.packed;
                    Object fontSizeValue = list.get(1);
                    SizeType[] types = SizeInfo.TYPES;
                    // One SIZE_SAVER restore function serves both the font size at index 1 and the
                    // spacing at index 7, and both are required.
                    Function1 sizeRestore = Savers.SIZE_SAVER.restore;
                    ObjectsUtil.areEqual(fontSizeValue, noValue);
                    SizeInfo fontSize;
                    if (fontSizeValue != null) {
                        fontSize = (SizeInfo) sizeRestore.invoke(fontSizeValue);
                    } else {
                        fontSize = null;
                    }
                    fontSize.getClass();
                    long fontSizePacked = fontSize.packed;
                    Object weightValue = list.get(2);
                    // Weight, style, synthesis, baseline shift, geometric transform, locales,
                    // decoration and shadow are optional: FALSE or null leaves each of them null.
                    FontWeightSpec normalWeight = FontWeightSpec.NORMAL;
                    LambdaSaver weightSaver = Savers.FONT_WEIGHT_SAVER;
                    FontWeightSpec weight = ObjectsUtil.areEqual(weightValue, noValue) || weightValue == null ? null
                            : (FontWeightSpec) ((Function1) weightSaver.restore).invoke(weightValue);
                    Object styleValue = list.get(3);
                    LambdaSaver styleSaver = Savers.FONT_STYLE_SAVER;
                    FontStyleSpec style = ObjectsUtil.areEqual(styleValue, noValue) || styleValue == null ? null
                            : (FontStyleSpec) ((Function1) styleSaver.restore).invoke(styleValue);
                    Object synthesisValue = list.get(4);
                    LambdaSaver synthesisSaver = Savers.FONT_SYNTHESIS_SAVER;
                    FontSynthesisSpec synthesis = ObjectsUtil.areEqual(synthesisValue, noValue) || synthesisValue == null ? null
                            : (FontSynthesisSpec) ((Function1) synthesisSaver.restore).invoke(synthesisValue);
                    Object featuresValue = list.get(6);
                    // Index 6 is a plain String, or null, taken without a saver.
                    String features = featuresValue != null ? (String) featuresValue : null;
                    Object spacingValue = list.get(7);
                    ObjectsUtil.areEqual(spacingValue, noValue);
                    SizeInfo spacing;
                    if (spacingValue != null) {
                        spacing = (SizeInfo) sizeRestore.invoke(spacingValue);
                    } else {
                        spacing = null;
                    }
                    spacing.getClass();
                    long spacingPacked = spacing.packed;
                    Object shiftValue = list.get(8);
                    LambdaSaver shiftSaver = Savers.BASELINE_SHIFT_SAVER;
                    BaselineShiftSpec shift = ObjectsUtil.areEqual(shiftValue, noValue) || shiftValue == null ? null
                            : (BaselineShiftSpec) ((Function1) shiftSaver.restore).invoke(shiftValue);
                    Object geometricValue = list.get(9);
                    LambdaSaver geometricSaver = Savers.GEOMETRIC_TRANSFORM_SAVER;
                    GeometricTransform geometric = ObjectsUtil.areEqual(geometricValue, noValue) || geometricValue == null ? null
                            : (GeometricTransform) ((Function1) geometricSaver.restore).invoke(geometricValue);
                    Object localesValue = list.get(10);
                    LocaleSet emptyLocales = LocaleSet.EMPTY;
                    LambdaSaver localesSaver = Savers.LOCALE_LIST_SAVER;
                    LocaleSet locales = ObjectsUtil.areEqual(localesValue, noValue) || localesValue == null ? null
                            : (LocaleSet) ((Function1) localesSaver.restore).invoke(localesValue);
                    Object backgroundValue = list.get(11);
                    ObjectsUtil.areEqual(backgroundValue, noValue);
                    ColorValue background;
                    // Background follows the same FALSE-or-Integer rule as the colour at index 0.
                    if (backgroundValue != null) {
                        if (ObjectsUtil.areEqual(backgroundValue, Boolean.FALSE)) {
                            long unspecified = ColorValue.UNSPECIFIED;
                            background = new ColorValue(unspecified);
                        } else {
                            long argb = ColorMath.fromArgb((Integer) backgroundValue);
                            background = new ColorValue(argb);
                        }
                    } else {
                        background = null;
                    }
                    background.getClass();
                    long backgroundPacked = background.packed;
                    Object decorationValue = list.get(12);
                    LambdaSaver decorationSaver = Savers.DECORATION_SAVER;
                    DecorationSpec decoration = ObjectsUtil.areEqual(decorationValue, noValue) || decorationValue == null ? null
                            : (DecorationSpec) ((Function1) decorationSaver.restore).invoke(decorationValue);
                    Object shadowValue = list.get(13);
                    ShadowStyle noShadow = ShadowStyle.NONE;
                    LambdaSaver shadowSaver = Savers.SHADOW_SAVER;
                    ShadowStyle shadow = null;
                    if (!ObjectsUtil.areEqual(shadowValue, noValue) && shadowValue != null) {
                        shadow = (ShadowStyle) ((Function1) shadowSaver.restore).invoke(shadowValue);
                    }
                    // Colour, font size, spacing and background are passed in their packed long
                    // form.
                    return new SpanSpec(colorPacked, fontSizePacked, weight, style, synthesis, null, features, spacingPacked,
                            shift, geometric, locales, backgroundPacked, decoration, shadow, 49184);
                }
            case 17:
                {
                    any.getClass();
                    List list = (List) any;
                    // Saved form is [Boolean padding flag, saved emoji support], and both are
                    // required. The constructor takes the emoji mode first and the flag second,
                    // the reverse of the saved order.
                    Boolean paddingValue = (Boolean) list.get(0);
                    paddingValue.getClass();
                    boolean includePadding = paddingValue;
                    Object current = list.get(1);
                    LambdaSaver selector = PlatformSavers.EMOJI_SAVER;
                    EmojiSupport emoji = null;
                    if (!ObjectsUtil.areEqual(current, Boolean.FALSE) && current != null) {
                        emoji = (EmojiSupport) ((Function1) selector.restore).invoke(current);
                    }
                    emoji.getClass();
                    int emojiMode = emoji.value;
                    return new PlatformParagraph(emojiMode, includePadding);
                }
            case 18:
                {
                    any.getClass();
                    int priority = (Integer) any;
                    return new EmojiSupport(priority);
                }
            case 19:
                {
                    any.getClass();
                    int count = (Integer) any;
                    return new LineBreakMode(count);
                }
            case 20:
                {
                    any.getClass();
                    List list = (List) any;
                    // Saved form is [saved linearity, Boolean subpixel flag]. A FALSE or null
                    // linearity slot throws at linearity.getClass(), so both values are required.
                    Object linearityValue = list.get(0);
                    LambdaSaver selector = PlatformSavers.LINEARITY_SAVER;
                    Linearity linearity;
                    if (ObjectsUtil.areEqual(linearityValue, Boolean.FALSE) || linearityValue == null) {
                        linearity = null;
                    } else {
                        linearity = (Linearity) ((Function1) selector.restore).invoke(linearityValue);
                    }
                    linearity.getClass();
                    int linearityMode = linearity.value;
                    Boolean subpixelValue = (Boolean) list.get(1);
                    subpixelValue.getClass();
                    boolean subpixel = subpixelValue;
                    return new MotionStyle(linearityMode, subpixel);
                }
            case 21:
                {
                    any.getClass();
                    int weight = (Integer) any;
                    return new Linearity(weight);
                }
            case 22:
                {
                    // Unwraps a ValueBox to the value it holds; a null box throws at getClass().
                    ValueBox box = (ValueBox) any;
                    box.getClass();
                    return box.value;
                }
            case 23:
                {
                    Semantics sem = (Semantics) any;
                    sem.getClass();
                    // Ids 23 and 24 do the same thing: they mark the node through SemanticsSetters
                    // and return Unit.
                    SemanticsSetters.markNode(sem);
                    return unit;
                }
            case 24:
                {
                    Semantics sem = (Semantics) any;
                    sem.getClass();
                    SemanticsSetters.markNode(sem);
                    return unit;
                }
            case 25:
                {
                    // The cast unboxes directly, so a null argument throws NullPointerException
                    // here.
                    int priority = (Integer) any;
                    return new IntKey(priority);
                }
            case 26:
                {
                    StatusHolder status = (StatusHolder) any;
                    // Returns true unless a status is present with state 2: null gives true, state
                    // 2 gives false, and any other state gives true.
                    return !(status != null && status.state == 2);
                }
            case 27:
                SemanticsSetters.setKind((Semantics) any, 3);
                return unit;
            case 28:
                {
                    Semantics sem = (Semantics) any;
                    PropertyRef[] properties = SemanticsSetters.PROPERTIES;
                    // The node is marked by setting MARKER to Unit, a value that carries no data.
                    sem.set(SemanticKeys.MARKER, unit);
                    return unit;
                }
            default:
                {
                    // Reverses the packing of id 4: the high 32 bits become x and the low 32 bits
                    // y, so 0x3F80000040000000 gives Position(1.0, 2.0).
                    PackedOffset offset = (PackedOffset) any;
                    long packed = offset.packed;
                    Position position;
                    // unspecified offsets (both halves NaN) map to the shared unspecified position
                    if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
                        float x = Float.intBitsToFloat((int) (packed >> 32));
                        float y = Float.intBitsToFloat((int) (offset.packed & 0xffffffffL));
                        position = new Position(x, y);
                    } else {
                        position = PositionDefaults.UNSPECIFIED;
                    }
                    return position;
                }
        }
    }
}
