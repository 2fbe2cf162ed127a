// Stand-in for the UI toolkit's text Savers.
package unnamed;

/**
 * Every saver here stays null, while the toolkit defines each one.
 */
public class Savers {
    public static SaverHolder SIZE_TYPE_SAVER;

    public static LambdaSaver LOCALE_SAVER;

    public static LambdaSaver LINK_STYLES_SAVER;

    public static SaverHolder LINE_HEIGHT_ALIGNMENT_SAVER;

    public static SaverHolder LINE_HEIGHT_TRIM_SAVER;

    public static SaverHolder LINE_HEIGHT_MODE_SAVER;

    public static LambdaSaver PARAGRAPH_SAVER;

    public static LambdaSaver SPAN_SAVER;

    public static LambdaSaver VERBATIM_SAVER;

    public static LambdaSaver URL_SAVER;

    public static LambdaSaver URL_LINK_SAVER;

    public static LambdaSaver CLICKABLE_LINK_SAVER;

    public static SaverHolder TEXT_ALIGN_SAVER;

    public static SaverHolder TEXT_DIRECTION_SAVER;

    public static SaverHolder SIZE_SAVER;

    public static LambdaSaver TEXT_INDENT_SAVER;

    public static LambdaSaver LINE_HEIGHT_STYLE_SAVER;

    public static SaverHolder HYPHENS_SAVER;

    public static LambdaSaver FONT_WEIGHT_SAVER;

    public static LambdaSaver FONT_STYLE_SAVER;

    public static LambdaSaver FONT_SYNTHESIS_SAVER;

    public static LambdaSaver BASELINE_SHIFT_SAVER;

    public static LambdaSaver GEOMETRIC_TRANSFORM_SAVER;

    public static LambdaSaver LOCALE_LIST_SAVER;

    public static LambdaSaver DECORATION_SAVER;

    public static LambdaSaver SHADOW_SAVER;
}
