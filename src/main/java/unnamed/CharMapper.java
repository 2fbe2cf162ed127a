/*
 * Returns one character from PASSWORD_CHARACTERS, drawn with FileUtils.secureRandom, for whatever
 * index it is invoked with; neither the index nor kind affects the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Character generators for text made up on the device, picked by kind: 3 gives one random
 * password character (letters and digits without look-alikes, and a few symbols) for each index it
 * is invoked with.
 */
public final class CharMapper implements Function1 {
    public static final String PASSWORD_CHARACTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789-_.!?";

    public final byte kind;

    public CharMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        // nextInt(61) gives an index from 0 to 60, since the set holds 24 lowercase letters, 24
        // uppercase letters, 8 digits and 5 symbols.
        int pick = FileUtils.secureRandom.nextInt(PASSWORD_CHARACTERS.length());
        return String.valueOf(PASSWORD_CHARACTERS.charAt(pick));
    }
}
