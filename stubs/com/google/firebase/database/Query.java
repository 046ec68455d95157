// Stand-in for Firebase Realtime Database Query: a path of the in-memory tree with an optional orderByChild / equalTo.
package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase db;
    final String path;
    private final String orderBy;
    private final boolean filtered;
    private final Object equal;

    Query(FirebaseDatabase db, String path, String orderBy, boolean filtered, Object equal) {
        this.db = db;
        this.path = String.join("/", FirebaseDatabase.segments(path));
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equal = equal;
    }

    public Query orderByChild(String path) {
        return new Query(db, this.path, path, false, null);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, true, value);
    }

    public Query equalTo(double value) {
        return new Query(db, path, orderBy, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, true);
        return listener;
    }

    /**
     * The listener is dropped from every query it was added to, not only from this one as in
     * Firebase.
     */
    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, false);
    }

    DatabaseReference ref() {
        return new DatabaseReference(db, path);
    }

    /** The value this query sees now: the node, or its children ordered by (and equal to) a child's value. */
    Object evaluate() {
        Object value = db.read(path);
        // With no orderByChild, an equalTo filter is ignored and the whole node is returned, while
        // Firebase filters an unordered query by priority.
        if (orderBy == null || !(value instanceof Map)) {
            return value;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = valueAt(e.getValue());
            if (!filtered || compareValues(v, equal) == 0) {
                children.add(new AbstractMap.SimpleEntry<>((String) e.getKey(), e.getValue()));
            }
        }
        // A stable sort keeps key order among equal values.
        children.sort((a, b) -> compareValues(valueAt(a.getValue()), valueAt(b.getValue())));
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) {
            out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }

    private Object valueAt(Object child) {
        for (String s : FirebaseDatabase.segments(orderBy)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(s) : null;
        }
        return child;
    }

    // Firebase's value order: null, false, true, numbers, strings, objects.
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        return v instanceof Number ? 3 : v instanceof String ? 4 : 5;
    }
}
