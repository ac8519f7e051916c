/*
 * Holds GPP consent as a string map under the "gpp" and "gppSid" keys, plus a disabled flag that
 * hides both. The getters return null when disabled, when the map is null or when the key is
 * absent. Section ids are stored as one comma-joined string and parsed back into integers on each
 * read. Equality and hashing use only the flag and the map.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flurry.sdk.e2_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GppConsentBase {
    public static final String GPP_KEY = "gpp";
    public static final String GPP_SID_KEY = "gppSid";

    @Nullable
    public Map<String, String> data;

    public boolean disabled;

    @Nullable
    public Map<String, String> getData() {
        return this.data;
    }

    @Nullable
    public Set<Integer> getSectionIds() {
        String str;
        // Checked first so a disabled consent reports no section ids even while the map still
        // holds them.
        if (this.disabled || this.data == null || !this.data.containsKey(GPP_SID_KEY)) {
            return null;
        }

        HashSet<Integer> set = new HashSet<>();
        String sectionIds = this.data.get(GPP_SID_KEY);
        try {
            // Any run of digits counts as an id, so "2,,7" and "2 ; 7" both give {2, 7}; a null
            // stored value makes the matcher throw, which ends in an empty set.
            Matcher matcher = Pattern.compile("\\d+").matcher(sectionIds);
            while (matcher.find()) {
                str = matcher.group();
                try {
                    // A run too large for an int, such as 99999999999, fails here and only that id
                    // is skipped.
                    set.add(Integer.parseInt(str));
                } catch (NumberFormatException e) {
                    e2_2.k("Consent", "Invalid GPP section Id: " + str);
                }
            }
        } catch (Throwable th) {
            e2_2.k("Consent", "Invalid GPP section Ids: " + sectionIds);
        }

        return set;
    }

    @Nullable
    public String getGppString() {
        if (this.disabled || this.data == null || !this.data.containsKey(GPP_KEY)) {
            return null;
        }

        return this.data.get(GPP_KEY);
    }

    @NonNull
    public String joinSectionIds(@Nullable Set<Integer> sectionIds) {
        // Null and empty both yield an empty string, which parses back to an empty set.
        if (sectionIds == null || sectionIds.isEmpty()) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Integer> sectionIdsIterator = sectionIds.iterator();
        while (true) {
            stringBuilder.append(sectionIdsIterator.next());
            if (!sectionIdsIterator.hasNext()) {
                return stringBuilder.toString();
            }
            stringBuilder.append(',');
        }
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact same class, so instances of different subclasses never compare equal
        // even with identical maps.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        GppConsentBase gppConsentBase = (GppConsentBase) obj;

        if (this.disabled != gppConsentBase.isDisabled()) {
            return false;
        }

        if (this.data != null) {
            if (!this.data.equals(gppConsentBase.getData())) {
                return false;
            }
        } else if (gppConsentBase.getData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int dis = this.disabled ? 1 : 0;
        return dis * 31 + (this.data != null ? this.data.hashCode() : 0);
    }
}
