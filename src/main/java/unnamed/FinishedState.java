/*
 * Immutable progress state carrying a final message. Two states are equal when their messages are
 * equal, and hashCode and toString depend only on the message.
 */
package unnamed;

public final class FinishedState implements ProgressState {
    public final String message;

    public FinishedState(String message) {
        this.message = message;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FinishedState) && this.message.equals(((FinishedState) other).message);
    }

    @Override
    public final String toString() {
        return "Finished(message=" + this.message + ")";
    }
}
