// Stand-in for Firebase Storage UploadTask: an upload that has finished (failed if its local file is missing); not a Task, it has only the listeners the app adds.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadTask {

    private final TaskSnapshot snapshot;
    final Task<TaskSnapshot> task;

    UploadTask(Uri uri) {
        // Only file: Uris are checked; other schemes succeed with -1 bytes, while the real SDK
        // reads content: Uris through the content resolver.
        String file = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        snapshot = new TaskSnapshot(file != null ? new File(file).length() : -1);
        task = file != null && !new File(file).exists()
                ? Tasks.forException(new FileNotFoundException("No such file: " + file)) : Tasks.forResult(snapshot);
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    /** Reports the whole file as sent, on the main looper like the other listeners. */
    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(s -> listener.onProgress(s));
        return this;
    }

    public static class TaskSnapshot {

        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
