package loading;

/**
 * Marks an item that spans the whole row of a grid.
 */
public interface FullWidthItem {
}
