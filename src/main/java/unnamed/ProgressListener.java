package unnamed;

/**
 * The add-files jobs' name for the main view model (ExportHost): the object the activity creates
 * as its view model is a ProgressListener, so it can be handed to either name.
 */
public final class ProgressListener extends ExportHost {
}
