/*
 * Five phases in declaration order; adding or moving a constant shifts the ordinals that other
 * code reads.
 */
package unnamed;

/**
 * Phase of the session: Locked (nothing open), Unlocking (a worker is being started for a
 * container), Open, Closing, Job (a long library job runs). The order is part of the contract:
 * SessionService picks its notification title by ordinal.
 */
public enum SessionPhase {
    Locked,
    Unlocking,
    Open,
    Closing,
    Job
}
