/*
 * Every instance equals every other and all share one constant hash code, so equality and hashing
 * agree. toString wraps a joined list in "SharingStarted.WhileSubscribed(...)".
 */
package unnamed;

public final class SharingStartedWhileSubscribed {

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SharingStartedWhileSubscribed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(0L) * 31 + Long.hashCode(Long.MAX_VALUE);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SharingStarted.WhileSubscribed(");
        sb.append(Strings.join$default(EntryMapper.toList(new java.util.ArrayList(2)), null, null, null, null, 63));
        sb.append(')');
        return sb.toString();
    }
}
