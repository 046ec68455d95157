// Stand-in for Firebase Realtime Database (FirebaseDatabase): one in-memory JSON tree, seeded from firebase-seed.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The tree holds nested TreeMaps (children sorted by key, as Firebase orders them) with String,
 * Long, Double and Boolean leaves; empty nodes are dropped.
 * Listener delivery: every callback (the first one on attach, and one after each write that changes
 * the value a listener sees) is posted to the main looper with a Handler, so it runs after the
 * calling code returns, as Firebase's asynchronous callbacks do. Under Robolectric, run them with
 * shadowOf(getMainLooper()).idle().
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>(FirebaseDatabase::compareKeys);
    private final List<Registration> registrations = new ArrayList<>();
    private final List<String> readOnly = new ArrayList<>();

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
        loadSeed();
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Test hook: drops all data and listeners and reloads the seed. */
    public static synchronized void resetForTests() {
        instance = new FirebaseDatabase();
    }

    /** Test hook: as a rule ".write": false at path does, each later write at or below path fails and changes nothing. */
    public static synchronized void denyWrites(String path) {
        getInstance().readOnly.add(path);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    // Firebase's key order: keys that are 32-bit integers first, by value, then the others as strings.
    static int compareKeys(String a, String b) {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return key.matches("-?[0-9]+") ? Integer.valueOf(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String[] segments(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    static String join(String path, String child) {
        String c = String.join("/", segments(child));
        return path.isEmpty() ? c : c.isEmpty() ? path : path + "/" + c;
    }

    /** A copy of the value at path (LinkedHashMaps in key order), or null. */
    synchronized Object read(String path) {
        Object node = root;
        for (String s : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(s);
        }
        return copy(node);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            out.put((String) e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    /** Writes each (path, value) pair, value null meaning delete, then tells the listeners; all or none. */
    synchronized Task<Void> write(Map<String, Object> values) {
        for (String path : values.keySet()) {
            for (String denied : readOnly) {
                // A denied write fails before the tree is touched, so no listener ever sees it;
                // Firebase applies it locally at once, fires the listeners, then reverts it and
                // fires them again when the server refuses.
                if (contains(denied, path)) {
                    return Tasks.forException(new DatabaseException("Firebase Database error: Permission denied"));
                }
            }
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            put(segments(e.getKey()), 0, root, store(CustomClassMapper.convertToPlainJavaTypes(e.getValue())));
        }
        for (Registration r : registrations) {
            boolean related = false;
            for (String path : values.keySet()) {
                related |= contains(r.query.path, path) || contains(path, r.query.path);
            }
            Object now = related ? r.query.evaluate() : r.last;
            if (!Objects.equals(now, r.last)) {
                r.last = now;
                deliver(r.query, r.listener, now);
            }
        }
        // The Task is already successful here, while Firebase's completes only once the server
        // confirms the write.
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private static void put(String[] path, int i, Map<String, Object> node, Object value) {
        String key = path[i];
        if (i == path.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>(FirebaseDatabase::compareKeys);
            node.put(key, child);
        }
        put(path, i + 1, (Map<String, Object>) child, value);
        if (((Map<?, ?>) child).isEmpty()) {
            node.remove(key);
        }
    }

    /** Plain value to tree node: maps become key-sorted TreeMaps, empty ones null. */
    private static Object store(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> node = new TreeMap<>(FirebaseDatabase::compareKeys);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = store(e.getValue());
            if (child != null) {
                node.put(String.valueOf(e.getKey()), child);
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static boolean contains(String parent, String path) {
        String[] p = segments(parent), c = segments(path);
        if (p.length > c.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (!p[i].equals(c[i])) {
                return false;
            }
        }
        return true;
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean keep) {
        Object now = query.evaluate();
        if (keep) {
            Registration r = new Registration(query, listener);
            r.last = now;
            registrations.add(r);
        }
        deliver(query, listener, now);
    }

    synchronized void removeListener(ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener);
    }

    private static void deliver(Query query, ValueEventListener listener, Object value) {
        DataSnapshot snapshot = new DataSnapshot(query.ref(), value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private void loadSeed() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("/firebase-seed.json")) {
            if (in == null) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            Object seed = fromJson(new JSONObject(bytes.toString("UTF-8")));
            for (Map.Entry<?, ?> e : ((Map<?, ?>) seed).entrySet()) {
                put(new String[] {(String) e.getKey()}, 0, root, store(e.getValue()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read firebase-seed.json", e);
        }
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                map.put(String.valueOf(i), fromJson(((JSONArray) json).get(i)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : CustomClassMapper.convertToPlainJavaTypes(json);
    }
}
