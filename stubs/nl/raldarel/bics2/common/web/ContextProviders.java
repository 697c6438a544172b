// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.web;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContextProviders {

    private final Map<Class<?>, Object> providers = new LinkedHashMap<>();

    public <T> void add(final Class<T> type, final T provider) {
        providers.put(type, provider);
    }

    public Map<Class<?>, Object> getProviders() {
        return providers;
    }
}
