/*
 * Validates content URIs that other apps hand to this app, either as a single document tree or as
 * shared files. getAuthority checks syntax, isForeignProvider checks who owns the provider and
 * checkUriPermission checks the grants. isValidTreeUri, getIncomingUri and getSharedUris combine
 * these checks and reject on the first failure. An accepted provider must belong to another app in
 * the same user, outside the set of host packages. getSharedUris also caps the number of URIs at
 * 100 and requires that stream URIs appear in the clip data too.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Process;
import android.os.UserHandle;
import android.provider.DocumentsContract;

import com.valsara.android.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class SharedUriUtils {
    /**
     * A provider from any of these packages, with or without a .test suffix, is never counted as
     * foreign.
     */
    public static final Set hostPackages = SetsKt.setOf(new String[]{"com.valsara.android", "com.valsara.android.pro", "com.valsara.android.dev", "com.valsara.android.pro.dev"});
    /**
     * Allows only ASCII letters, digits, underscore, dot and hyphen, so authorities holding user
     * info, ports or percent escapes are refused.
     */
    public static final Regex authorityPattern = new Regex("[A-Za-z0-9_.-]+");
    /**
     * Matches control characters and the Unicode bidirectional marks, embeddings, overrides and
     * isolates.
     */
    public static final Regex invalidCharPattern = new Regex("[\\p{Cc}\\u061c\\u200e\\u200f\\u202a-\\u202e\\u2066-\\u2069]");
    public static final Set supportedMimeTypes = SetsKt.setOf(new String[]{"application/x-valsara-vdf", "application/x-valsara-container"});

    public static final boolean hasUriPermission(Context context, Uri uri, int modeFlags) {
        // Only requests that ask for write access can pass. The URI must also be a valid foreign
        // tree, and the write grant must check as PERMISSION_GRANTED, which is 0.
        if ((modeFlags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == 0 || !isValidTreeUri(context, uri) || context.checkUriPermission(uri, Process.myPid(), Process.myUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0) {
            return false;
        }
        return true;
    }

    public static final String sanitizeFileName(String value, boolean preserveSafeUnicode, boolean emptyAsDot) {
        String sanitized = DocumentFileUtils.sanitizeName(value, preserveSafeUnicode, emptyAsDot);
        // A name that starts with the reserved incomplete-file prefix after sanitizing, in any
        // letter case, gets an underscore in front and is sanitized again. This keeps user names
        // from taking that prefix.
        if (StringsKt.startsWith(sanitized, "ValsaRa-incomplete-", true)) {
            return DocumentFileUtils.sanitizeName("_" + sanitized, preserveSafeUnicode, emptyAsDot);
        }
        return sanitized;
    }

    public static final String getAuthority(Uri uri) {
        String authority = uri.getEncodedAuthority();
        if (authority == null || !StringUtils.areEqual(uri.getScheme(), "content") || !uri.isHierarchical() || !authorityPattern.matches(authority)) {
            return null;
        }
        return authority;
    }

    public static final boolean isForeignProvider(Context context, String authority) {
        String packageName = context.getPackageName();
        Set set = hostPackages;
        // This is the last host package name, with .test added when this app's own package ends in
        // .test; it is refused just like the app's own package.
        String debugPackageName = "com.valsara.android.pro.dev".concat(packageName.endsWith(".test") ? ".test" : "");
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(authority, 0);
        // A provider counts as foreign only when all of these hold: it resolves, it is owned by
        // neither this package nor that name, it is outside hostPackages after dropping .test, and
        // it runs under another uid in the same user as this process.
        if (provider != null && !StringUtils.areEqual(provider.packageName, packageName) && !StringUtils.areEqual(provider.packageName, debugPackageName)) {
            String providerPackage = provider.packageName;
            if ((!set.contains(StringsKt.removeSuffix(providerPackage, ".test"))) && provider.applicationInfo.uid != Process.myUid() && StringUtils.areEqual(UserHandle.getUserHandleForUid(provider.applicationInfo.uid), Process.myUserHandle())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isValidTreeUri(Context context, Uri uri) {
        String authority = getAuthority(uri);
        // Two path segments means the URI names a tree root, as in tree followed by a document id,
        // rather than a document inside the tree.
        if (authority == null || !DocumentsContract.isTreeUri(uri) || uri.getPathSegments().size() != 2 || !isForeignProvider(context, authority)) {
            return false;
        }
        return true;
    }

    public static final boolean hasReadPermission(Context context, Uri uri) {
        if (context.checkUriPermission(uri, Process.myPid(), Process.myUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0) {
            return true;
        }
        return false;
    }

    public static final List getSharedUris(MainActivity activity, Intent intent, boolean fromStream) {
        // Without a read grant on the intent nothing is accepted, and an empty list is returned
        // rather than a failure.
        if ((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0) {
            return CollectionsKt.emptyList();
        }
        ClipData clipData = intent.getClipData();
        int intentCount = clipData != null ? clipData.getItemCount() : 0;
        // A cap of 100 applies separately to the clip items, the stream list and the merged set.
        if (intentCount > 100) {
            Assertions.fail("Failed requirement.");
            return null;
        }
        LinkedHashSet seen = new LinkedHashSet();
        // Without fromStream only the data URI is taken; with fromStream only EXTRA_STREAM is
        // read.
        if (!fromStream) {
            Uri value = intent.getData();
            if (value != null) {
                seen.add(value);
            }
        } else {
            BaseBundle extras = intent.getExtras();
            Object extra = extras != null ? extras.get("android.intent.extra.STREAM") : null;
            if (extra != null) {
                // A single Uri is accepted only with ACTION_SEND and a list only with
                // ACTION_SEND_MULTIPLE. Any other combination, or a list entry that is not a Uri,
                // throws IllegalArgumentException.
                if (!(extra instanceof Uri) || !StringUtils.areEqual(intent.getAction(), "android.intent.action.SEND")) {
                    if (!(extra instanceof ArrayList) || !StringUtils.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
                        throw new IllegalArgumentException();
                    } else if (((ArrayList) extra).size() > 100) {
                        Assertions.fail("Failed requirement.");
                        return null;
                    } else {
                        for (Object object : (Iterable) extra) {
                            Uri streamUri;
                            if (object instanceof Uri) {
                                streamUri = (Uri) object;
                            } else {
                                streamUri = null;
                            }
                            if (streamUri == null) {
                                throw new IllegalArgumentException();
                            }
                            seen.add(streamUri);
                        }
                    }
                } else {
                    seen.add(extra);
                }
            }
        }
        LinkedHashSet clip = new LinkedHashSet();
        if (!(clipData == null)) {
            for (int index = 0; index < intentCount; index++) {
                ClipData.Item item = clipData.getItemAt(index);
                // Clip items carrying an Intent are refused outright; items without a URI are
                // skipped.
                if (item.getIntent() != null) {
                    Assertions.fail("Failed requirement.");
                    return null;
                }
                Uri itemUri = item.getUri();
                if (itemUri != null) {
                    clip.add(itemUri);
                }
            }
        }
        // In stream mode every stream URI must also appear among the clip URIs, so nothing named
        // only by the extra is taken.
        if (fromStream && !clip.containsAll(seen)) {
            Assertions.fail("Failed requirement.");
            return null;
        } else {
            // The merged set keeps first-seen order and drops duplicates; for example, the same
            // URI in both the extra and the clip counts once.
            seen.addAll(clip);
            if (seen.size() > 100) {
                Assertions.fail("Failed requirement.");
                return null;
            }
            LinkedHashSet authorities = new LinkedHashSet();
            for (Uri uri : (LinkedHashSet<Uri>) seen) {
                String authority = getAuthority((Uri) uri);
                if (authority == null) {
                    Assertions.fail("Required value was null.");
                    return null;
                } else if (DocumentsContract.isTreeUri((Uri) uri) || !hasReadPermission(activity, (Uri) uri)) {
                    Assertions.fail("Failed requirement.");
                    return null;
                } else {
                    // add returns false for an authority already seen, so each provider is
                    // resolved only once. For example, three URIs from one provider need a single
                    // lookup.
                    if (authorities.add(authority) && !isForeignProvider(activity, authority)) {
                        Assertions.fail("Failed requirement.");
                        return null;
                    }
                }
            }
            return CollectionsKt.toList(seen);
        }
    }

    public static final boolean isSingleUriClip(Intent intent, Uri uri) {
        boolean isSingleEntry;
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            if (clipData.getItemCount() != 1) {
                isSingleEntry = false;
            } else {
                ClipData.Item item = clipData.getItemAt(0);
                // A clip counts as a single-URI clip when it has exactly one item, with no Intent
                // and the same URI; an intent with no clip data at all also passes.
                if (item.getIntent() != null || !StringUtils.areEqual(item.getUri(), uri)) {
                    isSingleEntry = false;
                } else {
                    isSingleEntry = true;
                }
            }
            return isSingleEntry;
        }
        return true;
    }

    public static final Uri getIncomingUri(Context context, Intent intent) {
        Uri data = intent.getData();
        // The data URI is returned only when all of these hold: the intent grants read access and
        // has no stream extra, its clip holds at most that same URI, the URI has no query or
        // fragment, it is a valid foreign tree root and its read grant checks out. Anything else
        // gives null.
        if (data == null || (intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0 || intent.hasExtra("android.intent.extra.STREAM") || !isSingleUriClip(intent, data) || data.getEncodedQuery() != null || data.getEncodedFragment() != null || !isValidTreeUri(context, data) || !hasReadPermission(context, data)) {
            return null;
        }
        return data;
    }
}
