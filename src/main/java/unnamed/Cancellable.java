package unnamed;

/** Something the user can cancel (a job's cancel button holds one). */
public interface Cancellable {
}
