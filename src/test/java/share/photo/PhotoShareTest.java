/*
 * Robolectric test that each PhotoShare entry point, from a Bitmap, a File, a file Uri and a
 * remote Uri, has its callback answered once the main looper is drained. A three-byte file in the
 * app's cache dir serves the File and file-Uri cases.
 */
package share.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.facebook.GraphResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoShareTest {

    @Test
    public void uploadRequestsRunAndAnswerTheirCallbacks() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        List<GraphResponse> answers = new ArrayList<>();

        PhotoShare.sharePhoto("a", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), null, answers::add);
        PhotoShare.sharePhotoFile("b", photo, null, answers::add);
        PhotoShare.sharePhotoUri("c", Uri.fromFile(photo), null, answers::add);
        // Nothing serves this localhost URL, so its answer, the fourth in the list, must carry an
        // error.
        PhotoShare.sharePhotoUri("d", Uri.parse("https://localhost/photo.jpg"), null, answers::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, answers.size());
        assertNotNull(answers.get(3).getError());
        // A file Uri to a file that does not exist throws during the call itself.
        assertThrows(FileNotFoundException.class, () -> PhotoShare.sharePhotoUri("e",
                Uri.fromFile(new File(photo.getParent(), "missing.jpg")), null, answers::add));
    }
}
