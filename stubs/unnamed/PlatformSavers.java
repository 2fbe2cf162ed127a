// Stand-in for the UI toolkit's platform Saver constants.
package unnamed;

public class PlatformSavers {
    public static LambdaSaver PLATFORM_PARAGRAPH_SAVER;

    public static LambdaSaver LINE_BREAK_SAVER;

    public static LambdaSaver MOTION_SAVER;

    public static LambdaSaver EMOJI_SAVER;

    public static LambdaSaver LINEARITY_SAVER;
}
