package ub;

/**
 * Type of the {@code AppConstants.cachedApiClient} slot.
 */
public interface ApiClient {
}
