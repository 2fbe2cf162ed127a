/*
 * Completion handler that moves a finishing job on to its next child. invoke looks for a child
 * after lastChild and asks owner to wait on it. When no child is left, or owner refuses, the job's
 * final state is computed and passed to afterCompletion.
 */
package unnamed;

public final class ChildCompletion extends JobNode {
   public final JobSupport owner;
   public final Finishing finishing;
   public final ChildHandleNode lastChild;
   public final Object state;

   public ChildCompletion(JobSupport owner, Finishing finishing, ChildHandleNode lastChild, Object state) {
      this.owner = owner;
      this.finishing = finishing;
      this.lastChild = lastChild;
      this.state = state;
   }

   @Override
   public final boolean getOnCancelling() {
      return false;
   }

   /**
    * The cause is unused. Each attempt hands state to the child after lastChild, and a null
    * child or a refusal from tryWaitForChild counts as failure.
    */
   @Override
   public final void invoke(Throwable cause) {
      ChildHandleNode child = JobSupport.nextChild(this.lastChild);
      if(child == null || !this.owner.tryWaitForChild(this.finishing, child, this.state)) {
         // close the finishing state's list, then look for a child once more
         this.finishing.list.addLast(new ListClosed(2), 2);
         // Looking again after the list is closed catches a child that appeared while the first
         // attempt ran.
         child = JobSupport.nextChild(this.lastChild);
         if(child == null || !this.owner.tryWaitForChild(this.finishing, child, this.state)) {
            // Reached only when both attempts fail. owner.afterCompletion then receives the result of finalizeFinishingState.
            this.owner.afterCompletion(this.owner.finalizeFinishingState(this.finishing, this.state));
            return;
         }
      }

   }
}
