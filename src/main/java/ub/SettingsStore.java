package ub;

/**
 * Type of the {@code AppConstants} settings-store slots.
 */
public interface SettingsStore {
}
