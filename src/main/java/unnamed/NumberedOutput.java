/*
 * Pairs the hidden output currently being written with its position in the copy run.
 */
package unnamed;

/**
 * The output an add-files copy is writing now, with the number of the file in the run (null for
 * a staged folder). CopyEngine.activeSlot holds it while the output must stay hidden.
 */
public final class NumberedOutput {
    /**
     * This is a boxed Integer, so null can stand for a folder that has no file number.
     */
    public final Integer index;
    public final OutputFile output;

    public NumberedOutput(Integer index, OutputFile output) {
        this.index = index;
        this.output = output;
    }
}
