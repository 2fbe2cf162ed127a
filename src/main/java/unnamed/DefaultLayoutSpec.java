/*
 * A resolver whose only effect is closing the writer's current group; DEFAULT is a shared instance
 * constructed with 0, 0 and 3.
 */
package unnamed;

public final class DefaultLayoutSpec extends ResolverBase {
   public static final DefaultLayoutSpec DEFAULT = new DefaultLayoutSpec(0, 0, 3);

   public DefaultLayoutSpec(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }

   @Override
   public void resolve(ResolveScope args, NodeApplier applier, SlotTable writer, Visitor tracker, ResolveContext context) {
      writer.closeGroup();
   }
}
