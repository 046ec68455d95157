// Stand-in for Firebase Storage StorageReference: one path of the in-memory file store.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public UploadTask putFile(Uri uri) {
        UploadTask upload = new UploadTask(uri);
        // Stored at once; the real upload finishes later, in the background.
        if (upload.task.isSuccessful()) {
            synchronized (storage) {
                storage.files.put(path, uri);
            }
        }
        return upload;
    }

    /** The Uri the file was uploaded from, which the app can load back. */
    public Task<Uri> getDownloadUrl() {
        Uri uri;
        synchronized (storage) {
            uri = storage.files.get(path);
        }
        // Missing paths fail with FileNotFoundException here, a StorageException in the real SDK.
        return uri != null ? Tasks.forResult(uri)
                : Tasks.forException(new FileNotFoundException("No file at " + path));
    }
}
