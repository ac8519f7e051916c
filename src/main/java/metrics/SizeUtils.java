/*
 * Converts dp to pixels with the application context, so callers need no Context of their own.
 */
package metrics;

import com.game.bluewhale.recycle.file.MyApp;
import com.game.bluewhale.recycle.file.utils.DisplayUtils;

public class SizeUtils {

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(MyApp.getInstance(), dp);
    }
}
