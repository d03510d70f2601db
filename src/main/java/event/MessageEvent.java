package event;

/**
 * Posted when the sort order changes; the lists reload on it.
 */
public class MessageEvent {
}
