package unnamed;

public final class ResumeHandler extends JobNode {
   public final JobSupport owner;
   public final Finishing frame;
   public final ChildHandleNode continuation;
   public final Object state;

   public ResumeHandler(JobSupport owner, Finishing frame, ChildHandleNode continuation, Object state) {
      this.owner = owner;
      this.frame = frame;
      this.continuation = continuation;
      this.state = state;
   }

   @Override
   public final boolean getOnCancelling() {
      return false;
   }

   /**
    * The cause is unused. Each attempt hands state to a child of the continuation, and a null
    * child or a refusal from tryWaitForChild counts as failure.
    */
   @Override
   public final void invoke(Throwable cause) {
      ChildHandleNode child = JobSupport.nextChild(this.continuation);
      if(child == null || !this.owner.tryWaitForChild(this.frame, child, this.state)) {
         // close the frame's list, then look for a child once more
         this.frame.list.addLast(new ListClosed(2), 2);
         child = JobSupport.nextChild(this.continuation);
         if(child == null || !this.owner.tryWaitForChild(this.frame, child, this.state)) {
            // Reached only when both attempts fail. owner.afterCompletion then receives the result of finalizeFinishingState.
            this.owner.afterCompletion(this.owner.finalizeFinishingState(this.frame, this.state));
            return;
         }
      }

   }
}
