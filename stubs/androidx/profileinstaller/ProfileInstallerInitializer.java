// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer.
package androidx.profileinstaller;

/**
 * Empty here; the androidx class implements androidx.startup's Initializer.
 */
public class ProfileInstallerInitializer {
}
