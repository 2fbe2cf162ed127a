/*
 * Marks a ContentElement subtype without adding any members.
 */
package unnamed;

public interface ContentMarker extends ContentElement {}
