/*
 * Adds no members, so all of its behaviour comes from BaseCopyProvider.
 */
package com.valsara.android;

import unnamed.BaseCopyProvider;

public final class EncryptedCopyProvider extends BaseCopyProvider { }
