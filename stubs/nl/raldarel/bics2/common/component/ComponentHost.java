// Stand-in for the maker's host framework: the one short start that does its part.
package nl.raldarel.bics2.common.component;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.net.URI;

import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.access.reference.InMemoryReferenceQueryService;
import nl.raldarel.bics2.common.component.management.EventDefinition;
import nl.raldarel.bics2.conecalc.ConeCalculationModule;
import nl.raldarel.bics2.conecalc.ConeCalculationService;

import org.glassfish.hk2.utilities.binding.AbstractBinder;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Creates the component through Guice, starts it and serves its REST services with Jersey. */
public final class ComponentHost implements IComponentServices {

    private static final Logger LOG = LoggerFactory.getLogger(ComponentHost.class);

    public static Injector createInjector() {
        return Guice.createInjector(new ConeCalculationModule(), binder -> {
            binder.bind(IReferenceQueryService.class).to(InMemoryReferenceQueryService.class);
            binder.bind(EventDefinition.IDispatcher.class).toInstance(Runnable::run);
        });
    }

    @Override
    public void createRestService(final String serviceId, final String path, final RestResources resources) {
        final ResourceConfig config = new ResourceConfig();
        resources.restServices.forEach(config::register);
        config.register(new AbstractBinder() {
            @Override
            @SuppressWarnings("unchecked")
            protected void configure() {
                resources.contextProviders.getProviders().forEach((type, provider) -> bind(provider).to((Class<? super Object>) type));
            }
        });
        final URI uri = URI.create("http://127.0.0.1:" + Integer.getInteger("port", 8080) + "/" + serviceId + "/");
        JdkHttpServerFactory.createHttpServer(uri, config);
        LOG.info("Serving {} at {}", serviceId, uri);
    }

    public static void main(final String[] args) {
        final ConeCalculationService service = createInjector().getInstance(ConeCalculationService.class);
        service.initialize();
        service.start(new ComponentHost());
        service.setState(EComponentState.STARTED);
    }
}
