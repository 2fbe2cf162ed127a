// Stand-in for an obfuscated AndroidX lifecycle type (event source / event) under its name pp1.
package unnamed;

public interface pp1 {
}
