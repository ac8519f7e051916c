/*
 * Hands over one ApkInfoBean at a time, with its target list position.
 */
package callback;

import com.game.bluewhale.recycle.file.model.ApkInfoBean;

/**
 * Receives each app found; position 0 puts it at the top of the list.
 */
public interface ApkInfoCallback {
    void onApkLoaded(int position, ApkInfoBean bean);
}
