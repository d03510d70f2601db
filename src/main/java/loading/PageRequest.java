package loading;

/**
 * Request for one load of a list. It carries nothing: every load reads the whole list.
 */
public final class PageRequest {
}
