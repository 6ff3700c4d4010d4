/*
 * Drives the accompanying step's certificate-photo screen from end to end. A camera shot and a
 * gallery pick each go into a slot, the screen returns a JSON slot map to the wizard, and the
 * wizard's preview frames follow the number of photos. GalleryProvider answers the gallery Uris
 * that the test hands back. Its static path, set before each pick result is delivered, decides
 * whether a Uri resolves to a file. Each step needs the one before it: it waits for the upload
 * dialog to close and feeds results back to the exact Intent that started recorded.
 */
package com.sylevo.cp365.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Certificate photos from the wizard's last step: camera and gallery, each uploaded, the slot map returned. */
public class CertificatePhotosTest extends AppTestBase {

    /** The gallery's media provider: a picked image's Uri resolves to its file through the DATA column (none while path is null). */
    public static class GalleryProvider extends MediaScanner {
        /**
         * Static so that the test and the provider instance created by Robolectric share it; query
         * reads it on every call.
         */
        static String path;

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // With a null path the cursor has only a DISPLAY_NAME column, so a lookup of the DATA
            // column finds nothing.
            MatrixCursor c = new MatrixCursor(new String[]{path == null ? MediaStore.Images.Media.DISPLAY_NAME : MediaStore.Images.Media.DATA});
            // One row is added in both cases; it holds null when path is null.
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    /**
     * Clicks an option in the most recently shown dialog (the camera/album chooser). The await
     * after it has a condition that holds at once.
     */
    private static void choose(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        await(() -> true);
    }

    @Test
    public void photosAreUploadedAndTheSlotMapReturnsToTheWizard() throws Exception {
        Robolectric.buildContentProvider(GalleryProvider.class).create("media");
        CompleteInfoActivity wizard = QualificationWizardTest.openAccompanyingStep();

        click(wizard, R.id.employed_acc_iv_selectpictures);
        // The recorded Intent is kept so that the screen's result can be delivered to the wizard
        // against it later.
        Intent pick = started(wizard, SelectZhichengPicActivity.class.getName());
        SelectZhichengPicActivity pics = start(pick);
        assertEquals("选择至少一份材料上传，证明您的职业身份", ((android.widget.TextView) pics.findViewById(R.id.top_tv)).getText().toString());

        click(pics, R.id.zhiyezhao_iv);
        choose(R.id.camera_tv);
        Intent camera = started(pics, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera result arrives with null data, so the picture has to exist at the
        // EXTRA_OUTPUT path before the result is received.
        QualificationWizardTest.picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(pics).receiveResult(camera, Activity.RESULT_OK, null);

        // The second slot is started only after the first upload's dialog has closed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's "加载中" dialog
        click(pics, R.id.zigezheng_iv);
        choose(R.id.album_tv);
        Intent album = started(pics, Intent.ACTION_PICK);
        // Set before the result is delivered, because the screen queries the provider while
        // handling it.
        GalleryProvider.path = QualificationWizardTest.picture(new File(pics.getCacheDir(), "gallery/cert.jpg")).getPath();
        shadowOf(pics).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Going back is what sets the result Intent that carries the "urlMap" extra.
        pics.onBackPressed();
        JsonObject slots = JsonParser.parseString(shadowOf(pics).getResultIntent().getStringExtra("urlMap")).getAsJsonObject();
        // Key "0" (the camera slot) holds the uploaded URL under the server's /files/ path as its
        // first entry. Key "1" holds the gallery file's local path at index 1.
        assertTrue(slots.getAsJsonArray("0").get(0).getAsString().startsWith(server.url() + "/files/"));
        assertEquals(GalleryProvider.path, slots.getAsJsonArray("1").get(1).getAsString());

        // Two photos give two visible preview frames, and the third stays GONE.
        shadowOf(wizard).receiveResult(pick, Activity.RESULT_OK, shadowOf(pics).getResultIntent());
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.insert_pic_fram_one).getVisibility());
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.insert_pic_fram_two).getVisibility());
        assertEquals(View.GONE, wizard.findViewById(R.id.insert_pic_fram_three).getVisibility());

        // A gallery picture with no file behind it (no DATA column) adds nothing.
        click(wizard, R.id.employed_acc_iv_selectpictures);
        QualificationWizardTest.chooseItem(1);
        // A null path leaves the cursor without a DATA column, so the pick below cannot be
        // resolved to a file.
        GalleryProvider.path = null;
        // This result is delivered straight to the wizard, with no picker screen in between.
        shadowOf(wizard).receiveResult(started(wizard, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        assertEquals(View.GONE, wizard.findViewById(R.id.insert_pic_fram_three).getVisibility());
    }
}
