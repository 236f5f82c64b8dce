package gc;

/**
 * Type of the {@code AppConstants} request-payload slots.
 */
public interface RequestPayload {
}
