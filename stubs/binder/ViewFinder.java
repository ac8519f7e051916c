// Stand-in for ButterKnife's internal Utils under the name the AdsRec, Contact and Feedback
// _ViewBinding classes use: the same class as butterknife.internal.Utils.
package binder;

import butterknife.internal.Utils;

public final class ViewFinder extends Utils {
    private ViewFinder() {
    }
}
