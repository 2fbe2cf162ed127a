// Stand-in for AndroidX emoji2's init config (the context the font request uses).
package unnamed;

public class FontLoaderConfig {
    public Object context;
}
