package unnamed;

public final class ContentRunner implements y50 {
   public final j50 content;
   public final tq0 style;
   public final boolean enabled;
   public final eg1 shape;
   public final eh handle;
   public final ry0 state;
   public final z50 callback;
   public final int flags;
   public final short size;

   /**
    * Size is narrowed to short, so values outside -32768 to 32767 wrap around.
    */
   public ContentRunner(j50 content, tq0 style, boolean enabled, eg1 shape, eh handle, ry0 state, z50 callback, int flags, int size) {
      this.content = content;
      this.style = style;
      this.enabled = enabled;
      this.shape = shape;
      this.handle = handle;
      this.state = state;
      this.callback = callback;
      this.flags = flags;
      this.size = (short)size;
   }

   @Override
   public final Object h(Object composerArg, Object changed) {
      q60 composer = (q60)composerArg;
      // Bit 1 is always set on flags before rc0.B is applied.
      int updatedFlags = rc0.B(this.flags | 1);
      v6.l(this.content, this.style, this.enabled, this.shape, this.handle, this.state, this.callback, composer, updatedFlags, this.size);
      return ju1.a;
   }
}
