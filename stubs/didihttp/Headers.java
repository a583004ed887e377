// Stand-in for the network SDK's HTTP client (an OkHttp fork): request or response headers in order.
package didihttp;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    private final List<String> names;
    private final List<String> values;

    private Headers(List<String> names, List<String> values) {
        this.names = names;
        this.values = values;
    }

    public int size() {
        return names.size();
    }

    public String name(int index) {
        return names.get(index);
    }

    public String value(int index) {
        return values.get(index);
    }

    /** The last value of the header called name, ignoring case; null when absent. */
    public String get(String name) {
        for (int i = names.size() - 1; i >= 0; i--) {
            if (names.get(i).equalsIgnoreCase(name)) return values.get(i);
        }
        return null;
    }

    public static final class Builder {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        /** Adds a header line "Name: value". */
        public Builder add(String line) {
            int index = line.indexOf(':');
            if (index == -1) throw new IllegalArgumentException("Unexpected header: " + line);
            return add(line.substring(0, index).trim(), line.substring(index + 1).trim());
        }

        public Builder add(String name, String value) {
            names.add(name);
            values.add(value);
            return this;
        }

        public Headers build() {
            return new Headers(new ArrayList<>(names), new ArrayList<>(values));
        }
    }
}
