/*
 * Builds GPP consent in the map form the base class reads, either from a caller-supplied map and
 * disabled flag, or from a GPP string plus section ids that are comma-joined into one value and
 * never disabled.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GppConsent extends GppConsentBase {
    public GppConsent(boolean disabled, @Nullable Map<String, String> data) {
        this.disabled = disabled;
        this.data = data;
    }

    public GppConsent(@NonNull String gppString, @NonNull Set<Integer> sectionIds) {

        Map<String, String> gppData = new HashMap<>();
        gppData.put(GppConsentBase.GPP_KEY, gppString);
        String gppSectionIds = joinSectionIds(sectionIds);
        gppData.put(GppConsentBase.GPP_SID_KEY, gppSectionIds);
        this.disabled = false;
        this.data = gppData;
    }
}
