// Stand-in for the SPI plugin loader: finds the implementations of an interface listed in
// META-INF/services/<interface name> and picks the one whose @ServiceProvider alias matches.
package loader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import provider.ServiceProvider;

public final class PluginLoader<T> {
    private final Class<T> service;
    private final String alias;

    private PluginLoader(Class<T> service, String alias) {
        this.service = service;
        this.alias = alias;
    }

    public static <T> PluginLoader<T> load(Class<T> service, String alias) {
        return new PluginLoader<>(service, alias);
    }

    /** A new instance of the class registered for the alias, or null when there is none. */
    public T get() {
        ClassLoader cl = service.getClassLoader();
        try {
            Enumeration<URL> urls = cl.getResources("META-INF/services/" + service.getName());
            while (urls.hasMoreElements()) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        String name = line.replaceAll("#.*", "").trim();
                        if (name.isEmpty()) continue;
                        Class<?> c;
                        try {
                            c = Class.forName(name, false, cl);
                        } catch (ClassNotFoundException e) {
                            continue;
                        }
                        ServiceProvider sp = c.getAnnotation(ServiceProvider.class);
                        if (sp != null && sp.value() == service && sp.alias().equals(alias) && service.isAssignableFrom(c)) {
                            return service.cast(instanceOf(c));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + service.getName() + " " + alias, e);
        }
        return null;
    }

    /** The plugin's own singleton (a static or companion getInstance()), else a new instance. */
    private static Object instanceOf(Class<?> c) throws Exception {
        try {
            java.lang.reflect.Method m = c.getMethod("getInstance");
            if (java.lang.reflect.Modifier.isStatic(m.getModifiers())) return m.invoke(null);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            Object companion = c.getField("Companion").get(null);
            return companion.getClass().getMethod("getInstance").invoke(companion);
        } catch (NoSuchFieldException | NoSuchMethodException ignored) {
        }
        return c.getDeclaredConstructor().newInstance();
    }
}
