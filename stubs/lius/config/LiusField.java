// Stand-in for the LIUS library.
package lius.config;

public class LiusField {

    private final String name, label, get, getMethod;
    private final String[] values;

    public LiusField(String name, String label, String get, String getMethod, String... values) {
        this.name = name;
        this.label = label;
        this.get = get;
        this.getMethod = getMethod;
        this.values = values;
    }

    public String getName() { return name; }

    public String getLabel() { return label; }

    public String getGet() { return get; }

    public String getGetMethod() { return getMethod; }

    public String getValue() { return values[0]; }

    public String[] getValues() { return values; }

    public LiusField withValues(String... values) {
        return new LiusField(name, label, get, getMethod, values);
    }
}
