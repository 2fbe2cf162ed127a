// Stand-in for the UI toolkit's AnnotatedString annotation type.
package unnamed;

public enum AnnotationKind {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
