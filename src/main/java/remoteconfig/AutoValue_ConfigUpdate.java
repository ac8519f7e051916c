/*
 * A value class holding the set of updated key names, stored exactly as passed; a null set throws
 * NullPointerException. equals accepts any ConfigUpdate and compares key sets only. hashCode
 * depends only on that same set, so equal instances hash alike.
 */
package remoteconfig;

import androidx.annotation.NonNull;

import java.util.Set;

public final class AutoValue_ConfigUpdate extends ConfigUpdate {

  public final Set<String> updatedKeys;

  public AutoValue_ConfigUpdate(
      Set<String> updatedKeys) {
    if (updatedKeys == null) {
      throw new NullPointerException("Null updatedKeys");
    }
    this.updatedKeys = updatedKeys;
  }

  @NonNull
  @Override
  public Set<String> getUpdatedKeys() {
    return updatedKeys;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigUpdate) {
      ConfigUpdate that = (ConfigUpdate) o;
      return this.updatedKeys.equals(that.getUpdatedKeys());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Example: an empty set hashes to 0, so the result is 1 × 1000003 XOR 0 = 1000003.
    h$ *= 1000003;
    h$ ^= updatedKeys.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ConfigUpdate{"
        + "updatedKeys=" + updatedKeys
        + "}";
  }

}
