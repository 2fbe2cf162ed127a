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
   public final boolean m() {
      return false;
   }

   /**
    * The cause is unused. Each attempt hands state to a child of the continuation, and a null
    * child or a refusal from e0 counts as failure.
    */
   @Override
   public final void n(Throwable cause) {
      ChildHandleNode child = JobSupport.V(this.continuation);
      if(child == null || !this.owner.e0(this.frame, child, this.state)) {
         // close the frame's list, then look for a child once more
         this.frame.d.e(new ListClosed(2), 2);
         child = JobSupport.V(this.continuation);
         if(child == null || !this.owner.e0(this.frame, child, this.state)) {
            // Reached only when both attempts fail. Owner.y then receives the result of I.
            this.owner.y(this.owner.I(this.frame, this.state));
            return;
         }
      }

   }
}
