package style;

/**
 * Default look of a list; it leaves the list as it is.
 */
public class DefaultListStyle {
}
