/*
 * Declares four int-to-int operations on offsets, each left to implementors.
 */
package unnamed;

public interface IntConverter {
   int convertForward(int offset);

   int convertBackward(int offset);

   int roundDown(int offset);

   int roundUp(int offset);
}
