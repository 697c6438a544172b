// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.component;

import java.util.ArrayList;
import java.util.List;

import nl.raldarel.bics2.common.web.ContextProviders;

public final class RestResources {

    ContextProviders contextProviders = new ContextProviders();
    final List<Object> restServices = new ArrayList<>();

    /** Builds RestResources. */
    public static final class Builder {

        private final RestResources resources = new RestResources();

        public Builder withContextProviders(final ContextProviders providers) {
            resources.contextProviders = providers;
            return this;
        }

        public Builder addRestServices(final Object... services) {
            resources.restServices.addAll(List.of(services));
            return this;
        }

        public RestResources build() {
            return resources;
        }
    }
}
