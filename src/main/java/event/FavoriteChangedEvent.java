package event;

/**
 * Posted when a reservoir is added to or removed from the favourites.
 */
public class FavoriteChangedEvent {
}
