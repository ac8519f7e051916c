// Stand-in for the consent helper over Google's User Messaging Platform (obfuscated package w2): here
// no consent form is required, so gathering ends at once without an error and ads may be requested.
package w2;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.FormError;

public class ConsentManager {
    private static ConsentManager instance;

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        listener.consentGatheringComplete(null);
    }

    public boolean canRequestAds() {
        return true;
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }
}
