/*
 * Part of the stand-in backend: the in-memory merchant. Every kind of record (users, enterprises,
 * stores, staff, members, cards, trades, notices, plans, services, ...) is a table of maps whose
 * keys are the JSON field names of the app's models, so that each area can keep the fields it
 * answers with. Tests read and seed it directly.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** The last SMS code sent to each phone, by purpose ("register", "resetPwd", ...). */
    public final Map<String, String> smsCodes = new HashMap<>();
    private long nextId = 1000;

    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The table of one kind of record, made on first use. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record with a new id under idField, and returns it. */
    public Map<String, Object> insert(String table, String idField, Object... keysAndValues) {
        Map<String, Object> row = record(keysAndValues);
        row.put(idField, newId());
        table(table).add(row);
        return row;
    }

    /** The first record of the table whose field equals value, or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.toString().equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Like find, but refuses with the illegal-data code when there is no such record. */
    public Map<String, Object> get(String table, String field, Object value) throws StubBackend.Failure {
        Map<String, Object> row = find(table, field, value);
        if (row == null) {
            throw new StubBackend.Failure("999002", "参数含有非法数据: " + field);
        }
        return row;
    }

    public static Map<String, Object> record(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** Signs a user in: returns the new token that later requests send. */
    public synchronized String signIn(Map<String, Object> user) {
        String token = "T" + newId();
        sessions.put(token, user);
        return token;
    }

    public synchronized Map<String, Object> userByToken(String token) {
        return token == null ? null : sessions.get(token);
    }
}
