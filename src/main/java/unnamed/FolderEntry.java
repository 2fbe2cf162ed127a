/*
 * Immutable value holding a parent number, a name and a Uri that may be null, with equality and
 * hashing over all three fields.
 */
package unnamed;

import android.net.Uri;

public final class FolderEntry {
	public final int parent;

	public final String name;

	public final Uri file;

	public FolderEntry(final int parent, final String name, final Uri file) {
		this.parent = parent;
		this.name = name;
		this.file = file;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			if (!(other instanceof FolderEntry)) {
				return false;
			}

			FolderEntry entry = (FolderEntry)other;
			// The name is dereferenced directly, here and in hashCode, so it must be non-null.
			if (this.parent != entry.parent || !this.name.equals(entry.name) || !StringUtils.areEqual(this.file, entry.file)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is (name hash + parent hash * 31) * 31 + file hash, where a null file adds 0.
		int hash = (this.name.hashCode() + Integer.hashCode(this.parent) * 31) * 31;
		Uri file = this.file;
		int fileHash;
		if (file == null) {
			fileHash = 0;
		} else {
			fileHash = file.hashCode();
		}

		return hash + fileHash;
	}

	@Override
	public final String toString() {
		return "FolderEntry(parent=" + this.parent + ", name=" + this.name + ", file=" + this.file + ")";
	}
}
