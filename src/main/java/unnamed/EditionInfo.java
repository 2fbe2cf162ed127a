/*
 * Works out this build's edition and its peer from the package of the resource class, and tells
 * whether a package is installed. isPro and peerOf only test and rebuild the package string;
 * EditionCheckTask combines isPro, getPeerPackage and isInstalled to decide on the move notice.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valsara.android.dev.R;

/**
 * The app's editions: the free one (com.valsara.android) and the pro one (com.valsara.android.pro),
 * each also as a .dev build, with an optional .test suffix. The peer of an edition is the other
 * one of the same build (com.valsara.android.dev and com.valsara.android.pro.dev).
 */
public final class EditionInfo {
    public static final EditionInfo INSTANCE = new EditionInfo();
    public static final String BASE = "com.valsara.android";

    private EditionInfo() {
    }

    /** The package of this edition (the package of its resources). */
    public static String getPackage() {
        return R.class.getPackage().getName();
    }

    public static boolean isPro() {
        return isPro(getPackage());
    }

    public static boolean isPro(String packageName) {
        // Matches BASE + ".pro" exactly or followed by a dot, so BASE + ".pro.dev" counts as pro
        // while BASE + ".prox" does not.
        return packageName.equals(BASE + ".pro") || packageName.startsWith(BASE + ".pro.");
    }

    public static String getPeerPackage() {
        return peerOf(getPackage());
    }

    /** The same build of the other edition: ".pro" is added after the base or taken out. */
    public static String peerOf(String packageName) {
        if (!packageName.startsWith(BASE)) {
            throw new IllegalArgumentException("not an edition: " + packageName);
        }
        // Example: for BASE + ".pro.dev" the suffix is ".pro.dev"; dropping its first four
        // characters leaves ".dev", giving BASE + ".dev", and for BASE + ".dev" the other branch
        // gives BASE + ".pro.dev".
        String suffix = packageName.substring(BASE.length());
        if (isPro(packageName)) {
            return BASE + suffix.substring(".pro".length());
        }
        return BASE + ".pro" + suffix;
    }

    /** The authority of the other edition's EditionTransferProvider (each edition declares &lt;package&gt;.editiontransfer). */
    public static String peerTransferAuthority(Context context) {
        return getPeerPackage() + ".editiontransfer";
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
