/*
 * Declares a single no-argument operation, remove(), that returns nothing.
 */
package remoteconfig;

public interface ConfigListenerRegistration {
  void remove();
}
