package qlocker.common.bg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.storage.files.FileStorage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Lets the user pick the background picture and keeps a copy of it in the app's files.
 */
public class BackgroundActivity extends Activity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the picker result still comes through
        // onActivityResult.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled, unrelated or empty results just finish, keeping the old background.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // REPLACE_EXISTING lets a new picture overwrite the old; Files.copy otherwise
                // fails when the file exists.
                Files.copy(in, getFile(this).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // the old background stays
            }
        }
        // Finishes after every result, so the activity exists only to host the picker.
        finish();
    }

    private static File getFile(Context context) {
        return FileStorage.getFile("background", context);
    }

    /**
     * Shows the chosen picture; with none chosen the view keeps its plain default.
     */
    public static void applyBackground(PhotoView view) {
        File file = getFile(view.getContext());
        if (file.exists()) {
            // A file BitmapFactory cannot decode yields null, which leaves the view without an
            // image.
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
    }

    /**
     * The editor's background: the same picture as the lock screen's.
     */
    public static void showBackground(PhotoView view) {
        applyBackground(view);
    }
}
