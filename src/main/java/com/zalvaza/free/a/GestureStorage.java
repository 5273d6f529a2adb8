/*
 * Stores the user's gesture and its stroke count, and does the matching for the gesture modes. The
 * saved library and the count are cached in static fields, loaded on first use and reset by
 * saveGesture and clearGestures. A separate temporary file holds the library built while a new
 * gesture is created, and saveGesture promotes it to the saved file.
 */
package com.zalvaza.free.a;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;

import com.zalvaza.free.RawResources;
import com.storage.files.FileStorage;
import com.storage.files.LegacyStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class GestureStorage {
	
    private static GestureLibrary library;
    private static int storedCount = 0;

    public static GestureLibrary getLibrary(Context context) {
        if (library == null) {
            try {
                // One-time move: a file found in the legacy location is copied to the new location
                // unless a file already exists there, and is then deleted. IO failures are ignored
                // and loading continues.
                File oldFile = LegacyStorage.getFile("gesture", context);
                if (oldFile.exists()) {
                    File newFile = FileStorage.getFile("gesture", context);
                    if (!newFile.exists()) {
                        StreamUtils.copy(new FileInputStream(oldFile), new FileOutputStream(newFile));
                    }
                    oldFile.delete();
                }
            } catch (IOException e) {
            }
            library = GestureLibraries.fromFile(FileStorage.getFile("gesture", context));
            library.load();
        }
        return library;
    }

    public static int getStrokeCount(Context context) {
        // Zero or less means the count has not been read yet. A null value or any exception yields
        // 1, so after clearGestures the count reports one stroke.
        if (storedCount <= 0) {
            try {
                String data = FileStorage.readString("s0Tr6OKECNgjoEHMaZdb", context);
                storedCount = data == null ? 1 : Integer.parseInt(data);
            } catch (Exception e) {
                storedCount = 1;
            }
        }
        return storedCount;
    }

    public static boolean isMatch(GestureLibrary gestureLibrary, int strokeCount, Gesture gesture) {
        // A wrong stroke count fails before recognition runs: a 2-stroke drawing checked against a
        // count of 1 returns false at once.
        if (strokeCount != gesture.getStrokesCount()) {
            return false;
        }
        // The drawing is flattened the same way stored entries were when they were added, so
        // multi-stroke gestures are compared as a single stroke.
        ArrayList<Prediction> predictions = gestureLibrary.recognize(normalize(gesture));
        if (predictions == null || predictions.isEmpty()) {
            return false;
        }
        Prediction prediction = predictions.get(0);
        // Only the top prediction counts. An entry named sl means no match, an entry named gesture
        // needs a score above 2, and any other name throws IllegalArgumentException.
        if ("sl".equals(prediction.name)) {
            return false;
        }
        if ("gesture".equals(prediction.name)) {
            return prediction.score > 2.0d;
        }
        throw new IllegalArgumentException();
    }

    public static void saveGesture(Context context, Gesture gesture) {
        File gestureFile = FileStorage.getFile("gesture", context);
        // The order matters: the temp file replaces the saved file, then the cache is dropped so
        // getLibrary reloads from the renamed file, and then the drawing is added once more and
        // saved.
        gestureFile.delete();
        FileStorage.getFile("gesture_temp", context).renameTo(gestureFile);
        library = null;
        addToLibrary(getLibrary(context), gesture);
        try {
            storedCount = gesture.getStrokesCount();
            // Write failures are ignored, and the in-memory count stays in use until the static
            // field is reset.
            FileStorage.writeString(String.valueOf(storedCount), "s0Tr6OKECNgjoEHMaZdb", context);
        } catch (IOException e) {
        }
    }

    public static void addToLibrary(GestureLibrary gestureLibrary, Gesture gesture) {
        // Entries are always stored under the name gesture, which is the name isMatch checks for.
        gestureLibrary.addGesture("gesture", normalize(gesture));
        gestureLibrary.save();
    }

    public static void clearGestures(Context context) {
        FileStorage.delete("gesture", context);
        library = null;
        FileStorage.delete("s0Tr6OKECNgjoEHMaZdb", context);
        storedCount = 0;
    }

    // Merges all strokes of a multi-stroke gesture into a single stroke
    private static Gesture normalize(Gesture gesture) {
        // Strokes keep their order: strokes of 3 and 2 points become one stroke of 5 points. A
        // single-stroke gesture is returned unchanged.
        if (gesture.getStrokesCount() > 1) {
            ArrayList<GesturePoint> points = new ArrayList<>();
            for (GestureStroke stroke : gesture.getStrokes()) {
                // points holds interleaved x,y pairs, hence the step of 2; each new point gets a
                // timestamp of 0.
                for (int i = 0; i < stroke.points.length; i += 2) {
                    points.add(new GesturePoint(stroke.points[i], stroke.points[i + 1], 0));
                }
            }

            Gesture normalized = new Gesture();
            normalized.addStroke(new GestureStroke(points));
            return normalized;
        }
        return gesture;
    }

    public static GestureLibrary loadTempLibrary(Context context) {
        File tempGesture = FileStorage.getFile("gesture_temp", context);
        try {
            // Overwrites the temp file with the raw resource on every call. A copy failure is
            // ignored, and whatever the file then holds is loaded.
            StreamUtils.copy(context.getResources().openRawResource(RawResources.sl), new FileOutputStream(tempGesture));
        } catch (IOException e) {
        }
        GestureLibrary gestureLibrary = GestureLibraries.fromFile(tempGesture);
        gestureLibrary.load();
        return gestureLibrary;
    }

    public static void clearTempLibrary(Context context) {
        FileStorage.delete("gesture_temp", context);
    }

    public static boolean matchesSingle(GestureLibrary gestureLibrary, Gesture gesture) {
        if (gesture.getStrokesCount() != 1) {
            return false;
        }
        ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
        // Only single-stroke drawings can qualify, and the best score must exceed 5, a stricter
        // bar than the 2 that isMatch uses.
        return (predictions == null || predictions.isEmpty()) ? false : predictions.get(0).score > 5.0d;
    }
}
