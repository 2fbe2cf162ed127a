package unnamed;

public final class ActionRunner extends rt0 {
   public final vm owner;

   /**
    * Runner whose b() forwards to owner.c.invoke(). Flag b starts false.
    */
   public ActionRunner(vm owner, le target) {
      this.owner = owner;
      this.a = target;
      this.b = false;
   }

   @Override
   public final void b() {
      this.owner.c.invoke();
   }
}
